/*
 * Paged list of comments for one commodity, whose id arrives as the "mCommodityId" extra. The list
 * base class drives paging through doRequest, which appends each page to mDatas. Tapping a child
 * view in a row likes or unlikes that comment. Tapping a row opens CommentDetailActivity, or the
 * login screen when the user is not logged in. Like and reply actions post a BaseEvent of type 80,
 * and this screen stays subscribed until it is destroyed and refreshes on that event.
 */
package com.elnetia.youcai.activity;

import android.content.Intent;
import android.view.View;

import com.wman.sheep.common.base.BaseEntity;
import com.wman.sheep.common.base.BaseEvent;
import com.wman.sheep.mvp.base.BaseListActivity;
import com.wman.sheep.rvadapter.BaseQuickAdapter;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.adapter.CommentAdapter;
import com.elnetia.youcai.entity.CommentBean;
import com.elnetia.youcai.entity.ProductCommentResponse;
import com.elnetia.youcai.entity.RequestProductCommentBean;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc : 评论列表
 */
public class CommodityCommentListActivity extends BaseListActivity<CommentAdapter, CommentBean> {

    private int mCommodityId;

    @Override
    protected CommentAdapter getAdapter() {
        return new CommentAdapter(mContext, mDatas);
    }

    @Override
    protected void doRequest() {
        AppContext.getApi().getProductSkuCommentPaged(mCommodityId, UserCacheUtil.getUserId(), mPage, new JsonCallback<ProductCommentResponse>(ProductCommentResponse.class) {
            @Override
            public void onSuccess(ProductCommentResponse productCommentResponse, Call call, Response response) {
                if (productCommentResponse.getData() != null && productCommentResponse.getData().size() > 0) {
                    // Only a non-empty page is reported and appended, with the next page number
                    // and the count received, for the base class's load-more state. An empty or
                    // null page adds nothing, but the adapter is still notified.
                    checkAdapterLoadMoreStatus(mPage + 1, productCommentResponse.getData().size());
                    mDatas.addAll(productCommentResponse.getData());
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAfter(ProductCommentResponse productCommentResponse, Exception e) {
                super.onAfter(productCommentResponse, e);
                // onAfter receives both the result and any exception, so refreshing stops whether
                // or not the request succeeded.
                closeRefreshing();
            }
        });
    }

    @Override
    protected void initData() {
        getBaseTitleBar().setCenterTitle("评论");
        getBaseTitleBar().setLeftBackButton("", this);

        // A missing extra gives commodity id 0.
        mCommodityId = getIntent().getIntExtra("mCommodityId", 0);

        // Any child click in a row toggles the like for that row's comment, based on its current
        // isIsPraise. The row is not changed here. A successful call posts event 80, and the list
        // reloads through onMessageEvent.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!mDatas.get(position).isIsPraise()) {
                    RequestProductCommentBean requestProductCommentBean = new RequestProductCommentBean();
                    requestProductCommentBean.setCustomerId(UserCacheUtil.getUserId());//用户id
                    requestProductCommentBean.setActType(2);//0评论 1评分 2点赞
                    requestProductCommentBean.setCommentIdList(new ArrayList<>());
                    requestProductCommentBean.getCommentIdList().add(mDatas.get(position).getCommentId());//评论id
                    AppContext.getApi().commentActionRecord(requestProductCommentBean, new JsonCallback<BaseEntity>(BaseEntity.class) {
                        @Override
                        public void onSuccess(BaseEntity baseEntity, Call call, Response response) {
                            if (baseEntity.isIsSuccess()) {
                                EventBus.getDefault().post(new BaseEvent(80));
                            }
                        }
                    });
                } else {
                    AppContext.getApi().commentActionCancel(UserCacheUtil.getUserId(), mDatas.get(position).getCommentId(), new JsonCallback<BaseEntity>(BaseEntity.class) {
                        @Override
                        public void onSuccess(BaseEntity result, Call call, Response response) {
                            if (result.isIsSuccess()) {
                                EventBus.getDefault().post(new BaseEvent(80));
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Opening the detail screen needs a logged-in user, so the login screen is shown instead
        // when there is none.
        if (!UserCacheUtil.isLogin()) {
            startAnimationActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        Intent intent = new Intent(mContext, CommentDetailActivity.class);
        // Passes the whole bean, which CommentDetailActivity reads back as its Serializable extra.
        intent.putExtra("CommentBean", mDatas.get(position));
        startAnimationActivity(intent);
    }

    @Override
    public void onNoDoubleClick(View v) {

        switch (v.getId()) {

            default:
                finishAnimationActivity();
                break;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check skips a second register call when onStart runs again after the
        // screen returns to the foreground.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only in onDestroy keeps the subscription alive while CommentDetailActivity
        // is on top, so its events still refresh this list.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 收到消息之后执行
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent baseEvent) {
        if (baseEvent != null) {
            // Event 80 calls the base class's onRefresh for the whole list.
            if (80 == baseEvent.getEventType()) {
                onRefresh();
            }
        }
    }
}
