/*
 * Builds the comments screen's objects by hand: the view model from a repository and scheduler
 * provider, a photo adapter that starts with an empty ArrayList, and a navigator wrapped around a
 * FragmentManager. provideListAdapter needs a navigator, which provideNavigator can supply. Every
 * method rejects a null argument before constructing anything.
 */
package app.comments4;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.di.providers.LandingPageNavigator;
import adapter.PhotosAdapter;
import app.repository.RemoteRepositoryImpl;
import schedulers.SchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

public final class CommentsModule {
    public final CommentsViewModel provideCommentsViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        return new CommentsViewModel(dataManager, schedulerProvider);
    }

    public final PhotosAdapter provideListAdapter(LandingPageNavigator landingPageNavigator) {
        Intrinsics.checkNotNullParameter(landingPageNavigator, "landingPageNavigator");
        return new PhotosAdapter(new ArrayList<>(), landingPageNavigator);
    }

    public final LandingPageNavigator provideNavigator(FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        return new LandingPageNavigator(fragmentManager);
    }
}
