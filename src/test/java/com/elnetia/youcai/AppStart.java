/*
 * Runs the app's launch path end to end. Permissions are granted first, the splash screen is
 * built, its notice dialog is accepted, and the main looper advances two seconds of scheduled
 * work. The intent the splash then started must name the main screen, and the test opens that
 * screen from it. It prints every visible non-empty text of that screen and draws its decor view
 * into a PNG under target. The class config fixes a 360x720 dp xhdpi screen with native graphics,
 * so the bitmap has a stable size and real pixels.
 */
package com.elnetia.youcai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (README): the backend stand-in, then SplashActivity under Robolectric; the notice is accepted and the
 * permissions granted, MainActivity opens on the home tab; prints what it shows and writes target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppStart extends ShopTest {

    /**
     * Walks the tree depth first; a hidden view skips its whole subtree, and a TextView with text
     * is printed without looking further down.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void start() throws Exception {
        // Granted before the splash is created, so it finds them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.jumpBtn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent intent = started(splash);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity main = open(MainActivity.class, intent);

        View decor = main.getWindow().getDecorView();
        System.out.println("MainActivity shows:");
        printTexts(decor);
        // The decor size follows the fixed screen qualifiers; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target", "start.png");
        // Creates the target folder on a clean checkout; the result is ignored because the folder
        // may already exist.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
