/*
 * Binds the card layout: it maps the card's views into the BaseCardBinding fields and applies
 * theme text colours. The constructor fills an eight-slot array, clears marker tags, then calls
 * invalidateAll. The first executeBindings pass therefore colours the title, subtitle and
 * description, and later passes do nothing until invalidateAll runs again.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import app.analytics2.ThemeViews;

public class CardBinding extends BaseCardBinding {
  /**
   * Maps view IDs to slots 4 to 7. mapBindings fills slots 0 to 3 from tagged views, which is why
   * the constructor clears those tags.
   */
  public static final SparseIntArray viewIndexes = new SparseIntArray();
  static {
    viewIndexes.put(res.ViewIds.contentLayout, 4);
    viewIndexes.put(res.ViewIds.cardLayout, 5);
    viewIndexes.put(res.ViewIds.image1, 6);
    viewIndexes.put(res.ViewIds.image2, 7);
  }

  /**
   * Starts with every bit set, so the binding reports pending work; invalidateAll then narrows it
   * to 0x1.
   */
  public long dirtyFlags = -1L;

  public CardBinding(@NonNull DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 8, null, viewIndexes));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means an invalidateAll during this pass schedules
      // another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      ThemeViews.applyTextPrimaryColor(this.titleText, 1);
      ThemeViews.applyDefaultTextColor(this.subtitleText, 1);
      ThemeViews.applyTextPrimaryColor(this.descriptionText, 1);
    }
  }

  public CardBinding(DataBindingComponent component, View root, Object[] bindings) {
    // Slot 4 (res.ViewIds.contentLayout) becomes layout1, slot 5 (cardLayout) becomes layout3 and
    // slot 0 becomes layout2.
    super(component, root, 0, (ObvaToRegularTextView) bindings[2], (SimpleDraweeView) bindings[6], (SimpleDraweeView) bindings[7], (ObvaToRegularTextView) bindings[3], (ConstraintLayout) bindings[4], (ObvaToRegularTextView) bindings[1], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[5]);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.descriptionText.setTag(null);
    this.layout2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
