/*
 * Sets ReplyFragment's four injected public fields one at a time. The fragment reads them through
 * getters without null checks, so the adapter, navigator and view model factory must be injected
 * before createViewModel and onViewCreated run.
 */
package app.comments.reply;

import analytics.FirebaseAnalyticsTracker;

import app.di.providers.LandingPageNavigator;
import app.viewmodel.ViewModelFactory;

import ui.comments.CommentsAdapter;

public abstract class ReplyFragmentInjector {

    public static void injectScreenTracker(ReplyFragment instance, FirebaseAnalyticsTracker screenTracker)
    {
        instance.screenTracker = screenTracker;
    }

    public static void injectAdapter(ReplyFragment instance, CommentsAdapter adapter)
    {
        instance.adapter = adapter;
    }


    public static void injectLandingPageNavigator(ReplyFragment instance, LandingPageNavigator landingPageNavigator)
    {
        instance.landingPageNavigator = landingPageNavigator;
    }


    public static void injectViewModelFactory(ReplyFragment instance, ViewModelFactory viewModelFactory)
    {
        instance.viewModelFactory = viewModelFactory;
    }
}
