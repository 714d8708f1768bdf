/*
 * Binds one Videos item to a card layout: article date and title, thumbnail, reaction and comment
 * counts, the author and text from its Comments, a video URL, three toggled icon backgrounds and
 * the user's draft comment. The draft flows back into the item through a two-way text watcher.
 * setVideos and invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings takes
 * and clears the bits under the lock. It reads every value from the item when bit 0x1 or 0x2 is
 * set, and installs the listeners and the fixed header background only when 0x2 is set. Six click
 * listeners share onClick, which routes each callback id to an action method on the item.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import com.telvora.repository.models.mapped.Comments;
import com.telvora.repository.models.mapped.Videos;
import app.di.main.ImageBindings;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class VideoCardBinding extends VideoItemBinding implements callback.ClickHandler.ClickCallback {

    /**
     * Maps view resource ids to slots 18 through 28 of the bindings array; mapBindings fills slots
     * 0 through 17 from tagged views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231198, 18);
        sViewsWithIds.put(2131231112, 19);
        sViewsWithIds.put(2131231359, 20);
        sViewsWithIds.put(2131231725, 21);
        sViewsWithIds.put(2131230908, 22);
        sViewsWithIds.put(2131231232, 23);
        sViewsWithIds.put(2131230950, 24);
        sViewsWithIds.put(2131231685, 25);
        sViewsWithIds.put(2131230951, 26);
        sViewsWithIds.put(2131231411, 27);
        sViewsWithIds.put(2131231231, 28);
    }

    // views
    private final androidx.cardview.widget.CardView cardView;
    private final android.widget.RelativeLayout headerLayout;
    private final android.widget.LinearLayout commentsLayout;
    // listeners
    private final android.view.View.OnClickListener commentPostListener;
    private final android.view.View.OnClickListener loveClickListener;
    private final android.view.View.OnClickListener dislikeClickListener;
    private final android.view.View.OnClickListener itemClickListener;
    private final android.view.View.OnClickListener reportClickListener;
    private final android.view.View.OnClickListener likeClickListener;
    // copies the edited comment text back into the video
    private InverseBindingListener userCommentWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current EditText content as a String after each text change; when no video
            // is bound, the edit is not stored anywhere.
            String text = TextViewBindingAdapter.getTextString(commentInput);
            Videos video = VideoCardBinding.this.mVideos;
            if (video != null) {
                video.setUserCommentText(text);
            }
        }
    };
    /**
     * Bit 0x1 marks a new video and 0x2 a full rebind; bits 0x4 to 0x200 are set only on the local
     * copy inside executeBindings. The constructor's call to invalidateAll overwrites the starting
     * -1.
     */
    private long mDirtyFlags = -1L;

    public VideoCardBinding(DataBindingComponent bindingComponent, View root) {
        // 29 is the size of the bindings array: 18 tagged slots plus the 11 id-mapped slots from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }

    private VideoCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives 26 views in its parameter order, mixing tagged and id-mapped
        // slots; reordering these casts would put views in the wrong fields or throw
        // ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.EditText) bindings[16]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[28]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[14]
                , (android.view.View) bindings[27]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.ImageView) bindings[21]
        );
        // Clearing the binding tags that mapBindings used to find these views leaves the tags free
        // for other use.
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.thumbnailImage.setTag(null);
        this.likeIcon.setTag(null);
        this.commentInput.setTag(null);
        this.shareIcon.setTag(null);
        this.moreIcon.setTag(null);
        this.playIcon.setTag(null);
        this.favoriteIcon.setTag(null);
        // Slots 11 and 9 are held here because executeBindings sets the header background and the
        // comments visibility; slot 0 only has its tag cleared.
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.headerLayout = (android.widget.RelativeLayout) bindings[11];
        this.headerLayout.setTag(null);
        this.commentsLayout = (android.widget.LinearLayout) bindings[9];
        this.commentsLayout.setTag(null);
        this.notifyIcon.setTag(null);
        this.closeIconAlt.setTag(null);
        this.viewCountText.setTag(null);
        this.likeCountText.setTag(null);
        this.durationText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // listeners
        commentPostListener = new callback.ClickHandler(this, 6);
        loveClickListener = new callback.ClickHandler(this, 2);
        dislikeClickListener = new callback.ClickHandler(this, 3);
        itemClickListener = new callback.ClickHandler(this, 4);
        reportClickListener = new callback.ClickHandler(this, 5);
        likeClickListener = new callback.ClickHandler(this, 1);
        // Sets the full-rebind bit, so the first executeBindings installs the listeners even
        // before any video is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 49 is handled; any other id returns false and changes nothing.
        if (49 == variableId) {
            setVideos(((Videos) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVideos(Videos video) {
        this.mVideos = video;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 49 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since localFieldCount is 0, so nothing here
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags in one locked step means a setVideos that runs during this
        // pass sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Videos video = this.mVideos;
        // Nonzero on either a new video or a full rebind. Worked case: the constructor leaves 0x2
        // and setVideos makes it 0x3, so both the data block and the listener block run; a later
        // setVideos alone gives 0x1, so only the data block runs.
        long videoDirtyFlags = dirtyFlags & 0x3L;
        int commentsVisibility = View.VISIBLE;
        String videoTitle;
        String videoUrl;
        Drawable lovedDrawable;
        Drawable dislikedDrawable;
        Drawable likedDrawable;
        String commentsCountText;
        String videoImageUrl;
        String videoCommentsUserFullName;
        String videoArticleDate;
        String videoNumberOfReactions;
        String videoCommentsCommentText;
        String videoUserCommentText;

        if (videoDirtyFlags != 0) {
            boolean videoIsLoved;
            String videoNumberOfComments;
            boolean videoIsDisLiked;
            Comments videoComments;
            boolean videoIsCommentVisibale;
            boolean videoIsLiked;
            // With no video, every boolean is false and every string null, so the false-branch
            // drawables are chosen and the comments section is hidden.
            if (video != null) {
                videoIsLoved = video.isLoved();
                videoNumberOfComments = video.getNumberOfComments();
                videoTitle = video.getTitle();
                videoIsDisLiked = video.isDisLiked();
                videoComments = video.getComments();
                videoNumberOfReactions = video.getNumberOfReactions();
                videoUserCommentText = video.getUserCommentText();
                videoArticleDate = video.getArticleDate();
                videoIsCommentVisibale = video.isCommentVisibale();
                videoImageUrl = video.getImageUrl();
                videoIsLiked = video.isLiked();
                videoUrl = video.getUrl();
            } else {
                videoIsLoved = false;
                videoIsDisLiked = false;
                videoIsCommentVisibale = false;
                videoIsLiked = false;
                videoUrl = null;
                videoNumberOfComments = null;
                videoTitle = null;
                videoComments = null;
                videoNumberOfReactions = null;
                videoUserCommentText = null;
                videoArticleDate = null;
                videoImageUrl = null;
            }
            // flag bits 0x4L to 0x200L record which branch each conditional took
            if (videoDirtyFlags != 0) {
                dirtyFlags |= videoIsLoved ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= videoIsDisLiked ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= videoIsCommentVisibale ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= videoIsLiked ? 0x8L : 0x4L;
            }
            // Each icon background is one of two drawable resources chosen by its flag and
            // resolved against that icon's own context.
            lovedDrawable = AppCompatResources.getDrawable(moreIcon.getContext(), videoIsLoved ? 2131165389 : 2131165388);

            // String concatenation turns a count of "12" into "12 Comments" and turns a null
            // count, including the no-video case, into "null Comments".
            commentsCountText = videoNumberOfComments + " Comments";

            dislikedDrawable = AppCompatResources.getDrawable(likeIcon.getContext(), videoIsDisLiked ? 2131165362 : 2131165361);

            // commentsVisibility starts as VISIBLE and becomes GONE only when isCommentVisibale is
            // false.
            if (!videoIsCommentVisibale) {
                commentsVisibility = View.GONE;
            }

            likedDrawable = videoIsLiked ? AppCompatResources.getDrawable(favoriteIcon.getContext(), 2131165436) : AppCompatResources.getDrawable(favoriteIcon.getContext(), 2131165435);

            // The author name and comment text come from the single Comments object and are null
            // when that object is absent.
            if (videoComments != null) {
                videoCommentsUserFullName = videoComments.getUserFullName();
                videoCommentsCommentText = videoComments.getCommentText();
            } else {
                videoCommentsCommentText = null;
                videoCommentsUserFullName = null;
            }
        } else {
            videoUrl = null;
            lovedDrawable = null;
            likedDrawable = null;
            videoImageUrl = null;
            dislikedDrawable = null;
            videoTitle = null;
            videoArticleDate = null;
            videoUserCommentText = null;
            videoCommentsUserFullName = null;
            videoCommentsCommentText = null;
            videoNumberOfReactions = null;
            commentsCountText = null;
        }
        // The data views are updated only when bit 0x1 or 0x2 is set; otherwise the nulls assigned
        // above are never applied.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, videoArticleDate);
            TextViewBindingAdapter.setText(this.dateText, videoTitle);
            app.videos.ui.VideosBindingAdapters.loadImage(this.thumbnailImage, videoImageUrl);
            ViewBindingAdapter.setBackground(this.likeIcon, dislikedDrawable);
            TextViewBindingAdapter.setText(this.commentInput, videoUserCommentText);
            ViewBindingAdapter.setBackground(this.moreIcon, lovedDrawable);
            ViewBindingAdapter.setBackground(this.favoriteIcon, likedDrawable);
            this.commentsLayout.setVisibility(commentsVisibility);
            app.media.VideoUrlBindingAdapter.bindVideoUrl(this.notifyIcon, videoUrl);
            TextViewBindingAdapter.setText(this.viewCountText, commentsCountText);
            TextViewBindingAdapter.setText(this.likeCountText, videoNumberOfReactions);
            TextViewBindingAdapter.setText(this.durationText, videoCommentsCommentText);
            TextViewBindingAdapter.setText(this.descriptionText, videoCommentsUserFullName);
        }
        // The listeners, the text watcher and the header background do not depend on the video, so
        // they are set only on a full rebind; a setVideos alone leaves them in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.likeIcon.setOnClickListener(loveClickListener);
            // The three nulls leave the before-change and on-change hooks unset; only the
            // after-change path notifies userCommentWatcher.
            TextViewBindingAdapter.setTextWatcher(this.commentInput, null, null, null, userCommentWatcher);
            this.shareIcon.setOnClickListener(commentPostListener);
            this.moreIcon.setOnClickListener(likeClickListener);
            this.playIcon.setOnClickListener(reportClickListener);
            this.favoriteIcon.setOnClickListener(dislikeClickListener);
            ViewBindingAdapter.setBackground(this.headerLayout, AppCompatResources.getDrawable(this.headerLayout.getContext(), 2131165323));
            this.closeIconAlt.setOnClickListener(itemClickListener);
        }
    }

    @Override
    public final void onClick(int callbackId, android.view.View view) {
        // Each case reads mVideos at tap time and does nothing when no video is bound.
        Videos videoOnHeartClicked = null;
        switch(callbackId) {
            // Ids 1, 2 and 3 all call onHeartClicked with their own id; for example, a tap on
            // moreIcon goes through likeClickListener with id 1 and calls onHeartClicked(1, view).
            case 1:
                videoOnHeartClicked = mVideos;
                if (videoOnHeartClicked != null) {
                    videoOnHeartClicked.onHeartClicked(1, view);
                }
                break;
            case 2:
                videoOnHeartClicked = mVideos;
                if (videoOnHeartClicked != null) {
                    videoOnHeartClicked.onHeartClicked(2, view);
                }
                break;
            case 3:
                videoOnHeartClicked = mVideos;
                if (videoOnHeartClicked != null) {
                    videoOnHeartClicked.onHeartClicked(3, view);
                }
                break;
            // Id 4 comes from closeIconAlt, 5 from playIcon and 6 from shareIcon; they call
            // itemClick, openReportAlertDialog and onCommentPosted in that order.
            case 4:
                Videos videoItemClick = mVideos;
                if (videoItemClick != null) {
                    videoItemClick.itemClick();
                }
                break;
            case 5:
                Videos videoOpenReportAlertDialog = mVideos;
                if (videoOpenReportAlertDialog != null) {
                    videoOpenReportAlertDialog.openReportAlertDialog();
                }
                break;
            case 6:
                Videos videoOnCommentPosted = mVideos;
                if (videoOnCommentPosted != null) {
                    videoOnCommentPosted.onCommentPosted();
                }
                break;
            // Unknown ids are ignored.
            default:
                break;
        }
    }
}
