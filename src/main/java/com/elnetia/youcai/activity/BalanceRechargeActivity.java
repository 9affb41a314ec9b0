/*
 * Shows a grid of recharge options and starts a WeChat payment for the chosen amount. The recharge
 * rules are loaded into a 3-column grid, with one empty item appended as a custom-amount tile. A
 * separate request loads a banner image, which is scaled to the screen width. The fields pos,
 * type, activityRuleId and actualMoney hold the current choice: the rules callback and the item
 * click listener write them, and the button click reads them to build the recharge order. Until
 * the rule list arrives, activityRuleId is null and actualMoney is 0, and a button press sends
 * those values.
 */
package com.elnetia.youcai.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.wman.sheep.adapter.BaseRecyclerAdapter;
import com.wman.sheep.adapter.RecyclerHolder;
import com.wman.sheep.common.imageloder.GlideApp;
import com.wman.sheep.common.utils.DensityUtil;
import com.wman.sheep.common.utils.TextUtil;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.mvc.base.BaseBackMVCActivity;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.R;
import com.elnetia.youcai.entity.BannerInfo;
import com.elnetia.youcai.entity.RechargeList;
import com.elnetia.youcai.entity.WxOrderResponse;
import com.elnetia.youcai.utils.PayUtil;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BalanceRechargeActivity extends BaseBackMVCActivity {


    ImageView iv_banner;
    private int mId;
    /**
     * Index of the highlighted tile. It starts at 0, so the first rule is selected before any tap,
     * and the last index means the custom-amount tile.
     */
    private int pos;
    /**
     * Reassigned each time an item is bound, so it refers to the EditText of whichever item was
     * bound last.
     */
    private EditText etMoney;
    /**
     * Key of the chosen rule, or "0" when the custom amount is chosen.
     */
    private String activityRuleId;
    /**
     * Amount sent with the order: the chosen rule's condition money, or the parsed custom input.
     */
    double actualMoney;
    /**
     * 0 for a preset rule, 1 for a custom amount.
     */
    int type;
    RecyclerView rv;
    @Override
    protected void initView() {
        getBaseTitleBar().setLeftBackButton("", this);
        getBaseTitleBar().setCenterTitle("充值余额");

        setOnClickListener(this, R.id.btn_bind_phone);
        iv_banner = findViewById(R.id.iv_banner);
        rv = findViewById(R.id.rv);

        rv.setLayoutManager(new GridLayoutManager(this, 3));
        AppContext.getApi().GetRechargeRuleList(new JsonCallback<RechargeList>(RechargeList.class) {
            @Override
            public void onSuccess(RechargeList rechargeList, Call call, Response response) {
                // An unsuccessful or empty result sets no adapter, so the grid stays empty.
                if (rechargeList.isIsSuccess()&&rechargeList.getData().size()>0){
                    List<RechargeList.DataBeanX> data = rechargeList.getData();
                    // the trailing empty item is the custom-amount entry
                    data.add(new RechargeList.DataBeanX());
                    // These defaults match pos = 0, so pressing the button without tapping a tile
                    // recharges with the first rule.
                    activityRuleId=rechargeList.getData().get(0).getKey();
                    actualMoney = Double.valueOf((rechargeList.getData().get(0).getConditionMoney()));
                    setRechargeAdapter(data);
                }
            }
        });
        // The banner stays hidden unless the response has at least one entry; only the first
        // entry's image is used.
        AppContext.getApi().getBannerInfo(17, new JsonCallback<BannerInfo>(BannerInfo.class) {
            @Override
            public void onSuccess(BannerInfo bannerInfo, Call call, Response response) {
                if (bannerInfo.isIsSuccess() && bannerInfo.getData() != null && bannerInfo.getData().size() > 0) {
                    iv_banner.setVisibility(View.VISIBLE);
                    setAdImageView(bannerInfo.getData().get(0).getNewsImgs());
                }
            }
        });
    }

    private void setRechargeAdapter(List<RechargeList.DataBeanX> info) {
        BaseRecyclerAdapter<RechargeList.DataBeanX> adapter = new BaseRecyclerAdapter<RechargeList.DataBeanX>(rv, info, R.layout.item_money) {
            @Override
            public void convert(RecyclerHolder holder, RechargeList.DataBeanX item, int position) {
                RelativeLayout rlBg = holder.getView(R.id.rl_bg);
                RelativeLayout rl_money = holder.getView(R.id.rl_money);
                RelativeLayout rl = holder.getView(R.id.rl);
                TextView tv_money = holder.getView(R.id.tv_money);
                TextView tv = holder.getView(R.id.tv);
                TextView tv_content = holder.getView(R.id.tv_content);
                etMoney = holder.getView(R.id.et);
                // Selected preset tile: white text on the selected background. The size check
                // keeps the custom tile out of this branch even when it is selected.
                if (position == pos&&pos!=info.size()-1) {
                    tv_money.setTextColor(getResources().getColor(R.color.white));
                    tv_content.setTextColor(getResources().getColor(R.color.white));
                    rl.setVisibility(View.GONE);
                    rl_money.setVisibility(View.VISIBLE);
                    rlBg.setBackgroundResource(R.drawable.select__moneybg);
                    tv_money.setText(item.getConditionMoney()+"");
                    tv_content.setText(item.getRuleCouponShortDesc());
                } else {
                    // Unselected preset tile: green text on the plain background.
                    if (position!=info.size()-1) {
                        tv_money.setTextColor(Color.parseColor("#00C65D"));
                        tv_content.setTextColor(Color.parseColor("#00C65D"));
                        rl.setVisibility(View.GONE);
                        rl_money.setVisibility(View.VISIBLE);
                        rlBg.setBackgroundResource(R.drawable.no_select_moneybg);
                        tv_money.setText(item.getConditionMoney() + "");
                        tv_content.setText(item.getRuleCouponShortDesc());
                    }else {
                        rl.setVisibility(View.VISIBLE);
                        if (pos==info.size()-1){
                            tv.setVisibility(View.GONE);
                            etMoney.setVisibility(View.VISIBLE);
                            etMoney.requestFocus();
                            showSoftInput();
                        }else {
                            tv.setVisibility(View.VISIBLE);
                            etMoney.setVisibility(View.GONE);
                        }
                        rl_money.setVisibility(View.GONE);
                        rlBg.setBackgroundResource(R.drawable.no_select_moneybg);
                    }
                }
            }
        };
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object item, int position) {
                // Rebinding every item moves the highlight, because convert compares each position
                // with pos.
                pos = position;
                adapter.notifyDataSetChanged();
                hideSoftInput(BalanceRechargeActivity.this);
                // A preset tap copies the rule's key and amount. A custom tap leaves actualMoney
                // as it was until the button click parses the input.
                if (position!=info.size()-1){
                    type=0;
                    activityRuleId=info.get(position).getKey();
                    actualMoney =Double.valueOf(info.get(position).getConditionMoney());
                }else {
                    // custom amount, no recharge rule
                    type=1;
                    activityRuleId="0";
                }
            }
        });
    }

    private void setAdImageView(String picUrl) {
        GlideApp.with(mContext).asBitmap()
                .load(picUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int bitmapWidth = resource.getWidth();
                        int bitmapHeight = resource.getHeight();
                        int parentWidth = DensityUtil.getScreenWidth(BalanceRechargeActivity.this) - DensityUtil.dip2px(mContext, 20);
                        // Height keeps the bitmap's aspect ratio. On a 1080 px screen at density
                        // 3, width is 1080 - 60 = 1020. A 750×300 image then gets height 300 *
                        // 1020 / 750 = 408; integer division truncates any remainder.
                        int parentHeight = (bitmapHeight * parentWidth) / bitmapWidth;
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(parentWidth, parentHeight);
                        // The 10dp margins on the left and right add up to the 20dp taken off the
                        // width above.
                        layoutParams.setMargins(DensityUtil.dip2px(BalanceRechargeActivity.this, 10), DensityUtil.dip2px(BalanceRechargeActivity.this, 10), DensityUtil.dip2px(BalanceRechargeActivity.this, 10), DensityUtil.dip2px(BalanceRechargeActivity.this, 10));
                        iv_banner.setLayoutParams(layoutParams);
                        iv_banner.setImageBitmap(resource);
                    }
                });
    }

    @Override
    protected void initDate() {
        mId = getIntent().getIntExtra("", 0);
    }

    @Override
    protected void initViewDate() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_balance_recharge;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bind_phone:
                // A custom amount must be at least 100. Empty input, or input that is not a
                // number, shows the same message and sends no request.
                if (type==1){
                    if (TextUtil.isEmpty(etMoney.getText().toString())){
                        ToastUtil.showTextToast("输入的金额不能小于100");
                        return;
                    }else {
                        try {
                            // For example, "150" parses and passes the check. "abc" becomes 0 and
                            // fails it.
                            actualMoney =Double.valueOf(etMoney.getText().toString());
                        } catch (NumberFormatException e) {
                            actualMoney = 0;
                        }
                        if (actualMoney<100){
                            ToastUtil.showTextToast("输入的金额不能小于100");
                            return;
                        }
                    }
                }
                // Sends the user id, rule id, amount and type. For a custom amount the rule id is
                // "0".
                AppContext.getApi().customerRecharge(UserCacheUtil.getUserId(), activityRuleId, actualMoney, type,new JsonCallback<WxOrderResponse>(WxOrderResponse.class) {
                    @Override
                    public void onSuccess(WxOrderResponse wxOrderResponse, Call call, Response response) {
                        if (wxOrderResponse != null && wxOrderResponse.getData() != null && wxOrderResponse.isIsSuccess()){
                            wxOrderResponse.getData();
                            // The order data is serialized back to JSON because PayUtil takes it
                            // as a string.
                            new PayUtil().doWXPay(new Gson().toJson(wxOrderResponse.getData()),20);
                        } else {
                            ToastUtil.showTextToast(wxOrderResponse.getMessage());
                        }
                    }
                });
                break;
            // Any other click, such as the title bar back button registered with this, closes the
            // activity.
            default:
                finishAnimationActivity();
                break;
        }
    }
}
