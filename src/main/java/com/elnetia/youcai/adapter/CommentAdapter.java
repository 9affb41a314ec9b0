/*
 * Binds a comment row: avatar, author, date, text, praise and reply counts, and a praise icon
 * picked from the comment's praised flag. The comment's image URLs fill a three-column grid inside
 * the row, and tapping a picture opens the full-screen pager at that index. Taps on the praise
 * icon and the praise count go to the outer adapter's child-click listener rather than being
 * handled here.
 */
package com.elnetia.youcai.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wman.sheep.adapter.BaseRecyclerAdapter;
import com.wman.sheep.adapter.RecyclerHolder;
import com.wman.sheep.rvadapter.BaseQuickAdapter;
import com.wman.sheep.rvadapter.BaseViewHolder;
import com.elnetia.youcai.R;
import com.elnetia.youcai.activity.home.ImagePagerActivity;
import com.elnetia.youcai.entity.CommentBean;

import java.util.ArrayList;

public class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {


    private Context context;

    public CommentAdapter(Context context, @Nullable ArrayList<CommentBean> data) {
        super(R.layout.item_comment, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommentBean item) {
        helper.setUrlCircleImageView(mContext, R.id.iv_user_avatar, item.getHeadimgurl(), R.mipmap.touxiang)
                .setText(R.id.tv_comment_name, item.getNickName())
                .setText(R.id.tv_comment_date, item.getCreateTime())
                .setText(R.id.tv_comment_content, item.getCommentText())
                .setText(R.id.tv_comment_zan, item.getPraiseCount() + "")
                .setText(R.id.tv_comment_reply, item.getReplyCount() + "")
                .setImageResource(R.id.iv_praise, item.isIsPraise() ? R.mipmap.yidianzan : R.mipmap.weidianzan)
                .addOnClickListener(R.id.iv_praise)
                .addOnClickListener(R.id.tv_comment_zan);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new grid layout manager and inner adapter are made on each bind, since each comment
        // has its own image list.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter(recyclerView, item.getCommentImagesList(), R.layout.item_image) {
            @Override
            public void convert(RecyclerHolder holder, Object data, int position) {
                holder.setUrlImageView(CommentAdapter.this.mContext, R.id.iv_image, (String) data, R.drawable.sample_placeholder);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, Object data, int position) {
                // The pager gets the whole image list plus the tapped index, so it opens on that
                // picture; e.g. tapping the third thumbnail passes position 2.
                ImagePagerActivity.startImagePagerActivity(mContext, item.getCommentImagesList(), position);
            }
        });
    }
}
