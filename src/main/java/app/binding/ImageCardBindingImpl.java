/*
 * Concrete binding for the imageCard layout: it finds every view once through
 * ViewDataBinding.mapBindings, hands the views to the parent class, and then keeps a single dirty
 * bit. Whenever that bit is set and pending bindings run, executeBindings passes subtitleText and
 * the constant 1 to ThemeViews.applyDefaultTextColor; there are no variables or observed fields to
 * react to.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import app.analytics2.ThemeViews;
import resources.R;

public class ImageCardBindingImpl extends ImageCardBinding {
  public static final SparseIntArray viewIdsMap;

  // View ids mapped to their slot in the bindings array.
  static {
    viewIdsMap = new SparseIntArray();
    viewIdsMap.put(R.id.cardImageTwo, 2);
    viewIdsMap.put(R.id.cardView, 3);
    viewIdsMap.put(R.id.cardIconView, 4);
    viewIdsMap.put(R.id.cardBottomLayout, 5);
    viewIdsMap.put(R.id.cardTitleText, 6);
    viewIdsMap.put(R.id.cardImageOne, 7);
    viewIdsMap.put(R.id.cardAvatarBadge, 8);
    viewIdsMap.put(R.id.cardArrowIcon, 9);
    viewIdsMap.put(R.id.cardOverlayIcon, 10);
  }

  /**
   * Starts with all bits set so the binding counts as pending even before the constructor's
   * invalidateAll narrows the value to bit 1.
   */
  public long dirtyFlags = -1;

  public ImageCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Eleven slots, 0 to 10: slots 0 and 1 are not in viewIdsMap, so mapBindings fills them from
    // the views' binding tags, while slots 2 to 10 come from view ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, ImageCardBindingImpl.viewIdsMap));
  }

  public ImageCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CardView) bindings[3]
        , (AppCompatImageView) bindings[8]
        , (SimpleDraweeView) bindings[7]
        , (SimpleDraweeView) bindings[2]
        , (AppCompatImageView) bindings[4]
        , (ImageView) bindings[10]
        , (ConstraintLayout) bindings[0]
        , (ConstraintLayout) bindings[5]
        , (AppCompatImageView) bindings[9]
        , (ObvaToRegularTextView) bindings[6]
        , (ObvaToRegularTextView) bindings[1]
        );
    // Only the tagged slots 0 and 1 carry a binding tag, and clearing it frees those views' tag
    // after capture.
    this.topLayout.setTag(null);
    this.subtitleText.setTag(null);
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
    // The parent is given a local field count of 0, so no observed change can ever mark this
    // binding dirty.
    return false;
  }

  @Override
  public boolean setVariable(int localFieldId, Object object) {
    // Both arguments are ignored and every call reports the variable as handled.
    return true;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Snapshot and clear under the lock, so an invalidateAll that arrives during the theme call
      // sets the bit again and schedules another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      ThemeViews.applyDefaultTextColor(this.subtitleText, 1);
    }
  }
}
