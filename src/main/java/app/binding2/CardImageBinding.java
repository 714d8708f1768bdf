/*
 * Binds a card layout holding a title, a thumbnail and an icon, and on each full rebind applies
 * theme colours to the card and the title. mapBindings fills a four-slot view array, and the array
 * constructor passes it to AvatarTextBinding. That constructor's closing invalidateAll then
 * schedules executeBindings.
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
import ui.theme.ViewThemeColors;

public class CardImageBinding extends AvatarTextBinding
{
    /**
     * Slots 0 and 1 are not listed here, so mapBindings fills them from the binding tags on the
     * card and the title.
     */
    public static final SparseIntArray indexMap;
    static
    {
        indexMap = new SparseIntArray();
        indexMap.put(res.ViewIds.thumbnailImage, 2);
        indexMap.put(res.ViewIds.iconImage, 3);
    }

    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to bit 0, the only
     * bit executeBindings tests.
     */
    public long dirtyFlags = -1L;
    public final CardView cardView;

    public CardImageBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, CardImageBinding.indexMap));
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
        // Reading and zeroing under the lock means an invalidateAll that arrives during styling
        // sets the flag again and gets its own pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x1L) != 0x0L) {
            ViewThemeColors.applyCardBackground(this.cardView, 1);
            ThemeViews.applyDefaultTextColor(this.titleView, 1);
        }
    }

    public CardImageBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // Slots run card, title, thumbnail, icon; the super call reorders them to the base order
        // icon, title, image.
        super(bindingComponent, root, 0,(AppCompatImageView)array[3],(ObvaToRegularTextView)array[1],(SimpleDraweeView)array[2]);
        this.cardView = (CardView)array[0];
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
