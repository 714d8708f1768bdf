/*
 * Binds one Comments value to a comment row. setComments stores the value and marks it dirty, and
 * each binding pass copies the image URL, user name and comment text into the views. A dirty-flag
 * long, guarded by the object lock, records what changed: bit 1 means a new comments value and bit
 * 2 means a full refresh. executeBindings reads and clears it in one locked step, so a change made
 * during a pass schedules another.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.comment.di.CommentBindingAdapters;

import com.telvora.repository.models.mapped.Comments;

public class CommentItemBindingImpl extends CommentItemBinding3 {

  /**
   * Maps the ids of the three layouts that carry no bound value to slots 5 to 7 of the bindings
   * array, so mapBindings can find them by id.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private long mDirtyFlags;

  private final LinearLayout rootLayout;

  static {
    sViewsWithIds.put(2131231333, 5);
    sViewsWithIds.put(2131230952, 6);
    sViewsWithIds.put(2131230951, 7);
  }

  public CommentItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private CommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Array slots do not follow parameter order: slot 7 is the comment layout, 6 the user layout,
    // 5 the image layout, and 1 to 4 are the image, date, name and text views.
    super(bindingComponent, root, 0, (LinearLayout)bindings[7], (RelativeLayout)bindings[6], (RelativeLayout)bindings[5], (ImageView)bindings[1], (TextView)bindings[3], (TextView)bindings[4], (TextView)bindings[2]);
    this.mDirtyFlags = -1L;
    this.rootLayout = ((LinearLayout)bindings[0]);
    this.rootLayout.setTag(null);
    this.commentImage.setTag(null);
    this.userName.setTag(null);
    this.commentText.setTag(null);
    this.dateText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean handled = true;
    if (49 == variableId) {
      setComments((Comments)variable);
      return handled;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites rather than ORs, because 2 lies inside the 0x3 mask and so already forces every
      // view to refresh.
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
    Comments comments = this.comments;
    String commentImageUrl;
    String userFullName;
    String commentText;
    // Flags 0x1 after a later setComments or 0x2 after invalidateAll both pass this test. A null
    // comments value leaves all three strings null, and they are still written below, which clears
    // the views.
    if ((flags & 0x3L) != 0L && comments != null) {
      commentImageUrl = comments.getCommentImageUrl();
      userFullName = comments.getUserFullName();
      commentText = comments.getCommentText();
    } else {
      commentImageUrl = null;
      userFullName = null;
      commentText = null;
    }
    if ((flags & 0x3L) != 0L) {
      CommentBindingAdapters.loadImage(this.commentImage, commentImageUrl);
      TextViewBindingAdapter.setText(this.userName, userFullName);
      TextViewBindingAdapter.setText(this.commentText, commentText);
      TextViewBindingAdapter.setText(this.dateText, userFullName);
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

  public void setComments(Comments comments) {
    this.comments = comments;
    synchronized (this) {
      this.mDirtyFlags = (0x1L | this.mDirtyFlags);
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }
}
