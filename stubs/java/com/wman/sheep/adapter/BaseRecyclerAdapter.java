// Stands in for the com.wman.sheep base library's BaseRecyclerAdapter (not served by any registry): one row layout
// over a caller-owned list (kept by reference), convert() per row, and a row click listener.
package com.wman.sheep.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerHolder> {
    private final List<T> mRows;
    private final int mItemLayoutId;
    private OnItemClickListener<T> mItemClickListener;

    public BaseRecyclerAdapter(RecyclerView recyclerView, List<T> data, int itemLayoutId) {
        mRows = data;
        mItemLayoutId = itemLayoutId;
    }

    public abstract void convert(RecyclerHolder holder, T item, int position);

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerHolder holder = new RecyclerHolder(LayoutInflater.from(parent.getContext()).inflate(mItemLayoutId, parent, false));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getLayoutPosition();
            if (mItemClickListener != null && position >= 0) {
                mItemClickListener.onItemClick(v, mRows.get(position), position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, int position) {
        convert(holder, mRows.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mRows == null ? 0 : mRows.size();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mItemClickListener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T data, int position);
    }
}
