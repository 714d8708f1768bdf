/*
 * Concrete data binding for a constraint-layout row with one text view. mapBindings fills a
 * two-slot array: slot 0 becomes the root layout kept in mboundView0, and slot 1 becomes the
 * parent's titleView. It declares no variables, so invalidateAll only sets dirty bit 0x1 and
 * requests a rebind. executeBindings takes and clears the flags under the lock, then tints the
 * root with the disabled colour and gives the title the primary text colour.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics2.ThemeViews;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import ui.theme.ViewThemeColors;

public class ConstraintTextBinding extends SingleTextBinding {

  /**
   * -1 marks everything dirty until the first executeBindings, and invalidateAll reduces it to
   * 0x1.
   */
  public long mDirtyFlags = -1L;
  @NonNull
  public final ConstraintLayout mboundView0;

  public ConstraintTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  public ConstraintTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ObvaToRegularTextView) bindings[1]
    );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      ViewThemeColors.applyDisabledTint(this.mboundView0, 1);
      ThemeViews.applyTextPrimaryColor(this.titleView, 1);
    }
  }
}
