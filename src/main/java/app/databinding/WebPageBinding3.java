/*
 * Binds a web page screen's progress bar to a LoadingViewModel. setViewModel stores the model and
 * sets bit 0x2, and onFieldChange sets bit 0x1 when the model's loading observable changes.
 * executeBindings takes and clears the lock-guarded mask, registers that observable in local slot
 * 0 and shows the progress bar only while it is true. The web view is only mapped into a field;
 * nothing here binds its content.
 */
package app.databinding;

import android.view.View;

import app.base2.BaseViewModel;
import app.viewmodel2.LoadingViewModel;

public class WebPageBinding3 extends WebPageBindingBase {

    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // 0x1 loading flag, 0x2 view model, 0x4 full rebind
    private long dirtyFlags = -1L;

    static {
        // The id table sends the view with this layout id to slot 2, which the constructor casts
        // to WebView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131231351, 2);
    }

    public WebPageBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the number of view slots: root layout at 0, progress bar at 1 and web view at 2.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private WebPageBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 gives room for the single loading observable registered as local field
        // 0.
        super(bindingComponent, root, 1
                , (android.webkit.WebView) bindings[2]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x4 falls inside the 0x7 mask, so a full rebind also covers
            // pending bits.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Only local field 0 is ever registered, so any other id returns false and requests no
        // rebind.
        if (localFieldId != 0) {
            return false;
        }
        return onField0Changed((androidx.databinding.ObservableBoolean) observable, fieldId);
    }

    private boolean onField0Changed(androidx.databinding.ObservableBoolean ViewModel0, int fieldId) {
        // Only fieldId 0, a change to the whole boolean, marks bit 0x1; returning true lets the
        // base class schedule the rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(LoadingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding that variable 28 changed before the rebind runs.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 28 is the only one accepted; any other id returns false.
        if (28 == variableId) {
            setViewModel((LoadingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so a loading change during binding is kept
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The field is read through the BaseViewModel type, and getLoading is called on that type.
        BaseViewModel viewModel = this.viewModel;
        int progressViewVisibility = 0;
        androidx.databinding.ObservableBoolean loadingField = null;
        boolean loading = false;
        // Any of the three bits re-reads the observable: a loading change sets 0x1, 0x1 & 0x7 is
        // nonzero, so the field is fetched again and the bar updated.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                loadingField = viewModel.getLoading();
            } else {
                loadingField = null;
            }
            // Moves the registration to the current model's loading observable, or drops it when
            // the model or the observable is null, so later changes on the old one no longer set
            // bit 0x1.
            updateRegistration(0, loadingField);
            loading = loadingField != null ? loadingField.get() : false;
            if ((dirtyFlags & 7L) != 0) {
                if (loading) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // A null model or null observable reads as false, so the progress bar is GONE.
            progressViewVisibility = loading ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 7L) != 0)
            this.progressBar.setVisibility(progressViewVisibility);
    }
}
