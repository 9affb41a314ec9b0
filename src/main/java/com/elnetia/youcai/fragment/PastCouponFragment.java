/*
 * Lists the overCoupon entries of the cached user's coupon list in a list screen built on
 * BaseListFragment, with no title bar. doRequest asks the API for the coupon list of the cached
 * user id and appends any overCoupon entries to mDatas. That is the same list the adapter from
 * getAdapter was built over, and the adapter is then notified. The refresh indicator is closed in
 * onAfter once the request ends.
 */
package com.elnetia.youcai.fragment;

import android.view.View;

import androidx.annotation.Nullable;

import com.wman.sheep.mvp.base.BaseListFragment;
import com.wman.sheep.rvadapter.BaseQuickAdapter;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.adapter.PastCouponAdapter;
import com.elnetia.youcai.entity.CouponListInfo;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;

import okhttp3.Call;
import okhttp3.Response;

public class PastCouponFragment extends BaseListFragment<PastCouponAdapter, CouponListInfo.DataBean.CouponBean> {


    public static PastCouponFragment getInstance() {

        return new PastCouponFragment();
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
    protected PastCouponAdapter getAdapter() {
        // The adapter wraps mDatas itself, so entries that doRequest adds show up after
        // notifyDataSetChanged without handing the adapter a new list.
        return new PastCouponAdapter(getActivity(), mDatas);
    }





    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            default:
                break;
        }
        // The switch has only a default branch, so a click on any view reaches this call and
        // closes the screen.
        finishAnimationActivity();
    }

    @Override
    protected void doRequest() {
        // The request carries no page number, so each success appends the whole overCoupon list to
        // mDatas and turns load-more off.
        AppContext.getApi().getCouponList(UserCacheUtil.getUserId(), new JsonCallback(CouponListInfo.class) {
            @Override
            public void onSuccess(Object bean, Call call, Response response) {
                CouponListInfo info=(CouponListInfo) bean;
                // A null response, null data, null overCoupon list or empty list all skip the
                // append and leave mDatas as it was; the adapter is notified either way.
                if (info!=null && info.getData()!=null && info.getData().getOverCoupon()!=null
                        && info.getData().getOverCoupon().size()>0){
                    checkAdapterLoadMoreStatus(0);
                    mDatas.addAll(info.getData().getOverCoupon());
                }else {
                    checkAdapterLoadMoreStatus(0);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAfter(@Nullable Object o, @Nullable Exception e) {
                super.onAfter(o, e);
                closeRefreshing();
            }
        });
    }



    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
