/*
 * Shows a full-width dialog bound to a ChangeAddressViewModel and turns three of that view model's
 * live events into actions. A dismiss event closes the dialog. A non-empty string on the save
 * event opens an email composer addressed to it. A non-empty string on the error event is dialled,
 * after asking for the call permission if it is not held. The view model factory and screen
 * tracker are set from outside before use, createViewModel stores the view model that onCreate
 * then observes, and the phone number is kept in a field so the permission callback can dial it
 * later.
 */
package app.changeaddress;

import analytics.ActivityUrlCallback;
import analytics.FirebaseAnalyticsTracker;

import app.base2.BaseBindingDialogFragment;
import app.base2.ScreenEvent;

import app.databinding.AbstractMatchStatsBinding;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.ViewModelFactory;

public final class ChangeAddressDialog extends BaseBindingDialogFragment<AbstractMatchStatsBinding, ChangeAddressViewModel> {

    /**
     * Set by ChangeAddressDialogInjector; getViewModelFactory throws
     * UninitializedPropertyAccessException while it is still null.
     */
    public ViewModelFactory viewModelFactory;
    /**
     * Set by ChangeAddressDialogInjector and handed out as the analytics helper; reading it
     * through getScreenTracker before injection throws.
     */
    public FirebaseAnalyticsTracker screenTracker;

    /**
     * Assigned only in createViewModel; observeViewModel reads it and throws if it is still null
     * at that point.
     */
    private ChangeAddressViewModel changeAddressViewModel;
    private AbstractMatchStatsBinding binding2;
    /**
     * Last non-empty number received from the error event, kept so onRequestPermissionsResult can
     * still dial it after the user answers the permission prompt; starts empty.
     */
    private String phoneNumber = "";
    /**
     * Passed with the CALL_PHONE request and compared in onRequestPermissionsResult to recognise
     * the answer to that request.
     */
    private final int callPermissionRequestCode = 101;

    /**
     * Single shared instance through which newInstance creates dialogs.
     */
    public static final Companion Companion = new Companion(null);

    /** The navigators (Kotlin) open the dialog through this; Kotlin reads Companion as the nested class, not the field. */
    public static ChangeAddressDialog newInstance() { return Companion.newInstance(); }

    @Override
    public int getBindingVariable() {
        return 5;
    }

    @Override
    public int getLayoutId() {
        return 2131427405;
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
    public ChangeAddressViewModel createViewModel() {
        // The provider scopes the view model to this fragment, so repeated calls during the
        // fragment's lifetime return the same instance, first built by the injected factory.
        final ChangeAddressViewModel viewModel = new ViewModelProvider(this, getViewModelFactory()).get(ChangeAddressViewModel.class);
        changeAddressViewModel = viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("changeAddressViewModel");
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribing here with the fragment as lifecycle owner relies on createViewModel having
        // already stored the view model; if it has not, the first read in observeViewModel throws.
        observeViewModel();
    }

    private final void observeViewModel() {
        ChangeAddressViewModel viewModel = changeAddressViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("changeAddressViewModel");
            viewModel = null;
        }
        // ScreenEvent values go to handleScreenEvent, which reacts only to ClickedOnDialogDismiss.
        viewModel.getLiveEvent().observe(this,
                it -> handleScreenEvent(this, (ScreenEvent) it));

        ChangeAddressViewModel viewModel1 = changeAddressViewModel;
        if (viewModel1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("changeAddressViewModel");
            viewModel1 = null;
        }
        // Strings on the save event are treated as an email address and routed to
        // handleEmailEvent.
        viewModel1.getAddressSaveEvent()
                .observe(this, it -> handleEmailEvent(this, (String) it));

        final ChangeAddressViewModel viewModel2 = changeAddressViewModel;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("changeAddressViewModel");
            viewModel = null;
        } else {
            viewModel = viewModel2;
        }
        // Strings on the error event are treated as a phone number and routed to handlePhoneEvent.
        viewModel.getAddressErrorEvent().observe(this,
                it -> handlePhoneEvent(this, (String) it));
    }

    /**
     * Closes the dialog on ClickedOnDialogDismiss and ignores every other ScreenEvent; a null
     * event fails the not-null check.
     */
    private static final void handleScreenEvent(ChangeAddressDialog dialog, ScreenEvent it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (it instanceof ScreenEvent.ClickedOnDialogDismiss) {
            dialog.dismiss();
        }
    }

    private static final void handleEmailEvent(ChangeAddressDialog dialog, String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Empty strings are ignored, so only a non-empty value opens the email composer.
        if (it.length() > 0) dialog.sendEmail(it);
    }

    // Dials the number at once if the call permission is held, otherwise asks for it first.
    private static final void handlePhoneEvent(ChangeAddressDialog dialog, String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (it.length() > 0) {
            // Stored before the permission check so the number is still available when the
            // permission result arrives later.
            dialog.phoneNumber = it;
            if (dialog.hasCallPermission()) {
                dialog.dialPhone();
            } else {
                // Uses the fragment's own requestPermissions so the answer comes back to this
                // fragment's onRequestPermissionsResult with callPermissionRequestCode.
                dialog.requestPermissions(new String[]{"android.permission.CALL_PHONE"}, dialog.callPermissionRequestCode);
            }
        }
    }

    /**
     * Returns false when the fragment has no context, which sends handlePhoneEvent down the
     * permission-request path.
     */
    private final boolean hasCallPermission() {
        Context context = getContext();
        return context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Builds a DIAL intent with a tel: URI from the stored number, e.g. 12345 becomes tel:12345,
     * and shows it through a chooser so the user picks the app; DIAL only pre-fills the number and
     * does not place the call.
     */
    private final void dialPhone() {
        Intent intent = new Intent("android.intent.action.DIAL");
        Uri uri = Uri.parse("tel:" + this.phoneNumber);
        intent.setData(uri);
        startActivity(Intent.createChooser(intent, "Complete action using?"));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Dials only when at least one result came back, the first result is granted and the code
        // matches callPermissionRequestCode; an empty result array from a cancelled request, a
        // denial or any other code shows the toast instead.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED || requestCode != this.callPermissionRequestCode) {
            Toast.makeText(getContext(), "Please allow permission to continue.", Toast.LENGTH_LONG).show();
        } else {
            dialPhone();
        }
    }

    /**
     * SENDTO with a bare mailto: URI limits handlers to email apps, with the given address as the
     * only recipient and a fixed subject; if no activity can handle it, startActivity throws and
     * the catch shows a short toast.
     */
    private final void sendEmail(String email) {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
            intent.putExtra(Intent.EXTRA_SUBJECT, "Request to update delivery address");
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "There are no email client installed on your device.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        final Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // Width matches the parent and height wraps the content, so the dialog spans the
            // screen width; this is done in onStart because the dialog window exists by then.
            window.setLayout(-1, -2);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        binding2 = (AbstractMatchStatsBinding) getBindingFromCache();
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
         * Creates a dialog with no arguments bundle, since everything it shows comes from the view
         * model.
         */
        public final ChangeAddressDialog newInstance() {
            return new ChangeAddressDialog();
        }

        private Companion() {
        }
    }
}
