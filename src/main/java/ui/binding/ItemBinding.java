/*
 * Binds the item layout: it resolves eighteen view slots, wraps nine included sub-layouts in
 * LayoutBinding and applies the primary text colour to the title. The constructor fills the slots
 * with mapBindings, hands them to BaseItemBinding, clears marker tags and calls invalidateAll. The
 * first executeBindings pass therefore colours the title, and nothing else is bound.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.miriria.base.presentation.customView.ObvaToMediumTextView;

import app.analytics2.ThemeViews;

public class ItemBinding extends BaseItemBinding {
  /**
   * Assigns view IDs to slots 3 to 17; slots 0 to 2 come from tagged views. The constructor reads
   * these exact indexes, so moving a slot here means changing its cast there. For example,
   * itemLayout1 maps to 10 and feeds bindLayout(bindings[10]).
   */
  public static final SparseIntArray viewIndexes = new SparseIntArray();
  static {
    viewIndexes.put(res.ViewIds.itemLayout5, 3);
    viewIndexes.put(res.ViewIds.itemLayout9, 4);
    viewIndexes.put(res.ViewIds.itemLayout8, 5);
    viewIndexes.put(res.ViewIds.itemLayout3, 6);
    viewIndexes.put(res.ViewIds.itemLayout2, 7);
    viewIndexes.put(res.ViewIds.itemLayout7, 8);
    viewIndexes.put(res.ViewIds.itemLayout6, 9);
    viewIndexes.put(res.ViewIds.itemLayout1, 10);
    viewIndexes.put(res.ViewIds.itemLayout4, 11);
    viewIndexes.put(res.ViewIds.itemContentLayout, 12);
    viewIndexes.put(res.ViewIds.imageLeft, 13);
    viewIndexes.put(res.ViewIds.imageRight, 14);
    viewIndexes.put(res.ViewIds.posterImage, 15);
    viewIndexes.put(res.ViewIds.recyclerView, 16);
    viewIndexes.put(res.ViewIds.shimmerLayout, 17);
  }

  /**
   * All bits set means work is pending until the first pass. invalidateAll narrows it to 0x1, the
   * only bit executeBindings tests.
   */
  public long dirtyFlags = -1L;

  public ItemBinding(@NonNull DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 18, null, viewIndexes));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count is 0), so no field change can mark
    // the binding dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing under the lock lets an invalidateAll during this pass schedule a new
      // pass rather than be lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      ThemeViews.applyTextPrimaryColor(this.titleText, 1);
    }
  }

  public ItemBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0, (AppCompatImageView) bindings[13], (AppCompatImageView) bindings[14], (RecyclerView) bindings[16], bindLayout(bindings[10]), bindLayout(bindings[7]), bindLayout(bindings[6]), bindLayout(bindings[11]), bindLayout(bindings[3]), bindLayout(bindings[9]), bindLayout(bindings[8]), bindLayout(bindings[5]), bindLayout(bindings[4]), (ObvaToMediumTextView) bindings[1], (ConstraintLayout) bindings[12], (SimpleDraweeView) bindings[15], (ShimmerFrameLayout) bindings[17]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[2]).setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  // An included layout that is not in the inflated view stays null.
  @Nullable
  private static LayoutBinding bindLayout(@Nullable Object root) {
    return root != null ? LayoutBinding.bind((View) root) : null;
  }
}
