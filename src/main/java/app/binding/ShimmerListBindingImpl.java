/*
 * Concrete binding for the shimmerList layout. Its constructor maps sixteen slots, passes the
 * included item views at slots 4 to 9 to ListItemBinding.bind, casts the rest into the parent's
 * fields, keeps the progress bar in its own field and clears the tags of the tagged views. On each
 * pending pass, the progress bar goes to ThemeViews.tintProgressBar and the header text goes to
 * applyTextPrimaryColor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.miriria.base.presentation.customView.ObvaToMediumTextView;

import app.analytics2.ThemeViews;
import resources.R;

public class ShimmerListBindingImpl extends ShimmerListBinding {
  public static final SparseIntArray viewIdsMap;

  // View ids mapped to their slot in the bindings array.
  static {
    viewIdsMap = new SparseIntArray();
    viewIdsMap.put(R.id.itemOne, 4);
    viewIdsMap.put(R.id.itemTwo, 5);
    viewIdsMap.put(R.id.itemThree, 6);
    viewIdsMap.put(R.id.itemFour, 7);
    viewIdsMap.put(R.id.itemFive, 8);
    viewIdsMap.put(R.id.itemSix, 9);
    viewIdsMap.put(R.id.footerLayout, 11);
    viewIdsMap.put(R.id.contentLayout, 12);
    viewIdsMap.put(R.id.recyclerView, 13);
    viewIdsMap.put(R.id.emptyLayout, 14);
    viewIdsMap.put(R.id.shimmerLayout, 15);
  }

  public long dirtyFlags = -1;

  /**
   * The parent has no field for slot 1, so the progress bar is held here for executeBindings to
   * tint.
   */
  public final ProgressBar progressBar;

  public ShimmerListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Sixteen slots: 0 to 3 come from binding tags, while 4 to 9 and 11 to 15 come from
    // viewIdsMap; slot 10 is not in the map.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, ShimmerListBindingImpl.viewIdsMap));
  }

  public ShimmerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each include is bound only when its view was found, so a missing item leaves its field null
    // instead of failing in bind. Note that loadingLayout receives slot 11, the footerLayout id.
    super(bindingComponent, root, 0, bindings[4] != null ? ListItemBinding.bind((View) bindings[4]) : null
        , bindings[5] != null ? ListItemBinding.bind((View) bindings[5]) : null
        , bindings[6] != null ? ListItemBinding.bind((View) bindings[6]) : null
        , bindings[7] != null ? ListItemBinding.bind((View) bindings[7]) : null
        , bindings[8] != null ? ListItemBinding.bind((View) bindings[8]) : null
        , bindings[9] != null ? ListItemBinding.bind((View) bindings[9]) : null
        , (RecyclerView) bindings[13]
        , (ConstraintLayout) bindings[12]
        , (ObvaToMediumTextView) bindings[3]
        , (ShimmerFrameLayout) bindings[15]
        , (ConstraintLayout) bindings[14]
        , (ConstraintLayout) bindings[11]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.progressBar = (ProgressBar) bindings[1];
    // Slots 0, 1, 2 and 3 are the tagged views, and each has its binding tag cleared once it has
    // been captured.
    this.progressBar.setTag(null);
    ((ConstraintLayout) bindings[2]).setTag(null);
    // The included layout at slot 10 is bound but not kept in a field.
    if (bindings[10] != null) { ListItemBinding.bind((View) bindings[10]); };
    this.headerText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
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
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Snapshot and reset under the lock, so an invalidateAll that races with the tint calls sets
      // the bit again and schedules a further pass.
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      ThemeViews.tintProgressBar(this.progressBar, 1);
      ThemeViews.applyTextPrimaryColor(this.headerText, 1);
    }
  }
}
