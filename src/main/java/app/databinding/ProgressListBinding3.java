/*
 * Binds a GifCategoryViewModel to a screen with a title, a loading bar and a recycler list. The
 * model's loading flag, item list and empty flag are each registered as observables. Their changes
 * come back through onFieldChange, set one dirty bit and request a new pass, and executeBindings
 * then reapplies only the views whose bits are set. The view model is kept in the inherited
 * adapter field, which setViewModel writes and executeBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel3.GifCategoryViewModel;
import gifs.approved.ApprovedGifBindings;

public class ProgressListBinding3 extends RecyclerBaseBinding {

  /**
   * Null because every view here is found by tag rather than by id.
   */
  private static final SparseIntArray sViewsWithIds = null;

  // Bits: 1 loading, 2 items, 4 empty flag, 8 view model, 16 invalidate all.
  private long mDirtyFlags;

  private final ConstraintLayout rootLayout;

  private final TextView titleText;

  public ProgressListBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ProgressListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The three local fields match the three observables registered in executeBindings; slot 2 is
    // the loading bar, slot 1 the list and slot 3 the title.
    super(bindingComponent, root, 3, (ContentLoadingProgressBar)bindings[2], (RecyclerView)bindings[1]);
    this.mDirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (TextView)bindings[3];
    this.titleText.setTag(null);
    this.loadingBar.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Called for the empty-flag observable; only field id 0 sets bit 4, and any other id is reported
   * as unhandled.
   */
  private boolean onFlagChanged(ObservableField field, int fieldId) {
    boolean handled = true;
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
        return handled;
      }
    }
    return false;
  }

  private boolean onLoadingChanged(ObservableBoolean field, int fieldId) {
    boolean handled = true;
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return handled;
      }
    }
    return false;
  }

  /**
   * Tracks the item list and sets bit 2.
   */
  private boolean onStateChanged(ObservableArrayList field, int fieldId) {
    boolean handled = true;
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
        return handled;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean handled = true;
    if (2 == variableId) {
      setViewModel((GifCategoryViewModel)variable);
      return handled;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only bit 16, which lies inside every mask below, so the next pass refreshes all three
      // views.
      this.mDirtyFlags = 0x10L;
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
    GifCategoryViewModel viewModel = this.adapter;
    int loadingVisibility;
    ObservableArrayList items;
    int titleVisibility;
    // Each mask pairs one source bit with bits 8 and 16: 0x19 for loading, 0x1a for items and 0x1c
    // for the empty flag. For example, flags 0x1 from onLoadingChanged reach only the loading
    // branch, so only the loading bar is updated below.
    if ((0x1fL & flags) != 0L) {
      long loadingDirty = flags & 0x19L;
      if (loadingDirty != 0L) {
        ObservableBoolean primaryLoading;
        if (viewModel != null) {
          primaryLoading = viewModel.getLoading();
        } else {
          primaryLoading = null;
        }
        // Registering even a null observable in slot 0 drops any listener left on a previous view
        // model's loading flag.
        updateRegistration(0, primaryLoading);
        boolean loading;
        if (primaryLoading != null) {
          loading = primaryLoading.get();
        } else {
          loading = false;
        }
        if (loadingDirty != 0L) {
          flags |= loading ? 256L : 128L;
        }
        // A missing view model or loading flag counts as not loading and hides the bar.
        if (!loading) {
          loadingVisibility = View.GONE;
        } else {
          loadingVisibility = View.VISIBLE;
        }
      } else {
        loadingVisibility = 0;
      }
      if ((flags & 0x1aL) != 0L) {
        if (viewModel != null) {
          items = viewModel.getItems();
        } else {
          items = null;
        }
        updateRegistration(1, items);
      } else {
        items = null;
      }
      long flagDirty = flags & 0x1cL;
      if (flagDirty != 0L) {
        ObservableField emptyFlag;
        if (viewModel != null) {
          emptyFlag = viewModel.getEmptyFlag();
        } else {
          emptyFlag = null;
        }
        updateRegistration(2, emptyFlag);
        // safeUnbox turns a null flag or a null value into false, so the title stays hidden until
        // the flag is true.
        boolean showTitle = ViewDataBinding.safeUnbox(emptyFlag != null ? (Boolean) emptyFlag.get() : null);
        if (flagDirty != 0L) {
          flags |= showTitle ? 64L : 32L;
        }
        if (!showTitle) {
          titleVisibility = View.GONE;
        } else {
          titleVisibility = View.VISIBLE;
        }
      } else {
        titleVisibility = 0;
      }
    } else {
      loadingVisibility = 0;
      items = null;
      titleVisibility = 0;
    }
    // Each view is set only when its own mask matched, so the placeholder zeros above are never
    // applied.
    if ((0x1cL & flags) != 0L) {
      this.titleText.setVisibility(titleVisibility);
    }
    if ((flags & 0x19L) != 0L) {
      this.loadingBar.setVisibility(loadingVisibility);
    }
    if ((flags & 0x1aL) != 0L) {
      // Runs on a new view model, a full refresh or a list change; items may be null when no view
      // model is set.
      ApprovedGifBindings.updateApprovedList(this.recyclerView, items);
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    default:
      return false;
    case 0:
      return onLoadingChanged((ObservableBoolean)object, fieldId);
    case 1:
      return onStateChanged((ObservableArrayList)object, fieldId);
    case 2:
      return onFlagChanged((ObservableField)object, fieldId);
    }
  }

  /**
   * Also reached through setVariable for id 2; bit 8 forces all three branches to refetch from the
   * new model.
   */
  public void setViewModel(GifCategoryViewModel viewModel) {
    this.adapter = viewModel;
    synchronized (this) {
      this.mDirtyFlags = (0x8L | this.mDirtyFlags);
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
}
