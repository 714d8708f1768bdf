/*
 * Static setters that each write one dependency straight into a SquadFragment field.
 * injectNavigator sets bcTracking, injectPresenter sets screenTracker, injectRouter sets
 * squadAdapter and injectViewModelFactory sets viewModelFactory.
 */
package di.injector;

import app.analytics3.BcTracker;

import app.analytics3.FirebaseAnalyticsTracker;

import squadlist.SquadAdapter;

import app.viewmodel.ViewModelFactory;

public final class ActivityMembersInjector {
    public static void injectNavigator(SquadFragment squadFragment, BcTracker bcTracker) {
        squadFragment.bcTracking = bcTracker;
    }

    public static void injectPresenter(SquadFragment squadFragment, FirebaseAnalyticsTracker screenTracker) {
        squadFragment.screenTracker = screenTracker;
    }

    public static void injectRouter(SquadFragment squadFragment, SquadAdapter squadAdapter) {
        squadFragment.squadAdapter = squadAdapter;
    }

    public static void injectViewModelFactory(SquadFragment squadFragment, ViewModelFactory<SquadViewModel> viewModelFactory) {
        squadFragment.viewModelFactory = viewModelFactory;
    }
}
