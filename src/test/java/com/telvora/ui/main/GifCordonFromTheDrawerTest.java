/*
 * Runs one drawer path end to end under Robolectric: a backend is started, Remote Config is
 * pointed at its server, and a fan is registered and signed in before any screen is built.
 * fromDrawer opens the main screen, clicks a drawer item and returns the intent that click starts.
 * Each later activity is built from the intent the one before it recorded, so the test follows
 * only intents the app itself produced.
 */
package com.telvora.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import analytics.PermissionNames;

import app.databinding.ActivityGifCreatorBinding;
import app.login.ClubBackend;

import com.google.firebase.remoteconfig.LocalRemoteConfig;
import com.telvora.ui.gifCreator.GifCreatorActivity;
import com.telvora.ui.gifCreator.GifRecorderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.ClubRemoteConfig;
import ui.drawer.DrawerMenuAdapter;

/**
 * Job 34 from the program's start: a signed-in fan picks GIF Cordon (item 30) in the home screen's drawer; the GIF
 * creator opens, injected by the application's graph, and its "create" takes the fan to the recorder, which lists the
 * desk's frames.
 */
@RunWith(RobolectricTestRunner.class)
public class GifCordonFromTheDrawerTest {
    private ClubBackend backend;

    @Before
    public void setUp() throws Exception {
        // A new backend for each test, stopped in tearDown after the config is reset.
        backend = new ClubBackend();
        Context context = RuntimeEnvironment.getApplication();
        ClubRemoteConfig.pointAt(LocalRemoteConfig.getInstance(context), backend.server);
        backend.register("Asha Verma", "9123456780", "Pune");
        backend.signIn("9123456780");
    }

    @After
    public void tearDown() {
        ClubRemoteConfig.reset();
        backend.stop();
    }

    /**
     * Builds a fresh main screen on each call and waits until the drawer has items and a click
     * listener. It then clicks the given menu id and returns the first activity intent that click
     * records, consuming it.
     */
    private static Intent fromDrawer(String menuId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        DrawerMenuAdapter drawer = main.getDrawerAdapter();
        ClubBackend.await(() -> drawer.getItemCount() > 0 && drawer.drawerClickListener != null);
        drawer.onClick(menuId);
        ClubBackend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void gifCordonOpensTheCreatorWhoseCreateGoesToTheRecorder() {
        Intent creatorIntent = fromDrawer("30");
        assertEquals(GifCreatorActivity.class.getName(), creatorIntent.getComponent().getClassName());

        // Storage and camera are granted before the creator is built, so the create click runs
        // with both permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                PermissionNames.Storage.getPermission(), Manifest.permission.CAMERA);
        GifCreatorActivity creator = Robolectric.buildActivity(GifCreatorActivity.class, creatorIntent).setup().get();
        ((ActivityGifCreatorBinding) creator.getViewDataBinding()).createButton.performClick();
        Intent recorder = shadowOf(creator).getNextStartedActivity();
        assertNotNull(recorder);
        assertEquals(GifRecorderActivity.class.getName(), recorder.getComponent().getClassName());

        // the recorder as the graph injects it lists the club desk's frames
        GifRecorderActivity frames = Robolectric.buildActivity(GifRecorderActivity.class, recorder).setup().get();
        // Passes only once the list has an adapter holding exactly three frames.
        ClubBackend.await(() -> frames.getBinding().listView.getAdapter() != null
                && frames.getBinding().listView.getAdapter().getItemCount() == 3);
    }
}
