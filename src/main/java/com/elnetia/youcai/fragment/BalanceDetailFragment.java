/*
 * Paged list, without a title bar, of the signed-in user's balance changes for one date value.
 * doRequest sends the cached user id, dates and mPage to getMoneyChangeList. Each non-empty page
 * is appended to mDatas and the adapter is redrawn, while the reply's spending and income totals
 * go to the hosting BalanceDetailsActivity. setDate must be called before the first request, and
 * the fragment must sit in a BalanceDetailsActivity.
 */
package com.elnetia.youcai.fragment;

import android.view.View;

import androidx.annotation.Nullable;

import com.wman.sheep.mvp.base.BaseListFragment;
import com.wman.sheep.rvadapter.BaseQuickAdapter;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.activity.BalanceDetailsActivity;
import com.elnetia.youcai.adapter.BalanceDetailAdapter;
import com.elnetia.youcai.entity.MoneyChangeInfo;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;

import okhttp3.Call;
import okhttp3.Response;

public class BalanceDetailFragment extends BaseListFragment<BalanceDetailAdapter, MoneyChangeInfo.DataBean.CustomerMoneyChangesBean> {
    public static BalanceDetailFragment getInstance() {
        return new BalanceDetailFragment();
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
    protected BalanceDetailAdapter getAdapter() {
        return new BalanceDetailAdapter(getActivity(), mDatas);
    }

    @Override
    protected void doRequest() {
        AppContext.getApi().getMoneyChangeList(UserCacheUtil.getUserId(), dates, mPage, new JsonCallback<MoneyChangeInfo>(MoneyChangeInfo.class) {
            @Override
            public void onSuccess(MoneyChangeInfo info, Call call, Response response) {
                // Totals are pushed on every reply that has data, even when it has no rows, and +
                // "" turns each value into text. The cast throws ClassCastException if another
                // activity hosts this fragment.
                if (info != null && info.getData() != null) {
                    ((BalanceDetailsActivity) getActivity()).setContent(info.getData().getSpending() + "", info.getData().getIncome() + "");
                }
                if (info != null && info.getData() != null && info.getData().getCustomerMoneyChanges() != null && info.getData().getCustomerMoneyChanges().size() > 0) {
                    // Passes the next page number and this page's row count, for example 2 and 10
                    // after a first page of ten rows.
                    checkAdapterLoadMoreStatus(mPage + 1, info.getData().getCustomerMoneyChanges().size());
                    mDatas.addAll(info.getData().getCustomerMoneyChanges());
                } else {
                    // A missing or empty list passes 0.
                    checkAdapterLoadMoreStatus(0);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAfter(@Nullable MoneyChangeInfo o, @Nullable Exception e) {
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
