/*
 * Applies theme colors to the label-and-button layout. The constructor maps a five-slot array,
 * privately keeps the root layout and a title view that the base class does not expose, clears
 * lookup tags, and calls invalidateAll to set the dirty bit and request a rebind. executeBindings
 * then takes and clears the flags and, while bit 0x1 is set, colors the title, the button and the
 * label.
 */
package ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miriria.base.presentation.customView.ObvaToMediumTextView;

import permission.ViewIds;
import ui.theme.ViewThemeColors;

public class LabelButtonBindingImpl extends LabelButtonBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the icon is found by id, in slot 4; slots 0 to 3 are located through tags.
    sViewsWithIds.put(ViewIds.labelIcon, 4);
  }

  // views
  private final ConstraintLayout rootLayout;
  private final ObvaToMediumTextView titleText;

  /**
   * All bits are set at start, so hasPendingBindings is true until the first pass clears them.
   */
  private long mDirtyFlags = -1L;

  public LabelButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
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
          // Clearing inside the lock keeps a concurrent invalidateAll from being lost: its new bit
          // survives for the next pass.
          mDirtyFlags = 0;
      }
      if ((dirtyFlags & 0x1L) != 0) {
        ViewThemeColors.applyPrimaryTextColor(this.titleText, 1);
        ViewThemeColors.applyDefaultTextColor(this.actionButton, 1);
        ViewThemeColors.applyPrimaryTextColor(this.labelText, 1);
      }
  }

  private LabelButtonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.miriria.presentation.customView.ObvaToBoldTextView) bindings[1]
            );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Slot 2 is a view the base class does not hold, so it is cast and kept here.
    this.titleText = (com.miriria.base.presentation.customView.ObvaToMediumTextView) bindings[2];
    this.titleText.setTag(null);
    this.actionButton.setTag(null);
    this.labelText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
