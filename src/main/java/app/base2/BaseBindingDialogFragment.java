/*
 * Base DialogFragment that wires a data-binding layout to a view model and hands its screen name
 * to a helper whenever it becomes shown. On attach it injects members and, when the host is a
 * BaseDeepLinkActivity, keeps that host and calls onViewReady on it. onCreate builds the view
 * model, onCreateView inflates getLayoutId(), and onViewCreated sets the model on
 * getBindingVariable(). The kept host is cleared on detach, and each host-dependent call checks it
 * for null, so hosts of any other type still work but get no screen-name calls.
 */
package app.base2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import analytics.ActivityUrlCallback;

import dagger.android.support.AndroidSupportInjection;

public abstract class BaseBindingDialogFragment<T extends androidx.databinding.ViewDataBinding, V extends BaseViewModel> extends DialogFragment {

    private BaseDeepLinkActivity host;
    private View rootView;
    private androidx.databinding.ViewDataBinding binding;
    private BaseViewModel viewModel;

    private final void injectMembers() {
        AndroidSupportInjection.inject(this);
    }

    public final androidx.databinding.ViewDataBinding getBinding() {
        return binding;
    }

    /**
     * Returns the same field as getBinding; both are null before onCreateView.
     */
    public final androidx.databinding.ViewDataBinding getBindingFromCache() {
        return binding;
    }

    public abstract int getBindingVariable();

    public abstract int getLayoutId();

    public abstract String getScreenName();

    public abstract ActivityUrlCallback getAnalyticsHelper();

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so injected members are set before later lifecycle
        // steps use them.
        injectMembers();
        super.onAttach(context);
        if (context instanceof BaseDeepLinkActivity) {
            host = (BaseDeepLinkActivity) context;
            host.onViewReady();
        }
    }

    public abstract BaseViewModel createViewModel();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here rather than with the view, so a recreated view binds to the same model.
        viewModel = createViewModel();
        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        androidx.databinding.ViewDataBinding inflated = androidx.databinding.DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding = inflated;
        View view;
        if (inflated != null) {
            view = inflated.getRoot();
        } else {
            view = null;
        }
        rootView = view;
        return view;
    }

    @Override
    public void onDetach() {
        host = null;
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseDeepLinkActivity activity = host;
        if (activity != null) {
            ActivityUrlCallback helper = getAnalyticsHelper();
            // Resume and setUserVisibleHint both hand over the screen name, so one showing can
            // trigger both paths.
            helper.openUrl(activity, getScreenName());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        androidx.databinding.ViewDataBinding currentBinding = binding;

        if (currentBinding != null) {
            // The model is set before executePendingBindings so the immediate binding pass
            // evaluates against it instead of waiting for the next frame.
            currentBinding.setVariable(getBindingVariable(), viewModel);
        }

        currentBinding = binding;

        if (currentBinding != null) {
            currentBinding.executePendingBindings();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            BaseDeepLinkActivity activity = host;
            if (activity != null) {
                ActivityUrlCallback helper = getAnalyticsHelper();
                helper.openUrl(activity, getScreenName());
            }
        }
    }
}
