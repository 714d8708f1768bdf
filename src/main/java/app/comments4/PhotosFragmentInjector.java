/*
 * Static setters that write dependencies into PhotosFragment's public fields without constructor
 * arguments. They must run before the fragment uses those fields: createViewModel reads
 * viewModelFactory, and setupRecyclerView attaches photosAdapter.
 */
package app.comments4;

import analytics.FirebaseAnalyticsTracker;

import app.di.providers.LandingPageNavigator;

import app.viewmodel.ViewModelFactory;

import adapter.PhotosAdapter;

public abstract class PhotosFragmentInjector {

    public static void injectLandingPageNavigator(PhotosFragment target, LandingPageNavigator landingPageNavigator) {

        target.landingPageNavigator = landingPageNavigator;

    }

    public static void injectPhotosAdapter(PhotosFragment target, PhotosAdapter photosAdapter) {

        target.photosAdapter = photosAdapter;

    }

    public static void injectScreenTracker(PhotosFragment target, FirebaseAnalyticsTracker screenTracker) {

        target.screenTracker = screenTracker;

    }

    public static void injectViewModelFactory(PhotosFragment target, ViewModelFactory viewModelFactory) {

        target.viewModelFactory = viewModelFactory;

    }

}
