/*
 * Builds the four-text binding from an inflated hierarchy. All four text views are found by id and
 * only the root by tag, and the constructor reorders the array slots into the base class's
 * first-to-fourth order before calling invalidateAll. executeBindings applies nothing: it only
 * takes and clears the dirty flags, so a pass just ends the pending state.
 */
package ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import permission.ViewIds;

public class RegularTextQuadBindingImpl extends RegularTextQuadBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots do not follow field order: fourth is 1, third 2, first 3 and second 4; the constructor
   * undoes this.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.fourthText, 1);
    sViewsWithIds.put(ViewIds.thirdText, 2);
    sViewsWithIds.put(ViewIds.firstText, 3);
    sViewsWithIds.put(ViewIds.secondText, 4);
  }

  // views
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public RegularTextQuadBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root in 0 plus the four ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          // With no view work, this reset alone makes hasPendingBindings return false afterwards.
          mDirtyFlags = 0;
      }
  }

  private RegularTextQuadBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      super(bindingComponent, root, 0
            , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[3]
            , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[4]
            , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[2]
            , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[1]
            );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root is the only tagged view, so it is the only tag cleared.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
