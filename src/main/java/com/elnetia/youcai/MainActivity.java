/*
 * Hosts four bottom tabs as fragments in one container and switches them by hiding and showing
 * rather than replacing, so a tab keeps its state once it has been added. Each fragment is tagged
 * "tab" plus its index, and showTab, onRestart and the event handler use that tag to find it
 * again. mCurrentTab records the visible index and stops showTab from repeating work. The cart
 * count on the cart tab label is refreshed at start and on several EventBus events, which arrive
 * between bindEventListener and onDestroy.
 */
package com.elnetia.youcai;

import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.wman.sheep.common.base.BaseEvent;
import com.wman.sheep.mvp.base.BaseActivity;
import com.elnetia.youcai.activity.LoginActivity;
import com.elnetia.youcai.delegate.MainDelegate;
import com.elnetia.youcai.entity.ShopCartCountResponse;
import com.elnetia.youcai.fragment.TabCategoryFragment;
import com.elnetia.youcai.fragment.TabHomeFragment;
import com.elnetia.youcai.fragment.TabOrderFragment;
import com.elnetia.youcai.fragment.TabShopCarFragment;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页、分类、购物车、我的四个标签页，用 show/hide 切换。购物车和我的需要登录。
 */
public class MainActivity extends BaseActivity<MainDelegate> implements View.OnClickListener {

    /**
     * Order matters: a tab's index here is also its fragment tag suffix and the value the login
     * rule in showTab compares against.
     */
    private static final int[] TAB_IDS = {R.id.rb_home, R.id.rb_category, R.id.rb_shop_car, R.id.rb_mine};
    private RadioGroup mTabGroup;
    private RadioButton mShopCarTab;
    /**
     * -1 means no tab is shown yet, so the first showTab(0) is never skipped.
     */
    private int mCurrentTab = -1;

    @Override
    protected Class<MainDelegate> getDelegateClass() {
        return MainDelegate.class;
    }

    @Override
    protected void bindEventListener() {
        super.bindEventListener();
        mTabGroup = mViewDelegate.get(R.id.rg_main);
        mShopCarTab = mViewDelegate.get(R.id.rb_shop_car);
        mViewDelegate.setOnClickListener(this, TAB_IDS);
        showTab(0);
        // 分类页预先加入后隐藏，首页点击分类时它能收到事件 100
        mTabGroup.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the current message, once the synchronous commit of the home tab has
                // finished.
                showTab(1);
                showTab(0);
            }
        });
        EventBus.getDefault().register(this);
        getShopCartListCount();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() returning the latest intent when a relaunch is delivered here instead
        // of creating a new activity.
        setIntent(intent);
    }

    /**
     * 停止期间发出的事件 30 到不了购物车页：回到显示着的购物车时重新加载
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        Fragment tab = getSupportFragmentManager().findFragmentByTag("tab" + mCurrentTab);
        if (tab instanceof TabShopCarFragment) {
            ((TabShopCarFragment) tab).reload();
        }
    }

    @Override
    public void onClick(View v) {
        // There is no break, but tab ids are distinct, so at most one index matches.
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        // Skips reselecting the current tab, which would otherwise reload cart or order data on
        // every tap.
        if (index == mCurrentTab) {
            return;
        }
        // 购物车和我的页面直接读取登录用户
        if (index >= 2 && !UserCacheUtil.isLogin()) {
            // Re-checks the previous tab so the radio group does not stay on the locked one while
            // login opens. The switch is abandoned and mCurrentTab stays unchanged, so the tab is
            // not opened automatically after login.
            mTabGroup.check(TAB_IDS[mCurrentTab]);
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // One transaction for all tabs: every other added tab is hidden. The target is added if it
        // was never created; otherwise it is shown, and cart or order data is reloaded to reflect
        // changes made while it was hidden.
        for (int i = 0; i < TAB_IDS.length; i++) {
            Fragment fragment = fm.findFragmentByTag("tab" + i);
            if (i != index && fragment != null) {
                transaction.hide(fragment);
            } else if (i == index && fragment == null) {
                // Fragment type follows the index: 0 home, 1 category, 2 cart, 3 TabOrderFragment.
                // The tag "tab" + i ties the fragment to that index.
                transaction.add(R.id.main_container, index == 0 ? new TabHomeFragment()
                        : index == 1 ? new TabCategoryFragment() : index == 2 ? new TabShopCarFragment() : new TabOrderFragment(), "tab" + i);
            } else if (i == index) {
                transaction.show(fragment);
                if (fragment instanceof TabShopCarFragment) {
                    ((TabShopCarFragment) fragment).reload();
                } else if (fragment instanceof TabOrderFragment) {
                    ((TabOrderFragment) fragment).reload();
                }
            }
        }
        // Commits synchronously so findFragmentByTag sees the new fragment at once, as the posted
        // showTab(1)/showTab(0) pair needs. State loss is allowed so that a switch triggered by an
        // event after onSaveInstanceState does not throw.
        transaction.commitNowAllowingStateLoss();
        mCurrentTab = index;
        // Keeps the radio group in step when the switch came from code or an event rather than a
        // tap.
        mTabGroup.check(TAB_IDS[index]);
    }

    /**
     * 加入购物车动画的终点：底部购物车标签
     */
    public Point getShopCarPosition() {
        // Window coordinates of the tab's top edge at its horizontal centre; for a tab at x=300
        // that is 100 px wide, the point is x=350.
        int[] location = new int[2];
        mShopCarTab.getLocationInWindow(location);
        return new Point(location[0] + mShopCarTab.getWidth() / 2, location[1]);
    }

    private void getShopCartListCount() {
        // Logged-out users get the plain label and no request is made.
        if (!UserCacheUtil.isLogin()) {
            mShopCarTab.setText("购物车");
            return;
        }
        AppContext.getApi().getShopCartListCount(UserCacheUtil.getUserId(), new JsonCallback<ShopCartCountResponse>(ShopCartCountResponse.class) {
            @Override
            public void onSuccess(ShopCartCountResponse result, Call call, Response response) {
                // A null or unsuccessful result counts as zero, which shows the label without a
                // number.
                int count = result != null && result.isIsSuccess() ? result.getData() : 0;
                // Counts above 99 are capped: 5 gives 购物车(5) and 150 gives 购物车(99+).
                mShopCarTab.setText(count > 0 ? "购物车(" + (count > 99 ? "99+" : count) + ")" : "购物车");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        // Event types not listed here are ignored.
        switch (event.getEventType()) {
            // Returns to the home tab and refreshes the cart count.
            case 90:
                showTab(0);
                getShopCartListCount();
                break;
            case 100:
                showTab(1);
                break;
            case 11:
                // showTab stores TabOrderFragment under the tag tab3. The tag is null until that
                // tab has been shown once, and then nothing reloads.
                Fragment mineTab = getSupportFragmentManager().findFragmentByTag("tab3");
                if (mineTab != null) {
                    ((TabOrderFragment) mineTab).reload();
                }
                getShopCartListCount();
                break;
            // TabIntimeFragment posts this after a successful add to cart.
            case 30:
                getShopCartListCount();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super so that no event reaches an activity being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
