/*
 * Binds a video layout that has no variables, so each binding pass only clears the dirty state;
 * the VideoView is found by id and exposed as a field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class VideoBindingImpl extends VideoBinding {

  /**
   * Maps the VideoView's id to slot 1; slot 0 is the root layout, which is found by tag.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private long mDirtyFlags;

  private final ConstraintLayout rootLayout;

  static {
    sViewsWithIds.put(2131231748, 1);
  }

  public VideoBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private VideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (VideoView)bindings[1]);
    this.mDirtyFlags = -1L;
    this.rootLayout = ((ConstraintLayout)bindings[0]);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Reports any variable id as handled without storing the value.
   */
  @Override
  public boolean setVariable(int paramInt, Object paramObject) {
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // There are no bound expressions, so the pass only clears the flag that invalidateAll set, and
    // hasPendingBindings then returns false.
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }
}
