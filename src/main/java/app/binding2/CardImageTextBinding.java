/*
 * Binds a card layout with a title, a thumbnail and two icons, and on each full rebind applies the
 * primary text colour to the title. mapBindings fills a five-slot array, and the array constructor
 * passes it to ImageTextBinding. The card root is only untagged and is not kept in a field, so
 * callers reach it through getRoot().
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.analytics2.ThemeViews;
import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public class CardImageTextBinding extends ImageTextBinding
{
    public static final SparseIntArray indexMap;

    static
    {
        // Slot 0 (card) and slot 1 (title) are filled from binding tags; the listed ids take slots
        // 2 to 4.
        indexMap = new SparseIntArray();
        indexMap.put(res.ViewIds.thumbnailImage, 2);
        indexMap.put(res.ViewIds.extraIconImage, 3);
        indexMap.put(res.ViewIds.iconImage, 4);
    }

    /**
     * Uses the same flag scheme as CardImageBinding: -1 until the constructor's invalidateAll sets
     * bit 0, and cleared by executeBindings.
     */
    public long dirtyFlags = -1L;

    public CardImageTextBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, CardImageTextBinding.indexMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x1L) != 0x0L) {
            ThemeViews.applyTextPrimaryColor(this.titleView, 1);
        }
    }

    public CardImageTextBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] array)
    {
        // iconView receives the extraIconImage view (slot 3) and secondIconView the iconImage view
        // (slot 4), so the field names and id names cross over.
        super(bindingComponent, root, 0, (AppCompatImageView) array[3], (AppCompatImageView) array[4],(ObvaToRegularTextView)array[1],(SimpleDraweeView) array[2]);
        final CardView mboundView0 = (CardView)array[0];
        mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
