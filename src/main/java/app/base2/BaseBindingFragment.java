/*
 * Base Fragment that binds a data-binding layout to a view model, hands over its screen name when
 * shown and applies its toolbar settings to the host. The lifecycle path matches the dialog base.
 * Attach injects members and keeps a BaseDeepLinkActivity host, onCreate creates the model, and
 * onCreateView inflates getLayoutId(). onViewCreated then binds the model to getBindingVariable()
 * and passes getToolbarProperty() to the host. The public dataManager can be set by
 * BaseFragmentInjector, and helpers for title choice, keyboard hiding and toasts serve subclasses.
 */
package app.base2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import analytics.ActivityUrlCallback;

import app.repository.RemoteRepositoryImpl;

import dagger.android.support.AndroidSupportInjection;

import com.telvora.repository.models.mapped.ToolbarProperty;

public abstract class BaseBindingFragment<T extends androidx.databinding.ViewDataBinding, V extends BaseViewModel> extends Fragment {

    public RemoteRepositoryImpl dataManager;
    private BaseDeepLinkActivity host;
    private View rootView;
    private androidx.databinding.ViewDataBinding binding;
    private BaseViewModel viewModel;

    private final void injectMembers() {
        AndroidSupportInjection.inject(this);
    }

    public final BaseDeepLinkActivity getHostActivity() {
        return host;
    }

    /**
     * Prefers the alias unless it is null or empty; e.g. ("Home", "") gives "Home" and ("Home",
     * "Start") gives "Start". A null canonical is returned as is when the alias is missing.
     */
    public final String pickTitle(String canonical, String titleAlias) {
        return (titleAlias == null || titleAlias.isEmpty()) ? canonical : titleAlias;
    }

    public final androidx.databinding.ViewDataBinding getBinding() {
        return binding;
    }

    /**
     * Hides the host's keyboard; does nothing when no BaseDeepLinkActivity host is attached.
     */
    public final void refreshHost() {
        BaseDeepLinkActivity activity = host;
        if (activity != null) {
            activity.hideKeyboard();
        }
    }

    protected final void showToast(View view, String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so injected members are ready for the rest of the
        // lifecycle; hosts that are not BaseDeepLinkActivity leave host null.
        injectMembers();
        super.onAttach(context);
        if (context instanceof BaseDeepLinkActivity) {
            host = (BaseDeepLinkActivity) context;
            host.onViewReady();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = createViewModel();
        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
        // Clearing host here stops resume, visibility and keyboard calls from reaching an activity
        // the fragment has left.
        host = null;
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseDeepLinkActivity activity = host;
        if (activity != null) {
            ActivityUrlCallback helper = getAnalyticsHelper();
            helper.openUrl(activity, getScreenName());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (binding != null) {
            binding.setVariable(getBindingVariable(), viewModel);
        }
        if (binding != null) {
            binding.executePendingBindings();
        }
        if (host != null) {
            // Runs after the bindings on each onViewCreated; a host that is not a
            // BaseDeepLinkActivity skips the toolbar step.
            host.applyToolbarProperty(getToolbarProperty());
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

    public abstract int getLayoutId();

    public abstract ToolbarProperty getToolbarProperty();

    public abstract String getScreenName();

    public abstract ActivityUrlCallback getAnalyticsHelper();

    public abstract BaseViewModel createViewModel();

    public abstract int getBindingVariable();
}
