package com.elnetia.youcai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.elnetia.youcai.entity.LoginInfoResponse;
import com.elnetia.youcai.server.ShopServer;
import com.elnetia.youcai.utils.NoDoubleClickUtils;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;
import com.luck.picture.lib.tools.DoubleUtils;
import com.wman.sheep.okgo.OkGo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.Response;

/** Base of the job tests: a fresh backend stand-in per test, and ways to let the app's requests finish. */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {
    /** Seed user 1 of the stand-in. */
    protected static final String PHONE = "13800138000";
    protected static final String PASSWORD = "123456";
    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        resetClickGuards();
        server = ShopServer.start();
        System.setProperty("youcai.backend", server.getBaseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("youcai.backend");
        server.stop();
    }

    /** The picker's and the app's click guards keep the last click's wall-clock time in statics: forget it. */
    protected static void resetClickGuards() {
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(NoDoubleClickUtils.class, "mLastClickTime", 0L);
    }

    /** Runs the main looper until no request is in flight and nothing is due (10 s at most). */
    protected void settle() {
        Dispatcher dispatcher = OkGo.getOkHttpClient().dispatcher();
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                return;
            }
        }
        throw new AssertionError("requests still running after 10 s");
    }

    /** Logs seed user 1 in the way LoginActivity does: the backend's login, then the stored user. */
    protected void login() {
        AppContext.getApi().loginForApp(PHONE, PASSWORD, new JsonCallback<LoginInfoResponse>(LoginInfoResponse.class) {
            @Override
            public void onSuccess(LoginInfoResponse response, Call call, Response r) {
                UserCacheUtil.setUserInfo(response.getData());
            }
        });
        settle();
    }

    protected <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** The activity that the given one started last, or null. */
    protected static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
