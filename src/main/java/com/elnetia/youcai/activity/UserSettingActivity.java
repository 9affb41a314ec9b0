/*
 * Account settings hub. It shows the cached user's name, phone and avatar, the image cache size
 * and the app version. Each row either opens another screen, clears the Glide cache, opens the
 * app's store listing or logs out. While registered on EventBus it handles event 11 by re-reading
 * the cached user, so edits saved in UserInfoActivity appear without reopening this screen.
 */
package com.elnetia.youcai.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.wman.sheep.common.base.BaseEvent;
import com.wman.sheep.common.imageloder.ImageLoader;
import com.wman.sheep.common.utils.GlideCacheUtil;
import com.wman.sheep.common.utils.TextUtil;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.mvc.base.BaseBackMVCActivity;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.R;
import com.elnetia.youcai.entity.UserInfoBean;
import com.elnetia.youcai.utils.UserCacheUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserSettingActivity extends BaseBackMVCActivity {
    TextView tvName;
    TextView tvPhone;
    TextView tvCash;
    TextView tvVersion;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_user_setting;
    }

    @Override
    protected void initView() {
        getBaseTitleBar().setLeftBackButton("", this);
        getBaseTitleBar().setCenterTitle("账户设置");
        setOnClickListener(this, R.id.login_type,R.id.tv_adress,R.id.rl_pay,R.id.rl_clear,R.id.rl_about,R.id.rl_evaluation,R.id.to_out);
        tvName=findViewById(R.id.tv_name);
        tvPhone=findViewById(R.id.tv_phone);
        tvCash=findViewById(R.id.tv_cashnum);
        tvVersion=findViewById(R.id.tv_version) ;
        // The cache size is measured once when the screen opens. After that it changes only when
        // the clear row sets it to "0M".
        String cacheSize= GlideCacheUtil.getInstance().getCacheSize(UserSettingActivity.this);
        tvCash.setText(""+cacheSize);
        tvVersion.setText("v" + AppContext.getVersionName());
        UserInfoBean userInfoBean=UserCacheUtil.getUserInfo();
        // An empty nickname is shown as "未设置".
        tvName.setText(TextUtil.isEmpty(userInfoBean.getNickname())?"未设置":userInfoBean.getNickname());
        tvPhone.setText(userInfoBean.getBindPhone());
        ImageLoader.getInstance().displayCircleImage(mContext, UserCacheUtil.getUserInfo().getHeadimgurl(), get(R.id.user_logo), R.mipmap.touxiang);
    }

    @Override protected void initDate() {
    }


    @Override
    protected void initViewDate() {

    }

    @Override public void onNoDoubleClick(View v) {
      switch (v.getId()){
          //个人信息
          case R.id.login_type:
              startAnimationActivity(new Intent(UserSettingActivity.this,UserInfoActivity.class));
              break;
          //地址列表
          case R.id.tv_adress:
              startAnimationActivity(new Intent(UserSettingActivity.this,AdressListActivity.class));
              break;
          //支付设置
          case R.id.rl_pay:
              startAnimationActivity(new Intent(UserSettingActivity.this, SafeSettingActivity.class));
              break;
          //缓存清除
          case R.id.rl_clear:
              // The size is read before clearing so the toast can report how much was freed. The
              // label is then set to "0M" rather than measured again.
              String cacheSize = GlideCacheUtil.getInstance().getCacheSize(UserSettingActivity.this);
              GlideCacheUtil.getInstance().clearImageAllCache(UserSettingActivity.this);
              ToastUtil.showTextToast("已清除缓存" + cacheSize);
              tvCash.setText("0M");
              break;
          //关于我们
          case R.id.rl_about:
              // This row has no action.
              break;
          //去评价我的应用
          case R.id.rl_evaluation:
              Uri uri = Uri.parse("market://details?id=" + getPackageName());
              Intent intent = new Intent(Intent.ACTION_VIEW, uri);
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              startAnimationActivity(intent);
              break;
          //退出登录
          case R.id.to_out:
              // Logout order: the login flag is cleared, event 90 is broadcast, then the login
              // screen opens and this one finishes.
              UserCacheUtil.setLoginState(false);
              EventBus.getDefault().post(new BaseEvent(90));
              startAnimationActivity(new Intent(mContext, LoginActivity.class));
              finishAnimationActivity();
              break;
          default:
              finishAnimationActivity();
              break;
      }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered from onStart until onDestroy, so events posted while a screen opened from
        // here covers it are delivered too.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        if (event != null) {
            if (11 == event.getEventType()) {
                UserInfoBean userInfoBean=UserCacheUtil.getUserInfo();
                tvName.setText(userInfoBean.getNickname());
                tvPhone.setText(userInfoBean.getBindPhone());
                ImageLoader.getInstance().displayCircleImage(mContext, UserCacheUtil.getUserInfo().getHeadimgurl(), get(R.id.user_logo), R.mipmap.touxiang);
            }

        }
    }
}
