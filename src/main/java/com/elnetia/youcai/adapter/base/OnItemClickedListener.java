/*
 * Callback for item taps that receives the tapped view and its adapter position.
 */
package com.elnetia.youcai.adapter.base;

import android.view.View;

public interface OnItemClickedListener {
    void onItemClick(View view, int position);
}
