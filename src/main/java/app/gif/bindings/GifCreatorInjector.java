/*
 * Static setters that write an analytics tracker into the screenTracker field of
 * GifCreatorActivity and a ViewModelFactory into its viewModelFactory field, with no null checks.
 */
package app.gif.bindings;

import analytics.FirebaseAnalyticsTracker;

import com.telvora.ui.gifCreator.GifCreatorActivity;

import app.viewmodel.ViewModelFactory;

public abstract class GifCreatorInjector {

    public static void setViewModel(GifCreatorActivity view, FirebaseAnalyticsTracker firebaseTracker) {
        view.screenTracker = firebaseTracker;
    }

    public static void setSettings(GifCreatorActivity view,
                                   ViewModelFactory settings) {
        view.viewModelFactory = settings;
    }

}
