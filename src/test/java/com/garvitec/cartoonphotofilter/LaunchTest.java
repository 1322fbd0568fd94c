/*
 * Checks the launch path with the AdServer started once for the class. The Application logs its
 * first event, First_Activity plays a raw-resource video and reports one download to the server
 * however often it opens, and its buy button leads to PayDetails_Activity.
 */
package com.garvitec.cartoonphotofilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.VideoView;

import adservice.AdServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as its launcher does: the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private static final String PACKAGE = "com.garvitec.cartoonphotofilter";

    @BeforeClass
    public static void startAdService() throws Exception {
        AdServer.start();
    }

    private static void idleFor(long millis) throws InterruptedException {
        // Idles the main looper every 20 ms until the time runs out, so timers and posted
        // callbacks run in real time.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void launchPlaysIntroReportsFirstInstallOnceAndBuyNowOpensPayment() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Application_Class);
        // com.facebook.d0.g writes events to the Android log, which ShadowLog captures, so the
        // first AppEvents entry is the one logged at startup.
        assertEquals("fb_mobile_level_achieved", ShadowLog.getLogsForTag("AppEvents").get(0).msg);
        // Counts on from whatever earlier tests left on the server, or from 0.
        int before = AdServer.downloads.getOrDefault(PACKAGE, 0);

        First_Activity first = Robolectric.setupActivity(First_Activity.class);
        VideoView video = first.findViewById(R.id.simpleVideoView);
        assertTrue(shadowOf(video).getVideoURIString().endsWith("/2131623975"));
        assertTrue(first.getResources().openRawResource(2131623975).available() > 0);
        // Polls at most 250 times, about five seconds, for adSuccess to reach 1.
        for (int i = 0; i < 250 && first.adSuccess != 1; i++) {
            idleFor(20);
        }
        assertEquals(1, first.adSuccess);
        assertEquals(before + 1, (int) AdServer.downloads.get(PACKAGE));

        // A second launch must not report again; the 500 ms wait gives any request time to arrive.
        Robolectric.setupActivity(First_Activity.class);
        idleFor(500);
        assertEquals(before + 1, (int) AdServer.downloads.get(PACKAGE));

        first.findViewById(R.id.btn_buynow).performClick();
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(PayDetails_Activity.class.getName(), next.getComponent().getClassName());
    }
}
