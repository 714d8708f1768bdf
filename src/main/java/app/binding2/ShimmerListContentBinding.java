/*
 * Concrete binding for the shimmer list layout. An eight-slot bindings array is mapped from the
 * tree, with slots 2 to 7 located by the IDs registered in the static block. The constructor wraps
 * the three placeholder row views in ThreeViewBinding, casts the rest, and clears the tags of the
 * two constraint layouts in slots 0 and 1. There are no variables and no view updates, so
 * executeBindings only resets the dirty flags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerListContentBinding extends ShimmerListBinding3 {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers do not follow the names: the third placeholder sits in slot 3 and the second in
    // slot 4, and the constructor reads them crosswise to match.
    sViewsWithIds.put(res.ViewIds.shimmerFirst, 2);
    sViewsWithIds.put(res.ViewIds.shimmerThird, 3);
    sViewsWithIds.put(res.ViewIds.shimmerSecond, 4);
    sViewsWithIds.put(res.ViewIds.container, 5);
    sViewsWithIds.put(res.ViewIds.list, 6);
    sViewsWithIds.put(res.ViewIds.shimmer, 7);
  }
  public long mDirtyFlags = -1L;

  public ShimmerListContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public ShimmerListContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A missing placeholder row yields a null field rather than an exception, unlike the
    // ViewBindings-based holders, which throw.
    super(bindingComponent, root, 0
        , (ShimmerFrameLayout) bindings[7]
        , (RecyclerView) bindings[6]
        , bindings[2] != null ? ThreeViewBinding.bind((View) bindings[2]) : null
        , bindings[4] != null ? ThreeViewBinding.bind((View) bindings[4]) : null
        , bindings[3] != null ? ThreeViewBinding.bind((View) bindings[3]) : null
        , (ConstraintLayout) bindings[5]
    );
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int localFieldId, Object object) {
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
