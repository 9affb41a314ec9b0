/*
 * Shows a points ranking list that can be switched between total, weekly and area rankings. On
 * entry initDate loads the total ranking. Each tab click restyles the three tabs through
 * clearSelecet and reloads with that tab's type code. Every response replaces the contents of
 * mPointRankDatas, and initAdapter then builds a fresh adapter over that list, so the screen shows
 * only the most recent response. The back icon closes the screen with an animation.
 */
package com.elnetia.youcai.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wman.sheep.adapter.BaseRecyclerAdapter;
import com.wman.sheep.adapter.RecyclerHolder;
import com.wman.sheep.common.utils.StatusBarUtil;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.mvc.base.BaseBackMVCActivity;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.R;
import com.elnetia.youcai.entity.PointRankResponse;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HappyBeanRankListActivity extends BaseBackMVCActivity {

    TextView mTvWeek, mTvArea, mTvTotal;
    RecyclerView mRecyclerView;
    /**
     * Ranking type codes passed unchanged to the API as its type argument; the tab that was
     * clicked decides which one is sent.
     */
    private final int RANK_TOTAL = 0;
    private final int RANK_WEEK = 1;
    private final int RANK_AREA = 2;
    /**
     * Shared by every load: the success callback clears and refills it, and each adapter built in
     * initAdapter reads from it.
     */
    private List<PointRankResponse.DataBean> mPointRankDatas = new ArrayList<>();

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.acitivity_happy_bean_rank;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the dark status bar theme cannot be applied, the code falls back to setting a status
        // bar colour instead.
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        if (!StatusBarUtil.setStatusBarDarkTheme((Activity) mContext, false)) {
            StatusBarUtil.setStatusBarColor((Activity) mContext, 0x55000000);
        }
    }

    @Override
    protected void initDate() {
        // The first load uses the total ranking, RANK_TOTAL.
        getIntegralRankingList(RANK_TOTAL);
    }

    @Override
    protected void initView() {
        mTvWeek = findViewById(R.id.tv_week);
        mTvArea = findViewById(R.id.tv_area);
        mTvTotal = findViewById(R.id.tv_total);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The back icon and the three tabs share onNoDoubleClick; the back icon has no case of its
        // own and reaches the default branch.
        setOnClickListener(this,R.id.iv_back, R.id.tv_week, R.id.tv_area, R.id.tv_total);

    }

    @Override
    protected void initViewDate() {

    }

    @Override
    protected void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_area:
                clearSelecet(mTvArea, RANK_AREA);
                break;
            case R.id.tv_week:
                clearSelecet(mTvWeek, RANK_WEEK);
                break;
            case R.id.tv_total:
                clearSelecet(mTvTotal, RANK_TOTAL);
                break;
            default:
                finishAnimationActivity();
                break;
        }
    }

    /**
     * 重置所有选项样式，选中当前项并加载对应排行
     */
    public void clearSelecet(TextView tv, int type) {
        // All three tabs are reset to white text on green before the chosen one is highlighted, so
        // exactly one tab looks selected whatever was selected before.
        mTvWeek.setTextColor(getResources().getColor(R.color.white));
        mTvWeek.setBackgroundResource(R.drawable.shap_round_green);
        mTvTotal.setTextColor(getResources().getColor(R.color.white));
        mTvTotal.setBackgroundResource(R.drawable.shap_round_green);
        mTvArea.setTextColor(getResources().getColor(R.color.white));
        mTvArea.setBackgroundResource(R.drawable.shap_round_green);
        tv.setTextColor(getResources().getColor(R.color.green1));
        tv.setBackgroundResource(R.drawable.shap_round_white);
        getIntegralRankingList(type);
    }

    /**
     * 获取积分排行榜数据
     */
    private void getIntegralRankingList(int type) {
        AppContext.getApi().getIntegralRankingList(UserCacheUtil.getUserId(), type, new JsonCallback<PointRankResponse>(PointRankResponse.class) {
            @Override
            public void onSuccess(PointRankResponse pointRankResponse, Call call, Response response) {
                // Cleared before the empty check, so an empty or missing result also empties the
                // list on screen instead of leaving the previous ranking.
                mPointRankDatas.clear();
                if (pointRankResponse != null && pointRankResponse.getData() != null && pointRankResponse.getData().size() > 0) {
                    mPointRankDatas.addAll(pointRankResponse.getData());
                } else {
                    ToastUtil.showTextToast("暂无排行数据...");
                }
                // Runs on both branches, so after an empty result the adapter is rebuilt over an
                // empty list.
                initAdapter();
            }

            @Override
            public void onAfter(PointRankResponse t, Exception e) {
                super.onAfter(t, e);
            }
        });
    }

    /**
     * 加载 Adapter
     */
    private void initAdapter() {
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setFocusable(false);

        // A new adapter is created on every load rather than notifying the previous one of
        // changes.
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<PointRankResponse.DataBean>(mRecyclerView, mPointRankDatas, R.layout.item_point_rank) {
            @Override
            public void convert(RecyclerHolder holder, PointRankResponse.DataBean dataBean, int position) {
                // Rank comes from list position, so the server's order is the ranking: position 0
                // shows "1" and position 9 shows "10". The avatar falls back to the default mipmap
                // image.
                holder.setText(R.id.tv_rank, (position + 1) + "")
                        .setUrlCircleImageView(HappyBeanRankListActivity.this.mContext, R.id.iv_avatar, dataBean.getImg(), R.mipmap.touxiang)
                        .setText(R.id.tv_nmae, dataBean.getName())
                        .setText(R.id.tv_point, dataBean.getPoint() + "");
            }
        };
        mRecyclerView.setAdapter(adapter);

    }

}
