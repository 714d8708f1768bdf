/*
 * Static setters that each assign one collaborator to a CongratulationDialog: an analytics tracker
 * to screenTracker, or a view-model factory to viewModelFactory. The caller supplies the
 * instances.
 */
package app.di.main;

import analytics.FirebaseAnalyticsTracker;

import app.viewmodel.ViewModelFactory;

public abstract class ActivityMembersInjector {

    public static void setFirstInjectedField(
        CongratulationDialog congratulationDialog, FirebaseAnalyticsTracker firstInjectedField) {
        congratulationDialog.screenTracker = firstInjectedField;
    }

    public static void setSecondInjectedField(
        CongratulationDialog congratulationDialog, ViewModelFactory secondInjectedField) {
        congratulationDialog.viewModelFactory = secondInjectedField;
    }
}
