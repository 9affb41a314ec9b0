/*
 * Base adapter that holds the data list, an inflater, optional header and footer views and a click
 * listener for subclasses to use. The item count adds one slot each for a header and a footer.
 * View types follow from position: the header takes the first position and the footer the last.
 */
package com.elnetia.youcai.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 0 为头布局，1 为底部布局，2 为普通条目
 */
public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected List<T> mList;
    protected LayoutInflater mInflater;
    protected View mHeaderView;
    protected View mFooterView;
    protected OnItemClickedListener mOnItemClickListener;

    public BaseRecycleAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickedListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView != null && position == 0) {
            return 0;
        }
        // The header check runs first. With only a footer and an empty list, position 0 is the
        // footer.
        if (mFooterView != null && position == getItemCount() - 1) {
            return 1;
        }
        return 2;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        int count = mList == null ? 0 : mList.size();
        if (mHeaderView != null) {
            count++;
        }
        if (mFooterView != null) {
            count++;
        }
        return count;
    }
}
