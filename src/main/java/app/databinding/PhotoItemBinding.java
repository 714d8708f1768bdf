/*
 * Binds one photo model to a card layout: each rebind copies the model's title, date, counts,
 * image urls, reaction states and latest comment into the card's views, and picks icons and a
 * background from its boolean and integer flags. Setting the model or invalidating raises a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * object lock and decides from them what to refresh. Six ClickHandler listeners route taps through
 * onClick to methods on the current model, and an inverse listener copies text typed in the
 * comment box back into the model. A null model leaves every read at its default and turns every
 * click and text change into a no-op.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import callback.ClickHandler;
import app.comment.di.CommentBindingAdapters;
import app.videos.ui.VideosBindingAdapters;

import com.telvora.repository.models.mapped.Comments;
import com.telvora.repository.models.mapped.Photos;

public class PhotoItemBinding extends PhotosBinding implements ClickHandler.ClickCallback {

    /**
     * No nested layouts are declared, so null is what mapBindings receives for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry pairs a key with one of the slot indices 19 to 30 of the 31-slot bindings
        // array built by mapBindings, and the constructor casts each of those slots to the view
        // type it expects.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131231346, 19);
        sViewsWithIds.put(2131230939, 20);
        sViewsWithIds.put(2131231112, 21);
        sViewsWithIds.put(2131230977, 22);
        sViewsWithIds.put(2131230727, 23);
        sViewsWithIds.put(2131230908, 24);
        sViewsWithIds.put(2131231232, 25);
        sViewsWithIds.put(2131230950, 26);
        sViewsWithIds.put(2131231685, 27);
        sViewsWithIds.put(2131230951, 28);
        sViewsWithIds.put(2131231411, 29);
        sViewsWithIds.put(2131231231, 30);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Row whose visibility follows the model's comment-visible flag: VISIBLE when true, GONE when
     * false or when no model is set.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * Container whose background switches to the spam drawable only when the latest comment's
     * is_spam unboxes to exactly 1.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView12;
    /**
     * Each listener below is created once in the constructor with a fixed source id, and the
     * numeric suffixes do not match those ids: mCallback24, for example, carries id 4 and
     * mCallback27 carries id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener commentInverseListener = new androidx.databinding.InverseBindingListener() {
        // Runs on each change to the comment EditText's text once setTextWatcher has attached it,
        // and pushes the current string into the model; with no model bound, the typed text stays
        // only in the view.
        @Override
        public void onChange() {
            // Inverse of photos.userCommentText
            //         is photos.setUserCommentText((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextComment);
            // photos != null
            boolean photosJavaLangObjectNull = false;
            // photos
            com.telvora.repository.models.mapped.Photos photos = mPhotos;



            photosJavaLangObjectNull = (photos) != (null);
            if (photosJavaLangObjectNull) {


                photos.setUserCommentText(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * mapBindings walks the inflated root and returns 31 slots, indices 0 to 30, which the private
     * constructor casts to their view types; a slot that holds a different view type fails with
     * ClassCastException.
     */
    public PhotoItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private PhotoItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass that no observable fields are tracked, which matches the
        // empty switch in onFieldChange; the casts, in argument order, fill the superclass's view
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[29]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        // Tags are cleared on the views this binding updates, and setRootTag then attaches this
        // binding to the root view.
        this.imageDate.setTag(null);
        this.imageTitle.setTag(null);
        this.textViewImageTitle.setTag(null);
        this.photoImageview.setTag(null);
        this.photoImageview2.setTag(null);
        this.editTextComment.setTag(null);
        this.addComment.setTag(null);
        this.imageBack.setTag(null);
        this.actionMoreActions.setTag(null);
        this.actionView.setTag(null);
        // Slots 0, 10 and 12 are held in this class instead of the superclass; 10 and 12 are the
        // row and container that executeBindings updates directly.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.imageFlag.setTag(null);
        this.actionIcon.setTag(null);
        this.userFullName.setTag(null);
        this.authorFullName.setTag(null);
        this.expandLikes.setTag(null);
        this.expandComments.setTag(null);
        setRootTag(root);
        // listeners
        mCallback24 = new ClickHandler(this, 4);
        // Source id 1 goes to imageBack as onHeartClicked(1), ids 2 and 3 go to photoImageview2
        // and actionView as onHeartClicked(2) and (3), id 4 on actionIcon calls itemClick, id 5 on
        // actionMoreActions opens the report dialog, and id 6 on addComment posts the comment.
        mCallback27 = new ClickHandler(this, 1);
        mCallback26 = new ClickHandler(this, 5);
        mCallback23 = new ClickHandler(this, 2);
        mCallback28 = new ClickHandler(this, 6);
        mCallback25 = new ClickHandler(this, 3);
        // Comes after the listeners are assigned because the first bind attaches them; it replaces
        // the all-ones starting flags with 0x2 and schedules that first full bind.
        invalidateAll();
    }

    /**
     * Sets only bit 0x2, which passes both tests in executeBindings: (0x2 & 0x3) != 0 re-reads the
     * model and (0x2 & 0x2) != 0 re-attaches the listeners. Assigning instead of OR-ing drops a
     * pending 0x1, since 0x2 already does all the work 0x1 would.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means executeBindings still has work to do; the check holds the same
        // lock that setPhotos and executeBindings use to change the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 49 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (49 == variableId) {
            setPhotos((com.telvora.repository.models.mapped.Photos) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets bit 0x1, so the next pass refreshes every displayed value but,
     * unlike invalidateAll, does not re-attach listeners. A null model is accepted and the views
     * show defaults.
     */
    public void setPhotos(@Nullable com.telvora.repository.models.mapped.Photos Photos) {
        this.mPhotos = Photos;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces variable 49 to observers of this binding before the rebind is requested.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each case reads mPhotos at tap time, so a model set after the listeners were attached
        // still receives the taps, and a null model drops the tap.
        switch (sourceId) {
            case 1: {
                Photos photos = mPhotos;
                if (photos != null) {
                    photos.onHeartClicked(1, callbackArg_0);
                }
                break;
            }
            case 2: {
                Photos photos = mPhotos;
                if (photos != null) {
                    photos.onHeartClicked(2, callbackArg_0);
                }
                break;
            }
            case 3: {
                Photos photos = mPhotos;
                if (photos != null) {
                    photos.onHeartClicked(3, callbackArg_0);
                }
                break;
            }
            case 4: {
                Photos photos = mPhotos;
                if (photos != null) {
                    photos.itemClick();
                }
                break;
            }
            case 5: {
                Photos photos = mPhotos;
                if (photos != null) {
                    photos.openReportAlertDialog();
                }
                break;
            }
            case 6: {
                Photos photos = mPhotos;
                if (photos != null) {
                    photos.onCommentPosted();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset in one locked step; a setPhotos arriving after this point
        // sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean photosLoved = false;
        java.lang.String photosNumberOfComments = null;
        java.lang.String photosTitle = null;
        // The model is read once into a local, so the whole pass works from one model even if
        // setPhotos runs meanwhile.
        com.telvora.repository.models.mapped.Photos photos = mPhotos;
        boolean photosCommentVisibale = false;
        java.lang.String photosCommetsUserFullName = null;
        boolean photosIsLiked = false;
        java.lang.String photosNumberOfReactions = null;
        java.lang.Integer photosTotalAssets = null;
        boolean photosDisLiked = false;
        boolean photosCommetsIsSpamIntValue1 = false;
        java.lang.String photosCommetsCommentText = null;
        java.lang.String photosUserCommentText = null;
        Comments photosCommets = null;
        java.lang.String photosImageUrl = null;
        java.lang.Integer photosCommetsIsSpam = null;
        int photosCommentVisibaleVisibility = 0;
        int photosTotalAssetsIntValue = 0;
        java.lang.String photosTotalAssetsString = null;
        java.lang.String photosNumberOfCommentsComments = null;
        java.lang.String photosArticleDate = null;
        java.lang.String photosUrl = null;
        Drawable photosLovedDrawable = null;
        Drawable photosDisLikedDrawable = null;
        Drawable photosIsLikedDrawable = null;
        Drawable photosCommetsIsSpamDrawable = null;

        // Bit 0x1 (new model) or bit 0x2 (full invalidate) recomputes every model-derived value;
        // when photos is null, each local keeps the default given above.
        if ((dirtyFlags & 0x3L) != 0) {



                if (photos != null) {
                    // read photos.loved
                    photosLoved = photos.isLoved();
                    // read photos.numberOfComments
                    photosNumberOfComments = photos.getNumberOfComments();
                    // read photos.title
                    photosTitle = photos.getTitle();
                    // read photos.disLiked
                    photosDisLiked = photos.isDisLiked();
                    // read photos.numberOfReactions
                    photosNumberOfReactions = photos.getNumberOfReactions();
                    // read photos.userCommentText
                    photosUserCommentText = photos.getUserCommentText();
                    // read photos.articleDate
                    photosArticleDate = photos.getArticleDate();
                    // read photos.commets
                    photosCommets = photos.getCommets();
                    // read photos.commentVisibale
                    photosCommentVisibale = photos.isCommentVisibale();
                    // read photos.imageUrl
                    photosImageUrl = photos.getImageUrl();
                    // read photos.totalAssets
                    photosTotalAssets = photos.getTotalAssets();
                    // read photos.isLiked
                    photosIsLiked = photos.isLiked();
                    // read photos.url
                    photosUrl = photos.getUrl();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(photosLoved) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(photosDisLiked) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(photosCommentVisibale) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(photosIsLiked) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }


                // read photos.loved ? filled heart : empty heart
                photosLovedDrawable = AppCompatResources.getDrawable(this.imageBack.getContext(), ((photosLoved) ? (2131165389) : (2131165388)));
                // read photos.numberOfComments + " Comments"
                photosNumberOfCommentsComments = (photosNumberOfComments) + (" Comments");
                // read photos.disLiked ? selected dislike : dislike
                photosDisLikedDrawable = AppCompatResources.getDrawable(this.photoImageview2.getContext(), ((photosDisLiked) ? (2131165362) : (2131165361)));
                // read photos.commentVisibale ? View.VISIBLE : View.GONE
                photosCommentVisibaleVisibility = ((photosCommentVisibale) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ViewDataBinding.safeUnbox(photos.totalAssets)
                photosTotalAssetsIntValue = ViewDataBinding.safeUnbox(photosTotalAssets);
                // read photos.isLiked ? selected like : like
                photosIsLikedDrawable = AppCompatResources.getDrawable(this.actionView.getContext(), ((photosIsLiked) ? (2131165436) : (2131165435)));
                // The latest comment's text, is_spam and author name are read only when getCommets
                // returns non-null; otherwise the two text views get null and is_spam stays null.
                // A null numberOfComments still yields the text "null Comments", because Java
                // string concatenation prints null as that word.
                if (photosCommets != null) {
                    // read photos.commets.commentText
                    photosCommetsCommentText = photosCommets.getCommentText();
                    // read photos.commets.is_spam
                    photosCommetsIsSpam = photosCommets.is_spam();
                    // read photos.commets.userFullName
                    photosCommetsUserFullName = photosCommets.getUserFullName();
                }
                // read Integer.toString(photos.totalAssets)
                photosTotalAssetsString = java.lang.Integer.toString(photosTotalAssetsIntValue);
                // read ViewDataBinding.safeUnbox(photos.commets.is_spam) == 1
                photosCommetsIsSpamIntValue1 = ViewDataBinding.safeUnbox(photosCommetsIsSpam) == 1;
            // safeUnbox turns a null is_spam into 0, so a missing comment or a missing flag
            // selects the normal background and only an exact 1 selects the spam one; in the same
            // way, a null totalAssets is shown as "0".
            if((dirtyFlags & 0x3L) != 0) {
                if(photosCommetsIsSpamIntValue1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read photos.commets.is_spam == 1 ? spam background : normal background
                photosCommetsIsSpamDrawable = AppCompatResources.getDrawable(this.mboundView12.getContext(), ((photosCommetsIsSpamIntValue1) ? (2131165524) : (2131165323)));
        }
        // Views are written only here, after every value is known; with a null model each text
        // view is set to null, the three reaction icons get their false-branch drawables, the
        // comment row is GONE and the container gets the normal background.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imageDate, photosArticleDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imageTitle, photosTitle);
            // textViewImageTitle shows the asset count, not a title: a totalAssets of 12 becomes
            // "12".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewImageTitle, photosTotalAssetsString);
            VideosBindingAdapters.loadImage(this.photoImageview, photosImageUrl);
            ImageViewBindingAdapter.setImageDrawable(this.photoImageview2, photosDisLikedDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextComment, photosUserCommentText);
            ImageViewBindingAdapter.setImageDrawable(this.imageBack, photosLovedDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.actionView, photosIsLikedDrawable);
            this.mboundView10.setVisibility(photosCommentVisibaleVisibility);
            ViewBindingAdapter.setBackground(this.mboundView12, photosCommetsIsSpamDrawable);
            // imageFlag loads the model's url through the comment module's loader, while
            // photoImageview above loads imageUrl through the videos loader.
            CommentBindingAdapters.loadImage(this.imageFlag, photosUrl);
            // userFullName shows the comment-count string, so numberOfComments "5" gives "5
            // Comments", and authorFullName shows numberOfReactions as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userFullName, photosNumberOfCommentsComments);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorFullName, photosNumberOfReactions);
            // expandLikes shows the latest comment's text and expandComments shows its author's
            // name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expandLikes, photosCommetsCommentText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expandComments, photosCommetsUserFullName);
        }
        // Only a full invalidate (bit 0x2) attaches listeners; the ClickHandler objects never
        // change and read mPhotos at tap time, so a pass started by setPhotos has no need to
        // re-attach them.
        if ((dirtyFlags & 0x2L) != 0) {

            this.photoImageview2.setOnClickListener(mCallback23);
            // The before-, on- and after-change hooks are null, so the inverse listener is the
            // only thing run on each text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextComment, null, null, null, commentInverseListener);
            this.addComment.setOnClickListener(mCallback28);
            this.imageBack.setOnClickListener(mCallback27);
            this.actionMoreActions.setOnClickListener(mCallback26);
            this.actionView.setOnClickListener(mCallback25);
            this.actionIcon.setOnClickListener(mCallback24);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
