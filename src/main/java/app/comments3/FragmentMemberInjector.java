/*
 * Static setters that store supplied dependencies into the package-visible fields of a
 * GalleryDetailsFragment, one field per method, each assigning the value directly with no null
 * check.
 */
package app.comments3;

import app.di.providers.LandingPageNavigator;
import photogallery.PhotoGalleryAdapter;
import ui.comments.CommentsAdapter;
import app.viewmodel.ViewModelFactory;

import analytics.FirebaseAnalyticsTracker;

 public abstract class FragmentMemberInjector {
    public static void setViewModelFactory(GalleryDetailsFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void setScreenTracker(GalleryDetailsFragment instance, FirebaseAnalyticsTracker screenTracker) {
        instance.screenTracker = screenTracker;
    }

    public static void setPhotosAdapter(GalleryDetailsFragment instance, PhotoGalleryAdapter photosAdapter) {
        instance.photosAdapter = photosAdapter;
    }

    /**
     * The method name and parameter name differ from the field it writes, which is
     * landingPageNavigator.
     */
    public static void setDialogNavigator(GalleryDetailsFragment instance, LandingPageNavigator landingPageNavigator) {
        instance.landingPageNavigator = landingPageNavigator;
    }

    public static void setRemoteConfig(GalleryDetailsFragment instance, com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig) {
        instance.remoteConfig = remoteConfig;
    }

    /**
     * Writes the field named adapter, which holds the comments list adapter.
     */
    public static void setCommentsAdapter(GalleryDetailsFragment instance, CommentsAdapter adapter) {
        instance.adapter = adapter;
    }
}
