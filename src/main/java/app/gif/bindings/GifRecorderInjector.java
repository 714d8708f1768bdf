/*
 * Static setters that write injected objects directly into the fields of GifRecorderActivity:
 * frames adapter, remote config, scheduler, analytics tracker and ViewModelFactory. Each method
 * only assigns its argument, so the caller decides the order and whether nulls get through.
 */
package app.gif.bindings;

import analytics.FirebaseAnalyticsTracker;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.telvora.ui.gifCreator.GifRecorderActivity;

import gifframes.GifFramesAdapter;

import app.viewmodel.ViewModelFactory;

import schedulers.SchedulerProvider;

public abstract class GifRecorderInjector {

    /**
     * The parameter named recorderViewModel is a GifFramesAdapter and is stored as the activity's
     * adapter.
     */
    public static void setRecorderViewModel(GifRecorderActivity view, GifFramesAdapter recorderViewModel) {
        view.adapter = recorderViewModel;
    }

    public static void setRemoteConfig(GifRecorderActivity view, FirebaseRemoteConfig remoteConfig) {
        view.remoteConfig = remoteConfig;
    }

    public static void setSchedulerProvider(GifRecorderActivity view, SchedulerProvider schedulerProvider) {
        view.scheduler = schedulerProvider;
    }

    public static void setViewModel(GifRecorderActivity view, FirebaseAnalyticsTracker firebaseTracker) {
        view.screenTracker = firebaseTracker;
    }

    public static void setSettings(GifRecorderActivity view,
                                   ViewModelFactory settings) {
        view.viewModelFactory = settings;
    }
}
