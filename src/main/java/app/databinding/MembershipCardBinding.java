/*
 * Shows a MembershipItem as a product image loaded from its URL and a name text. setItem stores
 * the item and sets bit 0x1, invalidateAll sets 0x2, and each requests a rebind. executeBindings
 * takes and clears the bits under the object lock and, when either bit is set, reads both values
 * from the item and writes them to the two views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.mapped.MembershipItem;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.di.main.ImageBindings;

public class MembershipCardBinding extends MembershipCardBindingBase   {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No views are mapped by id alone, so every slot comes from the layout's binding tags.
        sViewsWithIds = null;
    }

    @Nullable
    private final ConstraintLayout rootLayout;

    public MembershipCardBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout kept here, while 1 (the image) and 2 (the name text)
        // are passed to the base.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null,
        sViewsWithIds));
    }
    private MembershipCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
, (TextView) bindings[2]
        );
        this.productImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    private long dirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MembershipItem item = this.item;
        java.lang.String membershipCarousalCardName = null;
        java.lang.String membershipProductUrl = null;

        // A null item leaves both values null, so the name text is cleared and loadImage receives
        // a null URL.
        if ((dirtyFlags & 0x3L) != 0) {

                if(item != null) {
                    membershipCarousalCardName = item.getMembershipCarousalCardName();
                    membershipProductUrl = item.getMembershipProductUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                ImageBindings.loadImage(productImage
                    , membershipProductUrl);

                TextViewBindingAdapter.setText(nameText
                    , membershipCarousalCardName);
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // 49 is the only variable; other ids return false and leave the item as it was.
            if (49 == variableId) {
                setItem((MembershipItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning drops a pending 0x1, but 0x2 is in the same 0x3 mask, so the item is still
            // reread.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    public void setItem(@Nullable MembershipItem Item) {
        // The item is stored before the bit is set, so the bind that the bit triggers reads the
        // new item.
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldChangeFlags) {
        return false;
    }
}
