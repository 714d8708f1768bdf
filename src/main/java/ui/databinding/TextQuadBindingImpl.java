/*
 * Applies theme colors to the four text views of the quad layout. sViewsWithIds is null, so
 * mapBindings finds each of the five views by tag, and the constructor clears each tag after
 * passing the views to the base class. invalidateAll sets bit 0x1 and requests a rebind;
 * executeBindings then takes and clears the flags and colors each text view with its own helper.
 */
package ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.theme.ViewThemeColors;

public class TextQuadBindingImpl extends TextQuadBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // A null map means no view is located by id.
    sViewsWithIds = null;
  }

  // views
  private final ConstraintLayout rootLayout;

  /**
   * All bits are set, so a new binding reports pending work before its first pass.
   */
  private long mDirtyFlags = -1L;

  public TextQuadBindingImpl(DataBindingComponent bindingComponent, View root) {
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
          // Clearing under the lock lets a later invalidateAll set a new bit for another pass
          // rather than be overwritten.
          mDirtyFlags = 0;
      }
      if ((dirtyFlags & 0x1L) != 0) {
        ViewThemeColors.applyTabBarTextColor(this.firstText, 1);
        ViewThemeColors.applyDefaultTextColor(this.secondText, 1);
        ViewThemeColors.applyPrimaryTextColor(this.thirdText, 1);
        ViewThemeColors.applyPrimaryTextColor(this.fourthText, 1);
      }
  }

  private TextQuadBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // Array slots do not follow field order: slot 3 is firstText, 4 secondText, 2 thirdText and
      // 1 fourthText.
      super(bindingComponent, root, 0
            , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[3]
            , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[4]
            , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[2]
            , (com.miriria.base.presentation.customView.ObvaToMediumTextView) bindings[1]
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
