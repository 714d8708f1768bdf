/*
 * Connects the content section views to their theme colors. Construction maps the inflated
 * hierarchy into a seven-slot array, passes the slots to the base class, and calls invalidateAll,
 * which sets the dirty bit and requests a rebind. executeBindings later takes and clears that bit
 * and colors the title and subtitle. No variables or observed fields exist, so only another
 * invalidateAll starts a new pass.
 */
package ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import permission.ViewIds;
import ui.theme.ViewThemeColors;

public class ContentSectionBindingImpl extends ContentSectionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to binding slots 3 to 6; slots 0 to 2 are found by tag instead.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.contentLayout, 3);
    sViewsWithIds.put(ViewIds.startIcon, 4);
    sViewsWithIds.put(ViewIds.endIcon, 5);
    sViewsWithIds.put(ViewIds.divider, 6);
  }

  // views
  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, so hasPendingBindings reports true before any binding pass has run.
   */
  private long mDirtyFlags = -1L;

  public ContentSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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
          // Reading and zeroing under the same lock means an invalidateAll arriving after the
          // snapshot sets a fresh bit for the next pass instead of being wiped.
          mDirtyFlags = 0;
      }
      if ((dirtyFlags & 0x1L) != 0) {
        ViewThemeColors.applyPrimaryTextColor(this.titleText, 1);
        ViewThemeColors.applyPrimaryTextColor(this.subtitleText, 1);
      }
  }

  private ContentSectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[6]
            , (com.miriria.base.presentation.customView.ObvaToMediumTextView) bindings[2]
            , (com.miriria.base.presentation.customView.ObvaToMediumTextView) bindings[1]
            );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // These three views carried tags used to find them while mapping; clearing the tags leaves
    // them free for other use.
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
