/*
 * Checks SplashActivity's timed hand-off for a signed-in user: after create, the main looper is
 * advanced to 1 ms short of 3 s and then past it, and MainActivity must start only on the second
 * step, with the splash finishing.
 */
package com.bralalia.drop.splash;

import android.os.Looper;

import com.bralalia.drop.AppTest;
import com.bralalia.drop.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Splash: a signed-in user reaches the main screen once the 3 s delay ends. */
public class SplashTest extends AppTest {

    @Test
    public void signedInUserGoesToMainAfterThreeSeconds() throws Exception {
        signUp();
        // The screen is created but not resumed, so the test needs the delay to be started from
        // onCreate.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertNull(nextStarted(splash));
        // 2999 ms plus 1 ms reaches exactly 3000 ms, when the hand-off must happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(MainActivity.class.getName(), nextStarted(splash));
        assertEquals(true, splash.isFinishing());
    }
}
