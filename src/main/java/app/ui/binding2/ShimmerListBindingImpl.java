/*
 * Concrete binding for the shimmer list. Its static tables place every view in a 21-slot array:
 * eight included avatar-card rows at slots 6–13, seven views found by ID at slots 14–20, and
 * tagged views in slots 0–5. The constructor casts those slots into the superclass fields, marks
 * each row binding as contained, and invalidates everything. One dirty bit per row (0x1–0x80) is
 * raised when that row reports a whole-object change, and bit 0x100 drives the theme colors.
 * executeBindings applies the theme only when 0x100 is set, but it always calls executeBindingsOn
 * for all eight row bindings.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.miriria.presentation.customView.ObvaToBoldTextView;

import app.analytics2.ThemeViews;
import app.BR;
import resources.LayoutIds;
import resources.ViewIds;
import ui.theme.ViewThemeColors;

public class ShimmerListBindingImpl extends ShimmerListBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdToIndex;

    static {
        // 21 slots in total. This table covers only the included layouts, each recorded by layout
        // name, slot and layout resource.
        includedLayouts = new ViewDataBinding.IncludedLayouts(21);
        // All eight includes are children of the view at slot 4. They are placed in slots 6–13,
        // and each is inflated from the same shimmer item layout.
        includedLayouts.setIncludes(4,
                new String[]{
                        "plus_saw_notification_shimmer_item",
                        "plus_saw_notification_shimmer_item",
                        "plus_saw_notification_shimmer_item",
                        "plus_saw_notification_shimmer_item",
                        "plus_saw_notification_shimmer_item",
                        "plus_saw_notification_shimmer_item",
                        "plus_saw_notification_shimmer_item",
                        "plus_saw_notification_shimmer_item"
                },
                new int[]{6, 7, 8, 9, 10, 11, 12, 13},
                new int[]{
                        LayoutIds.notificationShimmerItem,
                        LayoutIds.notificationShimmerItem,
                        LayoutIds.notificationShimmerItem,
                        LayoutIds.notificationShimmerItem,
                        LayoutIds.notificationShimmerItem,
                        LayoutIds.notificationShimmerItem,
                        LayoutIds.notificationShimmerItem,
                        LayoutIds.notificationShimmerItem
                });
        // Views found by ID take slots 14–20, above every tagged and included slot.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(ViewIds.loadingLayout, 14);
        viewIdToIndex.put(ViewIds.emptyLayout, 15);
        viewIdToIndex.put(ViewIds.listImage, 16);
        viewIdToIndex.put(ViewIds.recyclerView, 17);
        viewIdToIndex.put(ViewIds.shimmerLayout, 18);
        viewIdToIndex.put(ViewIds.contentContainer, 19);
        viewIdToIndex.put(ViewIds.listRoot, 20);
    }

    /**
     * Bits 0x1–0x80 mark itemShimmer1–itemShimmer8 as changed, and 0x100 marks a full
     * invalidation. The constructor's invalidateAll replaces the initial −1 with 0x100 alone.
     */
    public long dirtyFlags = -1L;

    /**
     * Kept only in this class, from slot 5, because the abstract binding declares no field for it;
     * executeBindings gives it the primary text color.
     */
    public final TextView labelText;

    public ShimmerListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root with both tables, creating the eight included bindings and
        // collecting every mapped view into a 21-element array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includedLayouts, viewIdToIndex));
    }

    public ShimmerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // _localFieldCount is 8, one per row. Slot order differs from field order: itemShimmer1 is
        // slot 13, itemShimmer4 slot 6, backgroundImage slot 3, progressBar slot 2 and titleText
        // slot 1.
        super(bindingComponent, root, 8, (ConstraintLayout) bindings[20], (ImageView) bindings[16], (AvatarCardBinding) bindings[13], (AvatarCardBinding) bindings[10], (AvatarCardBinding) bindings[9], (AvatarCardBinding) bindings[6], (AvatarCardBinding) bindings[12], (AvatarCardBinding) bindings[11], (AvatarCardBinding) bindings[8], (AvatarCardBinding) bindings[7], (ShimmerFrameLayout) bindings[18], (ConstraintLayout) bindings[19], (ConstraintLayout) bindings[14], (ImageView) bindings[3], (ProgressBar) bindings[2], (RecyclerView) bindings[17], (ObvaToBoldTextView) bindings[1], (ConstraintLayout) bindings[15]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[4]).setTag(null);
        // Slot 5 is a tagged view with no superclass field, so it is cast and stored here and its
        // tag cleared like the others.
        this.labelText = (TextView) bindings[5];
        this.labelText.setTag(null);
        // Marks each row binding as contained in this one, which ties its rebinding to this
        // binding's passes.
        setContainedBinding(this.itemShimmer1);
        setContainedBinding(this.itemShimmer2);
        setContainedBinding(this.itemShimmer3);
        setContainedBinding(this.itemShimmer4);
        setContainedBinding(this.itemShimmer5);
        setContainedBinding(this.itemShimmer6);
        setContainedBinding(this.itemShimmer7);
        setContainedBinding(this.itemShimmer8);
        this.backgroundImage.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops any pending row bits, which executeBindings never reads;
            // 0x100 alone triggers the theme block.
            dirtyFlags = 256L;
        }
        // Each row is invalidated as well, so every row has its own pass pending when this binding
        // next executes.
        itemShimmer4.invalidateAll();
        itemShimmer8.invalidateAll();
        itemShimmer7.invalidateAll();
        itemShimmer3.invalidateAll();
        itemShimmer2.invalidateAll();
        itemShimmer6.invalidateAll();
        itemShimmer5.invalidateAll();
        itemShimmer1.invalidateAll();
        // Requested last, after all flags are set, so the scheduled pass sees them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding's flags are non-zero or if any row still has pending
            // bindings; the first hit returns without checking the rest.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (itemShimmer4.hasPendingBindings()) {
            return true;
        }
        if (itemShimmer8.hasPendingBindings()) {
            return true;
        }
        if (itemShimmer7.hasPendingBindings()) {
            return true;
        }
        if (itemShimmer3.hasPendingBindings()) {
            return true;
        }
        if (itemShimmer2.hasPendingBindings()) {
            return true;
        }
        if (itemShimmer6.hasPendingBindings()) {
            return true;
        }
        if (itemShimmer5.hasPendingBindings()) {
            return true;
        }
        if (itemShimmer1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Reports every variable ID as handled without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int fieldId2) {
        // fieldId 0–7 selects the row reporting a change, itemShimmer1 to itemShimmer8; any other
        // index reports no change.
        switch (fieldId) {
            case 0: {
                return onChangeItemShimmer1((AvatarCardBinding) object, fieldId2);
            }
            case 1: {
                return onChangeItemShimmer2((AvatarCardBinding) object, fieldId2);
            }
            case 2: {
                return onChangeItemShimmer3((AvatarCardBinding) object, fieldId2);
            }
            case 3: {
                return onChangeItemShimmer4((AvatarCardBinding) object, fieldId2);
            }
            case 4: {
                return onChangeItemShimmer5((AvatarCardBinding) object, fieldId2);
            }
            case 5: {
                return onChangeItemShimmer6((AvatarCardBinding) object, fieldId2);
            }
            case 6: {
                return onChangeItemShimmer7((AvatarCardBinding) object, fieldId2);
            }
            case 7: {
                return onChangeItemShimmer8((AvatarCardBinding) object, fieldId2);
            }
        }
        return false;
    }

    private boolean onChangeItemShimmer1(AvatarCardBinding object, int fieldId) {
        // Only a change to the whole row (BR._all) is recorded, by setting bit 0x1. A change to
        // any single property returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemShimmer2(AvatarCardBinding object, int fieldId) {
        // Same rule as row 1 with bit 0x2. Rows 3–8 follow with 0x4, 0x8, 0x10, 0x20, 0x40 and
        // 0x80.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemShimmer3(AvatarCardBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemShimmer4(AvatarCardBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemShimmer5(AvatarCardBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemShimmer6(AvatarCardBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemShimmer7(AvatarCardBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemShimmer8(AvatarCardBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are read and cleared under the lock and used outside it, so a change reported
        // mid-pass sets its bit again for the next pass.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Theme colors are applied only after invalidateAll. A row change alone sets, say, 0x4,
        // and 0x4 & 0x100 is 0, so this block is skipped while the rows below still execute.
        if ((dirtyFlags & 0x100L) != 0L) {
            ThemeViews.applyTextPrimaryColor(this.labelText, 1);
            ViewThemeColors.applyTabBarImageFilter(this.backgroundImage, 1);
            ThemeViews.tintProgressBar(this.progressBar, 1);
            ThemeViews.applyTextPrimaryColor(this.titleText, 1);
        }

        // All eight rows are executed on every pass, in the order invalidateAll and
        // hasPendingBindings use, whichever row bits were set.
        executeBindingsOn(this.itemShimmer4);
        executeBindingsOn(this.itemShimmer8);
        executeBindingsOn(this.itemShimmer7);
        executeBindingsOn(this.itemShimmer3);
        executeBindingsOn(this.itemShimmer2);
        executeBindingsOn(this.itemShimmer6);
        executeBindingsOn(this.itemShimmer5);
        executeBindingsOn(this.itemShimmer1);
    }
}
