/*
 * Builds the landing screen's adapters, fragment factory, view model and snap helper, returning a
 * new instance on each call and holding no state. The static Provide…Factory classes in this
 * package call these methods. Each method checks every object argument for null before using it.
 */
package app.landing;

import app.di.main.MainNavigator;

import app.repository.RemoteRepositoryImpl;

import home.MatchesAdapter;

import home.MenuPagerAdapter;

import app.rx.SchedulerProvider;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearSnapHelper;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class HomeModule{

    public final MatchesAdapter createAdapter(RemoteRepositoryImpl dataManager, MainNavigator mainNavigator) {
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(mainNavigator, "mainNavigator");
        // The adapter starts with two empty lists and gets the repository's `isLocationEnabled`
        // value as it is when the adapter is created.
        return new MatchesAdapter(new ArrayList(), new ArrayList(), dataManager.isLocationEnabled(), mainNavigator);
    }

    public final HomeFragmentFactory createFragmentFactory() {
        return new HomeFragmentFactory();
    }

    public final MenuPagerAdapter createPagerAdapter(LandingFragment landingPage, HomeFragmentFactory landingFactoryImpl) {
        Intrinsics.checkNotNullParameter(landingPage, "landingPage");
        Intrinsics.checkNotNullParameter(landingFactoryImpl, "landingFactoryImpl");
        // Passing the landing fragment's child fragment manager makes the pager's pages children
        // of that fragment. The result is checked for null because it comes from a platform
        // getter.
        FragmentManager childFragmentManager = landingPage.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        // The pager starts with an empty list and keeps the fragment factory it will use to build
        // pages.
        return new MenuPagerAdapter(childFragmentManager, new ArrayList(), landingFactoryImpl);
    }

    public final HomeViewModel createHomeViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        return new HomeViewModel(dataManager, schedulerProvider);
    }

    /**
     * Despite the method name, this returns a new `LinearSnapHelper` and builds no layout manager.
     */
    public final LinearSnapHelper createLayoutManager() {
        return new LinearSnapHelper();
    }
}
