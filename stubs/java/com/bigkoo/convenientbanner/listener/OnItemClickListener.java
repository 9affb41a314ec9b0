// Stands in for ConvenientBanner 2.x's OnItemClickListener (com.bigkoo.convenientbanner.listener), not served by any registry.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
