/*
 * Data-binding class over CardItemBinding2 for a card whose CardView root and title come from
 * binding tags, while the image, info layout, label and action icon come from view IDs. The
 * constructor hands the mapped views to the base, clears the tags on the root and title, and
 * invalidates. executeBindings styles only the title, and only while bit 0 of dirtyFlags is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import res.R;
import app.analytics2.ThemeViews;

public class ImageTextCardBinding extends CardItemBinding2{

    /**
     * Maps card_image to slot 2, info_layout to 3, label_text to 4 and action_icon to 5. Slots 0
     * and 1 are left for tagged views, so six slots are needed in all.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.card_image, 2);
        VIEW_IDS.put(R.id.info_layout, 3);
        VIEW_IDS.put(R.id.label_text, 4);
        VIEW_IDS.put(R.id.action_icon, 5);
    }

    public ImageTextCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }
    public ImageTextCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes imageView, 1 titleView, 3 container, 2 photoView and 4 subtitleView. So
        // the label_text view is exposed as subtitleView and the action icon as imageView.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[5]
                , (ObvaToRegularTextView) bindings[1]
                , (ConstraintLayout) bindings[3]
                , (SimpleDraweeView) bindings[2]
                , (ObvaToRegularTextView) bindings[4]
        );
        ((CardView) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Runs last, after the tags are cleared and the root tag is set, so the scheduled pass
        // sees a fully built binding.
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
        // Worked case: invalidateAll leaves 1, the copy is 1, and 1 & 0x1 triggers the title call.
        // The field is now 0, so an immediate second pass applies nothing.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1) != 0) {
            ThemeViews.applyDefaultTextColor(this.titleView, 1);
        }
    }
}
