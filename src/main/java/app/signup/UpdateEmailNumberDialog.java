/*
 * Shows a full-width dialog, bound to a ContactInfoViewModel, that edits one piece of contact info
 * passed in through its arguments bundle, together with a flag telling whether the info is an
 * email. newInstance writes the value and flag into the bundle, onCreate reads them back and
 * subscribes to the view model's live event, and onViewCreated hands them to the view model.
 * Events from the view model dismiss the dialog, show a toast, or feed a loading state back to the
 * view model. On success the dialog dismisses and reports the message, the info and the flag to an
 * optional Callback set by the caller.
 */
package app.signup;

import analytics.ActivityUrlCallback;
import analytics.FirebaseAnalyticsTracker;

import app.base2.BaseBindingDialogFragment;
import app.base2.ScreenEvent;

import app.contact.ContactInfoViewModel;

import app.databinding.LoginFormBaseBinding;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.ViewModelFactory;

public final class UpdateEmailNumberDialog extends BaseBindingDialogFragment<LoginFormBaseBinding, ContactInfoViewModel> {
    /**
     * Injected through UpdateEmailNumberDialogInjector; getViewModelFactory throws if it is still
     * null when createViewModel runs.
     */
    public ViewModelFactory viewModelFactory;
    public DispatchingAndroidInjector androidInjector;
    /**
     * Injected tracker handed out as the analytics helper; getScreenTracker throws before
     * injection.
     */
    public FirebaseAnalyticsTracker screenTracker;

    /**
     * Set in createViewModel and read by observeViewModel, the event handler and onViewCreated,
     * each of which throws if it is still null.
     */
    private ContactInfoViewModel updateEmailNumberViewModel;
    private LoginFormBaseBinding formBinding;
    /**
     * Value of the contact_info argument; it is null when the dialog was created without
     * arguments, and onViewCreated then leaves the view model untouched.
     */
    private String contactInfo;
    /**
     * Value of the change_email argument, false when absent; passed to the view model together
     * with contactInfo.
     */
    private boolean changeEmail;
    /**
     * Optional receiver of the success result; it stays null unless setCallback is called, and
     * then success only dismisses the dialog.
     */
    private Callback callback;

    public static final Companion Companion = new Companion(null);

    /**
     * Receives the success message, the new contact info and whether it was an email change.
     */
    public interface Callback {
        public void onResult(String message, String contactInfo, boolean isChangeEmail);
    }

    /**
     * Dispatches on the event type and ignores unknown types. LoadingState is fed back into the
     * view model's loading flag. ChangeContactInfoSuccess calls dismiss before invoking the
     * callback, so the callback runs while the dialog is already closing.
     */
    private static void handleNavigationEvent(UpdateEmailNumberDialog instance, ScreenEvent it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (it instanceof ScreenEvent.ClickedOnDialogDismiss) {
            instance.dismiss();
        } else if (it instanceof ScreenEvent.DisplayMessages) {
            Toast.makeText(instance.getContext(), ((ScreenEvent.DisplayMessages)it).getMessage(), Toast.LENGTH_SHORT).show();
        } else if (it instanceof ScreenEvent.LoadingState) {
            ContactInfoViewModel viewModel = instance.updateEmailNumberViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("updateEmailNumberDialogViewModel");
                viewModel = null;
            }
            viewModel.setLoading(((ScreenEvent.LoadingState)it).getState());
        } else if (it instanceof ScreenEvent.ChangeContactInfoSuccess) {
            instance.dismiss();
            final Callback cb = instance.callback;
            if (cb != null) {
                cb.onResult(((ScreenEvent.ChangeContactInfoSuccess) it).getMessage(),
                        ((ScreenEvent.ChangeContactInfoSuccess) it).getContactInfo(),
                        ((ScreenEvent.ChangeContactInfoSuccess) it).getChangeEmail());
            }
        }
    }

    @Override
    public int getBindingVariable() {
        return 46;
    }

    @Override
    public int getLayoutId() {
        return 2131427430;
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
        FirebaseAnalyticsTracker firebaseAnalyticsTracker = this.screenTracker;
        if (firebaseAnalyticsTracker != null) {
            return firebaseAnalyticsTracker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("screenTracker");
        return null;
    }

    @Override
    public ContactInfoViewModel createViewModel() {
        // Scoped to this fragment, so the same view model is returned for the fragment's lifetime.
        final ContactInfoViewModel viewModel =  new ViewModelProvider(this, getViewModelFactory()).get(ContactInfoViewModel.class);
        this.updateEmailNumberViewModel = viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("updateEmailNumberDialogViewModel");
            return null;
        }
        return viewModel;
    }

    public final ViewModelFactory getViewModelFactory() {
        ViewModelFactory viewModelFactory = this.viewModelFactory;
        if (viewModelFactory != null) {
            return viewModelFactory;
        }

        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }

    /**
     * Rejects a null callback; it must be set before the success event arrives, because the
     * handler reads the field only at that moment.
     */
    public final void setCallback(Callback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads both values written by Companion.newInstance; a missing bundle leaves contactInfo
        // null and changeEmail false.
        BaseBundle arguments = getArguments();
        this.contactInfo = arguments != null ? arguments.getString("contact_info") : null;
        BaseBundle arguments1 = getArguments();
        this.changeEmail = arguments1 != null ? arguments1.getBoolean("change_email", false) : false;
        // Subscribing in onCreate relies on createViewModel having already stored the view model;
        // otherwise the read in observeViewModel throws.
        observeViewModel();
    }

    private final void observeViewModel() {
        ContactInfoViewModel viewModel = this.updateEmailNumberViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("updateEmailNumberDialogViewModel");
            viewModel = null;
        }
        viewModel.getLiveEvent().observe(this,
                (event) -> handleNavigationEvent(this, (ScreenEvent) event));
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        final Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // Window width matches the parent and height wraps the content; this is set in
            // onStart, when the dialog window exists.
            window.setLayout(-1, -2);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        formBinding = (LoginFormBaseBinding) getBindingFromCache();
        String contactInfo = this.contactInfo;
        // Only a non-null argument is pushed into the view model, together with the email flag;
        // e.g. newInstance("x", true) leads to setContactInfo("x", true) here.
        if (contactInfo != null) {
            ContactInfoViewModel viewModel = this.updateEmailNumberViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("updateEmailNumberDialogViewModel");
                viewModel = null;
            }
            viewModel.setContactInfo(contactInfo, this.changeEmail);
        }
    }
    /** Kotlin callers reach the companion's factory as UpdateEmailNumberDialog.newInstance. */
    public static UpdateEmailNumberDialog newInstance(String contactInfo, boolean changeEmail) {
        return Companion.newInstance(contactInfo, changeEmail);
    }

    public static final class Companion {
        /**
         * Delegates to the private constructor; it builds the static Companion field with a null
         * argument.
         */
        public Companion(final DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Rejects a null value, then stores the value under contact_info and the flag under
         * change_email, the same keys onCreate reads back.
         */
        public final UpdateEmailNumberDialog newInstance(String contactInfo, boolean changeEmail) {
            Intrinsics.checkNotNullParameter(contactInfo, "contactInfo");
            final UpdateEmailNumberDialog dialog = new UpdateEmailNumberDialog();
            Bundle bundle = new Bundle();
            bundle.putString("contact_info", contactInfo);
            bundle.putBoolean("change_email", changeEmail);
            dialog.setArguments(bundle);
            return dialog;
        }

        private Companion() {
        }
    }

}
