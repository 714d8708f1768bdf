/*
 * Concrete header binding that resolves the layout's views into one array, hands them to the typed
 * fields, and re-tints the two divider views whenever a rebind is pending. Its state lives in
 * dirtyFlags. invalidateAll sets it under the object lock, and executeBindings consumes it after
 * requestRebind schedules a pass. There are no variables or observed fields, so only a full
 * invalidation sets it.
 */
package app.binding3;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import app.resources.IdRes;
import ui.theme.ViewThemeColors;

@SuppressWarnings("unchecked")
@SuppressLint("RestrictedApi")
public class RadioOptionsBindingImpl extends RadioOptionsBinding {

  /**
   * Maps layout ids to slots for views found by id. Slots 0 to 2 hold the root and the two
   * dividers, which are found by binding tag instead.
   */
  public static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(IdRes.headerOptionsGroup, 3);
    viewsWithIds.put(IdRes.headerTopContainer, 4);
    viewsWithIds.put(IdRes.headerOptionTitle, 5);
    viewsWithIds.put(IdRes.headerOptionsContainer, 6);
    viewsWithIds.put(IdRes.headerOptionSubtitle, 7);
    viewsWithIds.put(IdRes.headerOptionIcon, 8);
  }

  /**
   * Starts with every bit set so the binding reports pending work until the constructor's
   * invalidateAll narrows it to bit 0.
   */
  public long dirtyFlags = -1L;

  public RadioOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots cover indices 0 to 8, and 8 is the highest index in viewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewsWithIds));
  }

  public RadioOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[4]
        , (ConstraintLayout) bindings[6]
        , (RadioGroup) bindings[3]
        , (ObvaToRegularTextView) bindings[5]
        , (View) bindings[1]
        , (ObvaToRegularTextView) bindings[7]
        , (AppCompatImageView) bindings[8]
        , (View) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The tag-found views have their binding tags cleared once resolved. setRootTag then marks the
    // root, and invalidateAll runs last so the dividers are tinted on the first pass.
    this.optionDividerTop.setTag(null);
    this.optionDividerBottom.setTag(null);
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

  /**
   * No variables exist, so nothing is stored, and every id is reported as handled.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    // Flags are copied and cleared inside the lock, so an invalidation that arrives during tinting
    // is kept for the next pass rather than lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Bit 0 comes only from invalidateAll. For example, flags 1 gives 1 & 1 = 1, so both dividers
    // are re-tinted.
    if ((dirtyFlags & 0x1L) != 0) {
        ViewThemeColors.applyTabBarBackgroundTint(this.optionDividerTop, 1);
        ViewThemeColors.applyTabBarBackgroundTint(this.optionDividerBottom, 1);
    }
  }
}
