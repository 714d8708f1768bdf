/*
 * Concrete binding for the feed item layout: it maps the inflated views into four slots, clears
 * their binding tags and tracks pending work in a single dirty bit. invalidateAll sets that bit
 * and asks for a rebind; executeBindings takes and clears the flags under a lock, then applies the
 * title's text colour.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.analytics2.ThemeViews;
import res.ViewIds;

@SuppressWarnings("deprecation")
public class FeedItemBindingImpl extends FeedItemBinding {
  // View ids mapped to their slots in the bindings array
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(ViewIds.photo, 2);
    viewIdMap.put(ViewIds.avatar, 3);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first executeBindings.
   */
  public long dirtyFlags = -1L;

  public FeedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (SimpleDraweeView) bindings[2], (AppCompatTextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.title.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  public FeedItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots: root, title, photo, avatar; null means no included layouts are mapped.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return (dirtyFlags != 0);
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
  public void executeBindings() {
    // Flags are copied and zeroed inside the lock, so an invalidateAll arriving during this pass
    // sets them again and is kept for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1) != 0) {
      ThemeViews.applyTextPrimaryColor(this.title, 1);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
