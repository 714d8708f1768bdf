/*
 * Binds one KnowMoreItem to a row: its title and description go into two TextViews, and its image
 * URL list goes to KnowMoreBindings.bindThumbnailList on the row's RecyclerView. setItem sets bit
 * 0x1 in mDirtyFlags and invalidateAll sets 0x2; each then requests a rebind. executeBindings
 * later snapshots and clears the bits and, if either was set, pushes all three values to the
 * views. A null item binds null to every target.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvora.repository.models.mapped.KnowMoreItem;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.membership.ui.KnowMoreBindings;

public class KnowMoreItemBinding extends app.databinding.RecyclerSectionBinding {

    // view ids without a binding expression, mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131231181, 4);
        sViewsWithIds.put(2131231185, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView descriptionView;

    public KnowMoreItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array, with slots 4 and 5 found through sViewsWithIds; the
        // casts below must match the view type at each slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private KnowMoreItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because this binding registers no observable; the two ImageViews
        // come from the id-mapped slots.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[5],
                (RecyclerView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionView = (TextView) bindings[3];
        this.descriptionView.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing loses nothing, because executeBindings treats 0x1 and
            // 0x2 alike under the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 49 is handled; any other id returns false and leaves the binding
        // unchanged.
        if (49 == variableId) {
            setItem((KnowMoreItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable KnowMoreItem Item) {
        super.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables there is never a field change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so that a setItem arriving after this point sets a
            // fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<String> imageUrl = null;
        String description = null;
        KnowMoreItem Item = item;
        String Title = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (Item != null) {
                Title = Item.getTitle();
                imageUrl = Item.getImageUrl();
                description = Item.getDescription();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, description);
            KnowMoreBindings.bindThumbnailList(this.recyclerView, imageUrl);
            TextViewBindingAdapter.setText(this.titleView, Title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
