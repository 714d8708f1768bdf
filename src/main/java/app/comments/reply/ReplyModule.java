/*
 * Builds the reply screen's dependencies: a CommentViewModel from a repository and a scheduler
 * provider, a CommentsAdapter that starts from an empty list, and a LandingPageNavigator over a
 * FragmentManager. The view model and adapter providers check their non-null parameters through
 * Kotlin intrinsics and throw if any is null. The navigator provider passes the FragmentManager
 * through without a check.
 */
package app.comments.reply;

import app.di.providers.LandingPageNavigator;
import app.repository.RemoteRepositoryImpl;
import schedulers.SchedulerProvider;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import ui.comments.CommentsAdapter;

public final class ReplyModule {

    public final CommentViewModel provideReplyViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        return new CommentViewModel(dataManager, schedulerProvider);
    }

    public final CommentsAdapter provideAdapter(LandingPageNavigator landingNavigator, boolean isNewsComments, Context context) {
        Intrinsics.checkNotNullParameter(landingNavigator, "landingNavigator");
        Intrinsics.checkNotNullParameter(context, "context");
        // Each call creates a new adapter with its own empty ArrayList; the context and navigator
        // must be non-null, while the flag is passed as given.
        return new CommentsAdapter(new ArrayList(), landingNavigator, isNewsComments, context);
    }


    public final LandingPageNavigator provideLandingPageNavigator(FragmentManager fragmentManager) {
        return new LandingPageNavigator(fragmentManager);
    }


}
