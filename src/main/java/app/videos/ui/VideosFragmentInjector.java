/*
 * Static setters that write each dependency straight into a public field of VideosFragment:
 * view-model factory, analytics tracker, list adapter, navigator and remote config.
 */
package app.videos.ui;

import app.di.providers.LandingPageNavigator;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import analytics.FirebaseAnalyticsTracker;

import app.viewmodel.ViewModelFactory;

import videos.VideosAdapter;

// Sets the dependencies of VideosFragment
public abstract class VideosFragmentInjector {

    /**
     * Must be set before createViewModel runs, because that method passes this factory to
     * ViewModelProvider.
     */
    public static void setViewModelFactory(VideosFragment videosFragment, ViewModelFactory viewModelFactory) {
        videosFragment.viewModelFactory = viewModelFactory;
    }

    public static void setScreenTracker(VideosFragment videosFragment, FirebaseAnalyticsTracker videoSectionScreenTracker) {
        videosFragment.screenTracker = videoSectionScreenTracker;
    }

    /**
     * setupViews and onDestroy call methods on this adapter, so it must be set before the
     * fragment's view is created.
     */
    public static void setVideosAdapter(VideosFragment videosFragment, VideosAdapter videosAdapter) {
        videosFragment.videosAdapter = videosAdapter;
    }

    public static void setLandingPageNavigator(VideosFragment videosFragment, LandingPageNavigator landingPageNavigator) {
        videosFragment.landingPageNavigator = landingPageNavigator;
    }

    public static void setFirebaseRemoteConfig(VideosFragment videosFragment, FirebaseRemoteConfig firebaseRemoteConfig) {
        videosFragment.firebaseRemoteConfig = firebaseRemoteConfig;
    }

}
