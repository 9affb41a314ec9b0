// Stands in for the com.wman.sheep base library's RecyclerHolder (not served by any registry):
// a row holder with chainable setters by view id; images go through ImageLoader.
package com.wman.sheep.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wman.sheep.common.imageloder.ImageLoader;

public class RecyclerHolder extends RecyclerView.ViewHolder {

    public RecyclerHolder(View itemView) {
        super(itemView);
    }

    public <V extends View> V getView(int id) {
        return itemView.findViewById(id);
    }

    public RecyclerHolder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public RecyclerHolder setVisible(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public RecyclerHolder setChecked(int id, boolean checked) {
        ((Checkable) getView(id)).setChecked(checked);
        return this;
    }

    public RecyclerHolder setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }

    public RecyclerHolder setImageResource(int id, int resId) {
        ((ImageView) getView(id)).setImageResource(resId);
        return this;
    }

    public RecyclerHolder setUrlImageView(Context context, int id, String url) {
        ImageLoader.getInstance().displayImage(context, url, getView(id));
        return this;
    }

    public RecyclerHolder setUrlImageView(Context context, int id, String url, int placeholder) {
        ImageLoader.getInstance().displayRoundImage(context, url, getView(id), placeholder, 0);
        return this;
    }

    public RecyclerHolder setUrlCircleImageView(Context context, int id, String url, int placeholder) {
        ImageLoader.getInstance().displayCircleImage(context, url, getView(id), placeholder);
        return this;
    }
}
