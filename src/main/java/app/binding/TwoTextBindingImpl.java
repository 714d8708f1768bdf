/*
 * Concrete binding for a layout with an outer constraint layout and two text views. The two texts
 * are found by id through viewIdsMap and the outer layout by its binding tag; since no theming or
 * variables apply, executeBindings only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import resources.R;

public class TwoTextBindingImpl extends TwoTextBinding {
  public static final SparseIntArray viewIdsMap;

  // View ids mapped to their slot in the bindings array.
  static {
    viewIdsMap = new SparseIntArray();
    viewIdsMap.put(R.id.secondaryText, 1);
    viewIdsMap.put(R.id.primaryText, 2);
  }

  public long dirtyFlags = -1;

  public TwoTextBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots: 0 is the tagged outer layout, and 1 and 2 come from the ids, with slot 2
    // becoming primaryText and slot 1 secondaryText.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, TwoTextBindingImpl.viewIdsMap));
  }

  public TwoTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ObvaToRegularTextView) bindings[2]
        , (ObvaToRegularTextView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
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
    synchronized(this) {
      // With nothing to apply, this only resets the flag, so hasPendingBindings reports false
      // after a pass.
      dirtyFlags = 0;
    }
  }
}
