package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.mapped.Comments;

public abstract class CommentItemBinding3 extends ViewDataBinding {

  public final ImageView commentImage;

  public final LinearLayout commentLayout;

  public final TextView commentText;

  public final TextView dateText;

  public final RelativeLayout imageLayout;

  public final TextView userName;

  public final RelativeLayout userLayout;

  protected Comments comments;

  /**
   * Arguments arrive in layout order, not field order: commentLayout, userLayout, imageLayout,
   * commentImage, userName, commentText, dateText. The two RelativeLayouts and the three TextViews
   * share types, so swapping them compiles but binds the wrong view.
   */
  protected CommentItemBinding3(Object paramObject, View paramView, int paramInt, LinearLayout paramLinearLayout, RelativeLayout paramRelativeLayout1, RelativeLayout paramRelativeLayout2, ImageView paramImageView, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3) {
    super(paramObject, paramView, paramInt);
    this.commentLayout = paramLinearLayout;
    this.userLayout = paramRelativeLayout1;
    this.imageLayout = paramRelativeLayout2;
    this.commentImage = paramImageView;
    this.userName = paramTextView1;
    this.commentText = paramTextView2;
    this.dateText = paramTextView3;
  }
}
