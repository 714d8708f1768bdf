package app.gif.bindings;

import analytics.FirebaseAnalyticsTracker;

import androidx.lifecycle.ViewModelProvider;

import app.gifs.MiGifAdapter;

import com.telvora.ui.myGifCordon.activity.GifPreviewActivity;
import com.telvora.ui.myGifCordon.activity.MyGifScreenActivity;

import dagger.android.DispatchingAndroidInjector;

/**
 * Field setters for the my-GIF screens, in the manner of GifCreatorInjector: each only assigns, and the
 * graph runs them before onCreate reads the fields. The my-GIF screen's factory hands out a
 * GalleryViewModel, the preview's a GifPreviewDeleteViewModel; the screen's fragment injector fills the
 * three tabs (ApprovedGifInjector, PendingGifInjector, RejectedGifInjector).
 */
public abstract class MyGifScreenInjector {

    public static void setFragmentInjector(MyGifScreenActivity view, DispatchingAndroidInjector<Object> injector) {
        view.fragmentDispatchingAndroidInjector = injector;
    }

    public static void setAdapter(MyGifScreenActivity view, MiGifAdapter adapter) {
        view.miGifAdapter = adapter;
    }

    public static void setScreenTracker(MyGifScreenActivity view, FirebaseAnalyticsTracker tracker) {
        view.screenTracker = tracker;
    }

    public static void setViewModelFactory(MyGifScreenActivity view, ViewModelProvider.Factory factory) {
        view.mViewModelFactory = factory;
    }

    public static void setScreenTracker(GifPreviewActivity view, FirebaseAnalyticsTracker tracker) {
        view.screenTracker = tracker;
    }

    public static void setViewModelFactory(GifPreviewActivity view, ViewModelProvider.Factory factory) {
        view.mViewModelFactory = factory;
    }
}
