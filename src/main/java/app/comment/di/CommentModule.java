/*
 * Plain factory methods for the comment screen: an adapter backed by a fresh empty list, a
 * ReplyViewModel built from the repository and scheduler, and a LandingPageNavigator over a
 * FragmentManager. Each method checks its object arguments for null first, and Kotlin's Intrinsics
 * throws if one is null.
 */
package app.comment.di;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.di.providers.LandingPageNavigator;

import app.repository.RemoteRepositoryImpl;

import java.util.ArrayList;

import schedulers.SchedulerProvider;

import ui.comments.CommentsAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class CommentModule {

    public final CommentsAdapter provideCommentAdapter(
            LandingPageNavigator landingNavigator,
            boolean isGifEnabled,
            Context context) {
        Intrinsics.checkNotNullParameter(landingNavigator, "landingNavigator");
        Intrinsics.checkNotNullParameter(context, "context");
        // Each call builds its own ArrayList, so separate adapters start from separate empty
        // lists; isGifEnabled is a primitive, so it has no null check.
        return new CommentsAdapter(new ArrayList(), landingNavigator, isGifEnabled, context);
    }

    public final ReplyViewModel provideCommentViewModel(
            RemoteRepositoryImpl dataManager,
            SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        return new ReplyViewModel(dataManager, schedulerProvider);
    }

    public final LandingPageNavigator provideNavigator(FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        return new LandingPageNavigator(fragmentManager);
    }
}
