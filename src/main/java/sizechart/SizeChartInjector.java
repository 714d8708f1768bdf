/*
 * Field-injection helpers that write the view model factory and the screen tracker into a
 * SizeChartDialogFragment. They must run before the fragment reads those fields, whose getters
 * throw when the fields are unset.
 */
package sizechart;

import analytics.FirebaseAnalyticsTracker;

import app.viewmodel.ViewModelFactory;

public abstract class SizeChartInjector {
    
    /**
     * Sets the view model factory of the SizeChartDialogFragment.
     */
    public static final void injectViewModelFactory(SizeChartDialogFragment fragment, ViewModelFactory v) {
        fragment.viewModelFactory = v;
    }

    public static final void injectScreenTracker(SizeChartDialogFragment fragment, FirebaseAnalyticsTracker f) {
        fragment.screenTracker = f;
    }
}
