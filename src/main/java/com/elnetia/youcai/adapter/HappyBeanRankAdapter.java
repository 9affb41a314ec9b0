/*
 * Draws a ranking list with a plain RecyclerView.Adapter and two view types: a single placeholder
 * row when the data list is empty, otherwise one rank row per entry. Each rank row shows a badge
 * image for the top three positions and the one-based rank number for the rest.
 */
package com.elnetia.youcai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elnetia.youcai.R;

import java.util.ArrayList;

public class HappyBeanRankAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Raw list read only for emptiness and size; it must not be null, since both checks call it
     * directly.
     */
    private ArrayList mDataList;
    private final int EMPTY_TYPE = 0;
    private final int NORMAL_TYPE = 1;

    public HappyBeanRankAdapter(Context context, ArrayList mDataList) {
        this.mContext = context;
        this.mDataList = mDataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 0 inflates the placeholder layout and any other type the rank layout, matching what
        // getItemViewType returns.
        if (viewType == EMPTY_TYPE) {
            holder = new HappyBeanRankAdapter.EmptyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_car_empty, parent, false));
        } else {
            holder = new HappyBeanRankAdapter.NormalHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_happy_bean_rank, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HappyBeanRankAdapter.EmptyHolder) {
            HappyBeanRankAdapter.EmptyHolder mHolder = (HappyBeanRankAdapter.EmptyHolder) holder;
        } else {
            HappyBeanRankAdapter.NormalHolder mHolder = (HappyBeanRankAdapter.NormalHolder) holder;

            // Both rank views are hidden first because holders are recycled; without this, a row
            // that once showed a badge could show a badge and a number together.
            mHolder.ivRank.setVisibility(View.INVISIBLE);
            mHolder.tvRank.setVisibility(View.INVISIBLE);
            // Positions 0, 1 and 2 each load their own badge drawable through Glide into the image
            // view.
            if (position == 0) {
                System.out.println("0============"+position);
                mHolder.ivRank.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.mipmap.diyiming).into(mHolder.ivRank);
            } else if (position == 1) {

                System.out.println("1============"+position);
                mHolder.ivRank.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.mipmap.dierming).into(mHolder.ivRank);
            } else if (position == 2) {
                System.out.println("2============"+position);
                mHolder.ivRank.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.mipmap.disanming).into(mHolder.ivRank);
            } else {

                // From the fourth row on, the text shows position plus one; e.g. position 3 shows
                // 4.
                mHolder.tvRank.setVisibility(View.VISIBLE);
                mHolder.tvRank.setText((position + 1) + "");
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list makes every position the placeholder type, and getItemCount then reports a
        // single row.
        if (mDataList.isEmpty()) {
            return EMPTY_TYPE;
        }
        return NORMAL_TYPE;
    }

    @Override
    public int getItemCount() {
        // One row keeps the placeholder visible; a non-empty list has a row per entry.
        if (mDataList.isEmpty()) {
            return 1;
        }
        return mDataList.size();
    }


    /**
     * Holder for a rank row; its view references are found once in the constructor and reused
     * across binds.
     */
    class NormalHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName, tvBeanCount, tvRank;
        ImageView ivRank;

        NormalHolder(@NonNull View itemView) {
            super(itemView);
            ivRank = itemView.findViewById(R.id.iv_rank);
            tvRank = itemView.findViewById(R.id.tv_rank);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvBeanCount = itemView.findViewById(R.id.tv_bean_count);
        }
    }

    /**
     * Holder for the placeholder row; it keeps no view references and binding it changes nothing.
     */
    class EmptyHolder extends RecyclerView.ViewHolder {

        EmptyHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
