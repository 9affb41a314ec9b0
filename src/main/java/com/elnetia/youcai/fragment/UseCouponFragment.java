/*
 * Shows the current user's used coupons as a list without a title bar, built on the shared
 * list-fragment base. doRequest fetches the whole list in one call, appends it to the base class's
 * mDatas and refreshes the adapter, and onAfter stops the refresh indicator once the request
 * completes. Item taps do nothing, and onClick closes the hosting activity.
 */
package com.elnetia.youcai.fragment;

import android.view.View;

import androidx.annotation.Nullable;

import com.wman.sheep.mvp.base.BaseListFragment;
import com.wman.sheep.rvadapter.BaseQuickAdapter;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.adapter.UseCouponAdapter;
import com.elnetia.youcai.entity.CouponListInfo;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;

import okhttp3.Call;
import okhttp3.Response;

public class UseCouponFragment extends BaseListFragment<UseCouponAdapter, CouponListInfo.DataBean.CouponBean> {
    /**
     * Returns a fresh instance each call, with no arguments set.
     */
    public static UseCouponFragment getInstance() {
        return new UseCouponFragment();
    }

    @Override
    protected void initViewData() {
        super.initViewData();
    }

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }


    @Override
    protected UseCouponAdapter getAdapter() {
        // The adapter is given the base class's mDatas list, so items added to that list in
        // doRequest appear after notifyDataSetChanged.
        return new UseCouponAdapter(getActivity(), mDatas);
    }

    @Override
    protected void doRequest() {
        AppContext.getApi().getCouponList(UserCacheUtil.getUserId(), new JsonCallback<CouponListInfo>(CouponListInfo.class) {
            @Override
            public void onSuccess(CouponListInfo couponListInfo, Call call, Response response) {
                // The request carries no page number, so the whole list comes at once and load-more
                // is turned off. A null or empty response leaves the list as it is.
                if (couponListInfo != null && couponListInfo.getData() != null && couponListInfo.getData().getUsedCoupon() != null && couponListInfo.getData().getUsedCoupon().size() > 0) {
                    checkAdapterLoadMoreStatus(0);
                    // New items are appended to mDatas, not put in place of the existing ones.
                    mDatas.addAll(couponListInfo.getData().getUsedCoupon());
                } else {
                    checkAdapterLoadMoreStatus(0);
                }
                // The adapter is notified on every successful response, including an empty one.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAfter(@Nullable CouponListInfo couponListInfo, @Nullable Exception e) {
                super.onAfter(couponListInfo, e);
                // The refresh indicator is closed here so it stops after the request whether or
                // not items arrived.
                closeRefreshing();
            }
        });

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onClick(View view) {
        // Any click this fragment receives closes the hosting activity.
        finishAnimationActivity();
    }

}
