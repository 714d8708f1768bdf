/*
 * Binds a SquadMappedModel to a staff row and forwards row clicks to it. setModel stores the model
 * and sets dirty bit 1, and invalidateAll sets bit 2. executeBindings reads and clears the bits
 * under the object lock, writes the name, role and photo when either bit is set, and attaches the
 * click listener only on bit 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import squad.ui.AvatarBinder;

import com.telvora.repository.models.mapped.SquadMappedModel;

public class SquadItemBindingImpl extends SquadItemBinding6 implements ClickHandler.ClickCallback {

  private static final SparseIntArray sViewsWithIds = null;

  private final View.OnClickListener callback;

  private long mDirtyFlags;

  public SquadItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private SquadItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root row layout, 1 the photo, 2 the name and 3 the role.
    super(bindingComponent, root, 0, (RelativeLayout)bindings[0], (TextView)bindings[2], (TextView)bindings[3], (ImageView)bindings[1]);
    this.mDirtyFlags = -1L;
    this.itemLayout.setTag(null);
    this.staffName.setTag(null);
    this.roleName.setTag(null);
    this.photo.setTag(null);
    setRootTag(root);
    // Assigned before invalidateAll schedules the first pass, which attaches this listener to the
    // row.
    this.callback = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean handled = true;
    if (49 == variableId) {
      setModel((SquadMappedModel)variable);
      return handled;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long flags;
    synchronized (this) {
      flags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    SquadMappedModel model = this.model;
    String imageUrl;
    String roleName;
    String staffName;
    // A null model still passes this test on either bit and clears all three views with null
    // values.
    if ((flags & 0x3L) != 0L && model != null) {
      imageUrl = model.getImageUrl();
      roleName = model.getRoleName();
      staffName = model.getStaffName();
    } else {
      imageUrl = null;
      staffName = null;
      roleName = null;
    }
    // The listener does not depend on the model, so a later setModel, which sets only bit 1,
    // leaves it in place.
    if ((flags & 0x2L) != 0L) {
      this.itemLayout.setOnClickListener(this.callback);
    }
    if ((flags & 0x3L) != 0L) {
      TextViewBindingAdapter.setText(this.staffName, staffName);
      TextViewBindingAdapter.setText(this.roleName, roleName);
      AvatarBinder.loadImage(this.photo, imageUrl);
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

  /**
   * Reads the model at click time, so a click reaches the latest model, and does nothing before
   * one is set.
   */
  @Override
  public final void onClick(int paramInt, View paramView) {
    SquadMappedModel model = this.model;
    if (model != null) {
      model.onItemClicked();
    }
  }

  public void setModel(SquadMappedModel model) {
    this.model = model;
    synchronized (this) {
      this.mDirtyFlags = (0x1L | this.mDirtyFlags);
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }
}
