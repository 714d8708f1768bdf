/*
 * Binds the progress bar of a web view layout to the loading flag of a WebViewModel.
 * setWebViewModel, invalidateAll and changes to the loading observable each set one bit in
 * dirtyFlags. Any of these makes executeBindings re-read viewModel.getLoading(), re-register it in
 * local slot 0 and show or hide the progress bar. The web view and frame come from viewIds slots 3
 * and 2 and go to the superclass, while the root and progress bar are tag slots 0 and 1 kept here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.base2.BaseViewModel;
import app.webview.WebViewModel;

public class WebProgressBinding extends WebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(2131231751, 2);
        viewIds.put(2131231749, 3);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final androidx.core.widget.ContentLoadingProgressBar progressBar;
    /**
     * Bits: 1 loading changed, 2 new view model, 4 full rebind. Mask 0x7 covers all three, so
     * every pass does the same work.
     */
    private long dirtyFlags = -1L;

    public WebProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    /**
     * Only fieldId 0 marks bit 1; returning true lets the library schedule a rebind.
     */
    private boolean onChangeLoading(ObservableBoolean localLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 48, the one setWebViewModel notifies, is accepted; other ids return false.
        if (48 == variableId) {
            setWebViewModel((WebViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    public void setWebViewModel(@Nullable WebViewModel viewModel) {
        // Stores into the inherited viewModel field, which executeBindings reads as a
        // BaseViewModel.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BaseViewModel viewModel = this.viewModel;
        int loadingInteger = 0;
        androidx.databinding.ObservableBoolean loading = null;
        boolean loadingGet = false;
        // Example: loading is set to true and notifies slot 0, so bit 1 gives 1 & 0x7 = 1. The
        // flag reads true and the bar gets 0, which is View.VISIBLE. With false, or with no view
        // model or field, it gets GONE.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.loading
                loading = viewModel.getLoading();
            }
            // A null loading field drops the slot-0 listener, so a replaced view model's old flag
            // stops triggering rebinds.
            updateRegistration(0, loading);


            if (loading != null) {
                // read viewModel.loading.get()
                loadingGet = loading.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= loadingGet ? 0x10L : 0x8L;
            }


            // read viewModel.loading.get() ? View.VISIBLE : View.GONE
            loadingInteger = ((loadingGet) ? (0) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressBar.setVisibility(loadingInteger);
        }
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private WebProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, matching the single registration slot used in executeBindings.
        super(bindingComponent, root, 1
            , (WebView) bindings[3]
            , (FrameLayout) bindings[2]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // Both tag-found views have their binding tags cleared before setRootTag, and
        // invalidateAll schedules the first full pass.
        this.rootLayout.setTag(null);
        this.progressBar = (ContentLoadingProgressBar) bindings[1];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
