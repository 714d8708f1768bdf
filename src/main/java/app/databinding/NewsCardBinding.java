/*
 * Binds a News item into a card layout whose views are typed fields of NewsBinding. The shared
 * state is a dirty-bit word guarded by this: bit 0x2 asks for a full refresh and bit 0x1 marks a
 * new item. setNews() and invalidateAll() set a bit and request a rebind, and executeBindings()
 * then snapshots and clears the word, derives texts, drawables and a visibility from the item, and
 * writes them. Click listeners and the text watcher are attached only on a full-refresh pass, and
 * every click or edit reads mNews when it happens, so it acts on whatever item is bound at that
 * moment.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.comment.di.CommentBindingAdapters;
import app.videos.ui.VideosBindingAdapters;
import callback.ClickHandler;
import com.telvora.R;
import com.telvora.repository.models.mapped.Comments;
import com.telvora.repository.models.mapped.News;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Binds one News item to a card: the comment text both ways, six click targets, and the reaction
 * and background drawables. Views are looked up once in the constructor, and executeBindings() later pushes
 * model values into them.
 */
public class NewsCardBinding extends NewsBinding implements ClickHandler.ClickCallback {

    /**
     * Maps view ids that have no binding expression to their slots in the bindings array, 18 to
     * 28; it is filled by the static block at the end of the class.
     */
    private static final SparseIntArray idIndices;
    private final RelativeLayout containerLayout;
    private final LinearLayout commentsLayout;
    private final View.OnClickListener likeClickListener;
    private final View.OnClickListener itemClickListener;
    private final View.OnClickListener reportClickListener;
    private final View.OnClickListener postClickListener;
    private final View.OnClickListener loveClickListener;
    private final View.OnClickListener dislikeClickListener;
    /**
     * Copies edits made in inputText back into the current News. It is attached in executeBindings() only on
     * a full refresh.
     */
    private androidx.databinding.InverseBindingListener commentCallback;
    /**
     * Only bits 0x1 and 0x2 are ever stored here after construction; the other bits
     * executeBindings() sets go on its local copy only.
     */
    private long dirtyFlags;
    @NonNull
    private final CardView cardRoot;

    public NewsCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 29-slot array, indices 0 to 28, with the views found under root; the
        // private constructor then casts each slot to its expected type.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 29, null, idIndices));
    }

    private NewsCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match the layout mapping and the argument order must match
        // NewsBinding's constructor, or views are cast to the wrong type or given to the wrong
        // field; 0 local fields means nothing on the item is observed.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[24]
                , (LinearLayout) bindings[26]
                , (ImageView) bindings[5]
                , (EditText) bindings[16]
                , (ImageView) bindings[17]
                , (LinearLayout) bindings[21]
                , (ImageView) bindings[4]
                , (ImageView) bindings[20]
                , (ImageView) bindings[15]
                , (LinearLayout) bindings[28]
                , (LinearLayout) bindings[23]
                , (ImageView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[18]
                , (ImageView) bindings[10]
                , (ImageView) bindings[14]
                , (View) bindings[27]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[25]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
        );
        // Runs on each change to inputText. It reads mNews at call time, so the text goes to
        // whichever item is bound then; with no item bound, the edit is dropped.
        this.commentCallback = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of news.userCommentText
                String userCommentText = TextViewBindingAdapter.getTextString(inputText);
                // news.setUserCommentText(userCommentText)
                News news = NewsCardBinding.this.mNews;
                if (news != null) {
                    news.setUserCommentText(userCommentText);
                }
            }
        };
        // -1 marks every bit as pending while the constructor runs; invalidateAll() at its end
        // replaces it with 0x2.
        this.dirtyFlags = -1;
        // Clears the tag each bound view carried in the inflated layout, so the tags read null
        // from here on.
        this.imageAvatar.setTag(null);
        this.inputText.setTag(null);
        this.imageSend.setTag(null);
        this.imageBookmark.setTag(null);
        this.imageMute.setTag(null);
        this.imageBadge.setTag(null);
        // The root card and the two layouts in slots 11 and 9 are fields of this class rather than
        // of NewsBinding.
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.containerLayout = (RelativeLayout) bindings[11];
        this.containerLayout.setTag(null);
        this.commentsLayout = (LinearLayout) bindings[9];
        this.commentsLayout.setTag(null);
        this.textTitle.setTag(null);
        this.textSubtitle.setTag(null);
        this.imageThumb.setTag(null);
        this.imageClose.setTag(null);
        this.imageMenu.setTag(null);
        this.textCount.setTag(null);
        this.textAuthor.setTag(null);
        this.textLikes.setTag(null);
        this.textComments.setTag(null);
        setRootTag(root);
        // The number given to each ClickHandler is the sourceId that onClick() switches on; for
        // example loveClickListener carries 1 and is put on imageBookmark, so tapping that view
        // calls onHeartClicked(1, view).
        this.likeClickListener = new ClickHandler(this, 3);
        this.itemClickListener = new ClickHandler(this, 4);
        this.reportClickListener = new ClickHandler(this, 5);
        this.postClickListener = new ClickHandler(this, 6);
        this.loveClickListener = new ClickHandler(this, 1);
        this.dislikeClickListener = new ClickHandler(this, 2);
        // Makes the first executeBindings() pass bind the data and attach the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings() pass, and again after any
            // setNews() or invalidateAll() that has not yet been bound.
            return this.dirtyFlags != 0;
        }
    }

    /**
     * This assigns rather than ORs, so a pending 0x1 bit is replaced. That loses nothing, because
     * executeBindings() tests 0x3 and 0x2 alone still rebinds every value.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside a News after it is bound do
        // not reach the card until setNews() or invalidateAll() is called again.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // received NewsCardBinding.news
        if (49 == variableId) {
            setNews((News) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before the dirty bit, so the next executeBindings() pass reads the new item. Null is
     * allowed and binds the null defaults from executeBindings().
     */
    public void setNews(@Nullable News news) {

        this.mNews = news;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the change before the rebind is scheduled; several
        // setNews() calls before a pass only set the same bit again, so that one pass binds the
        // last item given.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a setNews() during this pass sets its
        // bit again and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field NewsCardBinding.news : News

        News news = this.mNews;
        // Covers both pending reasons; for example flags 0x2 give 0x2 and flags 0x1 give 0x1, and
        // both recompute every value, while a pass with neither bit skips all view writes.
        long newsDirty = dirtyFlags & 0x3L;
        String newsTitle;
        String newsNumberOfReactions;
        String newsUrl;
        Drawable imageBookmarkDrawable;
        String newsNumberOfCommentsText;
        Drawable imageAvatarDrawable;
        int commentsLayoutVisibility;
        Drawable imageBadgeDrawable;
        Drawable containerLayoutBackground;
        String newsUserCommentText;
        String newsArticleDate;
        String commentsUserFullName;
        String newsImageUrl;
        String commentsCommentText;
        if (newsDirty != 0) {
            boolean newsIsLoved;
            String newsNumberOfComments;
            boolean newsIsDisLiked;
            Comments newsCommets;
            boolean newsIsCommentVisibale;
            boolean newsIsLiked;
            // With no item, every text is null, every flag is false and no comment is present, so
            // the card shows empty texts, a hidden comments area and the second drawable of each
            // pair.
            if (news != null) {
                newsIsLoved = news.isLoved();
                newsNumberOfComments = news.getNumberOfComments();
                newsTitle = news.getTitle();
                newsIsDisLiked = news.isDisLiked();
                newsNumberOfReactions = news.getNumberOfReactions();
                newsUserCommentText = news.getUserCommentText();
                newsArticleDate = news.getArticleDate();
                newsCommets = news.getCommets();
                newsIsCommentVisibale = news.isCommentVisibale();
                newsImageUrl = news.getImageUrl();
                newsIsLiked = news.isLiked();
                newsUrl = news.getUrl();
            } else {
                newsUrl = null;
                newsIsLoved = false;
                newsNumberOfComments = null;
                newsTitle = null;
                newsIsDisLiked = false;
                newsNumberOfReactions = null;
                newsUserCommentText = null;
                newsArticleDate = null;
                newsCommets = null;
                newsIsCommentVisibale = false;
                newsImageUrl = null;
                newsIsLiked = false;
            }
            if (newsDirty != 0) {
                dirtyFlags |= newsIsLoved ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= newsIsDisLiked ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= newsIsCommentVisibale ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= newsIsLiked ? 0x8L : 0x4L;
            }
            // Each flag picks one of a pair of drawable resources, resolved with the ImageView's
            // own context; for instance isLoved true takes the first id of the pair and false
            // takes the second.
            imageBookmarkDrawable = AppCompatResources.getDrawable(this.imageBookmark.getContext(), newsIsLoved ? 2131165389 : 2131165388);
            // Java concatenation turns a count of "12" into "12 Comments" and a null count into
            // "null Comments".
            newsNumberOfCommentsText = newsNumberOfComments + " Comments";
            imageAvatarDrawable = AppCompatResources.getDrawable(this.imageAvatar.getContext(), newsIsDisLiked ? 2131165362 : 2131165361);
            // GONE removes the comments area from the layout, so the card shrinks instead of
            // keeping empty space for it.
            commentsLayoutVisibility = newsIsCommentVisibale ? View.VISIBLE : View.GONE;
            imageBadgeDrawable = AppCompatResources.getDrawable(this.imageBadge.getContext(), newsIsLiked ? 2131165436 : 2131165435);
            Integer commentsIsSpam;
            // An item may have no comment object; then the name and text stay null and the spam
            // value is null.
            if (newsCommets != null) {
                commentsCommentText = newsCommets.getCommentText();
                commentsIsSpam = newsCommets.is_spam();
                commentsUserFullName = newsCommets.getUserFullName();
            } else {
                commentsCommentText = null;
                commentsUserFullName = null;
                commentsIsSpam = null;
            }
            // safeUnbox turns a null Integer into 0, so only the value 1 marks spam; 0, 2 or a
            // missing comment all count as not spam.
            boolean commentIsSpam = androidx.databinding.ViewDataBinding.safeUnbox(commentsIsSpam) == 1;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= commentIsSpam ? 0x20L : 0x10L;
            }
            // spam comments get their own background
            containerLayoutBackground = AppCompatResources.getDrawable(this.containerLayout.getContext(), commentIsSpam ? 2131165524 : 2131165323);
        } else {
            // These defaults only satisfy Java's definite-assignment rule: in this branch bits 0x1
            // and 0x2 are both clear, so neither block below that writes views runs.
            newsUrl = null;
            containerLayoutBackground = null;
            newsUserCommentText = null;
            imageBookmarkDrawable = null;
            imageBadgeDrawable = null;
            commentsCommentText = null;
            newsNumberOfCommentsText = null;
            imageAvatarDrawable = null;
            newsTitle = null;
            commentsLayoutVisibility = 0;
            newsNumberOfReactions = null;
            newsArticleDate = null;
            commentsUserFullName = null;
            newsImageUrl = null;
        }
        // Listeners and the text watcher are attached only on a full refresh such as the first
        // pass; a setNews() alone sets 0x1 and skips this, which is enough because each listener
        // reads mNews at click or edit time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageAvatar.setOnClickListener(this.dislikeClickListener);
            // Registers commentCallback as the change listener for inputText through the
            // data-binding adapter, so typing updates the bound item.
            TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, commentCallback);
            this.imageSend.setOnClickListener(this.postClickListener);
            this.imageBookmark.setOnClickListener(this.loveClickListener);
            this.imageMute.setOnClickListener(this.reportClickListener);
            this.imageBadge.setOnClickListener(this.likeClickListener);
            this.imageMenu.setOnClickListener(this.itemClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageAvatar, imageAvatarDrawable);
            // Pushes the item's draft comment into the EditText; with the watcher attached, a text
            // change here can pass through commentCallback and write the same text back to the
            // same item.
            TextViewBindingAdapter.setText(this.inputText, newsUserCommentText);
            ImageViewBindingAdapter.setImageDrawable(this.imageBookmark, imageBookmarkDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.imageBadge, imageBadgeDrawable);
            ViewBindingAdapter.setBackground(this.containerLayout, containerLayoutBackground);
            this.commentsLayout.setVisibility(commentsLayoutVisibility);
            TextViewBindingAdapter.setText(this.textTitle, newsArticleDate);
            TextViewBindingAdapter.setText(this.textSubtitle, newsTitle);
            VideosBindingAdapters.loadImage(this.imageThumb, newsImageUrl);
            CommentBindingAdapters.loadImage(this.imageClose, newsUrl);
            TextViewBindingAdapter.setText(this.textCount, newsNumberOfCommentsText);
            TextViewBindingAdapter.setText(this.textAuthor, newsNumberOfReactions);
            TextViewBindingAdapter.setText(this.textLikes, commentsCommentText);
            TextViewBindingAdapter.setText(this.textComments, commentsUserFullName);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // sourceId is the number given to each ClickHandler in the constructor; ids 1 to 3 all
        // call onHeartClicked with that number as the first argument, and any other id does
        // nothing.
        switch (sourceId) {
            case 1: {
                // field NewsCardBinding.news != null
                boolean newsJavaLangObjectNull = false;
                // field NewsCardBinding.news
                News news = mNews;
                // The item is read at click time, so a tap before any item is bound or after
                // setNews(null) is ignored.
                newsJavaLangObjectNull = (news) != (null);
                if (newsJavaLangObjectNull) {
                    // news.onHeartClicked(1, view)
                    news.onHeartClicked((int) (1), view);
                }
                break;
            }
            case 2: {
                // field NewsCardBinding.news != null
                boolean newsJavaLangObjectNull = false;
                // field NewsCardBinding.news
                News news = mNews;
                newsJavaLangObjectNull = (news) != (null);
                if (newsJavaLangObjectNull) {
                    // news.onHeartClicked(2, view)
                    news.onHeartClicked((int) (2), view);
                }
                break;
            }
            case 3: {
                // field NewsCardBinding.news != null
                boolean newsJavaLangObjectNull = false;
                // field NewsCardBinding.news
                News news = mNews;
                newsJavaLangObjectNull = (news) != (null);
                if (newsJavaLangObjectNull) {
                    // news.onHeartClicked(3, view)
                    news.onHeartClicked((int) (3), view);
                }
                break;
            }
            case 4: {
                // field NewsCardBinding.news != null
                boolean newsJavaLangObjectNull = false;
                // field NewsCardBinding.news
                News news = mNews;
                newsJavaLangObjectNull = (news) != (null);
                if (newsJavaLangObjectNull) {
                    // news.itemClick()
                    news.itemClick();
                }
                break;
            }
            case 5: {
                // field NewsCardBinding.news != null
                boolean newsJavaLangObjectNull = false;
                // field NewsCardBinding.news
                News news = mNews;
                newsJavaLangObjectNull = (news) != (null);
                if (newsJavaLangObjectNull) {
                    // news.openReportAlertDialog()
                    news.openReportAlertDialog();
                }
                break;
            }
            case 6: {
                // field NewsCardBinding.news != null
                boolean newsJavaLangObjectNull = false;
                // field NewsCardBinding.news
                News news = mNews;
                newsJavaLangObjectNull = (news) != (null);
                if (newsJavaLangObjectNull) {
                    // news.onCommentPosted()
                    news.onCommentPosted();
                }
                break;
            }
        }
    }

    static {
        // Each view listed here lands in the slot given, and those slots are the indices the
        // private constructor casts; changing a number here without changing the cast there breaks
        // the view wiring.
        idIndices = new SparseIntArray();
        idIndices.put(R.id.commentInput, 18);
        idIndices.put(R.id.list, 19);
        idIndices.put(R.id.imageBadge, 20);
        idIndices.put(R.id.imageBookmark, 21);
        idIndices.put(R.id.commentsLayout, 22);
        idIndices.put(R.id.imageMute, 23);
        idIndices.put(R.id.bannerLayout, 24);
        idIndices.put(R.id.toolbar, 25);
        idIndices.put(R.id.textSubtitle, 26);
        idIndices.put(R.id.infoLayout, 27);
        idIndices.put(R.id.layout, 28);
    }
}
