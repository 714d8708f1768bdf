package app.comment.di;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.landing.LandingPageNavigator;

import app.repository.RemoteRepositoryImpl;

import java.util.ArrayList;

import scheduler.SchedulerProvider;

import ui.comments.CommentsAdapter;

import w9.s_2;

public final class CommentModule {

    /**
     * Each call builds a new adapter that starts from an empty list. isGifEnabled is passed
     * through as given.
     */
    public final CommentsAdapter provideCommentAdapter(
            LandingPageNavigator landingNavigator,
            boolean isGifEnabled,
            Context context) {
        s_2.f(landingNavigator, "landingNavigator");
        s_2.f(context, "context");
        return new CommentsAdapter(new ArrayList(), landingNavigator, isGifEnabled, context);
    }

    /**
     * Builds a new view model on every call; nothing here caches or shares it.
     */
    public final VideoCommentsViewModel provideCommentViewModel(
            RemoteRepositoryImpl dataManager,
            SchedulerProvider schedulerProvider) {
        s_2.f(dataManager, "dataManager");
        s_2.f(schedulerProvider, "schedulerProvider");
        return new VideoCommentsViewModel(dataManager, schedulerProvider);
    }

    /**
     * Wraps the given FragmentManager in a new navigator on every call.
     */
    public final LandingPageNavigator provideNavigator(FragmentManager fragmentManager) {
        s_2.f(fragmentManager, "fragmentManager");
        return new LandingPageNavigator(fragmentManager);
    }
}
