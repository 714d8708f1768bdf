/*
 * Binds one Comments item to a comment row: setComments stores the item and schedules a rebind,
 * executeBindings reads its flags, counts and text to choose icon backgrounds, visibilities and
 * strings, and onClick forwards taps back to the same item. Two bits of mDirtyFlags drive this:
 * 0x1 marks a new item and 0x2 marks a full invalidation, and the click listeners are attached
 * only on 0x2. No observables are registered (local field count 0), so changes made inside a
 * Comments object reach the views only after setComments is called again or the binding is
 * invalidated.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.telvora.R;
import com.telvora.repository.models.mapped.Comments;

import callback.ClickHandler;
import app.comment.di.CommentBindingAdapters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class CommentItemBinding extends CommentItemBindingBase implements ClickHandler.ClickCallback {
	
	/**
	 * Maps view ids to slots 12 to 16 of the bindings array built by mapBindings; slots 0 to 11
	 * are filled without this table.
	 */
	private static final SparseIntArray sViewsWithIds;
	
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.mediaView, 12);
		sViewsWithIds.put(R.id.imageLayout, 13);
		sViewsWithIds.put(R.id.headerLayout, 14);
		sViewsWithIds.put(R.id.badgeImage, 15);
		sViewsWithIds.put(R.id.divider, 16);
	}
	
	/**
	 * The view in slot 0, held privately here; its visibility follows isCommentVisibale, VISIBLE
	 * when true and GONE otherwise.
	 */
	private final android.widget.LinearLayout headerLayout;
	/**
	 * The view in slot 3, shown only when the item's isAdmin value is exactly 1.
	 */
	private final android.widget.ImageView mboundView3;
	private final View.OnClickListener moreClickListener;
	private final View.OnClickListener heartClickListener;
	private final View.OnClickListener commentClickListener;
	private final View.OnClickListener itemClickListener;
	private final View.OnClickListener itemMoreClickListener;
	private final View.OnClickListener likeClickListener;
	private final View.OnClickListener reactionCountClickListener;
	
	/**
	 * Starts with every bit set; the constructor's invalidateAll call replaces this with 0x2
	 * before the first bind.
	 */
	private long mDirtyFlags = -1L;
	
	public CommentItemBinding(DataBindingComponent bindingComponent, View view) {
		// mapBindings walks the inflated view tree into a 17-slot array (indices 0 to 16), which
		// the private constructor then casts slot by slot.
		this(bindingComponent, view, mapBindings(bindingComponent, view, 17, null, sViewsWithIds));
	}
	
	private CommentItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// Passes 0 observable slots and the superclass views in its constructor's parameter order;
		// a slot cast to the wrong widget type fails with ClassCastException when the binding is
		// created.
		super(bindingComponent, view, 0
			, (android.widget.LinearLayout) bindings[14]
			, (android.widget.RelativeLayout) bindings[13]
			, (android.widget.ImageView) bindings[9]
			, (android.widget.ImageView) bindings[8]
			, (android.widget.ImageView) bindings[6]
			, (android.widget.LinearLayout) bindings[16]
			, (android.widget.ImageView) bindings[10]
			, (android.widget.ImageView) bindings[7]
			, (android.widget.RelativeLayout) bindings[12]
			, (android.widget.ImageView) bindings[1]
			, (android.widget.ImageView) bindings[5]
			, (android.view.View) bindings[15]
			, (android.widget.TextView) bindings[11]
			, (android.widget.TextView) bindings[4]
			, (android.widget.TextView) bindings[2]);
		// Each bound view's tag is cleared once it has been mapped; setRootTag below then stores
		// this binding on the root view so it can be looked up from it.
		this.shareIcon.setTag(null);
		this.badgeView.setTag(null);
		this.replyIcon.setTag(null);
		this.likeIcon.setTag(null);
		this.headerLayout = (android.widget.LinearLayout) bindings[0];
		this.headerLayout.setTag(null);
		this.mboundView3 = (android.widget.ImageView) bindings[3];
		this.mboundView3.setTag(null);
		this.moreIcon.setTag(null);
		this.thumbnailView.setTag(null);
		this.avatarView.setTag(null);
		this.timeText.setTag(null);
		this.contentText.setTag(null);
		this.nameText.setTag(null);
		
		setRootTag(view);
		// Ids mapped to onClick cases: 1 is avatarView, 2 is replyIcon, 3 is moreIcon, 4 is badgeView, 5 is
		// shareIcon, 6 is likeIcon and 7 is timeText (the reaction count).
		commentClickListener = new ClickHandler(this, 5);
		itemClickListener = new ClickHandler(this, 1);
		likeClickListener = new ClickHandler(this, 6);
		moreClickListener = new ClickHandler(this, 2);
		itemMoreClickListener = new ClickHandler(this, 3);
		reactionCountClickListener = new ClickHandler(this, 7);
		heartClickListener = new ClickHandler(this, 4);
		// Sets 0x2 and requests a rebind, so the first executeBindings attaches the listeners and
		// shows the null-item defaults even before any Comments is set.
		invalidateAll();
	}
	
	/**
	 * Only variable id 49 is accepted and is cast to Comments, so a value of another type throws
	 * ClassCastException; any other id returns false so the caller knows this layout has no such
	 * variable.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch (variableId) {
			case 49:
				setComments((Comments) variable);
				return true;
		}
		return false;
	}
	
	@Override
	protected void executeBindings() {
		// The flags are copied and cleared under the lock, so a setComments arriving during this
		// pass sets fresh bits and schedules another pass instead of being wiped.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		Comments comments = this.comments;
		android.graphics.drawable.Drawable commentsIsDislikedDrawable = null;
		java.lang.String commentsCommentImageUrl = null;
		java.lang.String commentsReactionCountString = null;
		int commentsIsAdminVisibility = 0;
		int commentsIsEditDeleteAllowedVisibility = 0;
		java.lang.String commentsCommentText = null;
		int commentsIsCommentVisibaleVisibility = 0;
		android.graphics.drawable.Drawable commentsIsLikedDrawable = null;
		android.graphics.drawable.Drawable commentsHasLovedDrawable = null;
		java.lang.String commentsUserFullName = null;
		
		// Bit 0x1 (new item) or 0x2 (invalidateAll) recomputes every derived value. With a null
		// comment all inputs keep their defaults, giving like_hollow, options_icon and like_empty
		// backgrounds, a GONE headerLayout, an INVISIBLE mboundView3, a GONE moreIcon and a
		// reaction count of "0".
		if ((dirtyFlags & 0x3L) != 0) {
			boolean commentsHasLoved = false;
			java.lang.Integer commentsIsAdmin = null;
			boolean commentsIsDisliked = false;
			java.lang.Integer commentsIsEditDeleteAllowed = null;
			java.lang.Integer commentsGetReactionCount = null;
			boolean commentsIsCommentVisibale = false;
			boolean commentsIsLiked = false;
			
			if(comments != null) {
				commentsHasLoved = comments.isLoved();
				commentsCommentImageUrl = comments.getCommentImageUrl();
				commentsIsAdmin = comments.isAdmin();
				commentsIsDisliked = comments.isDisLiked();
				commentsIsEditDeleteAllowed = comments.isEditDeleteAllowed();
				commentsGetReactionCount = comments.getReactionCount();
				commentsCommentText = comments.getCommentText();
				commentsIsCommentVisibale = comments.isCommentVisibale();
				commentsUserFullName = comments.getUserFullName();
				commentsIsLiked = comments.isLiked();
			}
			
			if((dirtyFlags & 0x3L) != 0) {
				if(commentsHasLoved) {
						dirtyFlags |= 0x800L;
				}
				else {
						dirtyFlags |= 0x400L;
				}
			}
			if((dirtyFlags & 0x3L) != 0) {
				if(commentsIsDisliked) {
						dirtyFlags |= 0x200L;
				}
				else {
						dirtyFlags |= 0x100L;
				}
			}
			if((dirtyFlags & 0x3L) != 0) {
				if(commentsIsCommentVisibale) {
						dirtyFlags |= 0x2000L;
				}
				else {
						dirtyFlags |= 0x1000L;
				}
			}
			if((dirtyFlags & 0x3L) != 0) {
				if(commentsIsLiked) {
						dirtyFlags |= 0x8L;
				}
				else {
						dirtyFlags |= 0x4L;
				}
			}
			
			commentsHasLovedDrawable = AppCompatResources.getDrawable(this.badgeView.getContext(), commentsHasLoved ? R.drawable.like_full_fill_blue : R.drawable.like_hollow);
			// safeUnbox turns a null Integer into 0, so a missing admin flag hides mboundView3
			// instead of throwing.
			int commentsIsAdminJavaLangIntegerInt0 = safeUnbox(commentsIsAdmin);
			commentsIsDislikedDrawable = AppCompatResources.getDrawable(this.shareIcon.getContext(), commentsIsDisliked ? R.drawable.notification_full : R.drawable.options_icon);
			int commentsIsEditDeleteAllowedJavaLangIntegerInt0 = safeUnbox(commentsIsEditDeleteAllowed);
			int commentsGetReactionCountJavaLangIntegerInt0 = safeUnbox(commentsGetReactionCount);
			commentsIsCommentVisibaleVisibility = commentsIsCommentVisibale ? View.VISIBLE : View.GONE;
			commentsIsLikedDrawable = AppCompatResources.getDrawable(this.likeIcon.getContext(), commentsIsLiked ? R.drawable.like_full : R.drawable.like_empty);
			
			// Only the exact value 1 counts as true: isAdmin 1 makes mboundView3 VISIBLE, while 0,
			// 2 or null makes it INVISIBLE; isEditDeleteAllowed follows the same rule for
			// moreIcon.
			boolean commentsIsAdminEqualsOne = commentsIsAdminJavaLangIntegerInt0 == 1;
			boolean commentsIsEditDeleteAllowedEqualsOne = commentsIsEditDeleteAllowedJavaLangIntegerInt0 == 1;
			// A count of 12 becomes "12" and a null count becomes "0"; this string is what
			// timeText shows.
			commentsReactionCountString = String.valueOf(commentsGetReactionCountJavaLangIntegerInt0);
			
			if((dirtyFlags & 0x3L) != 0) {
				if(commentsIsAdminEqualsOne) {
						dirtyFlags |= 0x20L;
				}
				else {
						dirtyFlags |= 0x10L;
				}
			}
			if((dirtyFlags & 0x3L) != 0) {
				if(commentsIsEditDeleteAllowedEqualsOne) {
						dirtyFlags |= 0x80L;
				}
				else {
						dirtyFlags |= 0x40L;
				}
			}
			
			// INVISIBLE keeps mboundView3's layout space for non-admins, whereas moreIcon uses
			// GONE and frees its space when edit and delete are not allowed.
			commentsIsAdminVisibility = commentsIsAdminEqualsOne ? View.VISIBLE : View.INVISIBLE;
			commentsIsEditDeleteAllowedVisibility = commentsIsEditDeleteAllowedEqualsOne ? View.VISIBLE : View.GONE;
		}
		// Listeners depend only on this binding, not on the item, so they are attached on
		// invalidation (0x2) and left in place across later setComments calls.
		if ((dirtyFlags & 0x2L) != 0) {
			this.shareIcon.setOnClickListener(this.commentClickListener);
			this.badgeView.setOnClickListener(this.heartClickListener);
			this.replyIcon.setOnClickListener(this.moreClickListener);
			this.likeIcon.setOnClickListener(this.likeClickListener);
			this.moreIcon.setOnClickListener(this.itemMoreClickListener);
			this.avatarView.setOnClickListener(this.itemClickListener);
			this.timeText.setOnClickListener(this.reactionCountClickListener);
		}
		// Uses the same mask as the compute block above, so every local applied here was filled
		// earlier in this pass.
		if ((dirtyFlags & 0x3L) != 0) {
			ViewBindingAdapter.setBackground(this.shareIcon, commentsIsDislikedDrawable);
			ViewBindingAdapter.setBackground(this.badgeView, commentsHasLovedDrawable);
			ViewBindingAdapter.setBackground(this.likeIcon, commentsIsLikedDrawable);
			this.headerLayout.setVisibility(commentsIsCommentVisibaleVisibility);
			this.mboundView3.setVisibility(commentsIsAdminVisibility);
			this.moreIcon.setVisibility(commentsIsEditDeleteAllowedVisibility);
			// The image url may be null, as when no comment is set; it is handed to
			// CommentBindingAdapters.loadImage as is.
			CommentBindingAdapters.loadImage(this.thumbnailView, commentsCommentImageUrl);
			TextViewBindingAdapter.setText(this.timeText, commentsReactionCountString);
			TextViewBindingAdapter.setText(this.contentText, commentsCommentText);
			TextViewBindingAdapter.setText(this.nameText, commentsUserFullName);
		}
	}
	
	/**
	 * Reports pending work whenever any dirty bit is still set, that is between a setComments or
	 * invalidateAll call and the next executeBindings.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Assigns 0x2 rather than OR-ing it; because 0x2 passes the 0x3 test in executeBindings, this
	 * both re-attaches listeners and forces a full recompute.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}
	
	/**
	 * With no observables registered there is never a field change to handle, so this always
	 * reports no rebind needed.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
	/**
	 * The item is stored before bit 0x1 is set, so the scheduled executeBindings reads the new
	 * item; notifyPropertyChanged(49) informs observers of this binding and requestRebind
	 * schedules the pass.
	 */
	public void setComments(Comments comments) {
		this.comments = comments;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(49);
		super.requestRebind();
	}
	
	/**
	 * Each case reads this.comments at tap time, so taps after setComments go to the new item and
	 * taps before any item is set are ignored. Cases 4, 5 and 6 all call onHeartClicked, differing
	 * only in the first argument 1, 2 or 3, and pass the tapped view along.
	 */
	@Override
	public final void onClick(int sourceId, View callbackArg_0) {
		switch (sourceId) {
			case 1: {
				Comments comments = this.comments;
				if (comments != null) {
					comments.itemClick();
				}
				break;
			}
			case 2: {
				Comments comments = this.comments;
				if (comments != null) {
					comments.onReportClick();
				}
				break;
			}
			case 3: {
				Comments comments = this.comments;
				if (comments != null) {
					comments.itemMoreClick(callbackArg_0);
				}
				break;
			}
			case 4: {
				Comments comments = this.comments;
				if (comments != null) {
					comments.onHeartClicked(1, callbackArg_0);
				}
				break;
			}
			case 5: {
				Comments comments = this.comments;
				if (comments != null) {
					comments.onHeartClicked(2, callbackArg_0);
				}
				break;
			}
			case 6: {
				Comments comments = this.comments;
				if (comments != null) {
					comments.onHeartClicked(3, callbackArg_0);
				}
				break;
			}
			case 7: {
				Comments comments = this.comments;
				if (comments != null) {
					comments.onReactionCountClicked();
				}
				break;
			}
			default:
				break;
		}
	}
}
