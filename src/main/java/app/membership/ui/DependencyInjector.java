/*
 * Static setters that each write one supplied dependency straight into a field of a
 * MembershipFragment, so those fields must be reachable from this package. No argument is checked,
 * so a null is stored as given. The setters share no state and can run in any order.
 */
package app.membership.ui;

import analytics.FirebaseAnalyticsTracker;

import app.viewmodel.ViewModelFactory;
import app.di.main.MainNavigator;
import app.membership.adapters.MembershipAdapter;
import app.membership.adapters.MembershipCardAdapter;

import androidx.recyclerview.widget.LinearSnapHelper;

public abstract class DependencyInjector {
    public static void injectViewModelFactory(MembershipFragment instance,
            ViewModelFactory viewModelFactory) {
        instance.mViewModelFactory = viewModelFactory;
    }

    /**
     * Stores the MainNavigator in the fragment's mainNavigator field.
     */
    public static void injectOfferRepository(MembershipFragment instance,
            MainNavigator mainNavigator) {
        instance.mainNavigator = mainNavigator;
    }

    public static void injectMembershipCardAdapter(MembershipFragment instance,
            MembershipCardAdapter membershipCardAdapter) {
        instance.membershipCardAdapter = membershipCardAdapter;
    }

    public static void injectMembershipInformationAdapter(MembershipFragment instance,
            MembershipAdapter membershipInformationAdapter) {
        instance.membershipInformationAdapter = membershipInformationAdapter;
    }

    /**
     * The KnowMorePagerAdapter becomes the fragment's navigator field.
     */
    public static void injectPagerAdapter(MembershipFragment instance,
            KnowMorePagerAdapter navigator) {
        instance.navigator = navigator;
    }

    public static void injectScreenTracker(MembershipFragment instance,
            FirebaseAnalyticsTracker screenTracker) {
        instance.screenTracker = screenTracker;
    }

    /**
     * Sets the fragment's snapHelper field from the LinearSnapHelper given.
     */
    public static void injectLayoutManager(MembershipFragment instance, LinearSnapHelper snapHelper) {
        instance.snapHelper = snapHelper;
    }
}
