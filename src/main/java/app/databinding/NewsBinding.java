/*
 * Abstract base for a news layout binding that exposes each bound view as a public final field and
 * holds the News model in mNews. A subclass maps the layout's views and passes them up through the
 * constructor in parameter order. The base only stores them and has no binding logic of its own,
 * so dirty tracking, setters and executeBindings all belong to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.mapped.News;

public abstract class NewsBinding extends ViewDataBinding {

	public final LinearLayout layoutShare;
	public final LinearLayout layoutComment;
	public final LinearLayout layoutLike;
	public final LinearLayout layoutMore;
	public final ImageView imageAvatar;
	public final EditText inputText;
	public final ImageView imageSend;
	public final LinearLayout layoutFollow;
	public final ImageView imageBookmark;
	public final ImageView imageShare;
	public final ImageView imageMute;
	public final LinearLayout layoutTags;
	public final LinearLayout layoutReplies;
	public final ImageView imageBadge;
	public final TextView textTitle;
	public final TextView textSubtitle;
	public final ImageView imageThumb;
	public final LinearLayout layoutFooter;
	public final ImageView imageClose;
	public final ImageView imageMenu;
	public final View viewDivider;
	public final TextView textCount;
	public final TextView textAuthor;
	public final TextView textTime;
	public final TextView textLikes;
	public final TextView textComments;
	/**
	 * Protected so a subclass can store the model in its setter and read it while binding; nothing
	 * here assigns it, so it stays null until a subclass does.
	 */
	protected News mNews;

	/**
	 * Each argument is stored into the field of the same name, so a subclass that passes two
	 * same-typed views in swapped order, such as the title and subtitle TextViews, wires them to
	 * the wrong fields without any compile error.
	 */
	protected NewsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutShare, LinearLayout layoutComment, LinearLayout layoutLike, LinearLayout layoutMore, ImageView imageAvatar, EditText inputText, ImageView imageSend, LinearLayout layoutFollow, ImageView imageBookmark, ImageView imageShare, ImageView imageMute, LinearLayout layoutTags, LinearLayout layoutReplies, ImageView imageBadge, TextView textTitle, TextView textSubtitle, ImageView imageThumb, LinearLayout layoutFooter, ImageView imageClose, ImageView imageMenu, View viewDivider, TextView textCount, TextView textAuthor, TextView textTime, TextView textLikes, TextView textComments) {
		super(_bindingComponent, _root, _localFieldCount);
		this.layoutShare = layoutShare;
		this.layoutComment = layoutComment;
		this.layoutLike = layoutLike;
		this.layoutMore = layoutMore;
		this.imageAvatar = imageAvatar;
		this.inputText = inputText;
		this.imageSend = imageSend;
		this.layoutFollow = layoutFollow;
		this.imageBookmark = imageBookmark;
		this.imageShare = imageShare;
		this.imageMute = imageMute;
		this.layoutTags = layoutTags;
		this.layoutReplies = layoutReplies;
		this.imageBadge = imageBadge;
		this.textTitle = textTitle;
		this.textSubtitle = textSubtitle;
		this.imageThumb = imageThumb;
		this.layoutFooter = layoutFooter;
		this.imageClose = imageClose;
		this.imageMenu = imageMenu;
		this.viewDivider = viewDivider;
		this.textCount = textCount;
		this.textAuthor = textAuthor;
		this.textTime = textTime;
		this.textLikes = textLikes;
		this.textComments = textComments;
	}
}
