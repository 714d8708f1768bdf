/*
 * Robolectric tests of the club account as MainActivity uses it, each on a fresh ClubBackend whose
 * server LocalRemoteConfig points at between setUp and tearDown. A signed-out fan's membership tab
 * must list three plans. A signed-in fan opens notification settings from drawer item "14", turns
 * off two switches and saves; the server then keeps all-news but neither turned-off event, and a
 * rebuilt settings screen shows both switches off. A signed-in fan registered this way gets the
 * "congratulations" fragment. The helpers find the shown fragment, a settings row's switch and the
 * first view of a type.
 */
package com.telvora.ui.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MatchDetailBinding3;
import app.login.ClubBackend;
import app.membership.ui.MembershipFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.remoteconfig.LocalRemoteConfig;
import com.telvora.R;
import com.telvora.ui.notificationsettings.NotificationSettingsActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.ClubRemoteConfig;
import ui.drawer.DrawerMenuAdapter;

/**
 * The club account as the home screen (MainActivity) uses it on the club stand-in: a signed-out fan's membership tab,
 * the notification settings the drawer opens, and the blue-card welcome of a fan who signed up for it.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubAccountFromHomeTest {
    /**
     * Created in setUp for each test; tests use it to register and sign in a fan and to read what
     * the server kept.
     */
    private ClubBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new ClubBackend();
        ClubRemoteConfig.pointAt(LocalRemoteConfig.getInstance(RuntimeEnvironment.getApplication()), backend.server);
    }

    @After
    public void tearDown() {
        ClubRemoteConfig.reset();
        backend.stop();
    }

    /**
     * Builds and runs MainActivity through create, start and resume with an explicit intent and no
     * extras.
     */
    private static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    @Test
    public void aSignedOutFanSeesThePlans() {
        MainActivity main = home();
        first(main.getWindow().getDecorView(), BottomNavigationView.class).setSelectedItemId(R.id.membershipFragment);
        ClubBackend.await(() -> shown(main) instanceof MembershipFragment);
        MatchDetailBinding3 binding = ((MembershipFragment) shown(main)).getMembershipBinding();
        // This wait is the test's only check: the adapter must be set and hold exactly three
        // items.
        ClubBackend.await(() -> binding.commentList.getAdapter() != null && binding.commentList.getAdapter().getItemCount() == 3);
    }

    @Test
    public void settingsSavedFromTheDrawerComeBackFromTheStandIn() {
        // The account is registered and signed in through the data layer before the home screen is
        // built, so the screen starts signed in.
        backend.register("Asha Verma", "9123456780", "Pune");
        backend.signIn("9123456780");
        MainActivity main = home();
        DrawerMenuAdapter drawer = main.getDrawerAdapter();
        // onClick("14") is only called once the drawer has items and a click listener.
        ClubBackend.await(() -> drawer.getItemCount() > 0 && drawer.drawerClickListener != null);
        drawer.onClick("14");
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Other activities may have been started first; the loop takes started intents off the
        // queue until the notification settings one.
        while (!NotificationSettingsActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(main).getNextStartedActivity();
        }
        NotificationSettingsActivity settings = Robolectric.buildActivity(NotificationSettingsActivity.class, intent).setup().get();
        RecyclerView list = first(settings.getWindow().getDecorView(), RecyclerView.class);
        // More than one child means rows have been laid out, so switchOf can find them by label.
        ClubBackend.await(() -> list.getAdapter() != null && list.getChildCount() > 1);
        switchOf(list, "Toss update").performClick();
        switchOf(list, "Match result").performClick();
        // first skips CompoundButton, so the rows' SwitchCompat views, which are Buttons too, are
        // passed over and the first plain Button is tapped.
        first(list.getRootView(), Button.class).performClick();
        ClubBackend.await(settings::isFinishing);

        // The server's kept events are looked up by the signed-in fan's token, so they show what
        // the save sent.
        List<String> kept = backend.server.preferredEvents(backend.repository.getUserIdToken());
        assertNotEquals("Server Error Occurred", ShadowToast.getTextOfLatestToast());
        assertTrue(kept.toString(), kept.contains("all-news"));
        assertFalse(kept.toString(), kept.contains("toss-update") || kept.contains("match-result"));
        // A second settings screen from the same intent must show the saved state, both switches
        // off.
        NotificationSettingsActivity again = Robolectric.buildActivity(NotificationSettingsActivity.class, intent).setup().get();
        RecyclerView reopened = first(again.getWindow().getDecorView(), RecyclerView.class);
        ClubBackend.await(() -> reopened.getAdapter() != null && reopened.getChildCount() > 1);
        assertFalse(switchOf(reopened, "Toss update").isChecked());
        assertFalse(switchOf(reopened, "Match result").isChecked());
    }

    @Test
    public void aFanWhoSignedUpForTheBlueCardIsWelcomed() {
        backend.register("Asha Verma", "9123456780", "Pune");
        backend.signIn("9123456780");
        MainActivity main = home();
        ClubBackend.await(() -> main.getSupportFragmentManager().findFragmentByTag("congratulations") != null);
    }

    private static Fragment shown(MainActivity main) {
        // Runs committed fragment transactions first, so a fragment just switched in is the one
        // found in the container.
        main.getSupportFragmentManager().executePendingTransactions();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * Only rows currently attached to the list are scanned; a row's label is its first TextView,
     * since first never returns the switch, and an unmatched name fails the test.
     */
    private static SwitchCompat switchOf(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView label = first(row, TextView.class);
            if (label != null && name.contentEquals(label.getText())) {
                return row.findViewById(R.id.settingsSwitch);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Depth-first, parent before children, returning the first match; CompoundButton views are
     * never returned, and null means no match.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view) && !(view instanceof android.widget.CompoundButton)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
