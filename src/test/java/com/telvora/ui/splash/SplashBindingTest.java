/*
 * Checks that SplashActivity comes up bound to its layout and starts its splash video, and that
 * the generated data-binding mapper refuses a view whose layout tag belongs to a different layout.
 * The first test runs the activity through setup and then inflates activity_splash again by hand,
 * to see which binding class the mapper picks. The second test calls the mapper directly with a
 * hand-tagged FrameLayout.
 */
package com.telvora.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.VideoBindingImpl;

import com.telvora.DataBinderMapperImpl;
import com.telvora.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher screen binds its layout through the app's data-binding mapper (BaseDeepLinkActivity.initDataBinding)
 * and goes on to its next step, the splash video; the mapper refuses a root whose tag names another layout.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashBindingTest {

    @Test
    public void splashBindsItsLayoutAndPlaysTheVideo() {
        // setup() drives create, start and resume, so the video URI has already been set on the
        // view by the time get() returns.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent()).setup().get();

        assertEquals("android.resource://com.telvora/raw/splash",
                shadowOf(splash.getBinding().videoView).getVideoURIString());
        // Inflating with a null parent and attachToRoot false gives a standalone binding. Its
        // class shows which implementation the mapper uses for activity_splash.
        ViewDataBinding bound = DataBindingUtil.inflate(LayoutInflater.from(splash), R.layout.activity_splash, null, false);
        assertTrue(bound instanceof VideoBindingImpl);
    }

    @Test
    public void aRootTaggedForAnotherLayoutIsRefused() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View root = new FrameLayout(RuntimeEnvironment.getApplication());
        // The tag names web_view, so it cannot match the activity_splash layout id passed below.
        root.setTag("layout/web_view_0");
        try {
            mapper.getDataBinder(null, root, R.layout.activity_splash);
            fail("a root tagged for web_view is no activity_splash root");
        } catch (IllegalArgumentException expected) {
            assertEquals("The tag for activity_splash is invalid. Received: layout/web_view_0", expected.getMessage());
        }
        // Asking for a layout id the mapper has no entry for returns null rather than throwing,
        // even with the same mistagged root.
        assertNull("a layout the mapper does not index", mapper.getDataBinder(null, root, R.layout.auto_validator));
    }
}
