/*
 * Paged list, without a title bar, of the signed-in user's consumption records for one date value.
 * doRequest sends the cached user id, dates and mPage to getConsumerDetails. Each non-empty page
 * of orders is appended to mDatas and the adapter is redrawn, while the reply's total amount goes
 * to the hosting ConsumerDetailsActivity. setDate must be called before the first request, and the
 * fragment must sit in a ConsumerDetailsActivity.
 */
package com.elnetia.youcai.fragment;

import android.view.View;

import androidx.annotation.Nullable;

import com.wman.sheep.mvp.base.BaseListFragment;
import com.wman.sheep.rvadapter.BaseQuickAdapter;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.activity.ConsumerDetailsActivity;
import com.elnetia.youcai.adapter.ConsumerDetailAdapter;
import com.elnetia.youcai.entity.ConsumerDetailInfo;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;

import okhttp3.Call;
import okhttp3.Response;

public class CounsumDetailFragment extends BaseListFragment<ConsumerDetailAdapter, ConsumerDetailInfo.DataBean.OrderMainResponsesBean> {
    public static CounsumDetailFragment getInstance() {
        return new CounsumDetailFragment();
    }
    /**
     * Null until setDate is called, and sent to the API as it is.
     */
    public String dates;
    public void setDate(String dates){
        this.dates=dates;
    }
    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    @Override
    protected void initViewData() {
        super.initViewData();
    }

    @Override
    protected ConsumerDetailAdapter getAdapter() {
        return new ConsumerDetailAdapter(getActivity(), mDatas);
    }

    @Override
    protected void doRequest() {
        AppContext.getApi().getConsumerDetails(UserCacheUtil.getUserId(), dates, mPage, new JsonCallback<ConsumerDetailInfo>(ConsumerDetailInfo.class) {
            @Override
            public void onSuccess(ConsumerDetailInfo info, Call call, Response response) {
                // The total is passed as returned, with no conversion, on every reply with data.
                // The cast throws ClassCastException under any other host activity.
                if (info != null && info.getData() != null) {
                    ((ConsumerDetailsActivity) getActivity()).setContent(info.getData().getSumTotleMoney());
                }
                if (info != null && info.getData() != null && info.getData().getOrderMainResponses() != null && info.getData().getOrderMainResponses().size() > 0) {
                    // Passes the next page number and this page's row count, for example 2 and 10
                    // after a first page of ten orders.
                    checkAdapterLoadMoreStatus(mPage + 1, info.getData().getOrderMainResponses().size());
                    mDatas.addAll(info.getData().getOrderMainResponses());
                } else {
                    // A missing or empty list passes 0.
                    checkAdapterLoadMoreStatus(0);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAfter(@Nullable ConsumerDetailInfo o, @Nullable Exception e) {
                super.onAfter(o, e);
                // Refreshing is stopped here, after the reply has been handled.
                closeRefreshing();
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Any click closes the screen; the clicked view is not checked.
        view.getId();
        finishAnimationActivity();
    }


    /**
     * Rows do nothing when tapped.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
