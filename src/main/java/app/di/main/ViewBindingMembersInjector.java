/*
 * Static setters that each assign one collaborator to a CampaignBannerDialog: an analytics tracker
 * to screenTracker, or a view-model factory to viewModelFactory, with the caller supplying the
 * values.
 */
package app.di.main;

import analytics.FirebaseAnalyticsTracker;

import app.viewmodel.ViewModelFactory;

public abstract class ViewBindingMembersInjector {

    public static void setFirstInjectedField(
        CampaignBannerDialog campaignBannerDialog, FirebaseAnalyticsTracker firstInjectedField) {
        campaignBannerDialog.screenTracker = firstInjectedField;
    }

    public static void setSecondInjectedField(
        CampaignBannerDialog campaignBannerDialog, ViewModelFactory secondInjectedField) {
        campaignBannerDialog.viewModelFactory = secondInjectedField;
    }
}
