/*
 * Lists the gift or redemption goods of one promotion rule and lets the user add them to the
 * shopping cart. initData reads three intent extras: the rule id, the activity type and whether
 * the cart already meets the promotion. doRequest uses them to pick one of two endpoints, and each
 * endpoint's gift list is appended to mDatas. Tapping an item child adds one unit tied to the
 * rule, posts a BaseEvent with code 30 on the default EventBus and refreshes the list. The header
 * view shows the rule tag and description only when the promotion-rule endpoint answers.
 */
package com.elnetia.youcai.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.wman.sheep.common.base.BaseEntity;
import com.wman.sheep.common.base.BaseEvent;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.mvp.base.BaseListActivity;
import com.wman.sheep.rvadapter.BaseQuickAdapter;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.R;
import com.elnetia.youcai.adapter.RedemptionGoodsAdapter;
import com.elnetia.youcai.entity.RedemptionGoodsResponse;
import com.elnetia.youcai.entity.ShopCartBean;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class RedemptionGoodsActivity extends BaseListActivity<RedemptionGoodsAdapter, ShopCartBean> {
    /**
     * Intent extra keys. The rule id is read as a String, and the other two are ints that default
     * to 0 when absent.
     */
    public static final String EXTRA_PROMOTION_RULE_ID = "EXTRA_PROMOTION_RULE_ID";  //优惠活动的id
    public static final String EXTRA_IS_SATISFY = "EXTRA_IS_SATISFY";  //购物车中的商品是否已满足优惠活动
    public static final String EXTRA_ACTIVITY_TYPE = "EXTRA_ACTIVITY_TYPE";    //活动类型
    /**
     * Header inflated in addHeadView. The promotion-rule response writes into its two text views.
     */
    private View mHeaderView;
    private int mActivityType;  //活动类型
    private String mPromotionRuleId;  //优惠活动的id

    @Override
    protected RedemptionGoodsAdapter getAdapter() {
        return new RedemptionGoodsAdapter(mContext, mDatas);
    }

    @Override
    protected void addHeadView() {
        super.addHeadView();
        // Inflated against the list's parent to get layout params, but not attached, because the
        // adapter adds it as a header.
        mHeaderView = getLayoutInflater().inflate(R.layout.view_redemption_goods_header, (ViewGroup) mRecyclerView.getParent(), false);
        mAdapter.addHeaderView(mHeaderView);
    }

    @Override
    protected void doRequest() {
        // Type 7 always uses the goods-rule request. Other types use it while EXTRA_IS_SATISFY is
        // 0 and use the promotion-rule request otherwise. For example, type 2 with satisfy 1 calls
        // getPromotionRuleById.
        if (mActivityType == 7) {
            getGoodsRuleById();
        } else {
            int isSatisfy = getIntent().getIntExtra(EXTRA_IS_SATISFY, 0);
            if (isSatisfy == 0) {
                getGoodsRuleById();
            } else {
                getPromotionRuleById();
            }
        }
    }

    private void getPromotionRuleById() {
        AppContext.getApi().getPromotionRuleById(UserCacheUtil.getUserId(), mPromotionRuleId, new JsonCallback<RedemptionGoodsResponse>(RedemptionGoodsResponse.class) {
            @Override
            public void onSuccess(RedemptionGoodsResponse data, Call call, Response response) {
                // Items are appended only when the response, its data and its gift list are all
                // present, but the adapter is notified either way.
                if (data != null && data.getData() != null && data.getData().getPromotionGiftList() != null) {
                    checkAdapterLoadMoreStatus(-1);
                    mDatas.addAll(data.getData().getPromotionGiftList());
                    ((TextView) mHeaderView.findViewById(R.id.tv_gift)).setText(data.getData().getPromotionRuleTag());
                    ((TextView) mHeaderView.findViewById(R.id.tv_commodity_name)).setText(data.getData().getPromotionRuleDesc());
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAfter(RedemptionGoodsResponse data, Exception e) {
                super.onAfter(data, e);
                closeRefreshing();
            }
        });
    }

    private void getGoodsRuleById() {
        AppContext.getApi().orderGetGoodsRuleById(UserCacheUtil.getUserId(), mPromotionRuleId, new JsonCallback<RedemptionGoodsResponse>(RedemptionGoodsResponse.class) {
            @Override
            public void onSuccess(RedemptionGoodsResponse data, Call call, Response response) {
                // Same handling as the promotion request, except the header texts are left
                // untouched.
                if (data != null && data.getData() != null && data.getData().getPromotionGiftList() != null) {
                    checkAdapterLoadMoreStatus(-1);
                    mDatas.addAll(data.getData().getPromotionGiftList());
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAfter(RedemptionGoodsResponse data, Exception e) {
                super.onAfter(data, e);
                closeRefreshing();
            }
        });
    }

    @Override
    protected void initData() {
        getBaseTitleBar().setLeftBackButton("", this);
        getBaseTitleBar().setCenterTitle("换购商品");
        mActivityType = getIntent().getIntExtra(EXTRA_ACTIVITY_TYPE, 0);
        mPromotionRuleId = getIntent().getStringExtra(EXTRA_PROMOTION_RULE_ID);
        // A missing or empty rule id shows a toast and closes the screen.
        if (StringUtils.isEmpty(mPromotionRuleId)) {
            ToastUtil.showTextToast("找不到活动类型");
            finishAnimationActivity();
        }
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShopCartBean shopCartBean = mDatas.get(position);
                // Items flagged saturated ignore the tap and send nothing.
                if (shopCartBean.isIsSaturated()) {
                    return;
                }
                // Adds one unit of the tapped item's commodity and SKU, tied to this promotion
                // rule id.
                AppContext.getApi().addShopCart(UserCacheUtil.getUserId(), shopCartBean.getCommodityId(), shopCartBean.getSkuUnitId(), 1, 0, shopCartBean.getShopCarType(), mPromotionRuleId, 0, new JsonCallback<BaseEntity>(BaseEntity.class) {
                    @Override
                    public void onSuccess(BaseEntity data, Call call, Response response) {
                        if (data != null && data.isIsSuccess()) {
                            ToastUtil.showTextToast("添加购物车成功");
                            // On success the event is posted before onRefresh reloads the list. A
                            // refusal shows the server message, and a null response shows nothing.
                            EventBus.getDefault().post(new BaseEvent(30));
                            onRefresh();
                        } else if (data != null) {
                            ToastUtil.showTextToast(data.getMessage());
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Only a default branch exists, so every view id handled here closes the screen.
        switch (v.getId()) {
            default:
                finishAnimationActivity();
                break;

        }
    }


}
