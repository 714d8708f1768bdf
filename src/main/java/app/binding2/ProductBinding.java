/*
 * Data-binding class over FourTextBinding in which all six views, a ConstraintLayout root and five
 * children, are found through binding tags alone. Construction clears every tag and invalidates.
 * executeBindings then hands each child to a ThemeViews or ViewThemeColors helper, with the
 * subtitle and the caption each receiving two calls. dirtyFlags, guarded by the instance lock,
 * decides whether a pass applies anything.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import app.analytics2.ThemeViews;
import ui.theme.ViewThemeColors;

public class ProductBinding extends FourTextBinding{

    public long dirtyFlags = -1L;

    public ProductBinding(DataBindingComponent bindingComponent, View root) {
        // With a null ID map, slots 1 to 5 must be tagged in the layout in the same order as the
        // constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }
    public ProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes photoView, 2 titleView, 3 subtitleView, 4 captionView and 5 iconView.
        super(bindingComponent, root, 0
                , (SimpleDraweeView) bindings[1]
                , (ObvaToRegularTextView) bindings[2]
                , (ObvaToRegularTextView) bindings[3]
                , (ObvaToRegularTextView) bindings[4]
                , (AppCompatImageView) bindings[5]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root and all five children are mapped by tag, so each of the six tags is cleared
        // here.
        this.photoView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.captionView.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Taking the flags and zeroing them inside one synchronized block means each invalidation
        // produces at most one styling pass. For example, 1 becomes a full pass, and a following 0
        // is a no-op.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1) != 0) {
            ViewThemeColors.applyDisabledTint(this.photoView, 1);
            ThemeViews.applyTextPrimaryColor(this.titleView, 1);
            ThemeViews.applyTextPrimaryColor(this.subtitleView, 1);
            // The subtitle and the caption each get applyTextPrimaryColor first and then
            // applyDrawableTintDeferred, in the same pass.
            ViewThemeColors.applyDrawableTintDeferred(this.subtitleView, 2);
            ThemeViews.applyTextPrimaryColor(this.captionView, 1);
            ViewThemeColors.applyDrawableTintDeferred(this.captionView, 2);
            ViewThemeColors.applyTabBarImageFilter(this.iconView, 1);
        }
    }
}
