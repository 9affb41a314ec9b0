/*
 * Shows the user's shopping cart as stacked sections and keeps it in step with the server through
 * a load-and-rebuild loop. getShopCartList fetches the cart, caches the result in mShopCartBean
 * and rebuilds mLLContent from scratch in a fixed order: promotion-rule groups, the gifted-product
 * group, common products, then invalid products. Row actions (choose, delete, add, subtract) send
 * a request and then reload, either directly or by posting a BaseEvent of type 30 that
 * onMessageEvent answers with another load. Manage mode only redraws the cached result with
 * per-row delete checkboxes, and deletion and settlement then read those cached flags. EventBus
 * registration follows onStart and onStop.
 */
package com.elnetia.youcai.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.wman.sheep.adapter.BaseRecyclerAdapter;
import com.wman.sheep.adapter.RecyclerHolder;
import com.wman.sheep.common.base.BaseEntity;
import com.wman.sheep.common.base.BaseEvent;
import com.wman.sheep.common.utils.TLog;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.interf.NoDoubleClickListener;
import com.wman.sheep.mvp.base.BaseFragment;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.R;
import com.elnetia.youcai.activity.OrderConfirmActivity;
import com.elnetia.youcai.activity.RedemptionGoodsActivity;
import com.elnetia.youcai.activity.ShopDetailActivity;
import com.elnetia.youcai.activity.home.ActiveActivity;
import com.elnetia.youcai.delegate.TabShopCarFragmentDelegate;
import com.elnetia.youcai.entity.GetShopCartResponse;
import com.elnetia.youcai.entity.GetShopCartResponse.DataBean.GiftedProductListBean;
import com.elnetia.youcai.entity.GetShopCartResponse.DataBean.PromotionRuleListBean;
import com.elnetia.youcai.entity.RequestDelShopCartIdsBean;
import com.elnetia.youcai.entity.RequestShopCartBean;
import com.elnetia.youcai.entity.ShopCartBean;
import com.elnetia.youcai.utils.NoDoubleClickUtils;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabShopCarFragment extends BaseFragment<TabShopCarFragmentDelegate> implements View.OnClickListener {
    /**
     * Created on the first load and reused by every later getShopCartList call, so all reloads
     * share one success handler that rewrites the whole screen.
     */
    private JsonCallback mShopCartCountCallBack;
    /**
     * Request body for loading the cart. Its choose-id list and onlyOne value persist between
     * loads, so each reload resends the last selection computed by getShopCartChooseIdList until
     * orderReversedChoose clears it.
     */
    private RequestShopCartBean mRequestShopCartBean;
    /**
     * Last successful cart result. It is null until the first success, and the manage-mode,
     * selection and delete code all read and change the row beans inside this object.
     */
    private GetShopCartResponse.DataBean mShopCartBean;
    /**
     * One request object shared by every delete path; each caller clears and refills its sku id
     * list right before sending.
     */
    private RequestDelShopCartIdsBean mRequestDelShopCartIdsBean;
    /**
     * Its text doubles as the mode flag: "管理" in normal mode and "完成" while manage mode is on.
     * onClick compares it against "完成" to tell which mode is active.
     */
    private TextView mTvManager;
    /**
     * Container that every section view is appended to; it is emptied before each full rebuild so
     * that sections never pile up.
     */
    private LinearLayout mLLContent;
    /**
     * Select-all box of the normal bar; a successful load sets it from the server's isAllSelect
     * value.
     */
    private CheckBox mCheckBoxAllSelect;
    /**
     * Select-all box of the manage bar; checkManagerCheckState keeps it matching the per-row
     * delete checks.
     */
    private CheckBox mCheckBoxManagerAllSelect;
    /**
     * Becomes true once a choose list of exactly one id has been sent and is never reset to false
     * here. getShopCartChooseIdList uses it to pick the onlyOne value when the list becomes empty.
     */
    private boolean isOnlyOne;

    /**
     * Tells the base fragment which delegate class supplies the layout and the view lookups used
     * through mViewDelegate.
     */
    @Override
    protected Class<TabShopCarFragmentDelegate> getDelegateClass() {
        return TabShopCarFragmentDelegate.class;
    }


    /**
     * Binds the views and click targets and creates both request beans with empty id lists, which
     * later code adds to without null checks. It then announces a type-30 event and starts the
     * first load.
     */
    @Override
    protected void bindEventListener() {
        super.bindEventListener();
        mLLContent = mViewDelegate.get(R.id.ll_content);
        mTvManager = mViewDelegate.get(R.id.tv_manager);
        mCheckBoxAllSelect = mViewDelegate.get(R.id.cb_all_check_shop_cart);
        mCheckBoxManagerAllSelect = mViewDelegate.get(R.id.cb_all_check);
        mViewDelegate.setOnClickListener(this, R.id.tv_manager, R.id.tv_goShop, R.id.cb_all_check, R.id.cb_all_check_shop_cart, R.id.btn_settlement, R.id.btn_delete);
        mRequestDelShopCartIdsBean = new RequestDelShopCartIdsBean();
        mRequestDelShopCartIdsBean.setSkuIdList(new ArrayList<>());
        mRequestShopCartBean = new RequestShopCartBean();
        mRequestShopCartBean.setShopCartChooseIdList(new ArrayList<>());
        // Type 30 is the same event that onMessageEvent treats as a reload request; any other
        // subscriber to that type is notified too.
        EventBus.getDefault().post(new BaseEvent(30));
        getShopCartList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check is deferred 300 ms after resuming. If a type-30 event set isReLoadData, the
        // flag is cleared before reloading, so one setting of the flag causes one extra load here.
        mUiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isReLoadData) {
                    isReLoadData = false;
                    getShopCartList();
                }
            }
        }, 300);
    }

    /**
     * Sends the current request bean to the cart endpoint and, on success, rebuilds the whole
     * screen from the response. The user id is written into the request on every call, so the load
     * always uses the currently cached user.
     */
    private void getShopCartList() {
        mRequestShopCartBean.setRdSession(UserCacheUtil.getUserId());
        if (mShopCartCountCallBack == null) {
            mShopCartCountCallBack = new JsonCallback<GetShopCartResponse>(GetShopCartResponse.class) {
                @Override
                public void onSuccess(GetShopCartResponse responseBean, Call call, Response response) {
                    if (responseBean != null && responseBean.isIsSuccess() && responseBean.getResult() != null) {
                        mShopCartBean = responseBean.getResult();
                        // A fresh load always returns the screen to normal mode. The button reads
                        // "管理", the normal bar is shown and the manage bar is hidden, even if
                        // manage mode was on before the reload.
                        mTvManager.setVisibility(View.VISIBLE);
                        mTvManager.setText("管理");
                        mViewDelegate.get(R.id.ll_shop_car_empty).setVisibility(View.GONE);
                        mViewDelegate.get(R.id.ll_select).setVisibility(View.VISIBLE);
                        mViewDelegate.get(R.id.ll_select_manager).setVisibility(View.GONE);
                        mCheckBoxAllSelect.setChecked(mShopCartBean.isAllSelect());
                        ((TextView) mViewDelegate.get(R.id.tv_total_price)).setText("合计：¥" + mShopCartBean.getPromotionaPriceSumView());
                        ((TextView) mViewDelegate.get(R.id.btn_settlement)).setText("去结算(" + mShopCartBean.getSelectSum() + ")");
                        // Old sections are removed before new ones are added. Sections are then
                        // appended in this fixed order, and a section whose list is null or empty
                        // is skipped.
                        mLLContent.removeAllViews();
                        if (mShopCartBean.getPromotionRuleList() != null && mShopCartBean.getPromotionRuleList().size() > 0) {
                            addPromotionRuleViews(mShopCartBean.getPromotionRuleList());
                        }
                        // The gifted group is drawn only when its product list is non-empty, so a
                        // gifted group that holds only gifts is not shown.
                        if (mShopCartBean.getGiftedProductList() != null && mShopCartBean.getGiftedProductList().getProductList() != null && mShopCartBean.getGiftedProductList().getProductList().size() > 0) {
                            addGiftedProductList(mShopCartBean.getGiftedProductList());
                        }
                        if (mShopCartBean.getCommonProductList() != null && mShopCartBean.getCommonProductList().size() > 0) {
                            addCommonProductViews(mShopCartBean.getCommonProductList());
                        }
                        if (mShopCartBean.getInvalidProductList() != null && mShopCartBean.getInvalidProductList().size() > 0) {
                            addInvalidProductViews(mShopCartBean.getInvalidProductList());
                        }
                    } else {
                        // A null body, a failed flag or a null result shows the empty-cart view
                        // and hides the manage button. The sections and bars built earlier are
                        // left as they were.
                        mViewDelegate.get(R.id.ll_shop_car_empty).setVisibility(View.VISIBLE);
                        mTvManager.setVisibility(View.GONE);
                    }
                }
            };
        }
        AppContext.getApi().orderGetShopCartList(mRequestShopCartBean, mShopCartCountCallBack);
    }

    /**
     * Rebuilds the choose-id list from the cached cart's isChoose flags after a row's flag has
     * been flipped locally, so the next getShopCartList call sends the new selection. Gifted and
     * invalid products are not read here.
     */
    private void getShopCartChooseIdList() {
        if (mShopCartBean == null) {
            return;
        }
        // At this point the list still holds the ids sent with the previous load, so a size of one
        // means the last request carried a single chosen item.
        if (mRequestShopCartBean.getShopCartChooseIdList().size() == 1) {
            isOnlyOne = true;
        }
        mRequestShopCartBean.getShopCartChooseIdList().clear();
        // Only promotion-rule products and common products add ids, and only those whose isChoose
        // is exactly 1.
        if (mShopCartBean.getPromotionRuleList() != null && mShopCartBean.getPromotionRuleList().size() > 0) {
            for (int j = 0; j < mShopCartBean.getPromotionRuleList().size(); j++) {
                GetShopCartResponse.DataBean.PromotionRuleListBean promotionRuleListBean = mShopCartBean.getPromotionRuleList().get(j);
                for (int i = 0; i < promotionRuleListBean.getProductList().size(); i++) {
                    if (promotionRuleListBean.getProductList().get(i).getIsChoose() == 1) {
                        mRequestShopCartBean.getShopCartChooseIdList().add(promotionRuleListBean.getProductList().get(i).getSkuUnitId());
                    }
                }
            }
        }
        if (mShopCartBean.getCommonProductList() != null && mShopCartBean.getCommonProductList().size() > 0) {
            for (int i = 0; i < mShopCartBean.getCommonProductList().size(); i++) {
                if (mShopCartBean.getCommonProductList().get(i).getIsChoose() == 1) {
                    mRequestShopCartBean.getShopCartChooseIdList().add(mShopCartBean.getCommonProductList().get(i).getSkuUnitId());
                }
            }
        }
        // onlyOne is 1 only when nothing is chosen now and isOnlyOne is set. Example: the previous
        // request carried [42] and the user unchecks item 42; the list becomes empty and isOnlyOne
        // is true, so onlyOne becomes 1. With any id left in the list, onlyOne is 0.
        mRequestShopCartBean.setOnlyOne(mRequestShopCartBean.getShopCartChooseIdList().size() > 0 || !isOnlyOne ? 0 : 1);
    }

    /**
     * Builds one section per promotion rule from the shared section layout, filling its gift list,
     * product list, header texts and action link. Inflating against the parent of mLLContent with
     * attach set to false gives the view layout params from that parent without adding it; the
     * view is added only at the end.
     */
    private void addPromotionRuleViews(final List<PromotionRuleListBean> promotionRuleList) {
        for (int i = 0; i < promotionRuleList.size(); i++) {
            final PromotionRuleListBean promotionRuleListBean = promotionRuleList.get(i);
            View childView = getActivity().getLayoutInflater().inflate(R.layout.layout_shop_cart_promotion_rule, (ViewGroup) mLLContent.getParent(), false);
            // Gifts are bound into the inflated view even when the rule has no products, but such
            // a view is never added below.
            if (promotionRuleListBean.getPromotionGiftList() != null && promotionRuleListBean.getPromotionGiftList().size() > 0) {
                addPromotionGiftList(childView.findViewById(R.id.rv_gift), promotionRuleListBean.getPromotionGiftList());
            }
            // A rule with a null or empty product list produces no section at all.
            if (promotionRuleListBean.getProductList() != null && promotionRuleListBean.getProductList().size() > 0) {
                addPromotionList(childView.findViewById(R.id.recyclerView), promotionRuleListBean.getProductList());
                ((TextView) childView.findViewById(R.id.tv_type)).setText(promotionRuleListBean.getPromotionRuleTag());
                ((TextView) childView.findViewById(R.id.tv_remark)).setText(promotionRuleListBean.getPromotionRuleRemark());
                ((TextView) childView.findViewById(R.id.tv_remark1)).setText(promotionRuleListBean.getPromotionRuleRemark1());
                // Only activity types 7, 9 and 11 set up the tv_change link; any other type leaves
                // tv_change as the layout defines it. For 7 the link is hidden once the rule is
                // satisfied and otherwise opens the activity page. For 9 and 11 a satisfied rule
                // links to the redemption page and an unsatisfied one links to the activity page.
                switch (promotionRuleListBean.getActivityType()) {
                    case 7:
                        // Satisfaction is checked against the integer 1; any other value counts as
                        // not satisfied.
                        if (1 == (promotionRuleListBean.getIsSatisfy())) {
                            childView.findViewById(R.id.tv_change).setVisibility(View.GONE);
                        } else {
                            childView.findViewById(R.id.tv_change).setVisibility(View.VISIBLE);
                            toActive(childView.findViewById(R.id.tv_change), promotionRuleListBean.getPromotionId());
                        }
                        break;
                    case 9:
                        if (1 == (promotionRuleListBean.getIsSatisfy())) {
                            ((TextView) childView.findViewById(R.id.tv_change)).setText("去满赠");
                            toPromotionRuleList(childView.findViewById(R.id.tv_change), promotionRuleListBean);
                        } else {
                            ((TextView) childView.findViewById(R.id.tv_change)).setText("去凑单");
                            toActive(childView.findViewById(R.id.tv_change), promotionRuleListBean.getPromotionId());
                        }
                        break;
                    case 11:
                        if (1 == (promotionRuleListBean.getIsSatisfy())) {
                            ((TextView) childView.findViewById(R.id.tv_change)).setText("去换购");
                            toPromotionRuleList(childView.findViewById(R.id.tv_change), promotionRuleListBean);
                        } else {
                            ((TextView) childView.findViewById(R.id.tv_change)).setText("去凑单");
                            toActive(childView.findViewById(R.id.tv_change), promotionRuleListBean.getPromotionId());
                        }
                        break;
                }
                mLLContent.addView(childView);
            }
        }
    }

    /**
     * Binds cart rows into a list nested inside the page. The layout manager refuses vertical
     * scrolling and nested scrolling is off, so the list shows every row at full height and the
     * outer page does the scrolling. This method serves promotion-rule products and the gifted
     * group's products.
     */
    private void addPromotionList(RecyclerView recyclerView, List<ShopCartBean> productList) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        // Each bound row's handlers close over that row's own bean object, while the add and
        // subtract arguments are read from the bean once, when the row is bound.
        recyclerView.setAdapter(new BaseRecyclerAdapter<ShopCartBean>(recyclerView, productList, R.layout.item_shop_car) {
            @Override
            public void convert(RecyclerHolder holder, ShopCartBean bean, int position) {
                // The delete-mode checkbox appears only when manage mode is on and the row's
                // shopCarType is 0. Toggling it changes only the local flag and refreshes the
                // manage select-all box, with no request. Toggling the choose checkbox flips
                // isChoose between 0 and 1, rebuilds the choose list and reloads, so the server's
                // response decides the final state. Delete sends this single sku with the row's
                // own cart type. Subtract and add send a count of -1 or +1 with usedPoint 0 and
                // number 1.
                holder.setUrlImageView(getContext(), R.id.iv_commodity_image, bean.getCommodityImgStr())
                        .setText(R.id.tv_commodity_name, bean.getCommodityName())
                        .setText(R.id.tv_sku_name, bean.getSkuUnitName())
                        .setText(R.id.tv_sku_price, "¥" + bean.getActualPrice())
                        .setText(R.id.tv_number, "" + bean.getShopCartCount())
                        .setVisible(R.id.item_manager, bean.isShowCheck() && bean.getShopCarType() == 0)
                        .setChecked(R.id.cb_check_manager, bean.isManagerCheck())
                        .setOnClickListener(R.id.cb_check_manager, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bean.setManagerCheck(!bean.isManagerCheck());
                                checkManagerCheckState();
                            }
                        })
                        .setChecked(R.id.cb_check, bean.getIsChoose() != 0)
                        .setOnClickListener(R.id.cb_check, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The flip must come before getShopCartChooseIdList, because that
                                // method reads isChoose to build the list it sends.
                                bean.setIsChoose(bean.getIsChoose() == 0 ? 1 : 0);
                                getShopCartChooseIdList();
                                getShopCartList();
                            }
                        })
                        .setOnClickListener(R.id.btnDelete, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clearing first means the shared list carries only this row's
                                // sku, whatever an earlier delete left in it.
                                mRequestDelShopCartIdsBean.getSkuIdList().clear();
                                mRequestDelShopCartIdsBean.getSkuIdList().add(bean.getSkuUnitId());
                                TLog.e("删除商品：" + new Gson().toJson(mRequestDelShopCartIdsBean.getSkuIdList()));
                                orderDeleteShopCartById(bean.getShopCarType());
                            }
                        })
                        .setOnClickListener(R.id.item_content, new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                ShopDetailActivity.startAction(getActivity(), bean.getCommodityId());
                            }
                        })
                        .setOnClickListener(R.id.tv_subtract, AddOrSubtractCommodity(bean.getCommodityId(),
                                bean.getSkuUnitId(), -1, 0, bean.getShopCarType(), bean.getPromotionRuleId(), 1))
                        .setOnClickListener(R.id.tv_add, AddOrSubtractCommodity(bean.getCommodityId(),
                                bean.getSkuUnitId(), 1, 0, bean.getShopCarType(), bean.getPromotionRuleId(), 1))
                ;
            }
        });
    }

    /**
     * Binds promotion gift rows. They have no checkboxes and show a label from shopCarTypeView,
     * but offer the same delete, detail, add and subtract actions as product rows. The list is
     * made visible here and kept non-scrolling for the same reason as in addPromotionList.
     */
    private void addPromotionGiftList(RecyclerView recyclerView, List<ShopCartBean> promotionGiftList) {
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(new BaseRecyclerAdapter<ShopCartBean>(recyclerView, promotionGiftList, R.layout.item_shop_car_gift_promotion) {
            @Override
            public void convert(RecyclerHolder holder, ShopCartBean bean, int position) {
                holder.setUrlImageView(getContext(), R.id.iv_commodity_image, bean.getCommodityImgStr())
                        .setText(R.id.tv_commodity_name, bean.getCommodityName())
                        .setText(R.id.tv_sku_name, bean.getSkuUnitName())
                        .setText(R.id.tv_gift, bean.getShopCarTypeView())
                        .setText(R.id.tv_sku_price, "¥" + bean.getActualPrice())
                        .setText(R.id.tv_number, "" + bean.getShopCartCount())
                        .setOnClickListener(R.id.btnDelete, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mRequestDelShopCartIdsBean.getSkuIdList().clear();
                                mRequestDelShopCartIdsBean.getSkuIdList().add(bean.getSkuUnitId());
                                TLog.e("删除商品：" + new Gson().toJson(mRequestDelShopCartIdsBean.getSkuIdList()));
                                orderDeleteShopCartById(bean.getShopCarType());
                            }
                        })
                        .setOnClickListener(R.id.item_content, new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                ShopDetailActivity.startAction(getActivity(), bean.getCommodityId());
                            }
                        })
                        .setOnClickListener(R.id.tv_subtract, AddOrSubtractCommodity(bean.getCommodityId(),
                                bean.getSkuUnitId(), -1, 0, bean.getShopCarType(), bean.getPromotionRuleId(), 1))
                        .setOnClickListener(R.id.tv_add, AddOrSubtractCommodity(bean.getCommodityId(),
                                bean.getSkuUnitId(), 1, 0, bean.getShopCarType(), bean.getPromotionRuleId(), 1))
                ;
            }
        });
    }

    /**
     * Builds the single gifted-product section from the same layout as a promotion rule, with its
     * header texts and link hidden, and binds gifts and products when present. Unlike
     * addPromotionRuleViews it adds the section even if both lists are empty; both callers invoke
     * it only when the product list is non-empty.
     */
    private void addGiftedProductList(GiftedProductListBean giftedProductListBean) {
        View childView = getActivity().getLayoutInflater().inflate(R.layout.layout_shop_cart_promotion_rule, (ViewGroup) mLLContent.getParent(), false);
        childView.findViewById(R.id.tv_type).setVisibility(View.GONE);
        childView.findViewById(R.id.tv_remark).setVisibility(View.GONE);
        childView.findViewById(R.id.tv_remark1).setVisibility(View.GONE);
        childView.findViewById(R.id.tv_change).setVisibility(View.GONE);
        if (giftedProductListBean.getGiftList() != null && giftedProductListBean.getGiftList().size() > 0) {
            addPromotionGiftList(childView.findViewById(R.id.rv_gift), giftedProductListBean.getGiftList());
        }
        if (giftedProductListBean.getProductList() != null && giftedProductListBean.getProductList().size() > 0) {
            addPromotionList(childView.findViewById(R.id.recyclerView), giftedProductListBean.getProductList());
        }
        mLLContent.addView(childView);
    }

    /**
     * Builds one section holding all common products with the same row binding as
     * addPromotionList, written out inline. Its delete handler, unlike the other product delete
     * handlers, writes no log line.
     */
    private void addCommonProductViews(List<ShopCartBean> commonProductList) {
        View childView = getActivity().getLayoutInflater().inflate(R.layout.layout_shop_cart_promotion_rule, (ViewGroup) mLLContent.getParent(), false);
        childView.findViewById(R.id.tv_type).setVisibility(View.GONE);
        childView.findViewById(R.id.tv_remark).setVisibility(View.GONE);
        childView.findViewById(R.id.tv_remark1).setVisibility(View.GONE);
        childView.findViewById(R.id.tv_change).setVisibility(View.GONE);
        RecyclerView recyclerView = childView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(new BaseRecyclerAdapter<ShopCartBean>(recyclerView, commonProductList, R.layout.item_shop_car) {
            @Override
            public void convert(RecyclerHolder holder, ShopCartBean bean, int position) {
                holder.setUrlImageView(getContext(), R.id.iv_commodity_image, bean.getCommodityImgStr())
                        .setText(R.id.tv_commodity_name, bean.getCommodityName())
                        .setText(R.id.tv_sku_name, bean.getSkuUnitName())
                        .setText(R.id.tv_sku_price, "¥" + bean.getActualPrice())
                        .setText(R.id.tv_number, "" + bean.getShopCartCount())
                        .setVisible(R.id.item_manager, bean.isShowCheck() && bean.getShopCarType() == 0)
                        .setChecked(R.id.cb_check_manager, bean.isManagerCheck())
                        .setOnClickListener(R.id.cb_check_manager, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bean.setManagerCheck(!bean.isManagerCheck());
                                checkManagerCheckState();
                            }
                        })
                        .setChecked(R.id.cb_check, bean.getIsChoose() != 0)
                        .setOnClickListener(R.id.cb_check, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bean.setIsChoose(bean.getIsChoose() == 0 ? 1 : 0);
                                getShopCartChooseIdList();
                                getShopCartList();
                            }
                        })
                        .setOnClickListener(R.id.btnDelete, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mRequestDelShopCartIdsBean.getSkuIdList().clear();
                                mRequestDelShopCartIdsBean.getSkuIdList().add(bean.getSkuUnitId());
                                orderDeleteShopCartById(bean.getShopCarType());
                            }
                        })
                        .setOnClickListener(R.id.item_content, new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                ShopDetailActivity.startAction(getActivity(), bean.getCommodityId());
                            }
                        })
                        .setOnClickListener(R.id.tv_subtract, AddOrSubtractCommodity(bean.getCommodityId(),
                                bean.getSkuUnitId(), -1, 0, bean.getShopCarType(), bean.getPromotionRuleId(), 1))
                        .setOnClickListener(R.id.tv_add, AddOrSubtractCommodity(bean.getCommodityId(),
                                bean.getSkuUnitId(), 1, 0, bean.getShopCarType(), bean.getPromotionRuleId(), 1))
                ;
            }
        });
        mLLContent.addView(childView);
    }


    /**
     * Builds the invalid-products section from its own layout. The section's delete button removes
     * every invalid product through orderDeleteShopCartInvalid, not just chosen ones. The rows
     * have no actions and show the count prefixed with "x".
     */
    private void addInvalidProductViews(List<ShopCartBean> invalidProductList) {
        View childView = getActivity().getLayoutInflater().inflate(R.layout.layout_shop_cart_invalid_promotion, (ViewGroup) mLLContent.getParent(), false);
        childView.findViewById(R.id.btn_delete).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mRequestDelShopCartIdsBean.getSkuIdList().clear();
                // The list read here is the one passed in when the section was built, so the ids
                // are those of the load that created this view.
                for (int i = 0; i < invalidProductList.size(); i++) {
                    mRequestDelShopCartIdsBean.getSkuIdList().add(invalidProductList.get(i).getSkuUnitId());
                }
                orderDeleteShopCartInvalid();
            }
        });
        RecyclerView recyclerView = childView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(new BaseRecyclerAdapter<ShopCartBean>(recyclerView, invalidProductList, R.layout.item_shop_car_invalid_promotion) {
            @Override
            public void convert(RecyclerHolder holder, ShopCartBean bean, int position) {
                holder.setUrlImageView(getContext(), R.id.iv_commodity_image, bean.getCommodityImgStr())
                        .setText(R.id.tv_commodity_name, bean.getCommodityName())
                        .setText(R.id.tv_sku_name, bean.getSkuUnitName())
                        .setText(R.id.tv_sku_price, "¥" + bean.getActualPrice())
                        .setText(R.id.tv_number, "x" + bean.getShopCartCount())
                ;
            }
        });
        mLLContent.addView(childView);
    }


    /**
     * Sets a view to open the activity page, passing the promotion id under the "activityId"
     * extra.
     */
    private void toActive(final View btn, final String activeId) {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ActiveActivity.class);
                intent.putExtra("activityId", activeId);
                startAnimationActivity(intent);
            }
        });
    }

    /**
     * Sets a view to open the redemption page, passing this rule's id, satisfaction flag and
     * activity type as extras.
     */
    private void toPromotionRuleList(View btn, final PromotionRuleListBean promotionRuleListBean) {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), RedemptionGoodsActivity.class);
                intent.putExtra("EXTRA_PROMOTION_RULE_ID", promotionRuleListBean.getPromotionRuleId());
                intent.putExtra("EXTRA_IS_SATISFY", promotionRuleListBean.getIsSatisfy());
                intent.putExtra("EXTRA_ACTIVITY_TYPE", promotionRuleListBean.getActivityType());
                startAnimationActivity(intent);
            }
        });
    }

    /**
     * Builds a click listener that changes a cart line through addShopCart, with every argument
     * fixed when the listener is created. itemCount carries the signed change; every call site
     * here passes -1 for subtract and +1 for add. On success the server message is shown and a
     * type-30 event triggers the reload. A failure body only shows its message, and a null body
     * does nothing.
     */
    private View.OnClickListener AddOrSubtractCommodity(final int commodity, final int sku, final int itemCount, final int usedPoint, final int type, final String promotionRuleId, final int number) {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The user id is read when the click happens, not when the row was bound.
                AppContext.getApi().addShopCart(UserCacheUtil.getUserId(), commodity, sku, itemCount, usedPoint, type, promotionRuleId, number, new JsonCallback<BaseEntity>(BaseEntity.class) {
                    @Override
                    public void onSuccess(BaseEntity baseEntity, Call call, Response response) {
                        if (baseEntity != null && baseEntity.isIsSuccess()) {
                            ToastUtil.showTextToast(baseEntity.getMessage());
                            EventBus.getDefault().post(new BaseEvent(30));
                        } else if (baseEntity != null) {
                            ToastUtil.showTextToast(baseEntity.getMessage());
                        }
                    }
                });
            }
        };
    }

    /**
     * Deletes the skus already placed in the shared delete list and tags the request with the
     * given cart type, so callers must fill the list first. deleteSelectIds passes 0, and
     * single-row deletes pass the row's own type. Success shows the message and posts a type-30
     * event so the cart reloads; a failure body only shows its message.
     */
    private synchronized void orderDeleteShopCartById(final int type) {
        mRequestDelShopCartIdsBean.setRdSession(UserCacheUtil.getUserId());
        mRequestDelShopCartIdsBean.setShopCarType(type);
        AppContext.getApi().orderDeleteShopCartById(mRequestDelShopCartIdsBean, new JsonCallback<BaseEntity>(BaseEntity.class) {
            @Override
            public void onSuccess(BaseEntity baseEntity, Call call, Response response) {
                if (baseEntity != null && baseEntity.isIsSuccess()) {
                    ToastUtil.showTextToast(baseEntity.getMessage());
                    EventBus.getDefault().post(new BaseEvent(30));
                } else if (baseEntity != null) {
                    ToastUtil.showTextToast(baseEntity.getMessage());
                }
            }
        });
    }

    /**
     * Sends the shared delete list, as filled by the invalid section's delete button, to the
     * invalid-items endpoint with the current user id. The reply is handled like
     * orderDeleteShopCartById: on success a type-30 event triggers the reload.
     */
    private synchronized void orderDeleteShopCartInvalid() {
        mRequestDelShopCartIdsBean.setRdSession(UserCacheUtil.getUserId());
        AppContext.getApi().orderDeleteShopCartInvalid(mRequestDelShopCartIdsBean, new JsonCallback<BaseEntity>(BaseEntity.class) {
            @Override
            public void onSuccess(BaseEntity baseEntity, Call call, Response response) {
                if (baseEntity != null && baseEntity.isIsSuccess()) {
                    ToastUtil.showTextToast(baseEntity.getMessage());
                    EventBus.getDefault().post(new BaseEvent(30));
                } else if (baseEntity != null) {
                    ToastUtil.showTextToast(baseEntity.getMessage());
                }
            }
        });
    }

    /**
     * Asks the server to select or deselect the whole cart: 2 when isChooseAllData is true,
     * otherwise 1. The caller passes the normal select-all box's state read inside its click
     * handler, after the CheckBox has already toggled, so checking the box sends 2 and unchecking
     * sends 1. On failure nothing reloads, and the box keeps its new state until the next load.
     */
    private void orderReversedChoose(boolean isChooseAllData) {
        AppContext.getApi().orderReversedChoose(UserCacheUtil.getUserId(), isChooseAllData ? 2 : 1, new JsonCallback<BaseEntity>(BaseEntity.class) {
            @Override
            public void onSuccess(BaseEntity baseEntity, Call call, Response response) {
                if (baseEntity != null && baseEntity.isIsSuccess()) {
                    // The local choose list and its onlyOne flag are dropped so the reload below
                    // does not send a selection made before the server-side change.
                    mRequestShopCartBean.getShopCartChooseIdList().clear();
                    mRequestShopCartBean.setOnlyOne(0);
                    getShopCartList();
                }
            }

            // onAfter only delegates to the base callback.
            @Override
            public void onAfter(BaseEntity t, Exception e) {
                super.onAfter(t, e);
            }
        });
    }

    /**
     * One dispatcher for every view registered in bindEventListener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_manager:
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    // The button's text shows which mode is active. Entering manage mode shows the
                    // row checkboxes and leaving hides them; either way, redrawing from the cached
                    // cart clears every row's delete check. Example: text "管理" gives isManager
                    // false, so invalidateShopCart(true, false) runs and the text becomes "完成".
                    // The redraw reads mShopCartBean, which only a successful load sets.
                    boolean isManager = "完成".equals(mTvManager.getText().toString());
                    invalidateShopCart(!isManager, false);
                    if (isManager) {
                        mTvManager.setText("管理");
                        mViewDelegate.get(R.id.ll_select).setVisibility(View.VISIBLE);
                        mViewDelegate.get(R.id.ll_select_manager).setVisibility(View.GONE);
                    } else {
                        mTvManager.setText("完成");
                        mViewDelegate.get(R.id.ll_select).setVisibility(View.GONE);
                        mViewDelegate.get(R.id.ll_select_manager).setVisibility(View.VISIBLE);
                        mCheckBoxManagerAllSelect.setChecked(false);
                    }
                } else {
                    // Within the double-click window the mode is not switched; only a toast is
                    // shown.
                    ToastUtil.showTextToast("您点太快啦,我有点跟不上...");
                }
                break;
            case R.id.tv_goShop:
                // Type 90 is posted for other subscribers; this fragment's onMessageEvent reacts
                // only to type 30.
                EventBus.getDefault().post(new BaseEvent(90));
                break;
            case R.id.btn_settlement:
                // Settlement opens order confirmation only when the cached cart reports a positive
                // selected count; the intent carries no ids.
                if (mShopCartBean != null && mShopCartBean.getSelectSum() > 0) {
                    startAnimationActivity(new Intent(getContext(), OrderConfirmActivity.class));
                } else {
                    ToastUtil.showTextToast("请选择要购买的商品...");
                }
                break;
            case R.id.btn_delete:
                deleteSelectIds();
                break;
            case R.id.cb_all_check_shop_cart:
                // Ignored until a load has succeeded, since there is no cart to select from.
                if (mShopCartBean != null) {
                    orderReversedChoose(mCheckBoxAllSelect.isChecked());//购物车点击左下角全选取消按钮
                }
                break;
            case R.id.cb_all_check:
                // In manage mode this select-all box sets every row's delete check to the box's
                // new state and redraws, keeping the checkboxes visible; no request is made.
                invalidateShopCart(true, ((CheckBox) v).isChecked());//管理状态-全选取消
                break;
        }
    }

    /**
     * Collects the sku of every row whose delete check is set, from promotion-rule products, the
     * gifted group's products and common products; gift rows and invalid products are never
     * included. An empty result shows a hint and sends nothing. Otherwise the ids go out with cart
     * type 0, the only type whose rows show a delete checkbox.
     */
    private void deleteSelectIds() {
        mRequestDelShopCartIdsBean.getSkuIdList().clear();
        if (mShopCartBean.getPromotionRuleList() != null && mShopCartBean.getPromotionRuleList().size() > 0) {
            for (int j = 0; j < mShopCartBean.getPromotionRuleList().size(); j++) {
                PromotionRuleListBean promotionRuleListBean = mShopCartBean.getPromotionRuleList().get(j);
                for (int i = 0; i < promotionRuleListBean.getProductList().size(); i++) {
                    if (promotionRuleListBean.getProductList().get(i).isManagerCheck()) {
                        mRequestDelShopCartIdsBean.getSkuIdList().add(promotionRuleListBean.getProductList().get(i).getSkuUnitId());
                    }
                }
            }
        }
        if (mShopCartBean.getGiftedProductList() != null && mShopCartBean.getGiftedProductList().getProductList() != null && mShopCartBean.getGiftedProductList().getProductList().size() > 0) {
            for (int i = 0; i < mShopCartBean.getGiftedProductList().getProductList().size(); i++) {
                if (mShopCartBean.getGiftedProductList().getProductList().get(i).isManagerCheck()) {
                    mRequestDelShopCartIdsBean.getSkuIdList().add(mShopCartBean.getGiftedProductList().getProductList().get(i).getSkuUnitId());
                }
            }
        }
        if (mShopCartBean.getCommonProductList() != null && mShopCartBean.getCommonProductList().size() > 0) {
            for (int i = 0; i < mShopCartBean.getCommonProductList().size(); i++) {
                if (mShopCartBean.getCommonProductList().get(i).isManagerCheck()) {
                    mRequestDelShopCartIdsBean.getSkuIdList().add(mShopCartBean.getCommonProductList().get(i).getSkuUnitId());
                }
            }
        }
        if (mRequestDelShopCartIdsBean.getSkuIdList().size() <= 0) {
            ToastUtil.showTextToast("请选择要删除的商品...");
            return;
        }
        orderDeleteShopCartById(0);
    }

    /**
     * Checks the manage select-all box only when no row in the three product lists has its delete
     * check cleared. The break leaves only the inner loop, which is enough because isAllChecked
     * never goes back to true. Example: two common rows with one checked gives false; an empty
     * cart with all lists null leaves it true, so the box is checked.
     */
    private synchronized void checkManagerCheckState() {
        boolean isAllChecked = true;
        if (mShopCartBean.getPromotionRuleList() != null && mShopCartBean.getPromotionRuleList().size() > 0) {
            for (int j = 0; j < mShopCartBean.getPromotionRuleList().size(); j++) {
                PromotionRuleListBean promotionRuleListBean = mShopCartBean.getPromotionRuleList().get(j);
                for (int i = 0; i < promotionRuleListBean.getProductList().size(); i++) {
                    if (!promotionRuleListBean.getProductList().get(i).isManagerCheck()) {
                        isAllChecked = false;
                        break;
                    }
                }
            }
        }
        if (mShopCartBean.getGiftedProductList() != null && mShopCartBean.getGiftedProductList().getProductList() != null && mShopCartBean.getGiftedProductList().getProductList().size() > 0) {
            for (int i = 0; i < mShopCartBean.getGiftedProductList().getProductList().size(); i++) {
                if (!mShopCartBean.getGiftedProductList().getProductList().get(i).isManagerCheck()) {
                    isAllChecked = false;
                    break;
                }
            }
        }
        if (mShopCartBean.getCommonProductList() != null && mShopCartBean.getCommonProductList().size() > 0) {
            for (int i = 0; i < mShopCartBean.getCommonProductList().size(); i++) {
                if (!mShopCartBean.getCommonProductList().get(i).isManagerCheck()) {
                    isAllChecked = false;
                    break;
                }
            }
        }
        if (isAllChecked) {
            TLog.e("管理 -- 购物车全选了");
            mCheckBoxManagerAllSelect.setChecked(true);
        } else {
            mCheckBoxManagerAllSelect.setChecked(false);
        }
    }

    /**
     * Redraws the cart from the cached result without a request, first setting every product row's
     * checkbox visibility and delete check to the given values. Every row ends up with the same
     * delete check, so any partial selection is wiped. Gift rows and invalid products are redrawn
     * unchanged, and the totals and normal select-all box are not touched.
     */
    private void invalidateShopCart(boolean isShowCheck, boolean isChecked) {
        mLLContent.removeAllViews();
        if (mShopCartBean.getPromotionRuleList() != null && mShopCartBean.getPromotionRuleList().size() > 0) {
            for (int j = 0; j < mShopCartBean.getPromotionRuleList().size(); j++) {
                PromotionRuleListBean promotionRuleListBean = mShopCartBean.getPromotionRuleList().get(j);
                for (int i = 0; i < promotionRuleListBean.getProductList().size(); i++) {
                    promotionRuleListBean.getProductList().get(i).setShowCheck(isShowCheck);
                    promotionRuleListBean.getProductList().get(i).setManagerCheck(isChecked);
                }
            }
            // Rule headers and links are rebuilt from the cached rule data, so they keep the
            // values of the last load.
            addPromotionRuleViews(mShopCartBean.getPromotionRuleList());
        }
        if (mShopCartBean.getGiftedProductList() != null && mShopCartBean.getGiftedProductList().getProductList() != null && mShopCartBean.getGiftedProductList().getProductList().size() > 0) {
            for (int i = 0; i < mShopCartBean.getGiftedProductList().getProductList().size(); i++) {
                mShopCartBean.getGiftedProductList().getProductList().get(i).setShowCheck(isShowCheck);
                mShopCartBean.getGiftedProductList().getProductList().get(i).setManagerCheck(isChecked);
            }
            addGiftedProductList(mShopCartBean.getGiftedProductList());
        }
        if (mShopCartBean.getCommonProductList() != null && mShopCartBean.getCommonProductList().size() > 0) {
            for (int i = 0; i < mShopCartBean.getCommonProductList().size(); i++) {
                mShopCartBean.getCommonProductList().get(i).setShowCheck(isShowCheck);
                mShopCartBean.getCommonProductList().get(i).setManagerCheck(isChecked);
            }
            addCommonProductViews(mShopCartBean.getCommonProductList());
        }
        if (mShopCartBean.getInvalidProductList() != null && mShopCartBean.getInvalidProductList().size() > 0) {
            addInvalidProductViews(mShopCartBean.getInvalidProductList());
        }
    }

    /**
     * 公开的刷新购物车方法
     */
    public void reload() {
        getShopCartList();
        // The posted event also reaches this fragment's onMessageEvent while it is registered,
        // which sets isReLoadData and loads again, and it reaches any other type-30 subscriber.
        EventBus.getDefault().post(new BaseEvent(30));
    }


    /**
     * Registration is guarded because EventBus rejects registering the same subscriber twice;
     * events posted while the fragment is stopped are not received.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Mirrors onStart, so the fragment reacts to events only between onStart and onStop.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread and handles type 30 only. It reloads at once and sets
     * isReLoadData, so the delayed check in onResume loads once more the next time the fragment
     * resumes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        if (event != null && 30 == event.getEventType()) {
            isReLoadData = true;
            getShopCartList();
        }
    }
}
