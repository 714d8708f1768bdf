/*
 * Static setters that write injected dependencies straight into a PhotoDetailFragment's fields,
 * one dependency per method. Each method assigns the field directly, so the fields must be visible
 * to this package. No setter logic runs, a null argument is stored as given, and a second call
 * overwrites the first value.
 */
package app.comments2;

import androidx.recyclerview.widget.PagerSnapHelper;

import app.analytics3.BcTracker;
import app.analytics3.FirebaseAnalyticsTracker;
import app.di.providers.LandingPageNavigator;

import app.viewmodel.ViewModelFactory;

import photos.PhotoDetailAdapter;

public final class HomeFieldInjector {
    public static void injectBcTracking(PhotoDetailFragment instance, BcTracker bcTracking) {
        instance.bcTracking = bcTracking;
    }

    public static void injectFirebaseRemoteConfig(PhotoDetailFragment instance, com.google.firebase.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig) {
        instance.firebaseRemoteConfig = firebaseRemoteConfig;
    }

    public static void injectLandingPageNavigator(PhotoDetailFragment instance, LandingPageNavigator landingPageNavigator) {
        instance.landingPageNavigator = landingPageNavigator;
    }

    /**
     * The adapter stored here has the PhotoDetailAdapter type that StringBoundProviderFactory
     * builds from a LazyString.
     */
    public static void injectPhotosAdapter(PhotoDetailFragment instance, PhotoDetailAdapter photosAdapter) {
        instance.photosAdapter = photosAdapter;
    }

    public static void injectScreenTracker(PhotoDetailFragment instance, FirebaseAnalyticsTracker screenTracker) {
        instance.screenTracker = screenTracker;
    }

    /**
     * snapHelper has the same PagerSnapHelper type that RecyclerLayoutProviderFactory provides.
     */
    public static void injectSnapHelper(PhotoDetailFragment instance, PagerSnapHelper snapHelper) {
        instance.snapHelper = snapHelper;
    }

    /**
     * Takes a factory typed for PhotoDetailViewModel, the type that ScreenInjectorFactory produces
     * from the gallery module.
     */
    public static void injectViewModelFactory(PhotoDetailFragment instance, ViewModelFactory<PhotoDetailViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
