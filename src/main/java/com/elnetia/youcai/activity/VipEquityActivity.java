/*
 * Membership-benefits page. initDate fetches VipContent for the cached user and stores it in info.
 * It then fills the header either as a non-member offer or as a member card with renewal prices,
 * and builds the privilege list and the coupon list from the first coupon group. A coupon tap
 * depends on membership and the coupon's HaveReceived flag. Members claim unreceived coupons
 * through getCoupon and mark them received locally, and tapping any received coupon posts
 * BaseEvent 90 and closes the page. The open and renew buttons pass info to VipOpenActivity.
 * BaseEvent 20 sets isReLoadData, and the next onResume uses it to refetch.
 */
package com.elnetia.youcai.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.wman.sheep.adapter.BaseRecyclerAdapter;
import com.wman.sheep.adapter.RecyclerHolder;
import com.wman.sheep.common.base.BaseEvent;
import com.wman.sheep.common.imageloder.ImageLoader;
import com.wman.sheep.common.utils.StatusBarUtil;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.mvc.base.BaseBackMVCActivity;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.R;
import com.elnetia.youcai.entity.GetCounponInfo;
import com.elnetia.youcai.entity.SendsmsResult;
import com.elnetia.youcai.entity.VipContent;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * 会员权益
 */
public class VipEquityActivity extends BaseBackMVCActivity {

    RecyclerView mRvCoupon;
    RecyclerView mRvDesc;

    TextView tv_price;
    TextView orgin_price;
    RelativeLayout rl_open;
    TextView tv_name;
    TextView tv_time;
    TextView tv_beans;
    Button open_vip;
    LinearLayout ll_novip;
    TextView tv_open;
    private VipContent info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dark status bar colour and the layout-fullscreen flags let the page draw under the
        // status bar. The base title bar is hidden (isShowTitleBar returns false), so iv_back
        // handles going back.
        StatusBarUtil.setStatusBarColor((Activity) mContext, Color.parseColor("#2E3748"));
        //设置状态栏全透明
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs 300 ms after resume. The flag is cleared before initDate is called, so
        // later resumes do not refetch unless event 20 arrives again.
        mUiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isReLoadData) {
                    isReLoadData = false;
                   initDate();
                }
            }
        }, 300);
    }

    @Override
    protected void initView() {
        setOnClickListener(this, R.id.open_vip,R.id.tv_open, R.id.iv_back);

        tv_price = findViewById(R.id.tv_price);
        orgin_price = findViewById(R.id.orgin_price);
        // The original price is drawn struck through, beside the discounted price.
        orgin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        rl_open = findViewById(R.id.rl_open);
        tv_name = findViewById(R.id.tv_name);
        tv_time = findViewById(R.id.tv_time);
        tv_beans = findViewById(R.id.tv_beans);
        open_vip = findViewById(R.id.open_vip);
        ll_novip = findViewById(R.id.ll_novip);
        tv_open = findViewById(R.id.tv_open);

        mRvCoupon = get(R.id.rv);
        mRvDesc = get(R.id.rv_desc);

        // Both lists have vertical scrolling turned off, so they never scroll by themselves.
        mRvCoupon.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvDesc.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    @Override
    protected void initDate() {
        AppContext.getApi().getVipContent(UserCacheUtil.getUserId(),new JsonCallback<VipContent>(VipContent.class) {
            @Override
            public void onSuccess(VipContent mineInfo, Call call, Response response) {

                // info is stored before the success check, so the open and renew buttons work with
                // whatever response arrived, even a failed one.
                info = mineInfo;
                if(mineInfo.isIsSuccess()){
                    // "0" takes the non-member path, and any other value shows the member card.
                    // Only the first entry of getCustomerVip_Buys supplies the price. For example,
                    // a discount price of 15 shows "月卡只需15元" and "15元开通".
                    if (mineInfo.getData().getIsVip()
                            .equals("0")) {
                        tv_open.setText("立即开通");
                        tv_price.setText("月卡只需"+info.getData()
                                .getCustomerVip_Buys().get(0).getDiscountPrice()+"元");

                        open_vip.setText(info.getData()
                                .getCustomerVip_Buys().get(0).getDiscountPrice()+"元开通");
                    } else {


                        // The member card takes the avatar from the cached user info but the
                        // nickname from the response. An empty nickname falls back to "未设置昵称". The
                        // card also shows the end date, the savings and returned points, and the
                        // renewal and original prices.
                        ll_novip.setVisibility(View.GONE);
                        rl_open.setVisibility(View.VISIBLE);

                        ImageLoader.getInstance().displayCircleImage(mContext, UserCacheUtil.getUserInfo().getHeadimgurl(),
                                  get(R.id.user_logo), R.mipmap.touxiang);
                        tv_name.setText(TextUtils.isEmpty(info.getData()
                                .getNickName()) ? "未设置昵称" : info.getData()
                                .getNickName());
                        tv_time.setText(info.getData()
                                .getEndDate() + "到期时间");
                        tv_beans.setText("有菜会员为你节约¥"+info.getData()
                                .getSaveMoney() + " 返回幸福豆"+info.getData()
                                .getReturnPoint());
                        tv_open.setText("立即续费");
                        open_vip.setText("立即续费");
                        tv_price.setText("立即续费"+info.getData()
                                .getCustomerVip_Buys().get(0).getDiscountPrice()+"元");
                        orgin_price.setText(info.getData()
                                .getCustomerVip_Buys().get(0).getOrginPrice()+"/月");
                    }

                    // The privilege list is rebuilt only when the response has a non-empty list.
                    // Otherwise the list keeps the adapter from the previous load.
                    if (info.getData() != null && info.getData().getCustomerVip_PrivilegeList() != null && info.getData().getCustomerVip_PrivilegeList().size()>0) {

                        initDescList(info.getData().getCustomerVip_PrivilegeList());

                    }
                    // Only the first coupon group is shown, and only when its coupon list is not
                    // null.
                    if (info.getData() != null && info.getData().getCustomerVip_CouponLists() != null && info.getData().getCustomerVip_CouponLists().size() > 0) {
                        if(info.getData().getCustomerVip_CouponLists().get(0).getCouponList() != null){
                            List<VipContent.DataBean.CustomerVipCouponListsBean.CouponListBean> datas = info.getData().getCustomerVip_CouponLists().get(0).getCouponList();

                            initCouponList(datas);
                        }
                    }

                }
            }
        });
    }
    private void initDescList(List<VipContent.DataBean.CustomerVipPrivilegeListBean> datas) {

        // Each row shows the getImgStrTwo image, with a placeholder while it loads, then the name,
        // then the details and description on two lines. Each load sets a new adapter in place of
        // the old one.
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<VipContent.DataBean.CustomerVipPrivilegeListBean>(mRvDesc, datas, R.layout.item_vip_privilege) {
            @Override
            public void convert(RecyclerHolder holder, VipContent.DataBean.CustomerVipPrivilegeListBean item, int position) {
               holder.setUrlImageView(mContext, R.id.iv_image,item.getImgStrTwo(),R.drawable.sample_placeholder)
                       .setText(R.id.tv_title,item.getName())
                       .setText(R.id.tv_desc,item.getDetails()+"\n"+item.getDescribe());

            }
        };
        mRvDesc.setAdapter(adapter);
    }

    private void initCouponList(List<VipContent.DataBean.CustomerVipCouponListsBean.CouponListBean> datas) {

        // Each coupon row shows the amount, the condition text, the name, the limit text and the
        // expiry date. The action label depends on HaveReceived.
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<VipContent.DataBean.CustomerVipCouponListsBean.CouponListBean>(mRvCoupon, datas, R.layout.item_coupon) {
            @Override
            public void convert(RecyclerHolder holder, VipContent.DataBean.CustomerVipCouponListsBean.CouponListBean item, int position) {
                TextView tv_coupon_price = holder.getView(R.id.tv_coupon_price);
                TextView tv_coupon_price_rule = holder.getView(R.id.tv_coupon_price_rule);
                TextView tv_coupon_name = holder.getView(R.id.tv_coupon_name);
                TextView tv_coupon_use_rule = holder.getView(R.id.tv_coupon_use_rule);
                TextView tv_coupon_use_time = holder.getView(R.id.tv_coupon_use_time);
                TextView tv_use_right_now = holder.getView(R.id.tv_use_right_now);

                tv_coupon_price.setText(item.getCouponMoney() + "");
                tv_coupon_price_rule.setText(item.getCouponConditionMoneyStr());
                tv_coupon_name.setText(item.getCouponName());
                tv_coupon_use_rule.setText(item.getLimitStr());
                tv_coupon_use_time.setText("有效期至" + item.getEndDate());

                // 1 labels the coupon as ready to use, and any other value offers to claim it.
                if (item.HaveReceived == 1) {

                    tv_use_right_now.setText("去使用");
                } else {
                    tv_use_right_now.setText("立即领取");
                }
            }
        };
        mRvCoupon.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object item, int position) {

                // The outcome depends on membership and HaveReceived. A member with flag 0 claims
                // the coupon, and a member with flag 1 posts event 90 and closes. A member with
                // any other flag gets the join toast. A non-member with flag 1 also posts 90 and
                // closes, and every other non-member tap gets the toast. Membership is read from
                // info as it is when the tap happens.
                if(info.getData().getIsVip().equals("1")){//是会员可以领取
                    if (datas.get(position).HaveReceived == 0) {
                        int couponId = datas.get(position).getCouponId();
                        // Each claim request carries exactly one coupon id, plus that coupon's get
                        // type and the cached customer id.
                        List<Integer> list = new ArrayList<>();
                        list.add(couponId);
                        GetCounponInfo counponInfo = new GetCounponInfo();
                        counponInfo.setCouponGetType(datas.get(position).getCouponGetType());
                        counponInfo.setCustomerId(UserCacheUtil.getUserId());
                        counponInfo.setCouponIdList(list);

                        Gson gson = new Gson();
                        AppContext.getApi().getCoupon(counponInfo, new JsonCallback<SendsmsResult>(SendsmsResult.class) {
                            @Override
                            public void onSuccess(SendsmsResult mineInfo, Call call, Response response) {
                                if (mineInfo != null) {
                                    if (mineInfo.isIsSuccess()) {

                                        // The row is marked received locally, without a refetch,
                                        // and the list is redrawn. The label changes, and the next
                                        // tap on that row takes the use path.
                                        datas.get(position).HaveReceived = 1;
                                        adapter.notifyDataSetChanged();
                                    }else {
                                        ToastUtil.showTextToast(mineInfo.getMessage());
                                    }

                                }
                            }

                        });
                    }else if(datas.get(position).HaveReceived == 1){
                        // The event is posted before the page closes, so subscribers get it while
                        // this activity is still registered.
                        EventBus.getDefault().post(new BaseEvent(90));
                        finishAnimationActivity();
                    }else {
                        ToastUtil.showTextToast("成为会员才能领取");
                    }
                }else {//不是会员只能使用已领取的券
                    if (datas.get(position).HaveReceived == 1) {
                        EventBus.getDefault().post(new BaseEvent(90));
                        finishAnimationActivity();
                        return;
                    }
                    ToastUtil.showTextToast("成为会员才能领取");
                }

            }
        });
    }


    @Override
    public void onNoDoubleClick(View v) {

        switch (v.getId()) {
            case R.id.open_vip:
            case R.id.tv_open:

                // info stays null until the first response arrives, so taps before then do
                // nothing. Passing info as an extra requires VipContent to be Serializable or
                // Parcelable.
                if(info != null){
                    Intent intent = new Intent(VipEquityActivity.this,
                            VipOpenActivity.class);
                    intent.putExtra("data", info);
                    startAnimationActivity(intent);
                }
                break;
            // iv_back and any other click routed here close the page.
            default:
                finishAnimationActivity();
                break;
        }

    }
    @Override
    protected int getLayoutID() {
        return R.layout.activity_vip_equity;
    }

    @Override
    protected void initViewDate() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so the isRegistered check stops a second
        // registration. Unregistering happens only in onDestroy, so events still arrive while the
        // page is stopped behind another screen.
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

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }


    /**
     * This runs on the main thread. Only type 20 is handled, and it only sets the flag; the actual
     * reload waits for the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        if (event != null) {
            if (20 == event.getEventType()) {
                isReLoadData = true;
            }

        }
    }
}
