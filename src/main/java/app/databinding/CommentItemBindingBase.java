/*
 * Holds direct references to the fifteen views of a comment row layout plus a protected Comments
 * variable, as an abstract ViewDataBinding base. A concrete subclass finds the views and hands
 * them to the constructor, then does the actual binding; this class only stores what it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.mapped.Comments;

public abstract class CommentItemBindingBase
        extends ViewDataBinding {

    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final ImageView likeIcon;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView replyIcon;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final RelativeLayout bodyLayout;
    @NonNull
    public final ImageView thumbnailView;
    /**
     * Protected so a subclass can store the model it binds and read it while binding.
     */
    protected Comments comments;

    /**
     * Stores each view into its final field. The views arrive in an order different from the field
     * declarations, so a caller must match this parameter list position by position. Swapping two
     * same-typed arguments, for example two ImageViews, compiles but puts a view in the wrong
     * field. bindingComponent, root and localFieldCount pass straight to ViewDataBinding, where
     * localFieldCount sizes the table of observable fields a subclass may register.
     */
    protected CommentItemBindingBase(Object bindingComponent, View root, int localFieldCount
            , android.widget.LinearLayout containerLayout
            , android.widget.RelativeLayout headerLayout
            , android.widget.ImageView avatarView
            , android.widget.ImageView badgeView
            , android.widget.ImageView likeIcon
            , android.widget.LinearLayout footerLayout
            , android.widget.ImageView replyIcon
            , android.widget.ImageView shareIcon
            , android.widget.RelativeLayout bodyLayout
            , android.widget.ImageView thumbnailView
            , android.widget.ImageView moreIcon
            , android.view.View divider
            , android.widget.TextView nameText
            , android.widget.TextView timeText
            , android.widget.TextView contentText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.headerLayout = headerLayout;
        this.avatarView = avatarView;
        this.badgeView = badgeView;
        this.likeIcon = likeIcon;
        this.footerLayout = footerLayout;
        this.replyIcon = replyIcon;
        this.shareIcon = shareIcon;
        this.bodyLayout = bodyLayout;
        this.thumbnailView = thumbnailView;
        this.moreIcon = moreIcon;
        this.divider = divider;
        this.nameText = nameText;
        this.timeText = timeText;
        this.contentText = contentText;
    }
}
