/*
 * Binds the app-bar web layout to a PlayerOfWeekViewModel. It shows the model's player name in
 * titleText, shows or hides progressBar from an observable boolean, and sends taps on the
 * clickable container to onPlayerClick. Observable changes and setViewModel only set bits in
 * mDirtyFlags; executeBindings later reads and clears them under the lock and updates only the
 * views whose mask matches. The click listener is attached on the full rebind that the
 * constructor's invalidateAll requests.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import player.PlayerOfWeekViewModel;

/**
 * Serves as its own ClickCallback: the ClickHandler built with source id 1 forwards taps to
 * onClick.
 */
public class WebAppBarBinding extends AppBarWebBinding implements ClickHandler.ClickCallback {

    // View ids without binding expressions, mapped to their index in the bindings array.
    private static final SparseIntArray viewIndexMap = new SparseIntArray();

    private final ConstraintLayout rootLayout;
    private final RelativeLayout clickableContainer;
    private final View.OnClickListener clickListener;

    // Bits 0-1: observed fields, bit 2: view model, bit 3: full rebind.
    private long mDirtyFlags = -1L;

    static {
        // These four ids fill slots 4 to 7 of the 8-slot array; the constructor reads slots 0 to 3
        // as well.
        viewIndexMap.put(2131230811, 4);
        viewIndexMap.put(2131231564, 5);
        viewIndexMap.put(2131230826, 6);
        viewIndexMap.put(2131231749, 7);
    }

    /**
     * mapBindings returns the 8 views in slot order for the private constructor to unpack.
     */
    public WebAppBarBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIndexMap));
    }

    /**
     * Passes 2 as the field count, matching registration slots 0 and 1. Each cast must match the
     * parent parameter at that position.
     */
    private WebAppBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (AppBarLayout) bindings[4], (ImageView) bindings[6],
                (Toolbar) bindings[5], (TextView) bindings[2], (WebView) bindings[7],
                (ContentLoadingProgressBar) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickableContainer = (RelativeLayout) bindings[1];
        this.clickableContainer.setTag(null);
        this.titleText.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first full rebind can attach it.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 alone is enough: masks 15, 13, 14 and 8 all contain it, so a full rebind
            // updates every view and attaches the listener.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 48 is accepted; any other id returns false.
        if (48 == variableId) {
            setViewModel((PlayerOfWeekViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 2 (4), which matches masks 13 and 14, so both observables are re-read and
     * re-registered. Mask 8 does not match, so the click listener is left as it is. With null,
     * both slots are cleared, titleText gets null and progressBar becomes GONE.
     */
    public void setViewModel(@Nullable PlayerOfWeekViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the player-name field and slot 1 is the boolean from isSelected, as registered
        // in executeBindings. Only fieldId 0 sets a bit, and returning true asks the base class to
        // rebind.
        switch (localFieldId) {
            case 0:
                return onDataChanged((ObservableField) object, fieldId);
            case 1:
                return onLoadingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onDataChanged(ObservableField observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        PlayerOfWeekViewModel vm = this.viewModel;
        if (vm != null) {
            vm.onPlayerClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // Reading and clearing together keeps any change that arrives during this pass for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        PlayerOfWeekViewModel vm = this.viewModel;
        String playerName = null;
        int loaderVisibility = 0;

        if ((dirtyFlags & 15L) != 0) {
            // Mask 13 is bits 0, 2 and 3: a name change, a new model or a full rebind. Example: a
            // name change alone gives 1, which misses mask 14, so progressBar is not touched.
            if ((dirtyFlags & 13L) != 0) {
                ObservableField<String> playerNameField = null;
                if (vm != null) {
                    playerNameField = vm.getPlayerName();
                }
                updateRegistration(0, playerNameField);
                // A null field or a null model leaves playerName null, and that null is still
                // written to titleText.
                if (playerNameField != null) {
                    playerName = playerNameField.get();
                }
            }

            if ((dirtyFlags & 14L) != 0) {
                ObservableBoolean loadingState = null;
                if (vm != null) {
                    // Registered on slot 1, so a change to this boolean sets bit 1 through
                    // onLoadingChanged.
                    loadingState = vm.isSelected();
                }
                updateRegistration(1, loadingState);
                boolean isLoading = loadingState != null && loadingState.get();
                if ((dirtyFlags & 14L) != 0) {
                    dirtyFlags |= isLoading ? 32L : 16L;
                }
                // true gives VISIBLE; false or no model gives GONE.
                loaderVisibility = isLoading ? View.VISIBLE : View.GONE;
            }
        }

        // Only on a full rebind. The listener reads viewModel at tap time, so a later model swap
        // needs no re-attach.
        if ((dirtyFlags & 8L) != 0) {
            this.clickableContainer.setOnClickListener(this.clickListener);
        }

        if ((dirtyFlags & 13L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, playerName);
        }

        if ((dirtyFlags & 14L) != 0) {
            this.progressBar.setVisibility(loaderVisibility);
        }
    }
}
