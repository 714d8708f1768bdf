package app.comments;

import app.landing.LandingPageNavigator;

import androidx.fragment.app.FragmentManager;

import app.news.adapter.NewsAdapter;
import app.repository.RemoteRepositoryImpl;

import scheduler.SchedulerProvider;

import w9.s_2;

import java.util.ArrayList;

/**
 * This module provides the comments screen's adapter, view model and navigator.
 */
public final class NewsCommentsModule {
    public final NewsAdapter provideNavigator(LandingPageNavigator landingPageNavigator) {
        s_2.f(landingPageNavigator, "landingPageNavigator");
        // The adapter starts with an empty list, and items are supplied later.
        return new NewsAdapter(new ArrayList(), landingPageNavigator);
    }

    public final NewsCommentsViewModel provideCommentsViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        s_2.f(dataManager, "dataManager");
        s_2.f(schedulerProvider, "schedulerProvider");
        return new NewsCommentsViewModel(dataManager, schedulerProvider);
    }

    /**
     * Each call builds a new navigator bound to the given fragment manager.
     */
    public final LandingPageNavigator provideNavigatorFromFragmentManager(FragmentManager fragmentManager) {
        s_2.f(fragmentManager, "fragmentManager");
        return new LandingPageNavigator(fragmentManager);
    }
}
