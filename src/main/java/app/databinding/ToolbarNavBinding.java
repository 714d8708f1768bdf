/*
 * Binds a toolbar title and a clickable row to a MainViewModel. executeBindings reads the model's
 * getCheckAllState field, registers it in observable slot 0 and writes its string into the title
 * text; a change of that field sets dirty bit 0x1 through onFieldChange so the title is redone. A
 * click listener built in the constructor is attached on the full pass, and onClick calls the
 * model's selectAll. State between passes is a dirty bit mask guarded by the binding's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import app.notificationsettings.MainViewModel;

public class ToolbarNavBinding extends ToolbarBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // mapBindings puts the views with these ids into slots 3 to 6.
        sViewsWithIds.put(2131230799, 3);
        sViewsWithIds.put(2131231564, 4);
        sViewsWithIds.put(2131230826, 5);
        sViewsWithIds.put(2131231261, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView1;
    // variables
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ToolbarNavBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots; the constructor casts each to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ToolbarNavBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the title field.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[0]
            , (FrameLayout) bindings[6]
            , (Toolbar) bindings[4]
            , (TextView) bindings[2]
            );
        footerLayout.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is part of the title mask 0x7 and is the only bit that attaches the click
            // listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {

        boolean variableSet = true;
        switch(variableId) {
            case 19:
                setViewModel((MainViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls in mask 0x7, so a new model re-reads and re-registers the title field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {

            case 0 :
                return onChangeTitleState((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleState(ObservableField ObservableViewModel, int fieldId) {
        // fieldId 0 reports a change of the whole field; it sets bit 0x1 and asks for a rebind,
        // while other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelCheckAllState = null;
        ObservableField viewModelTitleState = null;
        MainViewModel viewModel = this.viewModel;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // read viewModel != null
        boolean viewModelNotNull = (viewModel) != (null);

        // 0x7 is title-field bit, model bit and full-rebind bit, so any of them redoes the title.
        // Example: setViewModel(null) sets 0x2; the field stays null, the registration in slot 0
        // is removed and the title is set to null.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModelNotNull) {
                // read viewModel.getCheckAllState()
                viewModelTitleState = viewModel.getCheckAllState();
            }
            updateRegistration(0, viewModelTitleState);

            // The field must hold a String or null, since its value is cast before use.
            if (viewModelTitleState != null) {
                // read viewModel.getCheckAllState().get()
                viewModelCheckAllState = (String) viewModelTitleState.get();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on full passes; the model is read at click time, so replacing the
            // model needs no reattachment.
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelCheckAllState);
        }
    }
    /**
     * Callback for the handler built in the constructor; the sourceId and view arguments are not
     * used, and with no model the click is ignored.
     */
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        MainViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            viewModel.selectAll();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getCheckAllState()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
