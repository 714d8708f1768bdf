/*
 * Colors the title of the title-with-divider layout. mapBindings fills four slots: the outer
 * layout in 0 and the title in 1 by tag, and the content layout in 2 and the divider in 3 by id.
 * The base field named root receives slot 2, while slot 0 is kept here as rootLayout.
 * invalidateAll sets bit 0x1; executeBindings takes and clears the flags and applies the default
 * text color to the title.
 */
package ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import permission.ViewIds;
import ui.theme.ViewThemeColors;

public class TitleDividerBindingImpl extends TitleDividerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.contentLayout, 2);
    sViewsWithIds.put(ViewIds.titleDivider, 3);
  }

  // views
  private final ConstraintLayout rootLayout;

  /**
   * All bits are set at start, so pending work is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public TitleDividerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
          // Reading and clearing together under the lock keeps a concurrent invalidateAll from
          // being lost.
          mDirtyFlags = 0;
      }
      if ((dirtyFlags & 0x1L) != 0) {
        ViewThemeColors.applyDefaultTextColor(this.titleText, 1);
      }
  }

  private TitleDividerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.miriria.base.presentation.customView.ObvaToMediumTextView) bindings[1]
            , (android.view.View) bindings[3]
            );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Only the tagged views, slots 0 and 1, have their tags cleared.
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
