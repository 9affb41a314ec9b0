// Stands in for ConvenientBanner 2.x's CBViewHolderCreator (com.bigkoo.convenientbanner.holder), not served by any registry.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
