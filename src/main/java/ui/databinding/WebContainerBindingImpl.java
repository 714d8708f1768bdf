/*
 * Binds the web page layout and drives a nested content section binding held in slot 3, which
 * comes from an included layout. Two dirty bits are kept: 0x2 for this binding's own views, and
 * 0x1, set when the child reports a full change. invalidateAll sets 0x2 and invalidates the child;
 * executeBindings then tints the progress bar and colors the title while 0x2 is set, and runs the
 * child's pending bindings on every pass.
 */
package ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import permission.HeaderLayoutIds;
import permission.ViewIds;
import app.analytics2.ThemeViews;
import ui.theme.ViewThemeColors;

public class WebContainerBindingImpl extends WebContainerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The include is declared inside the root view in slot 0, and its binding lands in slot 3,
    // built from the HeaderLayoutIds.toolbarLayout id.
    sIncludes.setIncludes(0, 
        new String[]{"plus_saw_presentation_toolbar_layout"},
        new int[]{3},
        new int[]{HeaderLayoutIds.toolbarLayout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.webView, 4);
    sViewsWithIds.put(ViewIds.webContainer, 5);
  }

  // views
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public WebContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (contentSection.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the own-views bit; the child keeps its own flags, which the next line resets.
        mDirtyFlags = 2;
    }
    contentSection.invalidateAll();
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
      case 0 :
        return onChangeIncludedLayout((ContentSectionBinding) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      if ((dirtyFlags & 0x2L) != 0) {
        ThemeViews.tintProgressBar(progressBar, 1);
        ViewThemeColors.applyPrimaryTextColor(title, 1);
      }
      // This runs outside the bit check, so the child binds on every pass of this one, whichever
      // bit was set.
      ViewDataBinding.executeBindingsOn(contentSection);
  }

  private boolean onChangeIncludedLayout(ContentSectionBinding IncludedLayout, int includedLayoutId) {
    // Only a change reported for all fields marks this binding; any other field id returns false
    // and sets nothing.
    if (includedLayoutId == BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  private WebContainerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (ContentSectionBinding) bindings[3]
            , (android.webkit.WebView) bindings[4]
            );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressBar.setTag(null);
    this.title.setTag(null);
    setContainedBinding(this.contentSection);
    setRootTag(root);
    invalidateAll();
  }
}
