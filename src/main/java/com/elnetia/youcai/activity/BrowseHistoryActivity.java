/*
 * Shows a paged list of browse-history groups, each holding child records, and lets the user
 * delete records in an edit mode. The title bar's right button switches edit mode by changing its
 * label between "编辑" and "完成". In edit mode, group and child checkboxes are shown, along with a
 * footer that holds select-all and delete. mDatas is the shared list: doRequest appends pages to
 * it, the checkbox listeners set flags on its items, and delete reads those flags to build the
 * request. After a refresh or a successful delete, edit mode is turned off and the footer is
 * hidden.
 */
package com.elnetia.youcai.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.wman.sheep.common.base.BaseEntity;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.mvp.base.BaseListActivity;
import com.wman.sheep.rvadapter.BaseQuickAdapter;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.R;
import com.elnetia.youcai.adapter.BrowseHistoryAdapter;
import com.elnetia.youcai.entity.BrowsErecordResponse;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;

import okhttp3.Call;
import okhttp3.Response;

public class BrowseHistoryActivity extends BaseListActivity<BrowseHistoryAdapter, BrowsErecordResponse.DataBean> {

    private View mFooterView;
    private CheckBox mCheckBoxAll;

    @Override
    protected BrowseHistoryAdapter getAdapter() {
        return new BrowseHistoryAdapter(mContext, mDatas);
    }

    @Override
    protected void initData() {
        getBaseTitleBar().setLeftBackButton("", this);
        getBaseTitleBar().setCenterTitle("浏览记录");
        getBaseTitleBar().setRight2Button("编辑", BrowseHistoryActivity.this);
        // Inflated against the RecyclerView's parent so layout params resolve, but not attached.
        // setShowBottomLayout shows or hides it later.
        mFooterView = getLayoutInflater().inflate(R.layout.view_browse_history_footer, (ViewGroup) mRecyclerView.getParent(), false);
        mCheckBoxAll = mFooterView.findViewById(R.id.cb_all_check);

        mCheckBoxAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Select-all forces checkboxes visible and gives every group and child the same
                // checked state.
                for (int i = 0; i < mDatas.size(); i++) {
                    mDatas.get(i).setShowCheck(true);
                    mDatas.get(i).setChecked(isChecked);
                    for (int j = 0; j < mDatas.get(i).getEntity().size(); j++) {
                        mDatas.get(i).getEntity().get(j).setShowCheck(true);
                        mDatas.get(i).getEntity().get(j).setChecked(isChecked);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        mFooterView.findViewById(R.id.btn_delete).setOnClickListener(this);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A group checkbox copies its state onto the group and each child. A group with no
                // children runs no loop, so its own flag is not updated either.
                for (int i = 0; i < mDatas.get(position).getEntity().size(); i++) {
                    mDatas.get(position).setChecked(((CheckBox) view).isChecked());
                    mDatas.get(position).getEntity().get(i).setChecked(((CheckBox) view).isChecked());
                    mAdapter.notifyDataSetChanged();
                }
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when a list is already present, and leaves edit mode, since the reload
        // replaces the checked items.
        if (mDatas.size() > 0) {
            onRefresh();
            getBaseTitleBar().setRight2Button("编辑", BrowseHistoryActivity.this);
            if (mFooterView != null) {
                setShowBottomLayout(mFooterView, false);
            }
        }
    }

    /**
     * 请求浏览数据
     */
    @Override
    protected void doRequest() {
        // A first-page load leaves edit mode, because the fresh items come unchecked.
        if (mPage == 1) {
            getBaseTitleBar().setRight2Button("编辑", BrowseHistoryActivity.this);
            setShowBottomLayout(mFooterView, false);
        }
        AppContext.getApi().getBrowsErecord(UserCacheUtil.getUserId(), mPage, new JsonCallback<BrowsErecordResponse>(BrowsErecordResponse.class) {
            @Override
            public void onSuccess(BrowsErecordResponse browsErecordResponse, Call call, Response response) {
                if (browsErecordResponse != null && browsErecordResponse.getData() != null && browsErecordResponse.getData().size() > 0) {
                    // A non-empty page is appended to mDatas. A null or empty response reports 0
                    // to the load-more check.
                    checkAdapterLoadMoreStatus(mPage + 1, browsErecordResponse.getData().size());
                    mDatas.addAll(browsErecordResponse.getData());
                } else {
                    checkAdapterLoadMoreStatus(0);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAfter(BrowsErecordResponse browsErecordResponse, Exception e) {
                super.onAfter(browsErecordResponse, e);
                // Closes the pull-to-refresh indicator once the request completes.
                closeRefreshing();

            }
        });
    }

    /**
     * 删除浏览数据
     */
    private void delBrowsErecord(String ids, int delType) {
        AppContext.getApi().delBrowsErecord(UserCacheUtil.getUserId(), ids, delType, new JsonCallback<BaseEntity>(BaseEntity.class) {
            @Override
            public void onSuccess(BaseEntity baseEntity, Call call, Response response) {
                if (baseEntity != null && baseEntity.isIsSuccess()) {
                    ToastUtil.showTextToast("删除记录成功");
                    // After a delete, the list reloads and edit mode ends.
                    onRefresh();
                    getBaseTitleBar().setRight2Button("编辑", BrowseHistoryActivity.this);
                    setShowBottomLayout(mFooterView, false);
                } else {
                    ToastUtil.showTextToast(baseEntity.getMessage());
                }
            }
        });
    }


    /**
     * Reads only child flags. It returns true when the list is empty or every group has no
     * children.
     */
    private boolean isAllChecked() {
        for (int i = 0; i < mDatas.size(); i++) {
            for (int j = 0; j < mDatas.get(i).getEntity().size(); j++) {
                if (!mDatas.get(i).getEntity().get(j).isChecked()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onNoDoubleClick(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                // Select-all deletes everything with delType 2 and empty ids while every child is
                // still checked. Otherwise only checked children are collected, and group flags
                // are not read.
                if (mCheckBoxAll.isChecked() && isAllChecked()) {
                    delBrowsErecord("", 2);
                } else {
                    // Joins the ids of checked children with commas. For example, checked children
                    // with ids 5 and 9 give "5,9".
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < mDatas.size(); i++) {
                        for (int j = 0; j < mDatas.get(i).getEntity().size(); j++) {
                            if (mDatas.get(i).getEntity().get(j).isChecked()) {
                                if (!(sb.toString().isEmpty())) {
                                    sb.append(",");
                                }
                                sb.append(mDatas.get(i).getEntity().get(j).getBrowsErecordId());
                            }
                        }
                    }
                    // With nothing checked, a toast is shown and no request is sent.
                    if (sb.toString().isEmpty()) {
                        ToastUtil.showTextToast("请选择...");
                    } else {
                        delBrowsErecord(sb.toString(), 1);
                    }
                }
                break;
            case R.id.btn_right_2:
                if (mDatas.size() > 0) {
                    for (int i = 0; i < mDatas.size(); i++) {
                        // Label "完成" means edit mode is on, so pressing it hides the checkboxes.
                        // Checked flags are left unchanged.
                        mDatas.get(i).setShowCheck(!"完成".equals(getBaseTitleBar().right2.getText().toString()));
                        for (int j = 0; j < mDatas.get(i).getEntity().size(); j++) {
                            mDatas.get(i).getEntity().get(j).setShowCheck(!"完成".equals(getBaseTitleBar().right2.getText().toString()));
                        }
                    }
                    mAdapter.notifyDataSetChanged();

                    // The label and footer are switched after the flags, because the flag update
                    // above reads the old label.
                    if ("完成".equals(getBaseTitleBar().right2.getText().toString())) {
                        getBaseTitleBar().setRight2Button("编辑", BrowseHistoryActivity.this);
                        setShowBottomLayout(mFooterView, false);
                    } else {
                        getBaseTitleBar().setRight2Button("完成", BrowseHistoryActivity.this);
                        setShowBottomLayout(mFooterView, true);
                    }


                } else {
                    // With no records, edit mode cannot be entered.
                    ToastUtil.showTextToast("暂无数据...");
                }

                break;
            default:
                finishAnimationActivity();
                break;
        }
    }
}
