/*
 * Builds the objects that the provider classes hand out: a CommentsAdapter, the CommentsViewModel
 * and a LandingPageNavigator. Each method first rejects null object arguments through Kotlin's
 * parameter checks, then constructs a new instance from them.
 */
package app.comments2;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import ui.comments.CommentsAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.di.providers.LandingPageNavigator;

import app.repository.RemoteRepositoryImpl;

import schedulers.SchedulerProvider;

public final class NewsDetailModule  {
    public  final CommentsAdapter provideLandingAdapter(final LandingPageNavigator landingNavigator, boolean isLoggedIn, final Context context) {
        Intrinsics.checkNotNullParameter(landingNavigator, "landingNavigator");
        Intrinsics.checkNotNullParameter(context, "context");
        // The adapter starts with its own new, empty list, together with the navigator, login flag
        // and context.
        return new CommentsAdapter(new ArrayList<>(), landingNavigator, isLoggedIn, context);
    }



    public  final  CommentsViewModel provideCommentsViewModel(final RemoteRepositoryImpl dataManager, final SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        // Each call returns a new view model built on the given repository and schedulers.
        return new CommentsViewModel(dataManager, schedulerProvider);
    }


    public  final LandingPageNavigator provideLandingNavigator(final FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        return new LandingPageNavigator(fragmentManager);
    }
}
