/*
 * Static setters that fill PhotoDetailFragment's six public @Inject fields with the dependencies
 * passed in. A field left unset makes the fragment's matching getter throw when it is first
 * called.
 */
package app.comments3;

import analytics.FirebaseAnalyticsTracker;
import androidx.recyclerview.widget.LinearSnapHelper;
import app.di.providers.LandingPageNavigator;
import app.viewmodel.ViewModelFactory;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import photogallery.PhotosAdapter;

public abstract class PhotoDetailFragmentInjector {

    /**
     * Each setter only assigns. A null argument is stored as is and shows up later as an
     * UninitializedPropertyAccessException from the getter.
     */
    public static void injectFirebaseRemoteConfig(PhotoDetailFragment fragment, FirebaseRemoteConfig firebaseRemoteConfig) {
        fragment.firebaseRemoteConfig = firebaseRemoteConfig;
    }

    public static void injectLandingPageNavigator(PhotoDetailFragment fragment, LandingPageNavigator landingPageNavigator) {
        fragment.landingPageNavigator = landingPageNavigator;
    }

    public static void injectPhotosAdapter(PhotoDetailFragment fragment, PhotosAdapter photosAdapter) {
        fragment.photosAdapter = photosAdapter;
    }

    public static void injectScreenTracker(PhotoDetailFragment fragment, FirebaseAnalyticsTracker screenTracker) {
        fragment.screenTracker = screenTracker;
    }

    public static void injectSnapHelper(PhotoDetailFragment fragment, LinearSnapHelper snapHelper) {
        fragment.snapHelper = snapHelper;
    }

    public static void injectViewModelFactory(PhotoDetailFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
