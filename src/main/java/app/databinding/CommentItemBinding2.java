/*
 * Binds one Comments object onto a comment row and routes the row's clicks back to it. setComments
 * and invalidateAll set bits in mDirtyFlags and request a rebind: 0x1 marks new comments and 0x2 a
 * full rebind. executeBindings later takes and clears those bits under the lock. It reads each
 * field of comments once, turns the values into drawables, visibility values and strings, and
 * pushes them onto the views. Seven ClickHandler listeners are attached on full rebinds only, and
 * each calls onClick with its own id, which picks the Comments method to run.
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

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.comment.di.CommentBindingAdapters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class CommentItemBinding2 extends CommentBaseBinding implements ClickHandler.ClickCallback {

    /**
     * Maps the layout ids of the three views that carry no binding expression to their slots 12,
     * 13 and 14 in the bindings array; the other slots, 0 to 11, are filled from the bound views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding runs. Bit 0x1 means new comments and 0x2 a full rebind, and executeBindings
     * resets it to 0 on each pass.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout sectionLayout;
    private final ImageView avatarView2;

    private final View.OnClickListener reactionCountClickListener;
    private final View.OnClickListener itemClickListener;
    private final View.OnClickListener moreClickListener;
    private final View.OnClickListener heartClickListener1;
    private final View.OnClickListener loadMoreClickListener;
    private final View.OnClickListener heartClickListener2;
    private final View.OnClickListener heartClickListener3;
    static {
        sViewsWithIds.put(R.id.reaction_layout, 12);
        sViewsWithIds.put(R.id.reaction_container, 13);
        sViewsWithIds.put(R.id.content_layout, 14);
    }

    public CommentItemBinding2(DataBindingComponent bindingComponent, View root) {
        // 15 is the size of the bindings array, one slot for each index 0 to 14 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private CommentItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must stay in the order of the superclass constructor's parameters. Slots 0 and
        // 3 are not passed up; they become the private sectionLayout and avatarView2 instead.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[13]
                , (RelativeLayout) bindings[12]
                , (ImageView) bindings[8]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[14]
                , (ImageView) bindings[9]
                , (ImageView) bindings[11]
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (TextView) bindings[10]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                );
        // Clearing the tags removes the markers mapBindings used to find these views; the id-found
        // views in slots 12 to 14 keep their tags.
        this.avatarView.setTag(null);
        this.likeIcon.setTag(null);
        this.reactionIconOne.setTag(null);
        this.sectionLayout = (LinearLayout) bindings[0];
        this.sectionLayout.setTag(null);
        this.avatarView2 = (ImageView) bindings[3];
        this.avatarView2.setTag(null);
        this.reactionIconTwo.setTag(null);
        this.reactionIconThree.setTag(null);
        this.reactionIconFour.setTag(null);
        this.userNameView.setTag(null);
        this.commentTextView.setTag(null);
        this.timeView.setTag(null);
        this.countView.setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);
        // Each source id picks a case in onClick. Which view receives which
        // listener is fixed in executeBindings, not by the field name.
        reactionCountClickListener = new ClickHandler(this, 6);
        itemClickListener = new ClickHandler(this, 1);
        moreClickListener = new ClickHandler(this, 7);
        heartClickListener1 = new ClickHandler(this, 3);
        loadMoreClickListener = new ClickHandler(this, 2);
        heartClickListener2 = new ClickHandler(this, 4);
        heartClickListener3 = new ClickHandler(this, 5);
        // Schedules the first full bind, so the views are filled even if setComments is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. Nothing is lost, because
                // 0x2 alone already makes every section of executeBindings run.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll call until executeBindings takes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 49 is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller knows it was not applied.
        if (49 == variableId) {
            setComments((Comments) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setComments(Comments Comments) {
        // A null Comments is accepted; executeBindings then binds default values and onClick
        // ignores clicks.
        this.comments = Comments;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passes 0 local fields, so
        // there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed in one locked step. A setComments during binding
        // therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Comments comments = this.comments;
        Drawable commentsIsDisLikedDrawable = null;
        Drawable commentsIsLovedDrawable = null;
        Drawable commentsIsLikedDrawable = null;
        String commentsCommentImageUrl = null;
        String commentsCommentText = null;
        String commentsUserFullName = null;
        String commentsReactionCountString = null;
        int commentsIsCommentVisibaleVisibility = 0;
        int commentsIsAdminVisibility = 0;
        int commentsIsEditDeleteAllowedVisibility = 0;
        int commentsViewMoreVisibility = 0;

        // Runs for new comments (0x1) or a full rebind (0x2). If comments is null the reads are
        // skipped, so the booleans stay false, the Integers stay null and the three strings stay
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean commentsIsLoved = false;
            Integer commentsIsAdmin = null;
            boolean commentsIsDisLiked = false;
            Integer commentsIsEditDeleteAllowed = null;
            Integer commentsReactionCount = null;
            boolean commentsIsCommentVisibale = false;
            boolean commentsViewMore = false;
            boolean commentsIsLiked = false;


            if (comments != null) {
                // read Comments.isLoved
                commentsIsLoved = comments.isLoved();
                // read Comments.commentImageUrl
                commentsCommentImageUrl = comments.getCommentImageUrl();
                // read Comments.isAdmin
                commentsIsAdmin = comments.isAdmin();
                // read Comments.isDisLiked
                commentsIsDisLiked = comments.isDisLiked();
                // read Comments.isEditDeleteAllowed
                commentsIsEditDeleteAllowed = comments.isEditDeleteAllowed();
                // read Comments.reactionCount
                commentsReactionCount = comments.getReactionCount();
                // read Comments.commentText
                commentsCommentText = comments.getCommentText();
                // read Comments.isCommentVisibale
                commentsIsCommentVisibale = comments.isCommentVisibale();
                // read Comments.viewMore
                commentsViewMore = comments.getViewMore();
                // read Comments.userFullName
                commentsUserFullName = comments.getUserFullName();
                // read Comments.isLiked
                commentsIsLiked = comments.isLiked();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(commentsIsLoved) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(commentsIsDisLiked) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(commentsIsCommentVisibale) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(commentsViewMore) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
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


            // Each drawable is picked by its flag: true selects the first resource id and false
            // the second. The context comes from the view the drawable is later set on.
            commentsIsLovedDrawable = AppCompatResources.getDrawable(likeIcon.getContext(), commentsIsLoved ? 2131165389 : 2131165388);
            // safeUnbox maps a null Integer to 0, so a missing isAdmin, isEditDeleteAllowed or
            // reactionCount behaves like 0.
            int commentsIsAdminValue = safeUnbox(commentsIsAdmin);
            commentsIsDisLikedDrawable = AppCompatResources.getDrawable(avatarView.getContext(), commentsIsDisLiked ? 2131165362 : 2131165361);
            int commentsIsEditDeleteAllowedValue = safeUnbox(commentsIsEditDeleteAllowed);
            int commentsReactionCountValue = safeUnbox(commentsReactionCount);
            commentsIsCommentVisibaleVisibility = commentsIsCommentVisibale ? View.VISIBLE : View.GONE;
            // countView is shown only when viewMore is true; otherwise it is GONE and takes no
            // space.
            commentsViewMoreVisibility = commentsViewMore ? View.VISIBLE : View.GONE;
            commentsIsLikedDrawable = AppCompatResources.getDrawable(reactionIconOne.getContext(), commentsIsLiked ? 2131165436 : 2131165435);
            // the admin and edit/delete flags count as set only when they equal 1
            boolean commentsIsAdminTrue = commentsIsAdminValue == 1;
            boolean commentsIsEditDeleteAllowedTrue = commentsIsEditDeleteAllowedValue == 1;

            // For example, a reactionCount of 12 gives "12", and a null count, or null comments,
            // gives "0".
            commentsReactionCountString = String.valueOf(commentsReactionCountValue);
            if((dirtyFlags & 0x3L) != 0) {
                if(commentsIsAdminTrue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(commentsIsEditDeleteAllowedTrue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


            // When the admin flag is not set, avatarView2 becomes INVISIBLE and keeps its space in
            // the row. A false edit/delete flag uses GONE instead and frees the space of
            // reactionIconTwo.
            commentsIsAdminVisibility = ((commentsIsAdminTrue) ? (View.VISIBLE) : (View.INVISIBLE));
            commentsIsEditDeleteAllowedVisibility = ((commentsIsEditDeleteAllowedTrue) ? (View.VISIBLE) : (View.GONE));
        }
        // Listeners are attached only on a full rebind. Each reads comments when clicked, so new
        // comments need no re-attach.
        if ((dirtyFlags & 0x2L) != 0) {

            // Wiring by view: avatarView goes to case 4, likeIcon to 3, reactionIconOne to 5,
            // reactionIconTwo to 7, reactionIconFour to 1, userNameView to 6 and countView to 2.
            this.avatarView.setOnClickListener(heartClickListener2);
            this.likeIcon.setOnClickListener(heartClickListener1);
            this.reactionIconOne.setOnClickListener(heartClickListener3);
            this.reactionIconTwo.setOnClickListener(moreClickListener);
            this.reactionIconFour.setOnClickListener(itemClickListener);
            this.userNameView.setOnClickListener(reactionCountClickListener);
            this.countView.setOnClickListener(loadMoreClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Field names do not follow the bound values. For example, userNameView shows the
            // reaction count, commentTextView the comment text, and timeView the user's full
            // name.
            ImageViewBindingAdapter.setImageDrawable(this.avatarView, commentsIsDisLikedDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.likeIcon, commentsIsLovedDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.reactionIconOne, commentsIsLikedDrawable);
            // sectionLayout is GONE unless isCommentVisibale is true.
            this.sectionLayout.setVisibility(commentsIsCommentVisibaleVisibility);
            this.avatarView2.setVisibility(commentsIsAdminVisibility);
            this.reactionIconTwo.setVisibility(commentsIsEditDeleteAllowedVisibility);
            // The comment image URL goes to reactionIconThree, and is null when comments is null.
            CommentBindingAdapters.loadImage(this.reactionIconThree, commentsCommentImageUrl);
            TextViewBindingAdapter.setText(this.userNameView, commentsReactionCountString);
            TextViewBindingAdapter.setText(this.commentTextView, commentsCommentText);
            TextViewBindingAdapter.setText(this.timeView, commentsUserFullName);
            this.countView.setVisibility(commentsViewMoreVisibility);
        }
    }
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Every case re-reads comments and ignores the click if it is null. Cases 3 to 5 differ
        // only in the 1, 2 or 3 passed to onHeartClicked. Unknown ids do nothing.
        switch(sourceId) {
            // Case 1 runs for reactionIconFour and case 2 for countView; neither passes the
            // clicked view on.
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
                    comments.itemLoadMoreClick();
                }
                break;
            }
            case 3: {
                Comments comments = this.comments;
                if (comments != null) {
                    comments.onHeartClicked(1, callbackArg_0);
                }
                break;
            }
            case 4: {
                Comments comments = this.comments;
                if (comments != null) {
                    comments.onHeartClicked(2, callbackArg_0);
                }
                break;
            }
            case 5: {
                Comments comments = this.comments;
                if (comments != null) {
                    comments.onHeartClicked(3, callbackArg_0);
                }
                break;
            }
            case 6: {
                Comments comments = this.comments;
                if (comments != null) {
                    comments.onReactionCountClicked();
                }
                break;
            }
            // Case 7, from reactionIconTwo, is the only non-heart case that passes the clicked
            // view on.
            case 7: {
                Comments comments = this.comments;
                if (comments != null) {
                    comments.itemMoreClick(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }
}
