// Stands in for the com.wman.sheep base library's BaseListFragment (not served by any registry): a pull-to-refresh
// list of mDatas; doRequest() loads page mPage, pulling up loads the next page, an empty list shows setEmptyMsg's text.
package com.wman.sheep.mvp.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.wman.sheep.R;
import com.wman.sheep.rvadapter.BaseQuickAdapter;
import com.wman.sheep.widget.BaseTitleBar;

import java.util.ArrayList;

public abstract class BaseListFragment<A extends BaseQuickAdapter, T> extends Fragment implements View.OnClickListener {
    private static final int PAGE_SIZE = 10;
    protected ArrayList<T> mDatas = new ArrayList<>();
    protected A mAdapter;
    protected int mPage = 1;
    protected boolean isReLoadData;
    private SmartRefreshLayout mRefreshLayout;
    private TextView mEmptyView;

    protected abstract A getAdapter();

    protected abstract void doRequest();

    protected boolean isShowTitleBar() {
        return true;
    }

    protected void initViewData() {
    }

    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.sheep_base_list, container, false);
        if (isShowTitleBar()) {
            BaseTitleBar titleBar = new BaseTitleBar(getActivity());
            titleBar.setLeftBackButton("", this);
            root.addView(titleBar, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    getResources().getDimensionPixelSize(R.dimen.sheep_title_height)));
        }
        mRefreshLayout = root.findViewById(R.id.refreshLayout);
        mEmptyView = root.findViewById(R.id.sheep_tv_empty);
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = getAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this::onItemClick);
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                BaseListFragment.this.onRefresh();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                doRequest();
            }
        });
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewData();
        onRefresh();
    }

    public void onRefresh() {
        mPage = 1;
        mDatas.clear();
        mAdapter.notifyDataSetChanged();
        mRefreshLayout.setEnableLoadmore(true);
        doRequest();
    }

    protected void checkAdapterLoadMoreStatus(int nextPage, int pageSize) {
        mPage = nextPage;
        mRefreshLayout.setEnableLoadmore(pageSize >= PAGE_SIZE);
    }

    protected void checkAdapterLoadMoreStatus(int nextPage) {
        if (nextPage > 0) {
            mPage = nextPage;
        }
        mRefreshLayout.setEnableLoadmore(nextPage > 0);
    }

    protected void closeRefreshing() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadmore();
        mEmptyView.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    protected void setEmptyMsg(String msg) {
        mEmptyView.setText(msg);
    }

    public void startAnimationActivity(Intent intent) {
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_of_left);
    }

    public void finishAnimationActivity() {
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.sheep_in_from_left, R.anim.sheep_out_of_right);
    }
}
