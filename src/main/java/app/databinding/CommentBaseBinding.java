/*
 * Abstract data-binding base for a comment row: it keeps final references to the row's container,
 * header, avatar, like and four reaction icons and text views, plus a protected Comments item that
 * a subclass binds into them. The constructor only forwards bindingComponent, the root view and
 * localFieldCount to ViewDataBinding and stores each view. No view is populated here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.mapped.Comments;

public abstract class CommentBaseBinding extends ViewDataBinding {
	
	public final android.widget.ImageView avatarView;
	public final android.widget.TextView commentTextView;
	public final android.widget.TextView countView;
	public final android.widget.LinearLayout container;
	/**
	 * Protected so a subclass's setter and click code can read the bound item; nothing in this
	 * class assigns it, so it stays null until a subclass does.
	 */
	protected Comments comments;
	public final android.widget.RelativeLayout headerLayout;
	public final android.widget.ImageView likeIcon;
	public final android.widget.LinearLayout reactionLayout;
	public final android.widget.ImageView reactionIconOne;
	public final android.widget.ImageView reactionIconTwo;
	public final android.widget.ImageView reactionIconThree;
	public final android.widget.ImageView reactionIconFour;
	public final android.widget.TextView timeView;
	public final android.widget.TextView userNameView;
	
	/**
	 * Views arrive already located by the subclass, in this exact parameter order; swapping two
	 * arguments of the same type, such as two of the reaction icons, would still compile but bind
	 * the wrong view.
	 */
	protected CommentBaseBinding(Object bindingComponent, View view, int localFieldCount
		, android.widget.LinearLayout container
		, android.widget.RelativeLayout headerLayout
		, android.widget.ImageView avatarView
		, android.widget.ImageView likeIcon
		, android.widget.LinearLayout reactionLayout
		, android.widget.ImageView reactionIconOne
		, android.widget.ImageView reactionIconTwo
		, android.widget.ImageView reactionIconThree
		, android.widget.ImageView reactionIconFour
		, android.widget.TextView userNameView
		, android.widget.TextView commentTextView
		, android.widget.TextView timeView
		, android.widget.TextView countView
		) {
		super(bindingComponent, view, localFieldCount);
		this.container = container;
		this.headerLayout = headerLayout;
		this.avatarView = avatarView;
		this.likeIcon = likeIcon;
		this.reactionLayout = reactionLayout;
		this.reactionIconOne = reactionIconOne;
		this.reactionIconTwo = reactionIconTwo;
		this.reactionIconThree = reactionIconThree;
		this.reactionIconFour = reactionIconFour;
		this.userNameView = userNameView;
		this.commentTextView = commentTextView;
		this.timeView = timeView;
		this.countView = countView;
	}
	
}
