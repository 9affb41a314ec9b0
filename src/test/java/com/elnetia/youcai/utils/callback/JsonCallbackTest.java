/*
 * Tests that an ApiImpl request reaches a local HTTP server named by the youcai.backend system
 * property, and that a JsonCallback subclass hands the parsed body to onSuccess or a malformed one
 * to onError. Each test sets mBody first and then calls requestCookbooks. The server handler
 * answers with that body and records the request URI. The callbacks append to mEvents in the order
 * they arrive, and the test checks both the URI and that order.
 */
package com.elnetia.youcai.utils.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elnetia.youcai.api.ApiImpl;
import com.elnetia.youcai.entity.CookbookInfosResponse;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/** The HTTP rules every job rests on: the backend setting, parsing into the entity, the error path. */
@RunWith(RobolectricTestRunner.class)
public class JsonCallbackTest {
    private HttpServer mServer;
    private String mBody;
    /**
     * Volatile because the server's handler thread writes it and the test thread reads it after
     * polling.
     */
    private volatile String mRequestUri;
    /**
     * Holds callback names in arrival order, so the assertions check both which callbacks ran and
     * their order.
     */
    private final List<String> mEvents = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the OS pick a free port, which is read back below to build the backend URL.
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", exchange -> {
            mRequestUri = exchange.getRequestURI().toString();
            // A null mBody would throw here before any 200 is sent, so every test must set it
            // before requesting.
            byte[] bytes = mBody.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the character count: each Chinese character
            // in the first body takes three bytes.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        mServer.start();
        System.setProperty("youcai.backend", "http://127.0.0.1:" + mServer.getAddress().getPort());
    }

    @After
    public void tearDown() {
        System.clearProperty("youcai.backend");
        mServer.stop(0);
    }

    private void requestCookbooks() throws InterruptedException {
        new ApiImpl(RuntimeEnvironment.getApplication()).getCookbookInfos(7,
                new JsonCallback<CookbookInfosResponse>(CookbookInfosResponse.class) {
                    @Override
                    public void onSuccess(CookbookInfosResponse response, Call call, Response r) {
                        // Reads the first Data element, so a body whose Data list is empty would
                        // throw here; the first test's body yields "success ok 番茄炒蛋".
                        mEvents.add("success " + response.getMessage() + " " + response.getData().get(0).getCookBookName());
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Calling super first keeps JsonCallback's own handling in the run under
                        // test.
                        super.onError(call, response, e);
                        mEvents.add("error");
                    }

                    @Override
                    public void onAfter(CookbookInfosResponse response, Exception e) {
                        super.onAfter(response, e);
                        mEvents.add("after");
                    }
                });
        // The ten-second deadline means a missing callback fails the assertions instead of hanging
        // the test.
        long end = System.currentTimeMillis() + 10000;
        while (!mEvents.contains("after") && System.currentTimeMillis() < end) {
            // Idling the main looper runs whatever has been posted to it, and the loop repeats
            // until onAfter has recorded "after".
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void appRequestGoesToBackendAndEnvelopeReachesOnSuccess() throws Exception {
        mBody = "{\"IsSuccess\":true,\"Message\":\"ok\",\"Data\":[{\"CookbookId\":3,\"CookBookName\":\"番茄炒蛋\"}],\"DataCount\":1}";
        requestCookbooks();
        // Only commodityId 7 comes from the call, so page=1 and limit=20 are added by
        // getCookbookInfos itself.
        assertEquals("/api/Commodity/GetCookbookInfos?commodityId=7&page=1&limit=20", mRequestUri);
        assertEquals("[success ok 番茄炒蛋, after]", mEvents.toString());
    }

    @Test
    public void malformedBodyReachesOnErrorNotOnSuccess() throws Exception {
        mBody = "<html>502 Bad Gateway</html>";
        requestCookbooks();
        // Only the path prefix is checked here; this test is about the error path, not the query.
        assertTrue(mRequestUri.startsWith("/api/Commodity/GetCookbookInfos"));
        // The HTML body cannot be parsed into the entity, so onError runs instead of onSuccess,
        // and onAfter still follows it.
        assertEquals("[error, after]", mEvents.toString());
    }
}
