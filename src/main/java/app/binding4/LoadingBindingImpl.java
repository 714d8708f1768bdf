/*
 * Concrete loading binding that finds its root, title, progress bar and message views through
 * mapBindings. It themes the progress bar and the title on each binding pass. A single dirty bit
 * decides whether that styling runs: the constructor's invalidateAll sets it, and executeBindings
 * clears it under the lock. The message text is never styled here.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics2.ThemeViews;
import app.resources2.ViewIds;

import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.miriria.presentation.customView.ObvaToBoldTextView;

public class LoadingBindingImpl extends LoadingBinding {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Nonzero from the start, so bindings count as pending until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIds.put(ViewIds.loadingMessage, 3);
    }

    public LoadingBindingImpl(
            DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds)
        );
    }

    public LoadingBindingImpl(
            DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (ProgressBar) bindings[2],
                (ObvaToRegularTextView) bindings[3],
                (ObvaToBoldTextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags are cleared only on the tag-found views; messageText, found by id, is left as it
        // is.
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Only bit 0 is ever set, either by the initial -1 or by invalidateAll.
        if ((dirtyFlags & 0x1L) != 0L) {
            ThemeViews.tintProgressBar(this.progressBar, 1);
            ThemeViews.applyTextPrimaryColor(this.titleText, 1);
        }
    }
}
