/*
 * Provider methods that build a navigator from a fragment manager, a news adapter from that
 * navigator, and the comments view model from the repository and scheduler provider. Each method
 * rejects a null argument with a Kotlin null check and then constructs a new object on every call.
 */
package app.comments;

import app.di.providers.LandingPageNavigator;

import androidx.fragment.app.FragmentManager;

import app.news.adapter.NewsAdapter;
import app.repository.RemoteRepositoryImpl;

import schedulers.SchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class NewsCommentsModule {
    public final NewsAdapter provideNavigator(LandingPageNavigator landingPageNavigator) {
        Intrinsics.checkNotNullParameter(landingPageNavigator, "landingPageNavigator");
        // The adapter starts with its own new empty list, so no two adapters share items.
        return new NewsAdapter(new ArrayList(), landingPageNavigator);
    }

    public final NewsCommentsViewModel provideCommentsViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        return new NewsCommentsViewModel(dataManager, schedulerProvider);
    }

    public final LandingPageNavigator provideNavigatorFromFragmentManager(FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        return new LandingPageNavigator(fragmentManager);
    }
}
