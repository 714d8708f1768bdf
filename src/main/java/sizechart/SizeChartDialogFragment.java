/*
 * Shows a size chart page in a dialog whose view model is built from an injected factory.
 * viewModelFactory and screenTracker must be set before createViewModel or getAnalyticsHelper
 * runs, because their getters throw when the field is unset. On create, the fragment subscribes to
 * the view model's event stream. Once the view exists, it caches the binding and asks the view
 * model to load the chart. Events then come back through the subscription: a dismiss event closes
 * the dialog, and a loading event is passed back into the view model's loading state.
 */
package sizechart;

import analytics.ActivityUrlCallback;
import analytics.FirebaseAnalyticsTracker;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.ViewModelProvider;

import app.base2.BaseBindingDialogFragment;
import app.base2.ScreenEvent;
import app.databinding.WebPageBinding2;

import app.viewmodel.ViewModelFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SizeChartDialogFragment extends BaseBindingDialogFragment<WebPageBinding2, SizeChartViewModel> {
    
    public static final Factory FACTORY;
    private WebPageBinding2 binding;
    public ViewModelFactory viewModelFactory;
    public FirebaseAnalyticsTracker screenTracker;
    public SizeChartViewModel sizeChartViewModel;

    static {
        FACTORY = new Factory(null);
    }

    private final void observeEvents() {
        // Subscribing here in onCreate, before the view exists, means the loading event posted
        // from onViewCreated already has an observer.
        getViewModel().getLiveEvent().observe(this, event -> SizeChartDialogFragment.onLiveEvent(SizeChartDialogFragment.this, (ScreenEvent) event));
    }

    private static final void handleEvent(SizeChartDialogFragment fragment, ScreenEvent event) {
        Intrinsics.checkNotNullParameter(event, "it");
        // Event types other than these two are ignored.
        if (event instanceof ScreenEvent.ClickedOnDialogDismiss) {
            fragment.dismiss();
        } else if (event instanceof ScreenEvent.LoadingState) {
            fragment.getViewModel().setLoading(((ScreenEvent.LoadingState) event).getState());
        }
    }

    @Override
    public int getBindingVariable() {
        return 41;
    }

    @Override
    public int getLayoutId() {
        return 2131427408;
    }

    @Override
    public String getScreenName() {
        return "";
    }

    @Override
    public ActivityUrlCallback getAnalyticsHelper() {
        return getScreenTracker();
    }

    public final FirebaseAnalyticsTracker getScreenTracker() {
        FirebaseAnalyticsTracker tracker = screenTracker;
        if (tracker != null) {
            return tracker;
        }
        // throwUninitializedPropertyAccessException always throws, so the return null after it is
        // never reached. The same holds in the other two getters.
        Intrinsics.throwUninitializedPropertyAccessException("screenTracker");
        return null;
    }

    public final SizeChartViewModel getViewModel() {
        SizeChartViewModel viewModel = sizeChartViewModel;
        if (viewModel != null) {
            return viewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sizeChartViewModel");
        return null;
    }

    @Override
    public SizeChartViewModel createViewModel() {
        // The provider keeps the view model for this fragment, so later calls with the same owner
        // get back the same instance.
        setViewModel(new ViewModelProvider(this, getViewModelFactory()).get(SizeChartViewModel.class));
        return getViewModel();
    }

    public final ViewModelFactory getViewModelFactory() {
        ViewModelFactory factory = viewModelFactory;
        if (factory != null) {
            return factory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }

    public final void setViewModel(SizeChartViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
        sizeChartViewModel = viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        observeEvents();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window w;
        Dialog dialog = getDialog();
        if (dialog != null) {
            w = dialog.getWindow();
        } else {
            w = null;
        }
        if (w != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the full width and
            // its height follows its content.
            w.setLayout(-1, -2);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        binding = (WebPageBinding2) getBindingFromCache();
        // This posts a loading-started event and then sets the page address, so the observer from
        // onCreate switches loading on before the page starts.
        getViewModel().requestShowChart();
    }

    /**
     * Static bridge used by the observer lambda in observeEvents; it forwards to handleEvent.
     */
    public static void onLiveEvent(SizeChartDialogFragment sizeChartDialogFragment, ScreenEvent event) {
        handleEvent(sizeChartDialogFragment, event);
    }

    public static final class Factory {

        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
