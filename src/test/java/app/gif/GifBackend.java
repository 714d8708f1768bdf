package app.gif;

import android.content.Context;

import app.repository.RemoteRepositoryImpl;

import clubserver.ClubServer;

import com.google.firebase.remoteconfig.LocalRemoteConfig;
import com.telvora.R;
import com.telvora.repository.local.prefs.AppPreferences;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import network.api.ApiService;

import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import schedulers.SchedulerProvider;
import testsupport.ClubRemoteConfig;
import testsupport.ClubApi;

/**
 * The club data layer as the app builds it (Retrofit ApiService, AppPreferences, Remote Config with the
 * in-app defaults) pointed at an in-process club stand-in; Rx work runs in place so view models can be
 * driven step by step from a test.
 */
final class GifBackend {
    final ClubServer server;
    final RemoteRepositoryImpl repository;
    final LocalRemoteConfig remoteConfig;
    final SchedulerProvider schedulers = new SchedulerProvider() {
        @Override public Scheduler io() { return Schedulers.trampoline(); }
        @Override public Scheduler ui() { return Schedulers.trampoline(); }
        @Override public Scheduler mainThread() { return Schedulers.trampoline(); }
        @Override public Scheduler computation() { return Schedulers.trampoline(); }
    };

    GifBackend() throws Exception {
        server = ClubServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        remoteConfig = new LocalRemoteConfig(context);
        ClubRemoteConfig.pointAt(remoteConfig, server);
        ApiService api = ClubApi.create(server, ApiService.class);
        AppPreferences preferences = new AppPreferences(
                context.getSharedPreferences("application_preference_name", Context.MODE_PRIVATE));
        repository = new RemoteRepositoryImpl(api, schedulers, preferences, remoteConfig);
    }

    /** Signs a fan in the way the login flow leaves the preferences (its logged-in flag is the one setFirstLaunch writes). */
    void signIn(String userToken) {
        repository.setUserToken(userToken);
        repository.setUserGuid("guid-" + userToken);
        repository.setFirstLaunch(true);
    }
}
