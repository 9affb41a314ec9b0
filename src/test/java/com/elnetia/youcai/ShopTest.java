package com.elnetia.youcai;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elnetia.youcai.entity.LoginInfoResponse;
import com.elnetia.youcai.entity.UserInfoBean;
import com.elnetia.youcai.server.ShopServer;
import com.elnetia.youcai.utils.NoDoubleClickUtils;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;
import com.elnetia.youcai.wxapi.WXPayEntryActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonParser;
import com.luck.picture.lib.tools.DoubleUtils;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.wman.sheep.common.base.BaseEntity;
import com.wman.sheep.common.base.BaseEvent;
import com.wman.sheep.okgo.OkGo;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/** Base of the job tests: a fresh backend stand-in per test, and ways to let the app's requests finish. */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {
    /** Seed user 1 of the stand-in. */
    protected static final String PHONE = "13800138000";
    /**
     * Shared by loginAs for every phone, so any seed account a test logs in with must use this
     * password.
     */
    protected static final String PASSWORD = "123456";
    /** The runtime permissions SplashActivity asks for. */
    protected static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
    protected ShopServer server;
    /** The type of the last event posted while the test listens on EventBus. */
    protected int mEvent;

    /** The app's requests, in the order they were sent. */
    protected final List<Request> requests = new CopyOnWriteArrayList<>();
    /**
     * Maps an encoded path to the change registered for it. The interceptor reads it on OkHttp's
     * threads while tests write it, hence the concurrent map; requests uses a copy-on-write list
     * for the same reason. A later answer on the same path replaces the earlier one.
     */
    private final Map<String, Consumer<JsonObject>> answers = new ConcurrentHashMap<>();

    /**
     * Click guards are reset first so a timestamp left by an earlier test cannot swallow this
     * test's first tap. The new client's interceptor is bound to this test instance, so requests
     * and answers only see this test's traffic.
     */
    @Before
    public void startServer() throws Exception {
        resetClickGuards();
        server = ShopServer.start();
        System.setProperty("youcai.backend", server.getBaseUrl());
        ReflectionHelpers.setStaticField(OkGo.class, "sClient", new OkHttpClient.Builder().addInterceptor(this::intercept).build());
    }

    @After
    public void stopServer() {
        ReflectionHelpers.setStaticField(OkGo.class, "sClient", null);
        System.clearProperty("youcai.backend");
        server.stop();
    }

    /** Records each request and hands its answer through the change set for its path, if any. */
    private Response intercept(Interceptor.Chain chain) throws IOException {
        // Recorded before proceeding, so a request whose call later fails still counts in sent and
        // lastBody.
        requests.add(chain.request());
        Response response = chain.proceed(chain.request());
        // Matched on the encoded path alone: the query string plays no part, and a trailing slash
        // makes a different key.
        Consumer<JsonObject> change = answers.get(chain.request().url().encodedPath());
        if (change == null) {
            return response;
        }
        // A response body can be read only once, so the JSON is parsed here, changed in place, and
        // sent on in a new body with the original content type.
        JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
        change.accept(body);
        return response.newBuilder().body(ResponseBody.create(response.body().contentType(), body.toString())).build();
    }

    /** From now on the app reads the stand-in's answers on this path (e.g. "/api/HomePage/x") as change leaves them. */
    protected void answer(String path, Consumer<JsonObject> change) {
        // Only replies fetched after this call pass through the change, so it must be registered
        // before the screen that loads the path opens.
        answers.put(path, change);
    }

    /** Turns every price in an answer into a whole number ("12.80" to "12"), as a server may send one. */
    protected static void wholePrices(JsonElement e) {
        // Walks arrays and objects depth first; primitives and nulls met on their own are left
        // alone.
        if (e.isJsonArray()) {
            for (JsonElement child : e.getAsJsonArray()) {
                wholePrices(child);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                // The key test is a case-sensitive substring match: a key such as NewPrice
                // matches, price does not. A Price key holding an object or array is walked
                // instead of replaced.
                if (entry.getKey().contains("Price") && entry.getValue().isJsonPrimitive()) {
                    // Everything from the first dot on is dropped: "12.80" becomes "12", and "5"
                    // stays "5".
                    entry.setValue(new JsonPrimitive(entry.getValue().getAsString().replaceAll("\\..*", "")));
                } else {
                    wholePrices(entry.getValue());
                }
            }
        }
    }

    /** The number of goods cards under root; fails unless each shows a whole-number price. */
    protected static int wholePricesShown(View root) {
        // Only views with this id count as cards; every other view is searched through, and
        // RecyclerView rows exist only once root has been laid out.
        if (root.getId() == R.id.newPriceTv) {
            String price = ((TextView) root).getText().toString();
            // The text must be the currency sign, one space and digits: "¥ 12" passes, while "¥
            // 12.80" or "¥12" fails with the text as the message.
            if (!price.matches("¥ \\d+")) {
                throw new AssertionError(price);
            }
            return 1;
        }
        int n = 0;
        // The instanceof check sits in the loop condition, so a leaf view that is not a price
        // simply adds 0.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            n += wholePricesShown(((ViewGroup) root).getChildAt(i));
        }
        return n;
    }

    /** The requests sent to this path so far, in order. */
    private List<Request> sentTo(String path) {
        List<Request> sent = new ArrayList<>();
        for (Request r : requests) {
            // Exact comparison of encoded paths, kept in send order, so the last element is the
            // most recent request.
            if (r.url().encodedPath().equals(path)) {
                sent.add(r);
            }
        }
        return sent;
    }

    /** The number of requests sent to this path so far. */
    protected int sent(String path) {
        return sentTo(path).size();
    }

    /** The JSON body of the last request sent to this path. */
    protected JsonObject lastBody(String path) throws IOException {
        List<Request> sent = sentTo(path);
        Buffer buffer = new Buffer();
        // Throws IndexOutOfBoundsException when nothing was sent to the path. The body is copied
        // into a buffer because an OkHttp request body can only be written out, not read.
        sent.get(sent.size() - 1).body().writeTo(buffer);
        return JsonParser.parseString(buffer.readUtf8()).getAsJsonObject();
    }

    /** Fails if a request carried a password in its URL, where logs and proxies can read it. */
    protected void assertNoPasswordInUrls() {
        for (Request r : requests) {
            for (String name : r.url().queryParameterNames()) {
                // Only query parameter names are checked, lowercased with a fixed locale: newPsd
                // or userPassword fail, while a password in a request body passes.
                if (name.toLowerCase(Locale.US).matches(".*(password|psd).*")) {
                    throw new AssertionError("password in " + r.url());
                }
            }
        }
    }

    /** The picker's and the app's click guards keep the last click's wall-clock time in statics: forget it. */
    protected static void resetClickGuards() {
        // Zero as the last click time makes the next tap look far apart from any earlier one.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(NoDoubleClickUtils.class, "mLastClickTime", 0L);
    }

    /** Runs the main looper until no request is in flight and nothing is due (10 s at most). */
    protected void settle() {
        Dispatcher dispatcher = OkGo.getOkHttpClient().dispatcher();
        // The deadline uses nanoTime, which is real time, because OkHttp's worker threads run in
        // real time while the looper's clock does not advance here.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Both conditions are checked together after each idle: running posted work can send
            // new requests, and a finished request can post new work.
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            try {
                // A short real sleep lets the OkHttp threads progress between idles; an interrupt
                // ends the wait without failing.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                return;
            }
        }
        throw new AssertionError("requests still running after 10 s");
    }

    /**
     * Runs only while the test registers itself on EventBus; it keeps just the latest type, so
     * earlier events are overwritten.
     */
    @Subscribe
    public void onEvent(BaseEvent event) {
        mEvent = event.getEventType();
    }

    /** Logs seed user 1 in the way LoginActivity does: the backend's login, then the stored user. */
    protected void login() {
        loginAs(PHONE);
    }

    protected void loginAs(String phone) {
        // Nothing is stored unless onSuccess runs; settle makes sure any callback has run before
        // the method returns.
        AppContext.getApi().loginForApp(phone, PASSWORD, new JsonCallback<LoginInfoResponse>(LoginInfoResponse.class) {
            @Override
            public void onSuccess(LoginInfoResponse response, Call call, Response r) {
                UserCacheUtil.setUserInfo(response.getData());
            }
        });
        settle();
    }

    /** The user the backend's login answers with, or null when it refuses. */
    protected UserInfoBean signIn(String phone, String password) {
        // A one-element array because the anonymous callback can only capture effectively final
        // locals; it stays null unless onSuccess ran.
        final UserInfoBean[] user = new UserInfoBean[1];
        AppContext.getApi().loginForApp(phone, password, new JsonCallback<LoginInfoResponse>(LoginInfoResponse.class) {
            @Override
            public void onSuccess(LoginInfoResponse response, Call call, Response r) {
                user[0] = response.getData();
            }
        });
        settle();
        return user[0];
    }

    /** A callback that only lets the request finish. */
    protected static <T> JsonCallback<T> ignored(Class<T> type) {
        return new JsonCallback<T>(type) {
            @Override
            public void onSuccess(T result, Call call, Response response) {
            }
        };
    }

    /** Puts a number of a SKU into seed user 1's cart, as the product page's SKU dialog does. */
    protected void addToCart(int commodityId, int skuId, int count) {
        // Uses the shared ignored callback, so only the request's completion matters; its effect
        // is read back afterwards.
        AppContext.getApi().addShopCart(1, commodityId, skuId, 1, count, 0, "", 0, ignored(BaseEntity.class));
        settle();
    }

    /** Plays WeChat: hands the app's entry screen an answer the way the WeChat app sends it. */
    protected <T extends Activity> T weChatAnswers(BaseResp resp, Class<T> entry) {
        Application app = RuntimeEnvironment.getApplication();
        // Builds the same message the WeChat SDK delivers: the target is the entry screen, and the
        // response fields plus the message token travel in the bundle.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        // Sending starts the entry activity through the application, and Robolectric only records
        // that intent. It is taken back here and the activity is built from it, which is how the
        // screen receives the bundle.
        MMessageActV2.send(app, args);
        T activity = Robolectric.buildActivity(entry, shadowOf(app).getNextStartedActivity()).setup().get();
        settle();
        return activity;
    }

    /** WeChat answers the app's pay request of this event type. */
    protected void weChatPays(int errCode, int eventType) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // The event type travels as a string in extData, so 3 becomes "3".
        resp.extData = String.valueOf(eventType);
        weChatAnswers(resp, WXPayEntryActivity.class);
    }

    protected <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup drives the activity through create, start and resume before settle lets its first
        // requests finish.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** The activity that the given one started last, or null. */
    protected static Intent started(Activity activity) {
        // Each call removes the intent it returns, so a second call no longer sees it.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The class of the activity that the given one started last, or null. */
    protected static String startedName(Activity activity) {
        Intent next = started(activity);
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Opens the screen that from started last, and fails unless it is a cls. */
    protected <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = started(from);
        // A missing start and a different class both fail, with the intent or null in the message.
        // The matching intent is reused so the new screen sees its extras.
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + ", got " + intent);
        }
        return open(cls, intent);
    }

    protected static Fragment tab(MainActivity main, int i) {
        // Tags are "tab" plus the index, so 1 gives "tab1"; the result is null when no such
        // fragment was added.
        return main.getSupportFragmentManager().findFragmentByTag("tab" + i);
    }

    /** Taps a view once the app's double-tap guard (a second) has passed; what the tap starts is left pending. */
    protected static void tap(View view) {
        // Advances the main looper's clock by a second, running anything due by then, before the
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps a view as tap does and lets the requests the tap starts finish. */
    protected void click(View view) {
        tap(view);
        settle();
    }

    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Lays a view out at this size, as a screen of that size would. */
    protected static <V extends View> V layout(V view, int width, int height) {
        // EXACTLY specs give the view precisely this size; layout then places it at the origin so
        // its children, such as RecyclerView rows, get created and positioned.
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        return view;
    }

    protected static String text(View root, int id) {
        // The view with this id must be a TextView, else the cast throws; a missing id throws
        // NullPointerException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The first view under root of this type that shows exactly this text (any text if it is null). */
    protected static <V extends View> V find(View root, Class<V> type, String text) {
        // Checks root before its children, so the match is the first in depth-first order. With
        // non-null text, type must be a TextView or a subclass, since the check casts root.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            V found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view under root that shows exactly this text. */
    protected static TextView find(View root, String text) {
        return find(root, TextView.class, text);
    }

    protected static String toast() {
        // Null when no toast has been shown in this test.
        return ShadowToast.getTextOfLatestToast();
    }
}
