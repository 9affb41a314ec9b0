// Stands in for the com.wman.sheep base library's BaseViewHolder (not served by any registry): a row holder with
// chainable setters by view id; addOnClickListener routes a child's taps to the adapter's child-click listener.
package com.wman.sheep.rvadapter;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wman.sheep.common.imageloder.ImageLoader;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    BaseQuickAdapter mAdapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    public <V extends View> V getView(int id) {
        return itemView.findViewById(id);
    }

    public BaseViewHolder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public BaseViewHolder setImageResource(int id, int resId) {
        ((ImageView) getView(id)).setImageResource(resId);
        return this;
    }

    public BaseViewHolder setGone(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setChecked(int id, boolean checked) {
        ((Checkable) getView(id)).setChecked(checked);
        return this;
    }

    public BaseViewHolder addOnClickListener(int id) {
        getView(id).setOnClickListener(v -> mAdapter.onChildClick(v, getLayoutPosition()));
        return this;
    }

    public BaseViewHolder setUrlImageView(Context context, int id, String url) {
        ImageLoader.getInstance().displayImage(context, url, getView(id));
        return this;
    }

    public BaseViewHolder setUrlImageView(Context context, int id, String url, int placeholder) {
        ImageLoader.getInstance().displayRoundImage(context, url, getView(id), placeholder, 0);
        return this;
    }

    public BaseViewHolder setUrlCircleImageView(Context context, int id, String url, int placeholder) {
        ImageLoader.getInstance().displayCircleImage(context, url, getView(id), placeholder);
        return this;
    }

    public BaseViewHolder setUrlRoundImageView(Context context, int id, String url, int placeholder) {
        ImageLoader.getInstance().displayRoundImage(context, url, getView(id), placeholder, 5);
        return this;
    }
}
