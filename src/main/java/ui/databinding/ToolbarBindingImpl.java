/*
 * Colors the toolbar title. The Toolbar is the root of the layout and sits in slot 0, so unlike
 * the sibling bindings this one keeps no separate root field; the title is found by tag in slot 1,
 * and the container and both icons by id. Construction clears the two tags and calls
 * invalidateAll, after which executeBindings takes and clears the flags and applies the primary
 * color to the title while bit 0x1 is set.
 */
package ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import permission.ViewIds;
import ui.theme.ViewThemeColors;

public class ToolbarBindingImpl extends ToolbarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.toolbarContainer, 2);
    sViewsWithIds.put(ViewIds.startIcon, 3);
    sViewsWithIds.put(ViewIds.endIcon, 4);
  }

  /**
   * Starts with all bits set, so the binding reports pending work before its first pass.
   */
  private long mDirtyFlags = -1L;

  public ToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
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
          // Clearing under the lock lets a later invalidateAll set a new bit rather than have it
          // erased.
          mDirtyFlags = 0;
      }
      if ((dirtyFlags & 0x1L) != 0) {
        ViewThemeColors.applyPrimaryTextColor(this.titleText, 1);
      }
  }

  private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.miriria.base.presentation.customView.ObvaToMediumTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            );
    this.titleText.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
