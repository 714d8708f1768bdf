package app.content;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.repository.RemoteRepositoryImpl;

import clubserver.ClubServer;

import com.google.firebase.remoteconfig.LocalRemoteConfig;
import com.telvora.R;
import com.telvora.repository.local.prefs.AppPreferences;

import java.util.function.BooleanSupplier;

import network.api.ApiService;

import org.robolectric.RuntimeEnvironment;

import schedulers.AppSchedulerProvider;
import testsupport.ClubRemoteConfig;
import testsupport.ClubApi;

/**
 * The club backend stand-in on a free port and the app's data layer (RemoteRepositoryImpl with its
 * Remote Config defaults pointed at that port) for the content screens' tests.
 */
final class ClubBackend {
    final ClubServer server;
    final LocalRemoteConfig remoteConfig;
    final RemoteRepositoryImpl repository;
    final AppSchedulerProvider schedulers = new AppSchedulerProvider();

    ClubBackend() throws Exception {
        server = ClubServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        remoteConfig = new LocalRemoteConfig(context);
        ClubRemoteConfig.pointAt(remoteConfig, server);
        ApiService api = ClubApi.create(server, ApiService.class);
        AppPreferences preferences = new AppPreferences(
                context.getSharedPreferences("application_preference_name", Context.MODE_PRIVATE));
        repository = new RemoteRepositoryImpl(api, schedulers, preferences, remoteConfig);
    }

    /** Runs the main looper until the condition holds (answers arrive on the io threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long until = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < until) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    void stop() {
        server.stop();
    }
}
