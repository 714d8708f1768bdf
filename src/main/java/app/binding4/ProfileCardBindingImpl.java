/*
 * Concrete profile card binding that collects its views in one mapBindings pass. On each binding
 * pass with the dirty bit set, it applies the default text color helper to the title and the
 * subtitle. The constructor maps the views, hands them to ProfileCardBinding and clears binding
 * tags. It then sets the root tag and calls invalidateAll, which marks bit 0 and requests a
 * rebind.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics2.ThemeViews;
import app.resources2.ViewIds;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public class ProfileCardBindingImpl extends ProfileCardBinding {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * All bits are set at first, so pending bindings are reported before the first pass.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIds.put(ViewIds.cardView, 3);
        viewIds.put(ViewIds.avatarImage, 4);
        viewIds.put(ViewIds.secondaryImage, 5);
        viewIds.put(ViewIds.divider, 6);
        viewIds.put(ViewIds.leadingImage, 7);
        viewIds.put(ViewIds.guideline, 8);
    }

    public ProfileCardBindingImpl(
            DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds)
        );
    }

    public ProfileCardBindingImpl(
            DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings
    ) {
        // The slot order differs from the parameter order; for example, the guideline comes from
        // slot 8 and the title from slot 2. The id map above and these casts must therefore change
        // together if the layout changes.
        super(
                bindingComponent,
                root,
                0,
                (Guideline) bindings[8],
                (AppCompatImageView) bindings[7],
                (ObvaToRegularTextView) bindings[2],
                (AppCompatImageView) bindings[5],
                (SimpleDraweeView) bindings[4],
                (ObvaToRegularTextView) bindings[1],
                (CardView) bindings[3],
                (View) bindings[6]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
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

        if ((dirtyFlags & 0x1L) != 0L) {
            ThemeViews.applyDefaultTextColor(this.titleText, 1);
            ThemeViews.applyDefaultTextColor(this.subtitleText, 1);
        }
    }
}
