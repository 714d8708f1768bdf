/*
 * Binds a JerseyDetailsItem to a row of two spinners and a text view: the item's enabled
 * observable turns both spinners on or off, and its customize text is copied into the text view.
 * Setting the item marks bit 0x4, and a change of the enabled flag marks 0x1; each is followed by
 * a rebind, and executeBindings() then updates only what those bits reach. The enabled flag is
 * observed through slot 0, the binding's one registration.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.viewmodel2.MembershipFormViewModel;

import com.telvora.R;
import com.telvora.repository.models.mapped.JerseyDetailsItem;

public class JerseyDetailsItemBinding extends JerseyDetailsBaseBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.size_layout, 4);
        sViewsWithIds.put(R.id.number_layout, 5);
    }

    // views
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 enabled flag changed, 0x4 item set, 0x8 full rebind. The masks tested are 0xd =
     * 0x8|0x4|0x1 and 0xc = 0x8|0x4.
     */
    private long mDirtyFlags = -1L;

    public JerseyDetailsItemBinding(DataBindingComponent bindingComponent,
                                    View root) {
        // 6 slots: the root at 0, the tagged views at 1 to 3 and the two layouts found by id at 4
        // and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                null, sViewsWithIds));
    }

    private JerseyDetailsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (Spinner) bindings[2]
                , (RelativeLayout) bindings[4]
                , (Spinner) bindings[3]
                , (RelativeLayout) bindings[5]
                , (TextView) bindings[1]
        );
        this.sizeSpinner.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.numberSpinner.setTag(null);
        this.customizeTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 15 and 49 are the two variable ids accepted; anything else returns false.
        if (15 == variableId) {
            setCustomizeHandler((MembershipFormViewModel) variable);
        } else if (49 == variableId) {
            setJerseyDetails((JerseyDetailsItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in both masks that executeBindings() tests, so this rebinds everything.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEnabledObservable((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEnabledObservable(ObservableBoolean enabled, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableBoolean reports from set().
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setCustomizeHandler(MembershipFormViewModel customizeHandler) {
        this.customizeHandler = customizeHandler;
    }

    public void setJerseyDetails(JerseyDetailsItem jerseyDetails) {
        this.jerseyDetails = jerseyDetails;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that variable 49 changed, then schedules
        // executeBindings().
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean jerseyDetailsEnabledGet = false;
        String jerseyDetailsCustomizeTextGet = null;
        JerseyDetailsItem vm = this.jerseyDetails;
        // For example, if the enabled flag flips, dirtyFlags = 0x1: 0x1 & 0xd = 0x1, so enabled is
        // re-read and re-applied, while 0x1 & 0xc = 0 leaves the text alone. A new item (0x4)
        // passes both checks.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableBoolean jerseyDetailsEnabled = null;
            if (vm != null) {
                jerseyDetailsEnabled = vm.isEnabled();
            }
            // Re-registering slot 0 on each pass moves the listener to the current item's flag.
            // With a null item, null is registered and both spinners are disabled.
            updateRegistration(0, jerseyDetailsEnabled);
            jerseyDetailsEnabledGet = jerseyDetailsEnabled != null ? jerseyDetailsEnabled.get() : false;
            if ((dirtyFlags & 0xcL) != 0) {
                if (vm != null) {
                    jerseyDetailsCustomizeTextGet = vm.getCustomizeText();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.sizeSpinner.setEnabled(jerseyDetailsEnabledGet);
            this.numberSpinner.setEnabled(jerseyDetailsEnabledGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null item sets the text to null.
            TextViewBindingAdapter.setText(this.customizeTextView, jerseyDetailsCustomizeTextGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}// end JerseyDetailsItemBinding
