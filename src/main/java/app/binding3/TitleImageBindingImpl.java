/*
 * Concrete title binding that resolves five views into an array and hands them to the typed
 * fields. When a full rebind is pending, it passes both text views to
 * ThemeViews.applyTextPrimaryColor. invalidateAll sets dirtyFlags under the lock and
 * executeBindings consumes it. There are no variables or observed fields, so nothing else sets the
 * flags.
 */
package app.binding3;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miriria.base.presentation.customView.ObvaToMediumTextView;

import app.analytics2.ThemeViews;
import app.resources.IdRes;

@SuppressWarnings("unchecked")
@SuppressLint("RestrictedApi")
public class TitleImageBindingImpl extends TitleImageBinding {

  /**
   * Slots 3 and 4 are found by id. Slots 0 to 2 (the root and the two texts) are found by binding
   * tag and have their tags cleared in the constructor.
   */
  public static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(IdRes.titleContainer, 3);
    viewsWithIds.put(IdRes.titleImage, 4);
  }

  /**
   * Every bit stays set until the constructor's invalidateAll narrows the flags to bit 0.
   */
  public long dirtyFlags = -1L;

  public TitleImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots cover indices 0 to 4, and 4 is the highest index in viewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewsWithIds));
  }

  public TitleImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[3]
        , (ImageView) bindings[4]
        , (ObvaToMediumTextView) bindings[1]
        , (ObvaToMediumTextView) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    // setRootTag runs after the tags are cleared, and invalidateAll runs last so the texts are
    // coloured on the first pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so nothing is stored, and every id is reported as handled.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    // Copying and clearing under the lock keeps an invalidation that arrives during theming for
    // the next pass. Flags 1 gives 1 & 1 = 1, and both texts are coloured.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        ThemeViews.applyTextPrimaryColor(this.titleText, 1);
        ThemeViews.applyTextPrimaryColor(this.subtitleText, 1);
    }
  }
}
