/*
 * Binds a web-page toolbar layout to a PredictorViewModel. Its title observable fills titleText,
 * its getLoading() flag shows or hides progressBar, and a click on clickableRoot calls
 * onToolbarClicked. setViewModel and both observables set dirty bits and request a rebind.
 * executeBindings re-registers the observables whenever it re-reads them, so a new view model's
 * observables replace the old ones.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import predictor.PredictorViewModel;

/**
 * Binds the web toolbar layout to a PredictorViewModel. Dirty bits: 0x1 title, 0x2 enabled, 0x4
 * view model, 0x8 full rebind. executeBindings() clears the bits it handles.
 */
public class ToolbarWebBinding extends WebPageBinding4 implements ClickHandler.ClickCallback {

    /**
     * Lets mapBindings find four views by key and store them in slots 4 to 7, which the
     * constructor passes to the base class.
     */
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131230811, 4);
        viewIds.put(2131231564, 5);
        viewIds.put(2131230826, 6);
        viewIds.put(2131231749, 7);
    }

    // views
    private final RelativeLayout clickableRoot;
    private final ConstraintLayout constraintRoot;
    private final View.OnClickListener mCallback11;

    /**
     * Starts with every bit set, but the invalidateAll() call at the end of the constructor replaces this with
     * 0x8 alone.
     */
    private long dirtyFlags = -1L;

    public ToolbarWebBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the number of binding slots, 0 to 7, that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private ToolbarWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields. It must match the two cases in onFieldChange
        // and the two updateRegistration slots in executeBindings().
        super(bindingComponent, root, 2
                , (AppBarLayout) bindings[4]
                , (ImageView) bindings[6]
                , (Toolbar) bindings[5]
                , (TextView) bindings[2]
                , (WebView) bindings[7]
                , (ContentLoadingProgressBar) bindings[3]
        );
        // Slots 0 and 1 are kept in this class, and slot 1, clickableRoot, receives the click
        // listener.
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.clickableRoot = (RelativeLayout) bindings[1];
        this.clickableRoot.setTag(null);
        this.titleText.setTag(null);
        this.progressBar.setTag(null);

        setRootTag(root);

        // Carries source id 1, and onClick does not check the id.
        mCallback11 = new ClickHandler(this, 1);
        invalidateAll();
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

    /**
     * Sets only 0x8. Masks 0xd and 0xe in executeBindings() both contain 0x8, so a full rebind re-reads the
     * title and the enabled flag too.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * fieldId 0 signals a new title value. Bit 0x1 hits mask 0xd but not 0xe, so only titleText is
     * rewritten.
     */
    private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 hits only mask 0xe, so flags of 0x2 update progressBar visibility and leave the
     * title and the listener alone.
     */
    private boolean onEnabledChanged(ObservableBoolean Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots in executeBindings(): 0 is title, 1 is enabled.
        // Unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onEnabledChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x4 is in both 0xd and 0xe, so a new view model re-registers both observables and
     * refreshes the title and the progress bar. The listener is not reattached, because 0x8 stays
     * clear. 33 is the same id setVariable accepts.
     */
    public void setViewModel(PredictorViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (33 == variableId) {
            setViewModel((PredictorViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Reads viewModel at click time. A null view model drops the click.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        PredictorViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = false;

        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            viewModel.onToolbarClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change during this pass sets fresh
        // bits and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ObservableField<String> title = null;
        String titleGet = null;
        boolean enabledGet = false;
        PredictorViewModel viewModel = this.viewModel;
        ObservableBoolean enabled = null;
        int progressVisibility = 0;

        // 0xf covers every bit that is tested below. With none set, no view is touched.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    title = (ObservableField<String>) viewModel.getMutableText();
                }
                // Re-points slot 0 at the current title observable, or at null when there is no
                // view model, which drops the old registration.
                updateRegistration(0, title);

                if (title != null) {
                    // read viewModel.title.get()
                    titleGet = (String) title.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.enabled
                    enabled = viewModel.getLoading();
                }
                // Slot 1 follows getLoading(), so its changes arrive at onFieldChange case 1.
                updateRegistration(1, enabled);

                // With no view model or observable, enabledGet stays false and the progress bar
                // becomes GONE. A true value shows it.
                if (enabled != null) {
                    // read viewModel.enabled.get()
                    enabledGet = enabled.get();
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (enabledGet) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }

                // read !(viewModel.enabled.get()) ? View.GONE : View.VISIBLE
                progressVisibility = ((enabledGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full rebind attaches the click listener.
            this.clickableRoot.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // titleGet stays null when there is no view model or title observable.
            TextViewBindingAdapter.setText(this.titleText, titleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
    }
}
