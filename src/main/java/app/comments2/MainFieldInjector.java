/*
 * Static setters that assign injected dependencies directly to a PhotoGalleryFragment's fields,
 * one per method. There is no null check, and the last write wins.
 */
package app.comments2;

import app.adapter.CommentsAdapter;
import app.analytics3.BcTracker;
import app.analytics3.FirebaseAnalyticsTracker;
import app.di.providers.LandingPageNavigator;

import app.viewmodel.ViewModelFactory;

import photos.PhotoGalleryAdapter;

public final class MainFieldInjector {
    /**
     * The CommentsAdapter stored here is the type that ContextModuleFactory builds from the detail
     * module.
     */
    public static void injectAdapter(PhotoGalleryFragment instance, CommentsAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectBcTracking(PhotoGalleryFragment instance, BcTracker bcTracking) {
        instance.bcTracking = bcTracking;
    }

    public static void injectFirebaseRemoteConfig(PhotoGalleryFragment instance, com.google.firebase.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig) {
        instance.firebaseRemoteConfig = firebaseRemoteConfig;
    }

    public static void injectLandingPageNavigator(PhotoGalleryFragment instance, LandingPageNavigator landingPageNavigator) {
        instance.landingPageNavigator = landingPageNavigator;
    }

    /**
     * This field takes PhotoGalleryAdapter, the type ProfileProviderFactory produces, while the
     * adapter field above holds a CommentsAdapter.
     */
    public static void injectPhotosAdapter(PhotoGalleryFragment instance, PhotoGalleryAdapter photosAdapter) {
        instance.photosAdapter = photosAdapter;
    }

    public static void injectScreenTracker(PhotoGalleryFragment instance, FirebaseAnalyticsTracker screenTracker) {
        instance.screenTracker = screenTracker;
    }

    /**
     * The factory is typed for CommentsViewModel, the type NavigationProviderFactory returns.
     */
    public static void injectViewModelFactory(PhotoGalleryFragment instance, ViewModelFactory<CommentsViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
