/*
 * Runs the order confirmation screen: it builds a confirm request from the cart entry passed in
 * the intent, posts it, and redraws the pickup date, coupons, points, door service, items and
 * price rows from each reply. The switches, the coupon dialog and address changes all edit the one
 * shared mRequestConfirmOrderBean, and most of them call confirmOrder again, so mResultBean always
 * holds the reply to the latest choices. The delivery address lives in mCutomerDefAddr. It is
 * filled from the server default or the cached address, and it is replaced by an EventBus event of
 * type 40 carrying a map keyed by AdressListActivity constants. Tapping pay checks the address and
 * contact, then createOrder posts an order built from mCutomerDefAddr and mResultBean and either
 * starts payment through PayUtil or moves to the success or fail screen.
 */
package com.elnetia.youcai.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.wman.sheep.adapter.BaseRecyclerAdapter;
import com.wman.sheep.adapter.RecyclerHolder;
import com.wman.sheep.common.base.BaseEntity;
import com.wman.sheep.common.base.BaseEvent;
import com.wman.sheep.common.utils.DensityUtil;
import com.wman.sheep.common.utils.GsonTool;
import com.wman.sheep.common.utils.TLog;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.interf.NoDoubleClickListener;
import com.wman.sheep.mvc.base.BaseBackMVCActivity;
import com.wman.sheep.widget.dialog.CommonDialog;
import com.wman.sheep.widget.dialog.DialogViewHolder;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.R;
import com.elnetia.youcai.activity.pay.PayFailActivity;
import com.elnetia.youcai.activity.pay.PaySuccessActivity;
import com.elnetia.youcai.entity.ConfirmOrderResponse;
import com.elnetia.youcai.entity.CouponBean2;
import com.elnetia.youcai.entity.CutomerDefAddrResponse;
import com.elnetia.youcai.entity.RequestConfirmOrderBean;
import com.elnetia.youcai.entity.RequestCreateOrderBean;
import com.elnetia.youcai.entity.ShopCartBean;
import com.elnetia.youcai.entity.UserOrderAddressBean;
import com.elnetia.youcai.entity.WxOrderResponse;
import com.elnetia.youcai.utils.PayUtil;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;
import com.elnetia.youcai.utils.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单
 */
public class OrderConfirmActivity extends BaseBackMVCActivity {

    /**
     * Address used by the pay check and by createOrder. It stays null until
     * getCompanyByCutomerIdOrder succeeds, and while it is null both the address and pay clicks
     * only show the wait toast. Later changes overwrite its fields in place rather than replacing
     * the object.
     */
    private CutomerDefAddrResponse.DataBean mCutomerDefAddr;
    /**
     * Request body shared by every confirmOrder call. It is built once in initDate and then
     * changed in place by the switches, the coupon dialog and the address setters, so each
     * re-query carries every current choice.
     */
    private RequestConfirmOrderBean mRequestConfirmOrderBean;
    /**
     * Single cart entry read from the "CART_PAY" extra and wrapped into a one-element list in the
     * request.
     */
    private RequestConfirmOrderBean.CartPay mCartPay;
    private Switch mSwitchPoint;
    private Switch mSwitchService;
    /**
     * Order id taken from the create-order reply's dataCount and passed as a string to
     * PaySuccessActivity. It stays 0 if no reply has set it.
     */
    private int orderMainId;
    /**
     * Latest successful confirm reply, replaced on every call. The switch listeners read usePoint
     * and companyService from it, and createOrder copies cartPay, doorService, companyService and
     * defaultCoupon from it.
     */
    private ConfirmOrderResponse.DataBean mResultBean;
    /**
     * Address mirrored into UserCacheUtil whenever the server default is complete or the user
     * picks one. It is read back as the fallback when the default lacks a company or room.
     */
    private UserOrderAddressBean mUserOrderAddressBean;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_order_confirm;
    }

    @Override
    protected void initView() {
        getBaseTitleBar().setLeftBackButton("", this);
        getBaseTitleBar().setCenterTitle("确认订单");
        mSwitchPoint = get(R.id.switch_bean);
        mSwitchService = get(R.id.switch_service);
        // Clicks on these two views reach onNoDoubleClick; any other view wired to this activity
        // falls through to its default branch, which closes the screen.
        setOnClickListener(this, R.id.tv_pay, R.id.rl_select_addr);
    }

    @Override
    protected void initViewDate() {

    }

    @Override
    protected void initDate() {
        // The null check keeps the request and its chosen options if initDate runs again on this
        // instance, so the intent is read only on the first run.
        if (null == mRequestConfirmOrderBean) {
            mRequestConfirmOrderBean = new RequestConfirmOrderBean();
            mRequestConfirmOrderBean.setRdSession(UserCacheUtil.getUserId());
            // Starts as an empty list so the service switch can add to it and clear it without a
            // null check.
            mRequestConfirmOrderBean.setCompanyServiceIds(new ArrayList<>());
            mCartPay = (RequestConfirmOrderBean.CartPay) getIntent().getSerializableExtra("CART_PAY");
            // Without the extra, cartPay is never set on the request.
            if (null != mCartPay) {
                mRequestConfirmOrderBean.setCartPay(new ArrayList<>());
                mRequestConfirmOrderBean.getCartPay().add(mCartPay);
            }
        }

        // Each toggle writes the option into the request and re-runs confirmOrder, so the shown
        // totals always come from the server. For example, checking with usePoint 200 sends
        // ddpoint 200, and unchecking sends 0.
        mSwitchPoint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // ddpoint carries the point count offered by the last reply, not a flag.
                mRequestConfirmOrderBean.setDdpoint(isChecked ? mResultBean.getUsePoint() : 0);
                confirmOrder();
            }
        });
        mSwitchService.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mRequestConfirmOrderBean.setDoorService(isChecked ? 1 : 0);

                // Because unchecking clears the list and checking adds one id, alternating toggles
                // leave at most one service id in it.
                if (!isChecked) {
                    mRequestConfirmOrderBean.getCompanyServiceIds().clear();
                } else {
                    // Only the first offered service is ever selected, which matches the single
                    // price shown in rl_service.
                    if (mResultBean.getCompanyService() != null && mResultBean.getCompanyService().size() > 0) {
                        mRequestConfirmOrderBean.getCompanyServiceIds().add(mResultBean.getCompanyService().get(0).getCompanyServiceId());
                    }
                }
                confirmOrder();
            }
        });

        // Both requests start at once and either may finish first. The loading view is hidden only
        // by confirmOrder's onAfter, and the address result reaches the server on the next
        // confirmOrder call.
        getCompanyByCutomerIdOrder();
        confirmOrder();
        showLoadingView();
    }

    /**
     * Loads the customer's default company and room. If both ids are set, it shows that default,
     * copies it into the request and saves it as the cached address. Otherwise it falls back to
     * the cached address, if there is one, and copies it into mCutomerDefAddr and the request.
     * Neither branch calls confirmOrder.
     */
    private void getCompanyByCutomerIdOrder() {

        AppContext.getApi().getCompanyByCutomerIdOrder(UserCacheUtil.getUserId(), 0, 0, new JsonCallback<CutomerDefAddrResponse>(CutomerDefAddrResponse.class) {
            @Override
            public void onSuccess(CutomerDefAddrResponse cutomerDefAddrResponse, Call call, Response response) {
                // A failed or empty reply leaves mCutomerDefAddr null, so the address and pay
                // clicks keep showing the wait toast.
                if (null != cutomerDefAddrResponse && cutomerDefAddrResponse.isIsSuccess() && cutomerDefAddrResponse.getData() != null) {
                    mCutomerDefAddr = cutomerDefAddrResponse.getData();

                    // Both ids must be positive. For example, companyId 12 with roomId 0 falls
                    // through to the cached branch.
                    if (mCutomerDefAddr.getRoomId() > 0 && mCutomerDefAddr.getCompanyId() > 0) {
                        get(R.id.tv_no_addr).setVisibility(View.GONE);
                        ((TextView) get(R.id.tv_addr)).setText(mCutomerDefAddr.getStoreRoom().getCompanyName());
                        ((TextView) get(R.id.tv_addr2)).setText(mCutomerDefAddr.getStoreRoom().getRoomNameAddress());
                        ((TextView) get(R.id.tv_contact)).setText(mCutomerDefAddr.getReciveName() + "　" + mCutomerDefAddr.getReviceMobile());

                        // The request gets the ids now, but they reach the server only with a
                        // later confirmOrder call.
                        mRequestConfirmOrderBean.setCompanyId(mCutomerDefAddr.getCompanyId());
                        mRequestConfirmOrderBean.setRoomId(mCutomerDefAddr.getRoomId());
                        mUserOrderAddressBean = new UserOrderAddressBean(mCutomerDefAddr.getCompanyId(),
                                mCutomerDefAddr.getRoomId(),
                                mCutomerDefAddr.getStoreRoom().getCompanyName(),
                                mCutomerDefAddr.getStoreRoom().getRoomNameAddress(),
                                mCutomerDefAddr.getReciveName(),
                                mCutomerDefAddr.getReviceMobile());

                        // Overwrites the cached address so later visits fall back to this default.
                        UserCacheUtil.setUserOrderAddress(mUserOrderAddressBean);
                    } else {
                        mUserOrderAddressBean = UserCacheUtil.getUserOrderAddress();

                        // With no cache, the "no address" label shows and mCutomerDefAddr keeps
                        // its non-positive ids, so pay asks the user to choose an address.
                        if (null == mUserOrderAddressBean) {
                            get(R.id.tv_no_addr).setVisibility(View.VISIBLE);
                        } else {
                            get(R.id.tv_no_addr).setVisibility(View.GONE);
                            ((TextView) get(R.id.tv_addr)).setText(mUserOrderAddressBean.getCompanyName());
                            ((TextView) get(R.id.tv_addr2)).setText(mUserOrderAddressBean.getRoomNameAddress());
                            ((TextView) get(R.id.tv_contact)).setText(mUserOrderAddressBean.getReciveName() + "　" + mUserOrderAddressBean.getReciveMobile());

                            // Copying the cached values into mCutomerDefAddr lets the pay check
                            // and createOrder treat the cached address exactly like a server
                            // default.
                            mCutomerDefAddr.getStoreRoom().setCompanyName(mUserOrderAddressBean.getCompanyName());
                            mCutomerDefAddr.getStoreRoom().setRoomNameAddress(mUserOrderAddressBean.getRoomNameAddress());
                            mCutomerDefAddr.setCompanyId(mUserOrderAddressBean.getCompanyId());
                            mCutomerDefAddr.setRoomId(mUserOrderAddressBean.getRoomId());
                            mCutomerDefAddr.setReciveName(mUserOrderAddressBean.getReciveName());
                            mCutomerDefAddr.setReviceMobile(mUserOrderAddressBean.getReciveMobile());

                            mRequestConfirmOrderBean.setCompanyId(mUserOrderAddressBean.getCompanyId());
                            mRequestConfirmOrderBean.setRoomId(mUserOrderAddressBean.getRoomId());
                        }
                    }
                }
            }
        });
    }

    /**
     * Posts the shared request and redraws every price-related section from the reply. After each
     * reply, the request's coupon fields are overwritten with the reply's defaultCoupon, or zeroed
     * when it has none.
     */
    private void confirmOrder() {
        AppContext.getApi().confirmOrder(mRequestConfirmOrderBean, new JsonCallback<ConfirmOrderResponse>(ConfirmOrderResponse.class) {
            @Override
            public void onSuccess(ConfirmOrderResponse confirmOrderResponse, Call call, Response response) {
                // A reply counts only when its success flag is set and it carries data. Anything
                // else toasts the server message and closes the screen.
                if (null != confirmOrderResponse && confirmOrderResponse.isIsSuccess() && confirmOrderResponse.getData() != null) {
                    mResultBean = confirmOrderResponse.getData();
                    if (null == mResultBean) {
                        ToastUtil.showTextToast("服务器开小差啦...");
                        finishAnimationActivity();
                    }
                    // An empty date string leaves whatever tv_date_str already showed.
                    if (!StringUtils.isEmpty(mResultBean.getQHDateStr())) {
                        ((TextView) get(R.id.tv_date_str)).setText(mResultBean.getQHDateStr());
                    }
                    // The click listener is replaced on every reply and reads mResultBean when
                    // tapped, so the dialog always lists the newest coupons.
                    if (mResultBean.getCouponList() != null && mResultBean.getCouponList().size() > 0) {
                        ((TextView) get(R.id.tv_coupon)).setText(mResultBean.getCouponList().size() + "张可用");
                        get(R.id.tv_coupon).setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View view) {
                                showCouponDialog(mResultBean.getCouponList());
                            }
                        });
                    } else {
                        ((TextView) get(R.id.tv_coupon)).setText("暂无可用优惠券");
                    }

                    // Mirroring the default coupon into the request keeps the next re-query, such
                    // as a switch toggle, on the same coupon.
                    if (null != mResultBean.getDefaultCoupon()) {/*默认选中优惠券*/
                        mRequestConfirmOrderBean.setCouponId(mResultBean.getDefaultCoupon().getCouponId());
                        mRequestConfirmOrderBean.setCCouponCustomerId(mResultBean.getDefaultCoupon().getCouponCustomerId());
                    } else {
                        mRequestConfirmOrderBean.setCouponId(0);
                        mRequestConfirmOrderBean.setCCouponCustomerId(0);
                    }

                    // There are three states. An isPoint of 0 hides the whole points row. A
                    // positive usePoint and pointMoney show the switch with the deduction text.
                    // Anything else shows the no-points text and hides the switch.
                    if (mResultBean.getIsPoint() == 0) {
                        get(R.id.tl_youcai_bean).setVisibility(View.GONE);
                    } else if (mResultBean.getUsePoint() > 0 && mResultBean.getPointMoney() > 0) {
                        get(R.id.switch_bean).setVisibility(View.VISIBLE);
                        ((TextView) get(R.id.tv_youcai_bean)).setText("使用" + mResultBean.getUsePoint() + "幸福豆抵扣¥" + mResultBean.getPointMoney());
                    } else {
                        ((TextView) get(R.id.tv_youcai_bean)).setText("暂无幸福豆");
                        get(R.id.switch_bean).setVisibility(View.GONE);
                    }

                    // The service row appears only when at least one service is offered, priced
                    // from the first entry.
                    if (mResultBean.getCompanyService() != null && mResultBean.getCompanyService().size() > 0) {
                        get(R.id.rl_service).setVisibility(View.VISIBLE);
                        ((TextView) get(R.id.tv_service_price)).setText("¥" + mResultBean.getCompanyService().get(0).getServicePrice());
                    } else {
                        ((TextView) get(R.id.tv_service_price)).setText("暂不支持");
                        get(R.id.rl_service).setVisibility(View.GONE);
                    }
                    ((TextView) get(R.id.tv_total_price)).setText("¥" + mResultBean.getPrepaidMoney());

                    // The count label opens the full list in a bottom dialog, while the strip
                    // filled by initCommodityList shows only images.
                    if (mResultBean.getCommodityListNew() != null && mResultBean.getCommodityListNew().size() > 0) {
                        get(R.id.tv_commodity_count).setVisibility(View.VISIBLE);
                        ((TextView) get(R.id.tv_commodity_count)).setText("共" + mResultBean.getCommodityListNew().size() + "件商品");
                        get(R.id.tv_commodity_count).setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View view) {
                                showCommodityDialog(mResultBean.getCommodityListNew());
                            }
                        });
                        initCommodityList(mResultBean.getCommodityListNew());
                    } else {
                        get(R.id.tv_commodity_count).setVisibility(View.GONE);
                    }

                    // A missing or empty payment list leaves the rows from an earlier reply in
                    // rv_price.
                    if (mResultBean.getPaymentMsg() != null && mResultBean.getPaymentMsg().size() > 0) {
                        initPaymentList(mResultBean.getPaymentMsg());
                    }
                } else {
                    ToastUtil.showTextToast(confirmOrderResponse.getMessage());
                    finishAnimationActivity();
                }
            }

            // Hides the loading view that initDate showed before the first request.
            @Override
            public void onAfter(ConfirmOrderResponse confirmOrderResponse, Exception e) {
                super.onAfter(confirmOrderResponse, e);
                hideLoadingView();
            }
        });
    }

    /**
     * Bottom sheet listing every item with image, name, unit, price, gift label and quantity. It
     * ignores outside touches and closes only when its own count label is tapped.
     */
    private void showCommodityDialog(final List<ShopCartBean> commodityList) {

        new CommonDialog(mContext, R.layout.dialog_order_commodity) {
            @Override
            public void convert(DialogViewHolder holder) {
                holder.setOnClick(R.id.tv_commodity_count, new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View view) {
                        dismiss();
                    }
                }).setText(R.id.tv_commodity_count, "共" + commodityList.size() + "件商品");
                RecyclerView recyclerView = holder.getView(R.id.recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
                // Above five items the list height is capped at half the screen so it scrolls
                // inside the sheet; on a 1920 px tall screen that is 960 px.
                if (commodityList.size() > 5) {
                    recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getScreenHeight(OrderConfirmActivity.this) / 2));
                }
                recyclerView.setAdapter(new BaseRecyclerAdapter<ShopCartBean>(recyclerView, commodityList, R.layout.item_order_commodity) {
                    @Override
                    public void convert(RecyclerHolder holder, ShopCartBean item, int position) {
                        // The gift label is visible only when shopCarTypeView is non-empty.
                        holder.setUrlCircleImageView(mContext, R.id.iv_commodity_image, item.getCommodityImgStr(), R.drawable.sample_placeholder)
                                .setText(R.id.tv_commodity_name, item.getCommodityName())
                                .setText(R.id.tv_sku_name, item.getSkuUnitName())
                                .setText(R.id.tv_sku_price, "¥" + item.getPrice())
                                .setVisible(R.id.tv_gift,!StringUtils.isEmpty(item.getShopCarTypeView()))
                                .setText(R.id.tv_gift, item.getShopCarTypeView())
                                .setText(R.id.tv_count, "x" + item.getCommodityCount());
                        if (!StringUtils.isEmpty(item.getShopCarTypeView())){

                        }
                    }
                });
            }
        }
                .setCanceledOnTouchOutside(false)
                .fullWidth()
                .fromBottom()
                .showDialog();
    }

    /**
     * Bottom sheet of coupons. A coupon with isdefault 1 is labelled as used and only closes the
     * sheet; any other writes both coupon ids into the request and re-runs confirmOrder before
     * closing.
     */
    private void showCouponDialog(final List<CouponBean2> couponBeanList) {

        new CommonDialog(mContext, R.layout.dialog_order_coupon) {
            @Override
            public void convert(DialogViewHolder holder) {
                holder.setOnClick(R.id.tv_close, new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View view) {
                        dismiss();
                    }
                });
                RecyclerView recyclerView = holder.getView(R.id.recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
                // Above three coupons the list is capped at two thirds of the screen height, for
                // example 1280 px on a 1920 px screen.
                if (couponBeanList.size() > 3) {
                    recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getScreenHeight(OrderConfirmActivity.this) * 2 / 3));
                }
                recyclerView.setAdapter(new BaseRecyclerAdapter<CouponBean2>(recyclerView, couponBeanList, R.layout.item_coupon) {
                    @Override
                    public void convert(RecyclerHolder holder, final CouponBean2 item, int position) {
                        // Appending "" turns couponMoney into the text setText expects.
                        holder.setText(R.id.tv_coupon_price, item.getCouponMoney() + "")
                                .setText(R.id.tv_coupon_price_rule, item.getLimitStr())
                                .setText(R.id.tv_coupon_name, item.getCouponName())
                                .setText(R.id.tv_coupon_use_rule, item.getCouponName())
                                .setText(R.id.tv_coupon_use_time, item.getEndDateStr())
                                .setText(R.id.tv_use_right_now, item.getIsdefault() == 1 ? "已使用" : "立即使用")
                                .setOnClickListener(R.id.tv_use_right_now, new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View view) {
                                        if (item.getIsdefault() != 1) {/*没有使用才替换,使用了不消耗网络请求*/
                                            mRequestConfirmOrderBean.setCouponId(item.getCouponId());
                                            mRequestConfirmOrderBean.setCCouponCustomerId(item.getCouponCustomerId());
                                            confirmOrder();
                                        }
                                        dismiss();
                                    }
                                });
                    }
                });
            }
        }
                .setCanceledOnTouchOutside(false)
                .fullWidth()
                .fromBottom()
                .showDialog();
    }

    /**
     * Fills the horizontal image strip. Vertical and nested scrolling are turned off so the strip
     * lays out inside the page's own scroll. It runs on every reply with items and installs a new
     * layout manager and adapter each time.
     */
    private void initCommodityList(List<ShopCartBean> commodityList) {
        RecyclerView rv = get(R.id.rv_commodity);
        rv.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {/*禁止纵向滑动*/
                return false;
            }
        });
        rv.setNestedScrollingEnabled(false);/*禁止滑动*/
        rv.setHasFixedSize(true);/*item高度固定*/
        rv.setFocusable(false);
        rv.setAdapter(new BaseRecyclerAdapter<ShopCartBean>(rv, commodityList, R.layout.item_commodity_image) {
            @Override
            public void convert(RecyclerHolder holder, ShopCartBean item, int position) {
                holder.setUrlCircleImageView(mContext, R.id.iv_commodity_image, item.getCommodityImgStr(), R.drawable.sample_placeholder);
            }
        });
    }

    /**
     * Fills rv_price with name and money rows from the reply, with the same scroll settings as the
     * image strip.
     */
    private void initPaymentList(List<ConfirmOrderResponse.DataBean.PaymentMsgBean> paymentMsgList) {
        RecyclerView rv = get(R.id.rv_price);
        rv.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {/*禁止纵向滑动*/
                return false;
            }
        });
        rv.setNestedScrollingEnabled(false);/*禁止滑动*/
        rv.setHasFixedSize(true);/*item高度固定*/
        rv.setFocusable(false);
        rv.setAdapter(new BaseRecyclerAdapter<ConfirmOrderResponse.DataBean.PaymentMsgBean>(rv, paymentMsgList, R.layout.item_order_payment) {
            @Override
            public void convert(RecyclerHolder holder, ConfirmOrderResponse.DataBean.PaymentMsgBean item, int position) {
                holder.setText(R.id.tv_text1, item.getName())
                        .setText(R.id.tv_text2, item.getMoney());
            }
        });
    }

    @Override
    public void onNoDoubleClick(View view) {
        switch (view.getId()) {
            case R.id.rl_select_addr:
                // Null means the address request has not finished or did not succeed.
                if (null == mCutomerDefAddr) {
                    ToastUtil.showTextToast("正在准备数据...");
                } else {
                    // Passes the current address under the list screen's keys. A chosen address
                    // comes back only through the type-40 event, whose map uses the same keys.
                    Intent intent = new Intent(mContext, AdressListActivity.class);
                    intent.putExtra(AdressListActivity.COMPANY_NAME, mCutomerDefAddr.getStoreRoom().getCompanyName());
                    intent.putExtra(AdressListActivity.ROOM_NAME_ADDRESS, mCutomerDefAddr.getStoreRoom().getRoomNameAddress());
                    intent.putExtra(AdressListActivity.COMPANY_ID, mCutomerDefAddr.getCompanyId());
                    intent.putExtra(AdressListActivity.ROOM_ID, mCutomerDefAddr.getRoomId());
                    intent.putExtra(AdressListActivity.RECIVE_NAME, mCutomerDefAddr.getReciveName());
                    intent.putExtra(AdressListActivity.RECIVE_MOBILE, mCutomerDefAddr.getReviceMobile());

                    startAnimationActivity(intent);
                }
                break;
            case R.id.tv_pay:
                // Both the address and a confirm reply must exist before the order can be built.
                if (null == mCutomerDefAddr || null == mResultBean) {
                    ToastUtil.showTextToast("正在准备数据...");
                } else if (mCutomerDefAddr.getCompanyId() > 0 && mCutomerDefAddr.getRoomId() > 0) {
                    if (StringUtils.isEmpty(mCutomerDefAddr.getReciveName())) {
                        ToastUtil.showTextToast("请输入提货人");
                    } else if (!RegexUtils.isMobileSimple(mCutomerDefAddr.getReviceMobile())) {
                        ToastUtil.showTextToast("请输入提货人手机号码");
                    } else {
                        createOrder();
                    }
                } else {
                    ToastUtil.showTextToast("请选择收货地址...");
                }
                break;
            default:
                // Any other view wired to this listener closes the screen.
                finishAnimationActivity();
                break;
        }
    }

    /**
     * Builds the order from the address and the last confirm reply. The reply is parsed first as
     * WxOrderResponse; if that throws, it is parsed again as BaseEntity, where success goes
     * straight to the success page. An empty body only toasts; every other path starts payment or
     * opens the success or fail screen.
     */
    private void createOrder() {

        RequestCreateOrderBean requestCreateOrderBean = new RequestCreateOrderBean();
        requestCreateOrderBean.setRdSession(UserCacheUtil.getUserId());
        requestCreateOrderBean.setReciveName(mCutomerDefAddr.getReciveName());
        requestCreateOrderBean.setReviceMobile(mCutomerDefAddr.getReviceMobile());
        requestCreateOrderBean.setCompanyId(mCutomerDefAddr.getCompanyId());
        requestCreateOrderBean.setRoomId(mCutomerDefAddr.getRoomId());
        // ddpoint holds the point count or 0, as last set by the points switch.
        requestCreateOrderBean.setDdpoint(mRequestConfirmOrderBean.getDdpoint());/*幸福豆开关*/
        // Door service, its id and the coupon all come from the last reply, so the order uses the
        // options the user saw priced.
        requestCreateOrderBean.setDoorService(mResultBean.getDoorService());
        requestCreateOrderBean.setCompanyServiceIds(new ArrayList<>());

        requestCreateOrderBean.setCartPay(mResultBean.getCartPay());
        // The service id is added only when the reply's doorService is 1, and only the first
        // service's id.
        if (mResultBean.getDoorService() == 1 && mResultBean.getCompanyService() != null && mResultBean.getCompanyService().size() > 0) {
            requestCreateOrderBean.getCompanyServiceIds().add(mResultBean.getCompanyService().get(0).getCompanyServiceId());
        }
        if (null == mResultBean.getDefaultCoupon()) {/*默认选择的优惠券*/
            requestCreateOrderBean.setCCouponCustomerId(0);
        } else {
            requestCreateOrderBean.setCCouponCustomerId(mResultBean.getDefaultCoupon().getCouponCustomerId());
        }
        // The delivery address sent is the company name shown in tv_addr.
        requestCreateOrderBean.setDeliveryAddress(mCutomerDefAddr.getStoreRoom().getCompanyName());

        // Shown here and hidden in this request's onAfter.
        showLoadingView();
        AppContext.getApi().createOrder(requestCreateOrderBean, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (TextUtils.isEmpty(s)) {
                    ToastUtil.showTextToast("服务器开小差啦...");
                } else {
                    try {
                        // A body that does not fit WxOrderResponse throws and drops into the
                        // BaseEntity fallback below.
                        WxOrderResponse wxOrderResponse = GsonTool.parseOneFromJson(s, WxOrderResponse.class);
                        orderMainId = wxOrderResponse.getDataCount();/*获取订单id*/
                        if (null != wxOrderResponse && wxOrderResponse.isIsSuccess()) {
                            if (null != wxOrderResponse.getData()) {
                                PayUtil payUtil = new PayUtil();
                                // Serialises data back to JSON for PayUtil and passes 50, the same
                                // event type that onMessageEvent handles by calling toPaySuccess.
                                payUtil.doWXPay(new Gson().toJson(wxOrderResponse.getData()), 50);
                            } else {
                                ToastUtil.showTextToast(wxOrderResponse.getMessage());
                                finishAnimationActivity();
                                toPayFail(wxOrderResponse.getMessage());
                            }
                        } else {
                            ToastUtil.showTextToast(wxOrderResponse.getMessage());
                            toPayFail(wxOrderResponse.getMessage());
                        }
                    } catch (Exception e) {
                        // Second attempt for replies that do not fit WxOrderResponse.
                        try {
                            BaseEntity baseEntity = GsonTool.parseOneFromJson(s, BaseEntity.class);
                            if (baseEntity.isIsSuccess()) {
                                // On this path too, dataCount is read as the order id before the
                                // success screen opens.
                                orderMainId = baseEntity.getDataCount();/*获取订单id*/
                                toPaySuccess();
                            } else {
                                ToastUtil.showTextToast(baseEntity.getMessage());
                                toPayFail(baseEntity.getMessage());
                            }
                        } catch (Exception ex) {
                            // Both parses failed, so the error is only logged and the fail screen
                            // opens with an empty message.
                            TLog.d(ex.toString());
                            toPayFail("");
                        }
                    }
                }
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // Posts event type 30 after every create-order reply; this activity's own handler
                // ignores that type.
                EventBus.getDefault().post(new BaseEvent<>(30));
                hideLoadingView();
            }
        });
    }

    /**
     * Sends the order id as a string extra. finish removes this screen so going back does not
     * return to the confirmed order.
     */
    private void toPaySuccess() {
        Intent intent = new Intent(this, PaySuccessActivity.class);
        intent.putExtra("orderMainId", orderMainId + "");
        startAnimationActivity(intent);
        finish();
    }

    /**
     * Opens the fail screen with the given message, which may be empty, and closes this one.
     */
    private void toPayFail(String message) {
        Intent intent = new Intent(this, PayFailActivity.class);
        intent.putExtra("message", message);
        startAnimationActivity(intent);
        finish();
    }

    /**
     * Applies a picked address to the request, to mCutomerDefAddr and to the cache. The map must
     * hold Integer ids and String text, or the casts throw. mCutomerDefAddr is non-null here
     * because the address list opens only after it is set. confirmOrder is not called here.
     */
    private void backUpAddr(LinkedHashMap map) {
        mRequestConfirmOrderBean.setCompanyId((int) map.get(AdressListActivity.COMPANY_ID));
        mRequestConfirmOrderBean.setRoomId((int) map.get(AdressListActivity.ROOM_ID));

        mCutomerDefAddr.getStoreRoom().setCompanyName((String) map.get(AdressListActivity.COMPANY_NAME));
        mCutomerDefAddr.getStoreRoom().setRoomNameAddress((String) map.get(AdressListActivity.ROOM_NAME_ADDRESS));
        mCutomerDefAddr.setCompanyId((int) map.get(AdressListActivity.COMPANY_ID));
        mCutomerDefAddr.setRoomId((int) map.get(AdressListActivity.ROOM_ID));
        mCutomerDefAddr.setReciveName((String) map.get(AdressListActivity.RECIVE_NAME));
        mCutomerDefAddr.setReviceMobile((String) map.get(AdressListActivity.RECIVE_MOBILE));

        mUserOrderAddressBean = new UserOrderAddressBean((int) map.get(AdressListActivity.COMPANY_ID),
                (int) map.get(AdressListActivity.ROOM_ID),
                (String) map.get(AdressListActivity.COMPANY_NAME),
                (String) map.get(AdressListActivity.ROOM_NAME_ADDRESS),
                (String) map.get(AdressListActivity.RECIVE_NAME),
                (String) map.get(AdressListActivity.RECIVE_MOBILE));

        // Caching the pick makes it the fallback address on later visits when the server default
        // is incomplete.
        UserCacheUtil.setUserOrderAddress(mUserOrderAddressBean);
    }

    /**
     * Registered from onStart until onDestroy, so the picker's event 40 arrives while this screen
     * is stopped. The isRegistered checks stop EventBus from throwing on a double register.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * MAIN thread mode keeps the view updates below on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        // Type 40 carries the picked address as a LinkedHashMap. Its text is shown first, then
        // backUpAddr stores the values.
        if (event != null && 40 == event.getEventType()) {
            LinkedHashMap map = (LinkedHashMap) event.getData();
            if (null != map) {
                TLog.d(map);
                ((TextView) get(R.id.tv_addr)).setText((CharSequence) map.get(AdressListActivity.COMPANY_NAME));
                ((TextView) get(R.id.tv_addr2)).setText((CharSequence) map.get(AdressListActivity.ROOM_NAME_ADDRESS));
                ((TextView) get(R.id.tv_contact)).setText(map.get(AdressListActivity.RECIVE_NAME) + "　" + map.get(AdressListActivity.RECIVE_MOBILE));

                get(R.id.tv_no_addr).setVisibility(View.GONE);

                // Keeps the shown text, the request, mCutomerDefAddr and the cache in step.
                backUpAddr(map);
            }
        } else if (event != null && 50 == event.getEventType()) {
            /*页面跳转*/
            toPaySuccess();
        } else if (event != null && 70 == event.getEventType()) {
            /*关闭支付页面*/
            Intent intent = new Intent(mContext, OrderCenterActivity.class);
            // The order center opens with "current" set to 1, and finish drops this screen from
            // the back stack.
            intent.putExtra("current", 1);
            startAnimationActivity(intent);
            finish();
        }
    }
}
