/*
 * Concrete data binding for a card layout holding an image and a title. The first constructor maps
 * the inflated view tree into a three-slot bindings array, and the second casts slot 2 to the
 * parent's image field and slot 1 to its title. The binding declares no variables, so its only
 * pending work is one dirty bit set by invalidateAll. executeBindings takes and clears the flags
 * under the lock, then applies the default text colour to the title.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics2.ThemeViews;
import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public class CardImageTextBinding2 extends ImageTextBinding3 {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the image gets an ID entry, landing in slot 2; the title in slot 1 and the root card in
    // slot 0 are cast below without an entry here.
    sViewsWithIds.put(res.ViewIds.image, 2);
  }
  /**
   * Starting at -1 (all bits set) marks a binding as pending from construction; invalidateAll then
   * narrows it to bit 0x1.
   */
  public long mDirtyFlags = -1L;

  public CardImageTextBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public CardImageTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (SimpleDraweeView) bindings[2]
        , (ObvaToRegularTextView) bindings[1]
    );
    ((CardView) bindings[0]).setTag(null);
    this.title.setTag(null);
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
      ThemeViews.applyDefaultTextColor(this.title, 1);
    }
  }
}
