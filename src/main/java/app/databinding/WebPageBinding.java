/*
 * Locates the views of a web page layout and binds nothing else. There are no variables and no
 * observables, so a bind pass only clears its dirty flag. Slot 0 is the root container found by
 * tag, and slots 1 to 3 are filled through viewIds and passed to the base as web view, overlay and
 * progress bar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WebPageBinding extends WebContentBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // mapBindings looks up each key as a view id and places that view into slot 1, 2 or 3.
        viewIds.put(2131230891, 1);
        viewIds.put(2131231379, 2);
        viewIds.put(2131231165, 3);
    }

    private long dirtyFlags = -1L;

    public WebPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object userNode) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 only keeps hasPendingBindings true until executeBindings clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
        // The constructor registers zero local fields, so no observable change leads to a rebind.
        return false;
    }

    private WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (WebView) bindings[1]
            , (FrameLayout) bindings[0]
            , (ContentLoadingProgressBar) bindings[3]
            , (RelativeLayout) bindings[2]
        );
        // Only the container, the one view taken from a binding tag, has its tag cleared.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
