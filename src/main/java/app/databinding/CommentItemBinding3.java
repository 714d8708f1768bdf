/*
 * Holds the views of a comment row, from its outer layout to the name, text and date fields, plus
 * the Comments value they show. A concrete subclass maps the inflated views, passes them to the
 * constructor, and then fills them from that value.
 */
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

  /**
   * Written by the subclass setter and read on each binding pass; a null value leaves every field
   * empty.
   */
  protected Comments comments;

  protected CommentItemBinding3(Object bindingComponent, View root, int localFieldCount, LinearLayout commentLayout, RelativeLayout userLayout, RelativeLayout imageLayout, ImageView commentImage, TextView userName, TextView commentText, TextView dateText) {
    super(bindingComponent, root, localFieldCount);
    this.commentLayout = commentLayout;
    this.userLayout = userLayout;
    this.imageLayout = imageLayout;
    this.commentImage = commentImage;
    this.userName = userName;
    this.commentText = commentText;
    this.dateText = dateText;
  }
}
