package app.login.terms;

import analytics.ActivityUrlCallback;
import analytics.CommentHelper;
import analytics.FirebaseAnalyticsTracker;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.BR;
import app.R;
import app.base2.BaseBindingDialogFragment;
import app.base2.ScreenEvent;
import app.databinding.DialogTermsAndConditionBinding;
import app.injection.login.MainActivityLauncher;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Inject;

import app.viewmodel.ViewModelFactory;

public final class TermsAndConditionsFragment extends BaseBindingDialogFragment<DialogTermsAndConditionBinding, TermsAndConditionsViewModel> {

    public static final Companion Companion = new Companion();

    /** The navigators (Kotlin) open the dialog through this; Kotlin reads Companion as the nested class, not the field. */
    public static TermsAndConditionsFragment newInstance(@NonNull String emailId) { return Companion.newInstance(emailId); }

    @Inject
    public FirebaseAnalyticsTracker screenTracker;
    @Inject
    public ViewModelFactory viewModelFactory;

    @Inject
    public MainActivityLauncher loginNavigator;

    public TermsAndConditionsViewModel termsAndConditionsViewModel;
    private DialogTermsAndConditionBinding binding;
    private String emailId;

    @Inject
    public FirebaseRemoteConfig remoteConfig;

    /**
     * Observers are tied to the fragment's own lifecycle, not the view's. They are registered once
     * per instance, from onCreate.
     */
    private void observeViewModel() {
        getTermsAndConditionsViewModel().getLiveEvent().observe(this, screenEvent -> {
            if (screenEvent instanceof ScreenEvent.ClickedOnDialogDismiss) {
                dismiss();
            } else if (screenEvent instanceof ScreenEvent.DisplayMessages) {
                Toast.makeText(getContext(), ((ScreenEvent.DisplayMessages) screenEvent).getMessage(), Toast.LENGTH_SHORT).show();
            } else if (screenEvent instanceof ScreenEvent.LoadingState) {
                // The loading state is passed back into the view model so the bound layout can
                // show it.
                getTermsAndConditionsViewModel().setLoading(((ScreenEvent.LoadingState) screenEvent).getState());
            } else if (screenEvent instanceof ScreenEvent.GoBackToNextScreen) {
                // The dialog is dismissed before the main activity is opened.
                dismiss();
                getLoginNavigator().launchMainActivity();
            }
        });
        // The event's value is ignored. Any close event opens the terms URL held under "tnc_url"
        // in remote config.
        getTermsAndConditionsViewModel().getCloseEvent().observe(this, aBoolean -> {
            String termsUrl = getRemoteConfig().getString("tnc_url");
            openUrl(termsUrl);
        });
    }
    private void openUrl(String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Goes through startActivitySafely with a message, for devices with no app that can handle
        // the link.
        CommentHelper.startActivitySafely(getContext(), browserIntent, "No Activity Found to Open Link");
    }
    @Override
    public int getBindingVariable() {
        return BR.termsAndConditionsViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_terms_and_condition;
    }

    @Override
    public String getScreenName() {
        return "";
    }

    @Override
    public ActivityUrlCallback getAnalyticsHelper() {
        return getScreenTracker();
    }

    public MainActivityLauncher getLoginNavigator() {
        return loginNavigator;
    }
    public FirebaseRemoteConfig getRemoteConfig() {
        return remoteConfig;
    }
    public FirebaseAnalyticsTracker getScreenTracker() {
        return screenTracker;
    }

    @Override
    public TermsAndConditionsViewModel createViewModel() {
        // Scoped to this fragment, so the same view model is returned across configuration
        // changes.
        setTermsAndConditionsViewModel(new ViewModelProvider(this, getViewModelFactory()).get(TermsAndConditionsViewModel.class));
        return getTermsAndConditionsViewModel();
    }

    public ViewModelFactory getViewModelFactory() {
        return viewModelFactory;
    }
    public TermsAndConditionsViewModel getTermsAndConditionsViewModel() {
        return termsAndConditionsViewModel;
    }
    public void setTermsAndConditionsViewModel(TermsAndConditionsViewModel termsAndConditionsViewModel) {
        this.termsAndConditionsViewModel = termsAndConditionsViewModel;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments, emailId stays null and is never passed to the view model.
        if (bundle != null) {
            emailId = bundle.getString("email_id");
        }
        observeViewModel();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window exists only once the dialog is built, so full-screen sizing is
        // applied here and not in onCreate.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = (DialogTermsAndConditionBinding) getBindingFromCache();
        // The email is pushed into the view model after the view exists, so the binding can show
        // it.
        if (emailId != null) {
            getTermsAndConditionsViewModel().getEmailId().set(emailId);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public @NonNull TermsAndConditionsFragment newInstance(@NonNull String emailId) {
            TermsAndConditionsFragment fragment = new TermsAndConditionsFragment();
            Bundle args = new Bundle();
            // This key must match the one read in onCreate.
            args.putString("email_id", emailId);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
