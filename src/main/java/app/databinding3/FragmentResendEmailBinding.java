/*
 * Binds the resend-email page to ResendEmailViewModel one way: the address, the attempts line and
 * the loader follow three observable values, and the close and resend clicks call the model. It
 * observes the model only while the root is attached to a window: an attach listener adds the
 * shared rebind callback and marks the binding dirty, a detach listener removes it, and
 * setVariable moves the callback from the old model to the new one. The listening flag keeps
 * adding and removing in pairs, and markDirty plus executeBindings apply the values on the next
 * pass.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import app.resendemail.ResendEmailViewModel;

import com.telvora.R;

/**
 * Binding of fragment_resend_email, the page that sends the verification e-mail again: it shows the
 * address and the attempts line of ResendEmailViewModel, the resend button and the close icon go to
 * the model, and the loader follows the model's loading flag. The app's binder mapper builds it for
 * fragment_resend_email; ResendEmailFragment sets its model under variable 41.
 */
public class FragmentResendEmailBinding extends ViewDataBinding {

    /** The variable id ResendEmailFragment.getBindingVariable() gives its model under. */
    private static final int VIEW_MODEL_VARIABLE = 41;
    /**
     * Slots 1 to 5 are the child views; the constructor reads slot 0 as the root FrameLayout.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.resend_email_close, 1);
        VIEW_IDS.put(R.id.resend_email_address, 2);
        VIEW_IDS.put(R.id.resend_email_attempts, 3);
        VIEW_IDS.put(R.id.resend_email_button, 4);
        VIEW_IDS.put(R.id.resend_email_progress, 5);
    }

    public final FrameLayout rootLayout;
    public final ImageView closeIcon;
    public final TextView emailText;
    public final TextView attemptsText;
    public final Button resendButton;
    public final ContentLoadingProgressBar progressBar;

    private ResendEmailViewModel viewModel;
    private boolean dirty = true;
    /**
     * Whether rebind is currently registered on the model's three values; listen compares against
     * it so a callback is never added twice or removed when it was never added.
     */
    private boolean listening;
    private final Observable.OnPropertyChangedCallback rebind = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            markDirty();
        }
    };

    public FragmentResendEmailBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root at 0 plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private FragmentResendEmailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        rootLayout = (FrameLayout) bindings[0];
        closeIcon = (ImageView) bindings[1];
        emailText = (TextView) bindings[2];
        attemptsText = (TextView) bindings[3];
        resendButton = (Button) bindings[4];
        progressBar = (ContentLoadingProgressBar) bindings[5];
        // Drops the root layout's plain tag before setRootTag attaches this binding to the root
        // view.
        rootLayout.setTag(null);
        setRootTag(root);
        closeIcon.setOnClickListener(v -> { if (viewModel != null) viewModel.closeScreen(); });
        resendButton.setOnClickListener(v -> { if (viewModel != null) viewModel.resendEmail(); });
        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listen(true);
                // Values may have changed while detached and unobserved, so attaching forces a
                // fresh pass.
                markDirty();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                listen(false);
            }
        });
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != VIEW_MODEL_VARIABLE || (variable != null && !(variable instanceof ResendEmailViewModel))) {
            return false;
        }
        // Must run before the field is replaced: listen removes the callback from viewModel, which
        // at this point is still the old model.
        listen(false);
        viewModel = (ResendEmailViewModel) variable;
        // When the root is not attached, the attach listener adds the callback later instead.
        if (ViewCompat.isAttachedToWindow(getRoot())) {
            listen(true);
        }
        markDirty();
        return true;
    }

    private void listen(boolean on) {
        // No model, or already in the requested state, means nothing to do; for example a second
        // attach calls listen(true) with listening already true and returns here.
        if (viewModel == null || listening == on) {
            return;
        }
        if (on) {
            viewModel.getEmailId().addOnPropertyChangedCallback(rebind);
            viewModel.getAttemptsMessage().addOnPropertyChangedCallback(rebind);
            viewModel.getLoading().addOnPropertyChangedCallback(rebind);
        } else {
            viewModel.getEmailId().removeOnPropertyChangedCallback(rebind);
            viewModel.getAttemptsMessage().removeOnPropertyChangedCallback(rebind);
            viewModel.getLoading().removeOnPropertyChangedCallback(rebind);
        }
        listening = on;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before reading the model so a change arriving during the pass marks the
            // binding dirty again.
            dirty = false;
        }
        ResendEmailViewModel model = viewModel;
        if (model == null) {
            return;
        }
        emailText.setText(model.getEmailId().get());
        attemptsText.setText(model.getAttemptsMessage().get());
        // true shows the loader, false sets it to GONE.
        progressBar.setVisibility(model.getLoading().get() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are tracked (localFieldCount is 0); changes come through rebind.
        return false;
    }

    private void markDirty() {
        synchronized (this) {
            dirty = true;
        }
        // The flag is set under the lock before requestRebind schedules executeBindings.
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that markDirty and executeBindings write it under.
            return dirty;
        }
    }
}
