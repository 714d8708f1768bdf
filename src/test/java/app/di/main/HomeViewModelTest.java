/*
 * Builds one RemoteRepositoryImpl from NetworkModule's providers, a private preferences file and a
 * local remote config, then drives SplashViewModel and HomeViewModel over that same instance, so
 * whatever splash writes through it is what the home model reads back. setUp runs before each
 * test, so each test gets a data manager and scheduler provider built fresh. The tests check the
 * push token handed over on the tenth refresh tick, and that clearing the session on first launch
 * happens once and then reports false.
 */
package app.di.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import app.base2.ScreenEvent;
import app.content.NotificationSettingsRepository;
import app.di2.NetworkModule;
import app.membership.login.SplashViewModel;
import app.notifications.NotificationListHandler;
import app.repository.RemoteRepositoryImpl;

import com.google.firebase.remoteconfig.LocalRemoteConfig;
import com.google.gson.Gson;
import com.telvora.repository.local.prefs.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import schedulers.AppSchedulerProvider;

/**
 * The main screen's and the launcher's view models over one data manager, as the app graph wires
 * them: what splash stores is what the main screen reads back.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeViewModelTest {
    /**
     * Shared by every view model a test builds, so state written through one model is visible to
     * the others.
     */
    private RemoteRepositoryImpl dataManager;
    private AppSchedulerProvider schedulers;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        NetworkModule network = new NetworkModule();
        LocalRemoteConfig remoteConfig = new LocalRemoteConfig(app);
        // Activated before the certificate pinner and the repository are given this config.
        remoteConfig.fetchAndActivate();
        schedulers = new AppSchedulerProvider();
        // The Retrofit service is built through the same okHttpClientBuilder, retrofit and
        // apiService chain the app graph uses.
        dataManager = new RemoteRepositoryImpl(
                network.apiService(network.retrofit(network.okHttpClientBuilder(network.cache2(app),
                        network.loggingInterceptor(), network.requestInterceptor(), network.curlLoggingInterceptor(),
                        network.certificatePinner(remoteConfig)))),
                schedulers,
                new AppPreferences(app.getSharedPreferences("home_view_model_test", Context.MODE_PRIVATE)),
                remoteConfig);
    }

    /**
     * Each call builds a new HomeViewModel whose notification settings and list handlers sit on
     * the same data manager and schedulers, so it starts with no event posted.
     */
    private HomeViewModel home() {
        return new HomeViewModel(dataManager, schedulers,
                new NotificationSettingsRepository(dataManager, RuntimeEnvironment.getApplication(), schedulers),
                new NotificationListHandler(dataManager, schedulers), new Gson());
    }

    @Test
    public void tenthTitleTapHandsOverThePushTokenSplashStored() {
        // The token is stored through splash, not set directly on the data manager, so the test
        // covers the write path splash uses and the read path home uses.
        new SplashViewModel(dataManager, schedulers).saveToken("fcm-token-1");
        HomeViewModel home = home();
        // The loop runs for taps 1 to 9, nine ticks, and none of them may post an event; the
        // assertion after it checks that.
        for (int tap = 1; tap < 10; tap++) {
            home.onRefreshTick();
        }
        assertNull(home.getLiveEvent().getValue());
        home.onRefreshTick();
        // The tenth tick must post a ClickedOnDeviceToken; any other event type fails the cast
        // with a ClassCastException, which fails the test.
        assertEquals("fcm-token-1", ((ScreenEvent.ClickedOnDeviceToken) home.getLiveEvent().getValue()).getDeviceToken());
    }

    @Test
    public void firstLaunchResetsTheStoredLoginOnce() {
        SplashViewModel splash = new SplashViewModel(dataManager, schedulers);
        dataManager.setUserToken("user-token");
        dataManager.setUserName("Rohit");
        // A token and a name are stored first, so the reset below can be seen to clear them.
        assertTrue(dataManager.isFirstLaunch());

        // The first clearSession emits true, empties the stored token and clears the first-launch
        // flag; a second call then emits false and leaves the login alone. blockingFirst waits for
        // the first emitted value.
        assertTrue(splash.clearSession().blockingFirst());
        assertEquals("", dataManager.getUserToken());
        assertFalse(dataManager.isFirstLaunch());
        assertFalse(splash.clearSession().blockingFirst());
    }
}
