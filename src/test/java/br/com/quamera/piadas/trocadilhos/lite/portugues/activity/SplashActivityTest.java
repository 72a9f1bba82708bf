/*
 * Tests the splash screen: it starts MainActivity with a fade after its delay, it starts
 * MainActivity only once when the splash is closed or recreated during that delay, and its social
 * and store links work. Time moves by advancing the main looper's clock, so the three-second delay
 * is checked just before and at its end without real waiting.
 */
package br.com.quamera.piadas.trocadilhos.lite.portugues.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import br.com.quamera.piadas.trocadilhos.lite.portugues.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void opensMainActivityWithAFadeAfterThreeSeconds() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(R.id.facebookLink, shadowOf(splash).getContentView().findViewById(R.id.facebookLink).getId());
        // At 2.5 s nothing has started and the splash is still open; the next 0.5 s reaches the 3
        // s mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.anim.fade_in, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.fade_out, shadowOf(splash).getPendingTransitionExitAnimationResourceId());
        assertTrue(splash.isFinishing());
        // The splash leaves adPending set, which the first MainActivity after it uses to set up
        // the interstitial.
        assertTrue(MainActivity.adPending);
    }

    @Test
    public void backOrRotationDuringTheSplashOpensMainActivityOnlyOnce() {
        // One splash is destroyed before its delay ends and another is recreated as on rotation;
        // after 3 s the application has recorded exactly one MainActivity start, checked there
        // since both activities that posted work are gone.
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        Robolectric.buildActivity(SplashActivity.class).setup().recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void linksOpenTheSocialPagesAndThePublishersStorePage() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        int[] buttons = {R.id.facebookLink, R.id.twitterLink, R.id.gplayLink};
        String[] urls = {splash.getString(R.string.url_facebook), splash.getString(R.string.url_twitter),
                "market://search?q=pub:Trocadilhos BR"};
        for (int i = 0; i < 3; i++) {
            splash.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(splash).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(Uri.parse(urls[i]), intent.getData());
        }

        PlayStoreWithBrowser.install(splash);
        splash.findViewById(R.id.gplayLink).performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Trocadilhos BR"),
                shadowOf(splash).getNextStartedActivity().getData());
    }
}
