/*
 * Assigns the view model factory and screen tracker into a ChangeAddressDialog's public fields;
 * both must be set before the dialog creates its view model or reports analytics, or the getters
 * throw.
 */
package app.changeaddress;

import analytics.FirebaseAnalyticsTracker;

import app.viewmodel.ViewModelFactory;

public abstract class ChangeAddressDialogInjector {

    public static void injectViewModelFactory(ChangeAddressDialog instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectScreenTracker(ChangeAddressDialog instance, FirebaseAnalyticsTracker screenTracker) {
        instance.screenTracker = screenTracker;
    }

}
