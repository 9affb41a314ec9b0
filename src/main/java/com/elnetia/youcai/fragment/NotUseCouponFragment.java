/*
 * Lists the signed-in user's unused coupons, without a title bar. doRequest fetches the coupon
 * list for the cached user id and appends only its unused coupons to mDatas. Tapping a coupon
 * posts an event on the default EventBus and then closes the screen.
 */
package com.elnetia.youcai.fragment;

import android.view.View;

import androidx.annotation.Nullable;

import com.wman.sheep.common.base.BaseEvent;
import com.wman.sheep.mvp.base.BaseListFragment;
import com.wman.sheep.rvadapter.BaseQuickAdapter;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.adapter.CouponAdapter;
import com.elnetia.youcai.entity.CouponListInfo;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class NotUseCouponFragment extends BaseListFragment<CouponAdapter, CouponListInfo.DataBean.CouponBean> {
    public static NotUseCouponFragment getInstance() {
        return new NotUseCouponFragment();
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
    protected CouponAdapter getAdapter() {
        return new CouponAdapter(getActivity(), mDatas);
    }

    @Override
    protected void doRequest() {
        // The request carries no page number, so the whole list comes at once and there is no
        // more to load.
        AppContext.getApi().getCouponList(UserCacheUtil.getUserId(), new JsonCallback<CouponListInfo>(CouponListInfo.class) {
            @Override
            public void onSuccess(CouponListInfo info, Call call, Response response) {
                if (info != null && info.getData() != null && info.getData().getUnUsedCoupon() != null && info.getData().getUnUsedCoupon().size() > 0) {
                    // Both branches pass 0, since no further page exists; only the non-empty
                    // branch adds rows.
                    checkAdapterLoadMoreStatus(0);
                    mDatas.addAll(info.getData().getUnUsedCoupon());
                } else {
                    checkAdapterLoadMoreStatus(0);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAfter(@Nullable CouponListInfo o, @Nullable Exception e) {
                super.onAfter(o, e);
                // Refreshing is stopped here, after the reply has been handled.
                closeRefreshing();
            }
        });
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The event carries only type 90, not the tapped coupon or position, so the event itself
        // does not say which coupon was chosen.
        EventBus.getDefault().post(new BaseEvent(90));
        finishAnimationActivity();
    }

    @Override
    public void onClick(View view) {
        // Any click closes the screen; the clicked view's id is not checked.
        view.getId();
        finishAnimationActivity();
    }


}
