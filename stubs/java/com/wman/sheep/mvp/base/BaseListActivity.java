// Stands in for the com.wman.sheep base library's BaseListActivity (not served by any registry): a titled screen
// around a pull-to-refresh list of mDatas; doRequest() loads page mPage, pulling up loads the next page.
package com.wman.sheep.mvp.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.wman.sheep.R;
import com.wman.sheep.mvc.base.BaseMVCActivity;
import com.wman.sheep.rvadapter.BaseQuickAdapter;

import java.util.ArrayList;

public abstract class BaseListActivity<A extends BaseQuickAdapter, T> extends BaseMVCActivity {
    private static final int PAGE_SIZE = 10;
    protected ArrayList<T> mDatas = new ArrayList<>();
    protected RecyclerView mRecyclerView;
    protected A mAdapter;
    protected int mPage = 1;
    private SmartRefreshLayout mRefreshLayout;
    private TextView mEmptyView;
    private ViewGroup mBottomLayout;

    protected abstract A getAdapter();

    protected abstract void initData();

    protected abstract void doRequest();

    protected void addHeadView() {
    }

    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    protected int getLayoutID() {
        return R.layout.sheep_base_list;
    }

    @Override
    protected void initView() {
        mRefreshLayout = get(R.id.refreshLayout);
        mEmptyView = get(R.id.sheep_tv_empty);
        mBottomLayout = get(R.id.sheep_bottom_layout);
        mRecyclerView = get(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = getAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this::onItemClick);
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                BaseListActivity.this.onRefresh();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                doRequest();
            }
        });
    }

    @Override
    protected void initDate() {
        addHeadView();
        initData();
    }

    @Override
    protected void initViewDate() {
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

    protected void setShowBottomLayout(View view, boolean show) {
        if (view.getParent() == null) {
            mBottomLayout.addView(view);
        }
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
