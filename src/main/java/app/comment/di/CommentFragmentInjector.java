/*
 * Static setters that write injected dependencies straight into the fields of VideoDetailFragment,
 * one field per method, so those fields must be reachable from this package; none of the setters
 * checks for null.
 */
package app.comment.di;

import analytics.FirebaseAnalyticsTracker;

import app.di.providers.LandingPageNavigator;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.viewmodel.ViewModelFactory;

import ui.comments.CommentsAdapter;

public abstract class CommentFragmentInjector {

    public static void setAdapter(VideoDetailFragment view, CommentsAdapter adapter) {
        view.adapter = adapter;
    }

    public static void setRemoteConfig(VideoDetailFragment view, FirebaseRemoteConfig remoteConfig) {
        view.firebaseRemoteConfig = remoteConfig;
    }

    public static void setNavigator(VideoDetailFragment view, LandingPageNavigator navigator) {
        view.landingPageNavigator = navigator;
    }

    /**
     * Writes the tracker to screenTracker; no view model is involved.
     */
    public static void setViewModel(VideoDetailFragment view, FirebaseAnalyticsTracker firebaseTracker) {
        view.screenTracker = firebaseTracker;
    }

    /**
     * The ViewModelFactory argument is stored in viewModelFactory.
     */
    public static void setSettings(VideoDetailFragment view,
                                   ViewModelFactory settings) {
        view.viewModelFactory = settings;
    }

}
