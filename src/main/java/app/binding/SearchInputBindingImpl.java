/*
 * Concrete binding for the searchInput layout. mapBindings fills eight slots, four from binding
 * tags and four from viewIdsMap, and the constructor casts them into the parent's fields before
 * clearing the tags it used. Each pending pass runs executeBindings, which themes the input field
 * through ViewThemeColors and the progress bar and footer text through ThemeViews, each with the
 * constant 1.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miriria.base.presentation.customView.ObvaToMediumTextView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.miriria.presentation.customView.ObvaToEditText;

import app.analytics2.ThemeViews;
import resources.R;
import ui.theme.ViewThemeColors;

public class SearchInputBindingImpl extends SearchInputBinding {
  public static final SparseIntArray viewIdsMap;

  // View ids mapped to their slot in the bindings array.
  static {
    viewIdsMap = new SparseIntArray();
    viewIdsMap.put(R.id.searchInputLayout, 4);
    viewIdsMap.put(R.id.searchHelperText, 5);
    viewIdsMap.put(R.id.searchSubtitleText, 6);
    viewIdsMap.put(R.id.searchTitleText, 7);
  }

  public long dirtyFlags = -1;

  public SearchInputBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Slots 0 to 3 are the tagged views (outer layout, footerText, inputField, progressBar); slots
    // 4 to 7 are found by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, SearchInputBindingImpl.viewIdsMap));
  }

  public SearchInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // rootLayout is slot 4, the searchInputLayout id, while the outer layout at slot 0 gets no
    // field.
    super(bindingComponent, root, 0, (ObvaToMediumTextView) bindings[7]
        , (ObvaToRegularTextView) bindings[6]
        , (ObvaToEditText) bindings[2]
        , (ObvaToRegularTextView) bindings[5]
        , (ConstraintLayout) bindings[4]
        , (ProgressBar) bindings[3]
        , (ObvaToRegularTextView) bindings[1]
        );
    // Clearing these four binding tags lets the views' tag be reused once binding has captured
    // them.
    this.inputField.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.progressBar.setTag(null);
    this.footerText.setTag(null);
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
      // Clearing the flag before the theme calls means a rebind requested during them leaves the
      // bit set for the next pass.
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      ViewThemeColors.applySecondaryTextColor(this.inputField, 1);
      ThemeViews.tintProgressBar(this.progressBar, 1);
      ThemeViews.applyTextPrimaryColor(this.footerText, 1);
    }
  }
}
