/*
 * Shows a payment-success screen with no title bar and fills its order summary from the server.
 * initDate reads orderMainId from the intent and, when it is non-empty, calls the paySuccess API.
 * The JsonCallback parses the reply into a PaySuccessResponse, and onSuccess copies its fields
 * into five text views. Each button closes this screen after opening the order center or the main
 * screen, and the main-screen button also posts an event on the default EventBus.
 */
package com.elnetia.youcai.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gyf.barlibrary.ImmersionBar;
import com.wman.sheep.common.base.BaseEvent;
import com.wman.sheep.common.utils.StatusBarUtil;
import com.wman.sheep.common.utils.TextUtil;
import com.wman.sheep.mvc.base.BaseBackMVCActivity;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.MainActivity;
import com.elnetia.youcai.R;
import com.elnetia.youcai.activity.OrderCenterActivity;
import com.elnetia.youcai.entity.pay.PaySuccessBean;
import com.elnetia.youcai.entity.pay.PaySuccessResponse;
import com.elnetia.youcai.utils.callback.JsonCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends BaseBackMVCActivity {
    private ImmersionBar immersionBar;
    /**
     * These five views are written only in onSuccess and show the layout's text until a reply
     * arrives.
     */
    TextView orderNum;
    TextView realPay;
    TextView payWay;
    TextView soldService;
    TextView slfeGet;

    Button goOrderBtn;
    Button goHomeBtn;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_pay_success;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume(){
        super.onResume();
    }
    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    @Override
    protected void initViewDate() {

    }

    @Override
    protected void initView() {
        getBaseTitleBar().setVisibility(View.GONE);
        setOnClickListener(this, R.id.backBtn);
        setOnClickListener(this, R.id.goOrderBtn);
        setOnClickListener(this, R.id.goHomeBtn);

        orderNum = findViewById(R.id.orderNum);
        realPay = findViewById(R.id.realPay);
        payWay = findViewById(R.id.payWay);
        soldService = findViewById(R.id.soldService);
        slfeGet = findViewById(R.id.slfeGet);
        goOrderBtn = findViewById(R.id.goOrderBtn);
        goHomeBtn = findViewById(R.id.goHomeBtn);
    }

    @Override
    protected void initDate() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        immersionBar=ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true,0.2f).init();

        String orderMainId = getIntent().getStringExtra("orderMainId");
        // With no id, no request is made and the summary keeps the layout's text.
        if(!TextUtil.isEmpty(orderMainId)){
            getOrderInfoRequest(orderMainId);
        }

    }

    @Override
    protected void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.goOrderBtn:
                startAnimationActivity(new Intent(this, OrderCenterActivity.class));
                finish();
                break;
            case R.id.goHomeBtn:
                startAnimationActivity(new Intent(this, MainActivity.class));
                // The event is posted after startAnimationActivity returns, and a plain post
                // reaches only subscribers registered at that moment.
                EventBus.getDefault().post(new BaseEvent(90));
                finish();
                break;
            default:
                break;
        }
    }

    private void getOrderInfoRequest(String orderMainId) {
        AppContext.getApi().paySuccess(orderMainId, new JsonCallback<PaySuccessResponse>(PaySuccessResponse.class) {
            @Override
            public void onSuccess(PaySuccessResponse paySuccessResponse, Call call, Response response) {
                // A null response or null data leaves the views unchanged, and no message is
                // shown.
                if (paySuccessResponse != null && paySuccessResponse.getData() != null) {
                    PaySuccessBean bean = paySuccessResponse.getData();
                    if (bean != null) {
                        String orderSen = bean.getOrderSen();
                        String totalMoney = bean.getTotleMoney();
                        String payTypeStr = bean.getPayTypeStr();
                        String customerMemberMobile = bean.getCustomerMemberMobile();
                        String companyName = bean.getCompanyName();
                        // String concatenation turns a null value into the text null, so a null
                        // total shows as null元.
                        orderNum.setText("订单编号：" + orderSen);
                        realPay.setText(totalMoney + "元");
                        payWay.setText(payTypeStr);
                        // The views are filled by position, not by their names: soldService gets
                        // the customer member mobile and slfeGet gets the company name.
                        soldService.setText(customerMemberMobile);
                        slfeGet.setText(companyName);
                    }
                }
            }

            @Override
            public void onAfter(@Nullable PaySuccessResponse o, @Nullable Exception e) {
                super.onAfter(o, e);
            }
        });
    }


}
