/*
 * Shows the account header, lets the user pick one membership plan and one pay method, then places
 * the order. Three fields carry the choice between callbacks. select is the highlighted row index,
 * mMemberType is the id of that row's plan, and isWechatPay is the pay method set by the two pay
 * rows. initView reads the header from the intent, initDate builds the plan list once the server
 * answers, and the pay button reads all three fields when it builds the order. The subscriber is
 * registered only between onStart and onStop, so a success event posted while the screen is
 * stopped does not reach it.
 */
package com.elnetia.youcai.activity;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.wman.sheep.adapter.BaseRecyclerAdapter;
import com.wman.sheep.adapter.RecyclerHolder;
import com.wman.sheep.common.base.BaseEvent;
import com.wman.sheep.common.imageloder.ImageLoader;
import com.wman.sheep.common.utils.TextUtil;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.mvc.base.BaseBackMVCActivity;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.R;
import com.elnetia.youcai.entity.MemberInList;
import com.elnetia.youcai.entity.VipContent;
import com.elnetia.youcai.entity.WxOrderResponse;
import com.elnetia.youcai.utils.PayUtil;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;
import com.elnetia.youcai.widget.RecyclerViewScrollView;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Membership purchase screen. The header comes from the "data" extra, plans are loaded from the
 * server, and payment goes through WeChat or the balance. The screen closes when event type 20
 * arrives.
 */
public class VipOpenActivity extends BaseBackMVCActivity {

    /**
     * Check icons for the two pay rows; each tap on a pay row sets that row's icon to the chosen
     * image and the other row's icon to the unchosen one.
     */
    ImageView iv_app, iv_wechat, iv_head;
    TextView tv_name, tv_status, tv_balance;
    RecyclerViewScrollView rv;
    /**
     * Starts true, so WeChat is the pay method until the balance row is tapped.
     */
    boolean isWechatPay = true;

    /**
     * Header data from the intent; when the balance row is chosen, the pay button also checks its
     * Money before ordering.
     */
    private VipContent info;
    /**
     * Highlighted plan row index; it defaults to 0, which matches the first plan, whose id
     * initDate also puts in mMemberType.
     */
    private int select;

    @Override
    protected void initView() {
        getBaseTitleBar().setLeftBackButton("", this);
        getBaseTitleBar().setCenterTitle("有菜会员");

        setOnClickListener(this, R.id.wechat_pay, R.id.app_pay, R.id.btn_pay);
        iv_wechat = findViewById(R.id.iv_wechat);
        iv_app = findViewById(R.id.iv_app);
        iv_head = findViewById(R.id.iv_head);
        tv_name = findViewById(R.id.tv_name);
        tv_status = findViewById(R.id.tv_status);
        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(VipOpenActivity.this));
        tv_balance = findViewById(R.id.tv_balance);

        // Null when the extra is missing; the whole header block is then skipped and the views
        // keep their layout text.
        info = (VipContent) getIntent().getSerializableExtra("data");
        if (null != info && null != info.getData()) {
            if (info.getData().getCustomerVip_Buys() != null) {
                info.getData().getCustomerVip_Buys().size();
            }
            // The avatar comes from the cached user rather than from info, with touxiang shown as
            // the placeholder.
            ImageLoader.getInstance().displayCircleImage(VipOpenActivity.this, UserCacheUtil.getUserInfo().getHeadimgurl(), iv_head, R.mipmap.touxiang);
            tv_name.setText(TextUtil.isEmpty(info.getData().getNickName())?"未设置昵称":info.getData().getNickName());
            // An isVip value of "0" means no active membership; any other value shows the end date
            // instead.
            if (info.getData().getIsVip().equals("0")) {
                tv_status.setText("当前未开通有菜会员");
            } else {
                tv_status.setText("有效期至" + info.getData().getEndDate());
            }

            // The balance amount is shown in the balance pay row's label.
            tv_balance.setText("余额支付（¥" + info.getData().Money + ")");

        }

    }

    @Override
    protected void initViewDate() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered guard keeps a repeated onStart from registering the same subscriber
        // twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * This runs on the main thread, so it can show a toast and finish directly. Posting 11 before
     * finish lets other subscribers learn of the new membership while this screen closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        if (event != null) {

            if (20 == event.getEventType()) {
                ToastUtil.showTextToast("开通成功");
                EventBus.getDefault().post(new BaseEvent(11));
                finish();
            }
        }
    }

    @Override
    protected void initDate() {

        // On a successful answer with at least one plan, the first plan's id becomes the default
        // order type and the list is built. Otherwise mMemberType stays at 1 and no list is shown.
        AppContext.getApi().getMemberCommodityIn(UserCacheUtil.getUserId(), new JsonCallback(MemberInList.class) {
            @Override
            public void onSuccess(Object bean, Call call, Response response) {
                MemberInList info = (MemberInList) bean;
                if (info.isIsSuccess() && info.getData().size() > 0) {
                    mMemberType = info.getData().get(0).getId();
                    // Inside this callback, info is the loaded MemberInList and hides the
                    // VipContent field of the same name; convert and the click listener both read
                    // this list.
                    BaseRecyclerAdapter<MemberInList.DataBean> adapter = new BaseRecyclerAdapter<MemberInList.DataBean>(rv, info.getData(), R.layout.item_goods) {
                        @Override
                        public void convert(RecyclerHolder holder, MemberInList.DataBean item, int position) {
                            RelativeLayout rl_month = holder.getView(R.id.rl_month);
                            TextView tv_month = holder.getView(R.id.tv_month);
                            TextView tv_discount = holder.getView(R.id.tv_discount);
                            TextView tv_content = holder.getView(R.id.tv_content);
                            TextView tv_price = holder.getView(R.id.tv_price);
                            TextView tv_orgin_price = holder.getView(R.id.tv_orgin_price);
                            ImageView iv1 = holder.getView(R.id.iv1);
                            View line1 = holder.getView(R.id.line1);

                            tv_month.setText(item.getName());
                            tv_content.setText(item.getDetails());
                            // The discount tag is hidden when the plan has no discount name.
                            tv_discount.setVisibility(StringUtils.isEmpty(item.getDiscountName()) ? View.GONE : View.VISIBLE);
                            tv_discount.setText(item.getDiscountName());
                            tv_price.setText("¥" + item.getDiscountMoney());
                            tv_orgin_price.setText("¥" + item.getMoney());
                            // The original price is struck through so it reads as the pre-discount
                            // price beside tv_price.
                            tv_orgin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                            // Only the row at select gets the green background and the check icon;
                            // every other row is reset to white without the icon, because views
                            // are reused.
                            if (select == position) {
                                rl_month.setBackgroundResource(R.drawable.shape_green_rounded_bg2);
                                iv1.setVisibility(View.VISIBLE);
                            } else {
                                rl_month.setBackgroundColor(getResources().getColor(R.color.white));
                                iv1.setVisibility(View.GONE);
                            }

                            // The divider is hidden under the last row only; with 3 plans,
                            // position 2 has no line.
                            if (info.getData().size() - 1 == position) {
                                line1.setVisibility(View.GONE);
                            } else {
                                line1.setVisibility(View.VISIBLE);
                            }

                        }
                    };

                    // A tap records both the index and that plan's id, then redraws all rows so
                    // the previous highlight is cleared.
                    adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, Object data, int position) {
                            select = position;
                            mMemberType = info.getData().get(position).getId();
                            adapter.notifyDataSetChanged();
                        }
                    });
                    rv.setAdapter(adapter);
                }
            }
        });

    }

    /**
     * This is used only if the plan list never loads, since initDate overwrites it with the first
     * plan's id.
     */
    private int mMemberType = 1;

    /**
     * Creates an order for the plan in mMemberType with the chosen pay type. For WeChat it
     * serializes the order data to JSON and hands it to PayUtil.doWXPay with code 20; a balance
     * payment is done when the server accepts it and posts event 20 itself. That is the same
     * event type onMessageEvent reacts to.
     */
    private void createMembershipDetails() {
        final boolean balance = !isWechatPay;
        // The pay type sent is 2 for balance and 1 for WeChat; balance is final so the callback
        // sees the choice made at request time.
        AppContext.getApi().createMembershipDetails(UserCacheUtil.getUserId(), mMemberType, balance ? 2 : 1, new JsonCallback(WxOrderResponse.class) {
            @Override
            public void onSuccess(Object bean, Call call, Response response) {
                WxOrderResponse orderResponse = (WxOrderResponse) bean;
                // A balance success ends here. A WeChat success needs order data to continue to
                // the WeChat client, and any other answer shows the server's message.
                if (null != orderResponse && balance && orderResponse.isIsSuccess()) {
                    EventBus.getDefault().post(new BaseEvent(20));
                } else if (null != orderResponse && null != orderResponse.getData() && orderResponse.isIsSuccess()) {
                    orderResponse.getData();
                    PayUtil payUtil = new PayUtil();
                    String jsonStr = new Gson().toJson(orderResponse.getData());
                    payUtil.doWXPay(jsonStr, 20);
                } else {
                    ToastUtil.showTextToast(orderResponse.getMessage());
                }
            }
        });

    }

    @Override
    public void onNoDoubleClick(View v) {
        // Any view id not listed here closes the screen with the exit animation.
        switch (v.getId()) {
            case R.id.wechat_pay:
                isWechatPay = true;
                iv_wechat.setImageResource(R.mipmap.gouwuchequeren);
                iv_app.setImageResource(R.mipmap.gouwuchewuxuanzhe);
                break;
            case R.id.app_pay:
                isWechatPay = false;
                iv_app.setImageResource(R.mipmap.gouwuchequeren);
                iv_wechat.setImageResource(R.mipmap.gouwuchewuxuanzhe);
                break;
            case R.id.btn_pay:
                if (isWechatPay) {
                    createMembershipDetails();
                } else {

                    // The balance path is stopped locally only when Money is exactly 0; any other
                    // balance is sent to the server, whose answer decides the outcome.
                    if (info.getData().Money == 0) {
                        ToastUtil.showTextToast("余额不足，请充值");
                        return;
                    }
                    createMembershipDetails();
                }

                break;
            default:
                finishAnimationActivity();
                break;
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_vip_open;
    }
}
