/*
 * Shows the signed-in user's account tab: profile, membership status, balances, order-count badges
 * and an optional advertising banner, and routes each tap to the matching screen.
 * bindEventListener collects the badge views, wires the clicks and fires the user-center and
 * banner requests. The user-center response flows through setViewDatas, which writes the customer
 * fields back into the user cache and then redraws the header from that cache in setUserBaseInfo.
 * An EventBus subscription, active only between onStart and onStop, sets the inherited
 * isReLoadData flag, and the next onResume uses it to fetch the user data again.
 */
package com.elnetia.youcai.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.wman.sheep.common.base.BaseEvent;
import com.wman.sheep.common.imageloder.GlideApp;
import com.wman.sheep.common.imageloder.ImageLoader;
import com.wman.sheep.common.utils.DensityUtil;
import com.wman.sheep.common.utils.TDevice;
import com.wman.sheep.common.utils.TLog;
import com.wman.sheep.mvp.base.BaseFragment;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.R;
import com.elnetia.youcai.activity.BalanceDetailsActivity;
import com.elnetia.youcai.activity.BalanceRechargeActivity;
import com.elnetia.youcai.activity.BrowseHistoryActivity;
import com.elnetia.youcai.activity.ConsumerDetailsActivity;
import com.elnetia.youcai.activity.CouponActivity;
import com.elnetia.youcai.activity.FeedBackActivity;
import com.elnetia.youcai.activity.MyHappyBeanActivity;
import com.elnetia.youcai.activity.NewTakeCodeActivity;
import com.elnetia.youcai.activity.OrderCenterActivity;
import com.elnetia.youcai.activity.UserInfoActivity;
import com.elnetia.youcai.activity.UserSettingActivity;
import com.elnetia.youcai.activity.VipEquityActivity;
import com.elnetia.youcai.activity.home.MessageActivity;
import com.elnetia.youcai.delegate.TabOrderFragmentDelegate;
import com.elnetia.youcai.entity.BannerInfo;
import com.elnetia.youcai.entity.UserCenterResponse;
import com.elnetia.youcai.entity.UserInfoBean;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own click listener for every tappable view in the layout; onClick tells them
 * apart by view id.
 */
public class TabOrderFragment extends BaseFragment<TabOrderFragmentDelegate> implements View.OnClickListener {


    /**
     * The order-status badge views, in the order added in bindEventListener; index i here shows
     * the count from entry i of the server's order menu list.
     */
    private List<TextView> mOrderCountList = new ArrayList<>();


    @Override
    protected Class<TabOrderFragmentDelegate> getDelegateClass() {
        return TabOrderFragmentDelegate.class;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The 300 ms delay defers the reload check until after resume; the flag is only set by a
        // matching EventBus event, so an ordinary resume sends no request.
        mUiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isReLoadData) {
                    // The flag is cleared before the request is sent, so each event causes a
                    // single reload however many times the fragment resumes.
                    isReLoadData = false;
                    getUserInfo();
                }
            }
        }, 300L);
    }

    @Override
    protected void bindEventListener() {
        super.bindEventListener();
        // The add order fixes which badge shows which order-menu entry, so it must match the order
        // of the server's list.
        mOrderCountList.add(mViewDelegate.get(R.id.tv_count_1));
        mOrderCountList.add(mViewDelegate.get(R.id.tv_count_2));
        mOrderCountList.add(mViewDelegate.get(R.id.tv_count_3));
        mOrderCountList.add(mViewDelegate.get(R.id.tv_count_4));
        mOrderCountList.add(mViewDelegate.get(R.id.tv_count_5));
        mViewDelegate.setOnClickListener(this, R.id.iv_head_portrait,R.id.tv_nick_name,  R.id.ll_feed_back, R.id.iv_message, R.id.iv_setting,
                R.id.ll_take_code, R.id.ll_history, R.id.ll_charge, R.id.tv_all_order,
                R.id.ll_red_bag, R.id.ll_vip, R.id.iv_open_vip, R.id.ll_happy_bean, R.id.signin, R.id.ll_bean,
                R.id.ll_balance,R.id.ll_total_cost, R.id.no_pay, R.id.ll_get, R.id.ll_pingjia, R.id.ll_tuikuan, R.id.ll_send,
                R.id.ll_contact_us);
        // Both requests start as soon as the listeners are bound, so the first values shown come
        // from the network rather than from the cache.
        getUserInfo();
        getBannerInfo();
    }

    private void getBannerInfo() {
        AppContext.getApi().getBannerInfo(18, new JsonCallback<BannerInfo>(BannerInfo.class) {
            @Override
            public void onSuccess(BannerInfo bannerInfo, Call call, Response response) {
                // The banner view is made visible only for a successful response with at least one
                // entry; otherwise it keeps whatever visibility the layout gives it.
                if (bannerInfo != null && bannerInfo.isIsSuccess() && bannerInfo.getData() != null && bannerInfo.getData().size() > 0) {
                    mViewDelegate.get(R.id.iv_ad).setVisibility(View.VISIBLE);
                    // Only the image of the first banner is shown.
                    setAdImageView(bannerInfo.getData().get(0).getNewsImgs());
                }
            }
        });
    }

    private void setAdImageView(String newsImgs) {
        GlideApp.with(getContext()).
                asBitmap()
                .load(newsImgs)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int imgWidth = resource.getWidth();
                        int imgHeight = resource.getHeight();
                        // The target width is the screen width minus 20 dp, which matches the 10
                        // dp left and right margins set below.
                        int screenWidth = DensityUtil.getScreenWidth(getActivity()) - DensityUtil.dip2px(getContext(), 20);
                        // The height keeps the image's aspect ratio; for example a 1020 px target
                        // width and a 750x300 bitmap give 300 * 1020 / 750 = 408 px, and
                        // multiplying before dividing keeps the integer result from losing
                        // precision early.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, imgHeight * screenWidth / imgWidth);
                        layoutParams.setMargins(DensityUtil.dip2px(getContext(), 10), 0, DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 10));
                        mViewDelegate.<ImageView>get(R.id.iv_ad).setLayoutParams(layoutParams);
                        mViewDelegate.<ImageView>get(R.id.iv_ad).setImageBitmap(resource);
                    }
                });
    }


    private void getUserInfo() {
        AppContext.getApi().getUserCenterInfo(UserCacheUtil.getUserId(), new JsonCallback<UserCenterResponse>(UserCenterResponse.class) {
            @Override
            public void onSuccess(UserCenterResponse userCenterResponse, Call call, Response response) {
                if (userCenterResponse != null && userCenterResponse.isIsSuccess() && userCenterResponse.getData() != null) {
                    setViewDatas(userCenterResponse.getData());
                }
            }
        });
    }

    private void setUserBaseInfo() {
        // Everything here is read from the cached user info, so the header reflects whatever
        // setViewDatas last stored, or older cached values if the customer was missing.
        ImageLoader.getInstance().displayCircleImage(getContext(), UserCacheUtil.getUserInfo().getHeadimgurl(), mViewDelegate.<ImageView>get(R.id.iv_head_portrait), R.mipmap.touxiang);
        mViewDelegate.<TextView>get(R.id.tv_nick_name).setText(UserCacheUtil.getUserInfo().getNickname());
        mViewDelegate.<TextView>get(R.id.tv_nick_name1).setText(UserCacheUtil.getUserInfo().getNickname());

        // Exactly one of the two nickname views is visible at a time, chosen by the membership
        // check, together with the member badge icon.
        mViewDelegate.<TextView>get(R.id.tv_nick_name1).setVisibility(!UserCacheUtil.isPlus() ? View.VISIBLE : View.GONE);
        mViewDelegate.<TextView>get(R.id.tv_nick_name).setVisibility(UserCacheUtil.isPlus() ? View.VISIBLE : View.GONE);
        mViewDelegate.<ImageView>get(R.id.iv_vip).setVisibility(!UserCacheUtil.isPlus() ? View.GONE : View.VISIBLE);
        // Non-members get the sign-up text and image; members see their end date and a different
        // button image, and both go to the same screen on tap.
        if (!UserCacheUtil.isPlus()) {
            mViewDelegate.<TextView>get(R.id.vipContent).setText("有菜会员    享三大专属权益");
            mViewDelegate.<ImageView>get(R.id.iv_open_vip).setImageResource(R.mipmap.lijikaitong);
        } else {
            String endData = UserCacheUtil.getUserInfo().getEndDate();
            mViewDelegate.<TextView>get(R.id.vipContent).setText("有菜会员    "+endData+" ");
            mViewDelegate.<ImageView>get(R.id.iv_open_vip).setImageResource(R.mipmap.charge_icon);
        }
    }

    private void setViewDatas(UserCenterResponse.DataBean data) {
        UserCenterResponse.DataBean.CustomerBean customer = data.getCustomer();
        if (customer != null) {
            // The empty-string prefix turns each numeric field into its text form.
            mViewDelegate.<TextView>get(R.id.tv_happy_bean).setText("" + customer.getPoint());
            mViewDelegate.<TextView>get(R.id.tv_balance).setText("" + customer.getMoney());
            mViewDelegate.<TextView>get(R.id.tv_total_cost).setText("" + customer.getConsumerMoney());
            mViewDelegate.<TextView>get(R.id.tv_total_order_count).setText("" + customer.getCustomerOrderCount());
            // The cached user object is updated in place and saved back below, so other screens
            // reading the cache see these server values.
            UserInfoBean userInfo = UserCacheUtil.getUserInfo();
            // isVip is "0" or "1"; null also means not a member.
            userInfo.setIsSenior(customer.getIsVip() == null || "0".equals(customer.getIsVip()) ? 0 : 1);
            // A sex value that is not a number is only logged, and the previously cached sex is
            // kept.
            try {
                userInfo.setSex(Integer.parseInt(customer.getSex()));
            } catch (Exception e) {
                TLog.d(e.toString());
            }
            userInfo.setPoint(customer.getPoint());
            userInfo.setNickname(customer.getNickName());
            userInfo.setHeadimgurl(customer.getHeadimgurl());
            userInfo.setEndDate(customer.getEndDate());
            UserCacheUtil.setUserInfo(userInfo);
        }
        // The header is redrawn even when the customer block is null, then using the existing
        // cached values.
        setUserBaseInfo();
        List<UserCenterResponse.DataBean.CenterOrderMenuListBean> list = data.getCenterOrderMenuList();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // A count of zero or less hides the badge rather than showing 0.
                if (list.get(i).getCount() > 0) {
                    mOrderCountList.get(i).setVisibility(View.VISIBLE);
                    mOrderCountList.get(i).setText(list.get(i).getCount() + "");
                } else {
                    mOrderCountList.get(i).setVisibility(View.GONE);
                }
            }
        }
    }


    @Override
    public void onClick(View view) {
        // Several ids share one destination; the order-status entries open the same order screen
        // with a "current" extra of 1 to 5, while the all-orders entry sends no extra.
        switch (view.getId()) {
            case R.id.iv_head_portrait:
            case R.id.tv_nick_name:
                startAnimationActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            case R.id.iv_message:
                startAnimationActivity(new Intent(getContext(), MessageActivity.class));
                break;
            case R.id.ll_history:
                startAnimationActivity(new Intent(getContext(), BrowseHistoryActivity.class));
                break;
            case R.id.iv_setting:
                startAnimationActivity(new Intent(getActivity(), UserSettingActivity.class));
                break;
            case R.id.ll_take_code:  //取货码
                startAnimationActivity(new Intent(getActivity(), NewTakeCodeActivity.class));
                break;
            case R.id.ll_bean:  //采购豆
            case R.id.ll_happy_bean:  //采购豆
            case R.id.signin:   //签到
                startAnimationActivity(new Intent(getContext(), MyHappyBeanActivity.class));
                break;
            case R.id.ll_charge:
                startAnimationActivity(new Intent(getContext(), BalanceRechargeActivity.class));
                break;
            case R.id.ll_red_bag:
                startAnimationActivity(new Intent(getContext(), CouponActivity.class));
                break;
            case R.id.ll_balance: //余额
                startAnimationActivity(new Intent(getContext(), BalanceDetailsActivity.class));
                break;
            case R.id.ll_total_cost: //累计消费
                startAnimationActivity(new Intent(getContext(), ConsumerDetailsActivity.class));
                break;

            case R.id.iv_open_vip:
            case R.id.ll_vip:
                startAnimationActivity(new Intent(getContext(), VipEquityActivity.class));
                break;
            case R.id.ll_feed_back:  //客服中心
                startAnimationActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;
            case R.id.tv_all_order:  //全部订单
                startAnimationActivity(new Intent(getContext(), OrderCenterActivity.class));
                break;
            case R.id.no_pay:
                Intent intentCode = new Intent(getContext(), OrderCenterActivity.class);
                intentCode.putExtra("current", 1);
                startAnimationActivity(intentCode);
                break;

            case R.id.ll_get:
                Intent intentCodeget = new Intent(getContext(), OrderCenterActivity.class);
                intentCodeget.putExtra("current", 3);
                startAnimationActivity(intentCodeget);
                break;

            case R.id.ll_pingjia:
                Intent intentCodepingjia = new Intent(getContext(), OrderCenterActivity.class);
                intentCodepingjia.putExtra("current", 4);
                startAnimationActivity(intentCodepingjia);
                break;

            case R.id.ll_tuikuan:
                Intent intentCodetuikuan = new Intent(getContext(), OrderCenterActivity.class);
                intentCodetuikuan.putExtra("current", 5);
                startAnimationActivity(intentCodetuikuan);
                break;
            // Opens the phone dialer with the fixed service number rather than starting a screen.
            case R.id.ll_contact_us://联系客服
                TDevice.openDial(getContext(), "000-00000000");
                break;

            case R.id.ll_send:
                Intent intentCodesend = new Intent(getContext(), OrderCenterActivity.class);
                intentCodesend.putExtra("current", 2);
                startAnimationActivity(intentCodesend);
                break;
        }

    }

    /**
     * 刷新
     */
    public void reload() {
        // Fetches user data right away, unlike the flag-based reload that waits for onResume.
        getUserInfo();
    }


    //------------------- EventBus -------------------//

    @Override
    public void onStart() {
        super.onStart();
        //注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //解除注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    // 收到事件类型 11 时，下次 onResume 重新加载用户数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        // A null event or any type other than 11 is ignored.
        if (event == null) {
            return;
        }
        switch (event.getEventType()) {
            case 11:
                isReLoadData = true;
                break;
            default:
                break;
        }
    }

}
