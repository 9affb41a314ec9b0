/*
 * Paged list, without a title bar, of the signed-in user's orders for one order state. The state
 * comes from the arguments set by getInstance, is read in getAdapter, and is then sent with every
 * getOrderMainList request; each non-empty page is appended to mDatas. Tapping a row opens its
 * details, and tapping a child view starts payment. Between onStart and onDestroy the fragment
 * listens on the default EventBus, where event 60 reloads at once and event 61 defers a reload.
 */
package com.elnetia.youcai.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.wman.sheep.common.base.BaseEvent;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.mvp.base.BaseListFragment;
import com.wman.sheep.rvadapter.BaseQuickAdapter;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.activity.OrderDetailActivity;
import com.elnetia.youcai.adapter.OrderAllAdapter;
import com.elnetia.youcai.entity.OrderBean;
import com.elnetia.youcai.entity.WxOrderResponse;
import com.elnetia.youcai.utils.PayUtil;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderAllListFragment extends BaseListFragment<OrderAllAdapter, OrderBean.DataBean> {

    /**
     * Read from the arguments in getAdapter, so it is 0 until the adapter is built.
     */
    private int mState; //订单状态
    /**
     * Last reply received; each reply replaces it, a null one included.
     */
    private OrderBean info;

    /**
     * The state is kept in the arguments, so a fragment the system recreates keeps it, and is used
     * by both the adapter and every page request.
     */
    public static OrderAllListFragment getInstance(int mState) {
        OrderAllListFragment fragment = new OrderAllListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mState", mState);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    @Override
    protected void initViewData() {
        super.initViewData();

        setEmptyMsg("\u6682\u65e0\u8ba2\u5355");
        // A click on any child view of a row, whichever it is, starts payment for that row's
        // order.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                orderPay(mDatas.get(position));
            }
        });
    }

    @Override
    protected OrderAllAdapter getAdapter() {
        // getArguments() is null when no arguments were set, which would throw here; getInstance
        // sets them.
        mState = getArguments().getInt("mState");
        return new OrderAllAdapter(getActivity(), mDatas, mState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set by event 61 while a screen on top is shown. The reload waits until the next resume
        // instead of happening at once.
        if (isReLoadData) {
            isReLoadData = false;
            onRefresh();
        }
    }

    @Override
    protected void doRequest() {
        AppContext.getApi().getOrderMainList(mPage, UserCacheUtil.getUserId(), mState, new JsonCallback<OrderBean>(OrderBean.class) {
            @Override
            public void onSuccess(OrderBean data, Call call, Response response) {
                info = data;
                if (info != null && info.getData() != null && info.getData() != null && info.getData().size() > 0) {
                    // Next page number plus row count, for example 3 and 10 after page 2 returns
                    // ten orders.
                    checkAdapterLoadMoreStatus(mPage + 1, info.getData().size());
                    mDatas.addAll(info.getData());
                } else {
                    // A null or empty reply passes 0.
                    checkAdapterLoadMoreStatus(0);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAfter(@Nullable OrderBean o, @Nullable Exception e) {
                super.onAfter(o, e);
                closeRefreshing();
            }
        });
    }


    private void orderPay(OrderBean.DataBean bean) {
        // Sends the user id with the row's order id and total as stored on the row.
        AppContext.getApi().orderPay(UserCacheUtil.getUserId(), bean.getOrderMainId(), bean.getTotleMoney(), new JsonCallback<WxOrderResponse>(WxOrderResponse.class) {
            @Override
            public void onSuccess(WxOrderResponse data, Call call, Response response) {
                // A successful reply with data goes to PayUtil.doWXPay as JSON. A successful reply
                // without data, or a failed reply, shows the server's message. A null reply shows
                // nothing.
                if (data != null && data.isIsSuccess()) {
                    if (data.getData() != null) {
                        new PayUtil().doWXPay(new Gson().toJson(data.getData()), 60);
                    } else {
                        ToastUtil.showTextToast(data.getMessage());
                    }
                } else if (data != null) {
                    ToastUtil.showTextToast(data.getMessage());
                }
            }
        });

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        // The detail screen gets the row's order id and read flag as extras named OrderMainId and
        // isRead.
        intent.putExtra("OrderMainId", mDatas.get(position).getOrderMainId());
        intent.putExtra("isRead", mDatas.get(position).getIsRead());
        startAnimationActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Any click closes the screen; the clicked view is not checked.
        view.getId();
        finishAnimationActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment stays registered until onDestroy, so event 61 posted by a screen on top
        // reaches it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the registration kept since onStart, so the bus drops its reference when the
        // fragment is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        // Event 60 reloads right away on the main thread; types other than 60 and 61 are ignored.
        if (event != null && 60 == event.getEventType()) {
            onRefresh();
        } else if (event != null && 61 == event.getEventType()) {
            isReLoadData = true;
        }
    }

}
