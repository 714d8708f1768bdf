/*
 * Concrete binding for a profile item layout that extends ProfileItemBinding. It passes six views,
 * found in one mapBindings pass over seven slots, to the superclass. Whenever executeBindings
 * finds the dirty bit set, it styles two of those views with theme helpers. The constructor clears
 * binding tags, registers the root and calls invalidateAll, so the first pass always runs. No
 * variables or observable fields are tracked, so later passes happen only after another
 * invalidateAll.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics2.ThemeViews;
import app.resources2.ViewIds;
import ui.theme.ViewThemeColors;

import com.miriria.base.presentation.customView.ObvaToMediumTextView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public class ProfileItemBindingImpl extends ProfileItemBinding {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        viewIds.put(ViewIds.profileItemLayout, 3);
        viewIds.put(ViewIds.profileItemImage, 4);
        viewIds.put(ViewIds.profileItemTitle, 5);
        viewIds.put(ViewIds.profileItemSubtitle, 6);
    }

    public ProfileItemBindingImpl(
            DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds)
        );
    }

    public ProfileItemBindingImpl(
            DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings
    ) {
        // The superclass takes the views in its own parameter order. For example, slot 3 is passed
        // first as the item layout, and slot 1 as the medium-weight text view.
        super(
                bindingComponent,
                root,
                0,
                (ConstraintLayout) bindings[3],
                (AppCompatImageView) bindings[4],
                (ObvaToRegularTextView) bindings[6],
                (ObvaToRegularTextView) bindings[5],
                (ObvaToMediumTextView) bindings[1],
                (ObvaToRegularTextView) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags are cleared after mapping so that the markers mapBindings relied on no longer sit
        // on these views.
        this.itemCircleImage.setTag(null);
        this.itemProfileName.setTag(null);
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
        // The flags are read and zeroed inside the lock before the views are styled. An
        // invalidateAll that arrives during the styling sets the bit again and schedules another
        // pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 0x1L) != 0L) {
            ThemeViews.applyTextPrimaryColor(this.itemCircleImage, 1);
            ViewThemeColors.applyDisabledHintColor(this.itemProfileName, 1);
            ThemeViews.applyTextPrimaryColor(this.itemProfileName, 1);
        }
    }
}
