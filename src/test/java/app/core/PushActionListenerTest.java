/*
 * Checks how PushActionListener handles a push payload passed to j, with a plain Robolectric
 * activity as the context. Each test fills a Bundle, expects j to return true, and reads the next
 * intent the activity started through its shadow. A payload carrying the asset keys must lead to
 * SplashActivity flagged as a deep link, with those keys copied across. A payload without them
 * must still reach SplashActivity with its own extras carried over.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telvora.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A tap on a MoEngage push, as the listener MyApplication registers handles it. */
@RunWith(RobolectricTestRunner.class)
public class PushActionListenerTest {

    @Test
    public void tapWithAnAssetOpensSplashAsADeepLink() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        Bundle payload = new Bundle();
        payload.putString("asset_type", "27");
        payload.putString("asset_url", "videos/9");
        payload.putString("asset_title", "Highlights");

        // The return value is asserted true both with and without asset keys.
        assertTrue(new PushActionListener().j(activity, payload));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        // The read defaults to false, so this fails if the deep_link extra is missing.
        assertTrue(started.getBooleanExtra("deep_link", false));
        assertEquals("27", started.getStringExtra("asset_type"));
        assertEquals("videos/9", started.getStringExtra("asset_url"));
        assertEquals("Highlights", started.getStringExtra("asset_title"));
    }

    @Test
    public void tapWithoutAnAssetOpensTheLauncherWithThePayload() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        Bundle payload = new Bundle();
        payload.putString("campaign", "summer");

        assertTrue(new PushActionListener().j(activity, payload));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        // Only campaign is in this payload, so finding it on the intent shows the bundle's extras
        // went along.
        assertEquals("summer", started.getStringExtra("campaign"));
    }
}
