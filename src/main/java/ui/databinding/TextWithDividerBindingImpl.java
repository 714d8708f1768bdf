/*
 * Applies theme colors to the text-with-divider layout. mapBindings fills six slots: the root and
 * four text views come from tags and the divider from its id, and the constructor clears the tags
 * once the views are held. invalidateAll sets bit 0x1 and requests a rebind; executeBindings takes
 * and clears the flags and colors the four text views, leaving the divider untouched.
 */
package ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import permission.ViewIds;
import ui.theme.ViewThemeColors;

public class TextWithDividerBindingImpl extends TextWithDividerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The divider is the only view found by id, placed in slot 5.
    sViewsWithIds.put(ViewIds.textDivider, 5);
  }

  // views
  private final ConstraintLayout rootLayout;

  /**
   * Every bit is set initially, so hasPendingBindings is true until a pass runs.
   */
  private long mDirtyFlags = -1L;

  public TextWithDividerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
          // Zeroing under the lock keeps an invalidateAll that lands after the snapshot: it sets a
          // new bit and triggers another pass.
          mDirtyFlags = 0;
      }
      // For example, after construction the flags are 1, so 1 & 0x1 is nonzero and the colors
      // apply; a second pass without invalidateAll sees 0 and does nothing.
      if ((dirtyFlags & 0x1L) != 0) {
        ViewThemeColors.applyTabBarTextColor(this.firstText, 1);
        ViewThemeColors.applyDefaultTextColor(this.secondText, 1);
        ViewThemeColors.applyPrimaryTextColor(this.thirdText, 1);
        ViewThemeColors.applyPrimaryTextColor(this.fourthText, 1);
      }
  }

  private TextWithDividerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      super(bindingComponent, root, 0
            , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[3]
            , (com.miriria.base.presentation.customView.ObvaToMediumTextView) bindings[4]
            , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[2]
            , (com.miriria.base.presentation.customView.ObvaToMediumTextView) bindings[1]
            , (android.view.View) bindings[5]
            );
    this.firstText.setTag(null);
    this.secondText.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.thirdText.setTag(null);
    this.fourthText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
