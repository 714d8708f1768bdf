/*
 * Static setters that write an analytics tracker, a RemoteRepositoryImpl and a view model factory
 * directly into fields of a MembershipPaymentGatewayActivity, with no checks on the values.
 */
package app.membership.ui;

import analytics.FirebaseAnalyticsTracker;

import androidx.lifecycle.ViewModelProvider;

import app.repository.RemoteRepositoryImpl;

import com.telvora.ui.membership.MembershipPaymentGatewayActivity;

public abstract class MembershipPaymentGatewayInjector {
    public static void injectScreenTracker(
            MembershipPaymentGatewayActivity instance,
            FirebaseAnalyticsTracker appTracking) {
        instance.appTracking = appTracking;
    }

    /**
     * Stores the RemoteRepositoryImpl in the activity's dataManager field.
     */
    public static void injectViewModel(MembershipPaymentGatewayActivity instance,
            RemoteRepositoryImpl dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectViewModelFactory(MembershipPaymentGatewayActivity instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
