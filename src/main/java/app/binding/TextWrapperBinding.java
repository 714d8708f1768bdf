/*
 * Binds a layout of one root ConstraintLayout and one tagged text view, then styles that text view
 * on each binding pass. The constructor maps two slots, passes slot 1 to TextOnlyBinding, clears
 * tags and schedules a rebind. executeBindings consumes the bit set by invalidateAll.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.analytics2.ThemeViews;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public class TextWrapperBinding extends TextOnlyBinding {
  public long dirtyFlags = -1L;

  public TextWrapperBinding(DataBindingComponent bindingComponent, View root) {
    // Null id map and count 2: the root sits in slot 0 and the text view in slot 1, both found by
    // tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  public TextWrapperBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ObvaToRegularTextView)bindings[1]
        );
    ((ConstraintLayout)bindings[0]).setTag(null);
    this.text.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0L) {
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying then zeroing under the lock keeps an invalidation that races this pass for the next
    // one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Bit 0x1 is present in both the initial -1 and the 1 from invalidateAll, so the style is
    // applied on every pass.
    if ((dirtyFlags & 0x1L) != 0) {
      ThemeViews.applyTextStyle(this.text, 1);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
