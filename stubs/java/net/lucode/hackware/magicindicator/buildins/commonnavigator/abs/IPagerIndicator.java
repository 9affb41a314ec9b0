// Stands in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs), not served by any registry.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {
    /** The title the indicator marks now; it reads the title's place when it draws. */
    void onPageSelected(View title);
}
