/*
 * Binds a change-address screen to its ChangeAddressViewModel: the view model's new address,
 * original address and save-enabled observables drive two text views and a content panel's
 * visibility, and three click listeners send taps back to the view model. Setting the view model
 * or any observed field ORs a bit into mDirtyFlags and asks for a rebind. executeBindings() later
 * takes and clears the flags and updates only the views whose masks match. onFieldChange() turns
 * an observable's change into its dirty bit, so its slots 0 to 2 must line up with the
 * updateRegistration calls in executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.changeaddress.ChangeAddressViewModel;
import callback.ClickHandler;

import com.telvora.R;

/**
 * Gets its view fields and the model variable from AbstractMatchStatsBinding, and receives taps
 * through ClickHandler.ClickCallback.
 */
public class ActionPanelBinding extends AbstractMatchStatsBinding implements ClickHandler.ClickCallback {

    /**
     * Maps view ids to array slots 5 to 8, so mapBindings() can find views that carry no binding
     * tag; each slot must stay below the array size of 9 passed in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.water_mark, 5);
        sViewsWithIds.put(R.id.button_close, 6);
        sViewsWithIds.put(R.id.new_address_layout, 7);
        sViewsWithIds.put(R.id.original_address_layout, 8);
    }

    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener mClickListenerTwo;
    private final View.OnClickListener mClickListenerThree;
    private final View.OnClickListener mClickListenerOne;
    /**
     * Dirty bits: 0x1 new address changed, 0x2 save-enabled changed, 0x4 original address changed,
     * 0x8 view model replaced, 0x10 full rebind. The field starts with every bit set, but the
     * constructor's invalidateAll() narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActionPanelBinding(DataBindingComponent bindingComponent,
                              View root) {
        // mapBindings() fills a 9-slot array with the root, the tagged views and the views found
        // through sViewsWithIds, and the private constructor then casts the entries by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9,
                null, sViewsWithIds));
    }

    private ActionPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots. It must match the cases in onFieldChange and
        // the updateRegistration calls in executeBindings(). The casts are positional, so each index must hold a
        // view of the cast type.
        super(bindingComponent, root, 3
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[6]
                , (ImageView) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
        );
        // Tagged views have their binding tags cleared once they are mapped, and setRootTag()
        // links the root view to this binding.
        this.contentPanel.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);
        setRootTag(root);
        // Each listener carries the callback id that onClick() switches on. The listeners are
        // attached to views only in executeBindings(), under the 0x10 bit.
        this.mClickListenerTwo = new ClickHandler(this, 2);
        this.mClickListenerThree = new ClickHandler(this, 3);
        this.mClickListenerOne = new ClickHandler(this, 1);
        // Forces a first full pass. With no view model yet, that pass sets both texts to null and
        // hides the content panel.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 5 is the only variable id this binding accepts for its view model; any other id returns
        // false.
        if (5 == variableId) {
            setViewModel((ChangeAddressViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone is enough because every mask tested in executeBindings() includes it, e.g. 0x10 & 0x19
            // = 0x10.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration(): 0 is the view model's new
        // address field, 1 its save-enabled flag and 2 its original address field.
        switch (localFieldId) {
            case 0:
                return onChangeTitleObservable((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeEnabledObservable((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeSubtitleObservable((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleObservable(ObservableField<String> title, int fieldId) {
        // fieldId 0 is the whole-value change an observable reports from set(). Returning true
        // tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 falls only in the 0x19 mask, so just the new address is re-read and the
                // subtitle text reset.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitleObservable(ObservableField<String> subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x4 falls only in the 0x1c mask, so just the original address text is
                // rebound.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabledObservable(ObservableBoolean enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2 falls only in the 0x1a mask, so only the content panel's visibility is
                // recomputed.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(ChangeAddressViewModel viewModel) {
        // Marks 0x8, which every field mask includes, so all three observables are re-read and
        // re-registered against the new view model.
        this.model = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that variable 5 changed, then schedules
        // executeBindings().
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View callbackView) {
        // Ids 1, 2 and 3 match the listeners set on iconView, subtitleView and detailView. The
        // model is read into a local once and null-checked, so a tap before setViewModel(), or
        // after it is set to null, does nothing.
        switch (callbackId) {
            case 1:
                ChangeAddressViewModel modelOne = this.model;
                if (modelOne != null) {
                    modelOne.onSaveClicked();
                }
                break;
            case 2:
                ChangeAddressViewModel modelTwo = this.model;
                if (modelTwo != null) {
                    modelTwo.onNewAddressChanged();
                }
                break;
            case 3:
                ChangeAddressViewModel modelThree = this.model;
                if (modelThree != null) {
                    modelThree.onOriginalAddressChanged();
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock, so a change that lands while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            mDirtyFlags = 0;
        }
        String newAddressVMGet = null;
        String originalAddressVMGet = null;
        int saveVisibility = 0;
        ChangeAddressViewModel vm = this.model;
        // 0x1f is any bit, and each inner mask is one field's own bit plus 0x8 and 0x10. For
        // example, if only the save flag changed, dirtyFlags = 0x2: 0x2 & 0x19 = 0, 0x2 & 0x1a =
        // 0x2 and 0x2 & 0x1c = 0, so only the save flag is read.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<String> vmNewAddress = null;
                if (vm != null) {
                    vmNewAddress = vm.getNewAddress();
                }
                // Registering slot 0 on this field makes its later changes call onFieldChange(0,
                // ...). With a null view model, null is registered in that slot.
                updateRegistration(0, vmNewAddress);
                newAddressVMGet = vmNewAddress != null ? vmNewAddress.get() : null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableBoolean vmSaveEnabled = null;
                if (vm != null) {
                    vmSaveEnabled = vm.isSaveEnabled();
                }
                updateRegistration(1, vmSaveEnabled);
                // A missing flag reads as false, so with no view model the content panel is GONE.
                boolean vmSaveEnabledGet = vmSaveEnabled != null ? vmSaveEnabled.get() : false;
                if ((dirtyFlags & 0x1aL) != 0) {
                    dirtyFlags |= vmSaveEnabledGet ? 0x40L : 0x20L;
                }
                // the save container is only shown while saving is enabled
                if (vmSaveEnabledGet) {
                    saveVisibility = View.VISIBLE;
                } else {
                    saveVisibility = View.GONE;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> vmOriginalAddress = null;
                if (vm != null) {
                    vmOriginalAddress = vm.getOriginalAddress();
                }
                updateRegistration(2, vmOriginalAddress);
                originalAddressVMGet = vmOriginalAddress != null ? vmOriginalAddress.get() : null;
            }
        }
        // The default 0 of saveVisibility is never applied, because the 0x1a check that computes
        // it is the same one that applies it.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.contentPanel.setVisibility(saveVisibility);
        }
        // Only invalidateAll() sets 0x10, so listeners are attached once after construction and
        // not on each view model change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.iconView.setOnClickListener(this.mClickListenerOne);
            this.subtitleView.setOnClickListener(this.mClickListenerTwo);
            this.detailView.setOnClickListener(this.mClickListenerThree);
        }
        // The new address goes to subtitleView and the original address to detailView. A null
        // field or view model sets the text to null.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, newAddressVMGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.detailView, originalAddressVMGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit has not yet been consumed by executeBindings().
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

}// end ActionPanelBinding
