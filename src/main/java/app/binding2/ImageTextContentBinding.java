/*
 * Concrete binding for a card with an avatar image, a label and left and right icons. The first
 * constructor maps the tree into a five-slot array. The second hands slots 3, 4, 1 and 2 to the
 * parent in its parameter order (icons, label, avatar) and clears the tags on the root card and
 * the label. With no variables, the only work is the one dirty bit: executeBindings clears the
 * flags under the lock and gives the label the primary text colour.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics2.ThemeViews;
import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public class ImageTextContentBinding extends ImageTextPairBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The avatar and both icons are found by ID into slots 2 to 4; the label in slot 1 and the
    // card in slot 0 are cast without an entry here.
    sViewsWithIds.put(res.ViewIds.avatar, 2);
    sViewsWithIds.put(res.ViewIds.leftIcon, 3);
    sViewsWithIds.put(res.ViewIds.rightIcon, 4);
  }
  public long mDirtyFlags = -1L;

  public ImageTextContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ImageTextContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[3]
        , (AppCompatImageView) bindings[4]
        , (ObvaToRegularTextView) bindings[1]
        , (SimpleDraweeView) bindings[2]
    );
    ((CardView) bindings[0]).setTag(null);
    this.label.setTag(null);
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
      ThemeViews.applyTextPrimaryColor(this.label, 1);
    }
  }
}
