// Stands in for the com.wman.sheep base library's DialogViewHolder (not served by any registry):
// chainable setters by view id over a CommonDialog's content.
package com.wman.sheep.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.wman.sheep.common.imageloder.ImageLoader;

public class DialogViewHolder {
    private final View mContentView;

    DialogViewHolder(View contentView) {
        mContentView = contentView;
    }

    public <V extends View> V getView(int id) {
        return mContentView.findViewById(id);
    }

    public DialogViewHolder setOnClick(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }

    public DialogViewHolder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public DialogViewHolder setUrlImageView(Context context, int id, String url) {
        ImageLoader.getInstance().displayImage(context, url, getView(id));
        return this;
    }
}
