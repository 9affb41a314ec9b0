/*
 * Drives SplashActivity through its first-launch notice and its runtime permissions, using
 * Robolectric's looper and dialog shadows. acceptNotice and the stored OPEN_PERMISSION_DIALOG flag
 * set up each path. assertMainStartsAfterTwoSeconds then checks that MainActivity starts only
 * after a two-second wait, and exactly once.
 */
package com.elnetia.youcai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.elnetia.youcai.utils.SpfHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** J01-J03: the permission notice and the runtime permissions lead to MainActivity. */
public class SplashActivityTest extends ShopTest {

    /**
     * The notice must be showing on a fresh launch; accepting it stores the flag, which is read
     * back through the same preference helper.
     */
    private SplashActivity acceptNotice() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.findViewById(R.id.jumpBtn).performClick();
        // Idling runs the work the tap posted before the flag is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue((boolean) SpfHelper.getParam(splash, "OPEN_PERMISSION_DIALOG", false));
        return splash;
    }

    private static void assertMainStartsAfterTwoSeconds(SplashActivity splash) {
        // Nothing may start before the clock moves. The final assertNull works because started
        // removes the intent it returns, which proves a single start.
        assertNull(started(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent main = started(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertNull(started(splash));
    }

    @Test
    public void J01_J03_acceptedNoticeAndGrantedPermissionsOpenMain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        assertMainStartsAfterTwoSeconds(acceptNotice());
    }

    @Test
    public void J02_declinedNoticeFinishesAndShowsAgainNextTime() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelBtn).performClick();
        // Three seconds, past the two-second wait, must still start nothing after a decline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        assertFalse((boolean) SpfHelper.getParam(splash, "OPEN_PERMISSION_DIALOG", false));
        assertNull(started(splash));
    }

    @Test
    public void J03_deniedPermissionsStillOpenMainWithAWarning() {
        SplashActivity splash = acceptNotice();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Robolectric shows the permission request as a started intent with this action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, started(splash).getAction());
        // One denied result per requested permission, so the arrays line up.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("获取定位失败，该功能不能正常使用！", toast());
        // Exactly one toast: the warning must not repeat for each denied permission.
        assertEquals(1, ShadowToast.shownToastCount());
        assertMainStartsAfterTwoSeconds(splash);
    }

    @Test
    public void noticeAcceptedBeforeIsNotShownAgain() {
        // Presetting the flag, as if an earlier launch had accepted, skips the notice.
        SpfHelper.setParam(RuntimeEnvironment.getApplication(), "OPEN_PERMISSION_DIALOG", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertMainStartsAfterTwoSeconds(splash);
    }
}
