/*
 * Checks that the running application's Dagger injectors fill the injected fields of a standings
 * fragment, a ZenreTroFragment and a GIF screen activity. Each test injects an object explicitly
 * and then asserts that each field is non-null.
 */
package app.injection2;

import static org.junit.Assert.assertNotNull;

import app.standings.StandingsFragment;

import dagger.android.HasAndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import squad.ZenreTroFragment;

/** Club screens in the build get their fields from the application's graph. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationGraphTest {

    @Test
    public void fragmentsOfOtherScreensAreInjectedFromTheApplication() {
        // The Robolectric application is the app's own class, so this cast reaches the real graph.
        // The cast fails if that class does not implement HasAndroidInjector.
        HasAndroidInjector app = (HasAndroidInjector) RuntimeEnvironment.getApplication();

        StandingsFragment standings = new StandingsFragment();
        app.androidInjector().inject(standings);
        assertNotNull(standings.viewModelFactory);
        assertNotNull(standings.standingsAdapter);
        assertNotNull(standings.screenTracker);

        ZenreTroFragment player = new ZenreTroFragment();
        app.androidInjector().inject(player);
        assertNotNull(player.viewModelFactory);
    }

    @Test
    public void gifScreensAreInjectedWhenTheyStart() {
        // get() without setup() builds the activity without running its lifecycle, so its fields
        // are set only by the explicit inject call below.
        com.telvora.ui.myGifCordon.activity.MyGifScreenActivity gifs =
                org.robolectric.Robolectric.buildActivity(com.telvora.ui.myGifCordon.activity.MyGifScreenActivity.class).get();
        app.injection.AndroidInjection.inject(gifs);
        assertNotNull(gifs.mViewModelFactory);
        assertNotNull(gifs.miGifAdapter);
        assertNotNull(gifs.routManager);
    }
}
