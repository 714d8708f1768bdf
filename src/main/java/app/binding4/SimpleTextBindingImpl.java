/*
 * Concrete simple text binding that maps four slots and passes the views to SimpleTextBinding. On
 * each binding pass with bit 0 set, it runs theme helpers on the title twice and on the subtitle
 * once. Here the root itself is exposed as rootLayout, taken from slot 0.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics2.ThemeViews;
import app.resources2.ViewIds;
import ui.theme.ViewThemeColors;

import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public class SimpleTextBindingImpl extends SimpleTextBinding {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        viewIds.put(ViewIds.simpleTextDivider, 3);
    }

    public SimpleTextBindingImpl(
            DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds)
        );
    }

    public SimpleTextBindingImpl(
            DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (ObvaToRegularTextView) bindings[2],
                (ObvaToRegularTextView) bindings[1],
                (View) bindings[3],
                (ConstraintLayout) bindings[0]
        );
        // Clearing tags here also covers the root, because rootLayout is the same view as
        // bindings[0].
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout.setTag(null);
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
        // The flags are read and zeroed inside the lock, so a concurrent invalidateAll is not
        // lost. If it comes before the read it is styled in this pass, and if it comes after it
        // triggers another pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 0x1L) != 0L) {
            ThemeViews.applyTextPrimaryColor(this.titleText, 1);
            ViewThemeColors.applyDrawableTintDeferred(this.titleText, 2);
            ViewThemeColors.applyTabBarTextColor(this.subtitleText, 1);
        }
    }
}
