/*
 * Binds a SocialLoginViewModel to an action item layout. executeBindings copies the loading flag
 * to loadingIndicator's visibility, userGuid to labelText and statusMessage to subtitleText, and
 * textChangedListener writes labelText edits back into userGuid. Two ClickHandler listeners send
 * taps on actionButton and iconImage through onClick. setViewModel, invalidateAll and the onChange
 * methods set bits in dirtyFlags under synchronized(this). executeBindings takes and clears those
 * bits, re-reads only the observables whose bits are set, and onFieldChange turns a change in slot
 * 0, 1 or 2 back into that slot's bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;

/**
 * Binds a SocialLoginViewModel, with two-way text on labelText. Bits: 0x1 loading, 0x2
 * userGuid, 0x4 statusMessage, 0x8 a new view model, 0x10 the first full bind; 0x1f is any of
 * them.
 */
public class ItemActionBinding extends ActionItemBinding implements ClickHandler.ClickCallback {

    /**
     * Null because no view is looked up by id here; mapBindings still fills a 6-element array from
     * root.
     */
    @Nullable
    private static final SparseIntArray viewIds = null;

    /**
     * Set from views[0]; nothing is bound to it.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    // Click listeners
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x10, so
     * hasPendingBindings is true from the start.
     */
    private long dirtyFlags = -1L;
    /**
     * Set from views[3]; it shows statusMessage.
     */
    @NonNull
    private final TextView subtitleText;

    /**
     * The private constructor unpacks the mapped array by index.
     */
    public ItemActionBinding(@NonNull DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 6, null, viewIds));
    }

    /**
     * Reached for slot 2, which holds statusMessage; fieldId 0 sets 0x4 and returns true so a
     * rebind is requested.
     */
    private boolean onChangeLabel(ObservableField<String> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 is loading; 0x1 rebinds loadingIndicator visibility.
     */
    private boolean onChangeEnabled(ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for slot 1, which holds userGuid. It also fires when textChangedListener writes the
     * field's own text back into userGuid.
     */
    private boolean onChangeCaption(ObservableField<String> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles only variable id 40; a wrong type fails at the cast, and other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (40 == variableId) {
            setViewModel((app.account.viewmodel.SocialLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Assigns 0x10 and drops other pending bits; each group mask includes 0x10, so the next pass
     * rebinds everything and attaches the listeners and text watcher.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * 0x8 is in every group mask, so all three observables are re-read from the new view model; a
     * null view model clears the label and status text and hides the indicator.
     */
    public void setViewModel(@Nullable app.account.viewmodel.SocialLoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public final void onClick(int clickId, @Nullable View view) {
        // Id 2 comes from actionButton and calls login (the restore); id 1 comes from iconImage
        // and calls showProgress. Nothing happens while no view model is set.
        switch (clickId) {
            case 1: {
                // A local copy keeps a concurrent setViewModel from nulling the field between the
                // check and the call.
                app.account.viewmodel.SocialLoginViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showProgress();
                }

                break;
            }
            case 2: {
                app.account.viewmodel.SocialLoginViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.login();
                }

                break;
            }
        }
    }

    /**
     * Example: a change to userGuid alone sets 0x2. The 0x1a test passes, so userGuid is re-read
     * and labelText is set; 0x19 and 0x1c fail, so loading and statusMessage are left alone.
     */
    @Override
    protected void executeBindings() {
        // The snapshot and reset share the setters' lock, so a change during the pass is kept for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> viewModelStatusMessage = null;
        java.lang.String viewModelStatusMessageGetCaption = null;
        int viewModelIsProgressVisibleGone = 0;
        ObservableField<String> viewModelUserGuid = null;
        app.account.viewmodel.SocialLoginViewModel viewModel = this.viewModel;
        java.lang.String viewModelUserGuidGetLabel = null;
        ObservableBoolean viewModelIsProgressVisible = null;
        boolean viewModelIsProgressVisibleEnabled = false;

        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelIsProgressVisible = viewModel.getLoading();
                        }
                    // With a null view model this registers null for slot 0, and loadingIndicator
                    // becomes GONE.
                    updateRegistration(0, viewModelIsProgressVisible);


                        if (viewModelIsProgressVisible != null) {
                            // read viewModel.loading.get()
                            viewModelIsProgressVisibleEnabled = viewModelIsProgressVisible.get();
                        }
                        if((dirtyFlags & 0x19L) != 0) {
                            if(viewModelIsProgressVisibleEnabled) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }


                        // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                        viewModelIsProgressVisibleGone = ((viewModelIsProgressVisibleEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x1a covers userGuid; a missing view model or field sets labelText to null.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.userGuid
                            viewModelUserGuid = viewModel.getUserGuid();
                        }
                    updateRegistration(1, viewModelUserGuid);


                        if (viewModelUserGuid != null) {
                            // read viewModel.userGuid.get()
                            viewModelUserGuidGetLabel = viewModelUserGuid.get();
                        }
                }
                // 0x1c covers statusMessage, which feeds subtitleText.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.statusMessage
                            viewModelStatusMessage = viewModel.getStatusMessage();
                        }
                    updateRegistration(2, viewModelStatusMessage);


                        if (viewModelStatusMessage != null) {
                            // read viewModel.statusMessage.get()
                            viewModelStatusMessageGetCaption = viewModelStatusMessage.get();
                        }
                }
        }
        // Runs only after invalidateAll, so the watcher is attached once rather than on every
        // pass. The three nulls skip the before, during and after text hooks, and
        // textChangedListener is notified on each edit.
        if ((dirtyFlags & 0x10L) != 0) {
            this.actionButton.setOnClickListener(this.firstClickListener);
            this.iconImage.setOnClickListener(this.secondClickListener);
            TextViewBindingAdapter.setTextWatcher(this.labelText, null, null, null, textChangedListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelStatusMessageGetCaption);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.loadingIndicator.setVisibility(viewModelIsProgressVisibleGone);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Round trip: typing "ab" makes textChangedListener set userGuid to "ab", slot 1 then
            // sets 0x2, and this line passes "ab" back; TextViewBindingAdapter.setText leaves the
            // view alone when the text is unchanged, so the cursor is not reset.
            TextViewBindingAdapter.setText(this.labelText, viewModelUserGuidGetLabel);
        }
    }

    /**
     * True while any bit remains, including the all-ones start value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Slots match the updateRegistration calls: 0 loading, 1 userGuid, 2 statusMessage; unknown
     * slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeCaption((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeLabel((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    // Inverse Binding Event Handlers

    private InverseBindingListener textChangedListener = new InverseBindingListener() {
        // Copies labelText into viewModel.userGuid. It reads the view model field once, and an
        // edit is dropped when there is no view model or no userGuid field.
        @Override
        public void onChange() {
            // Inverse of viewModel.userGuid.get()
            //         is viewModel.userGuid.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(labelText);
            // localize variables for thread safety
            // viewModel.userGuid
            ObservableField<String> viewModelUserGuid = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.userGuid != null
            boolean viewModelUserGuidJavaLangObjectNull = false;
            // viewModel
            app.account.viewmodel.SocialLoginViewModel viewModel = ItemActionBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelUserGuid = viewModel.getUserGuid();

                viewModelUserGuidJavaLangObjectNull = (viewModelUserGuid) != (null);
                if (viewModelUserGuidJavaLangObjectNull) {

                    // Setting the field notifies slot 1, which schedules labelText again through
                    // onChangeCaption.
                    viewModelUserGuid.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Passes 3 as the slot count for the three observables, then clears the tags mapBindings used
     * to find the views.
     */
    private ItemActionBinding(DataBindingComponent bindings, View root, Object[] views) {
        super(bindings, root, 3, (Button) views[4], (ImageView) views[1], (ContentLoadingProgressBar) views[5], (TextView) views[2]);
        this.actionButton.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.subtitleText = (TextView) views[3];
        this.subtitleText.setTag(null);
        this.loadingIndicator.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the full pass attaches real listeners: id 2 goes on
        // actionButton, id 1 on iconImage.
        firstClickListener = new ClickHandler(this, 2);
        secondClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
}
