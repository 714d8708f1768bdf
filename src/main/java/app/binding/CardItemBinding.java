/*
 * Binds a card layout whose views are found partly by binding tag and partly by id, then styles
 * its two text views with ThemeViews. The one-view constructor maps the view tree into an 11-slot
 * array. The second constructor passes those views to ImageCardDetailBinding, clears their tags
 * and schedules a rebind. executeBindings then consumes the dirty bit that invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.analytics2.ThemeViews;
import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import resources.R;

public class CardItemBinding extends ImageCardDetailBinding {
  // View ids mapped to their positions in the bindings array
  public static final SparseIntArray viewIndexes;
  static {
    // Views without a binding tag are looked up by id. Their slots start at 3 because slot 0 holds
    // the root ConstraintLayout and slots 1 and 2 hold the tagged text views. The count 11 given
    // to mapBindings must stay above the highest index here, 10.
    viewIndexes = new SparseIntArray();
    viewIndexes.put(R.id.actionIcon, 3);
    viewIndexes.put(R.id.cardView, 4);
    viewIndexes.put(R.id.badgeIcon, 5);
    viewIndexes.put(R.id.imageTwo, 6);
    viewIndexes.put(R.id.rightIcon, 7);
    viewIndexes.put(R.id.imageOne, 8);
    viewIndexes.put(R.id.leftIcon, 9);
    viewIndexes.put(R.id.overlayImage, 10);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll runs.
   */
  public long dirtyFlags = -1L;

  public CardItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIndexes));
  }

  public CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CardView)bindings[4], (AppCompatImageView)bindings[9], (AppCompatImageView)bindings[7], (AppCompatImageView)bindings[8], (SimpleDraweeView)bindings[6], (SimpleDraweeView)bindings[3], (AppCompatImageView)bindings[5], (ImageView)bindings[10], (ObvaToRegularTextView)bindings[2], (ObvaToRegularTextView)bindings[1]
        );
    ((ConstraintLayout)bindings[0]).setTag(null);
    // The root and text views carried binding tags only so mapBindings could find them. They are
    // cleared once the views are captured.
    titleText.setTag(null);
    subtitleText.setTag(null);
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
    // No variables exist, so every id is accepted and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the flags under the same lock means an invalidateAll that arrives
    // during this pass sets a fresh bit for the next pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // 0x1 is the only bit checked. Both -1 and 1 have it set, so the first pass and every later
    // invalidateAll reapply both styles.
    if ((dirtyFlags & 0x1L) != 0) {
      ThemeViews.applyCardTextStyle(this.titleText, 1);
      ThemeViews.applyCardTextStyle(this.subtitleText, 1);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
