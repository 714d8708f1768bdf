/*
 * Holds one photo item as a mutable view model. mapFrom fills the title, subtitle, image URL, date
 * and alias from an API PhotosItemsItem into this same instance and returns it. The reaction,
 * comment and count fields start at defaults and change only through setters and the click
 * handlers. Each handler updates local state first and then forwards to the optional
 * CommentsListener; onHeartClicked also plays a fade-and-grow animation on the tapped view. The
 * title, subtitle, imageUrl, articleDate and titleAlias getters throw until mapFrom or the
 * matching setter has stored a value.
 */
package com.telvora.repository.models.mapped;

import analytics.DateUtils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import app.base2.CommentsListener;

import com.telvora.repository.models.api.photos.PhotosItemsItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class Photos implements Mapper<PhotosItemsItem, Photos> {
    /**
     * Template for every image URL; mapFrom substitutes its {{image_path}} and {{file_name}}
     * placeholders, and a placeholder missing from the template is simply left out of the result.
     */
    private final String baseImageUrl;
    /**
     * assetId is copied from the item as is and may become null; totalAssets falls back to 0 when
     * the item has none.
     */
    private Integer assetId = 0;
    private Integer totalAssets = 0;
    public String title;
    public String subtitle;
    public String imageUrl;
    public String articleDate;
    private String url = "";
    /**
     * The counts and the user's reaction are display strings starting at "0"; mapFrom never writes
     * them or url, so they keep whatever the setters last stored.
     */
    private String numberOfReactions = "0";
    private String numberOfComments = "0";
    private String userReaction = "0";
    public String titleAlias;
    /**
     * After onHeartClicked with code 1, 2 or 3, at most one of isLiked, isDisLiked and isLoved is
     * true, because each branch clears the other two before toggling its own.
     */
    private boolean isLiked;
    private boolean isDisLiked;
    private boolean isLoved;
    private boolean isReacted;
    private boolean isCommentVisible;
    private String userCommentText = "";
    /**
     * Last code from 1 to 3 passed to onHeartClicked; it stays set even when that click toggled
     * the flag off.
     */
    private int reactionInt;
    /**
     * Comment tied to this item; may be null, but openReportAlertDialog needs it non-null whenever
     * a listener is set.
     */
    private Comments commets;
    /**
     * Optional callback target; every handler skips the callback when it is null.
     */
    private CommentsListener listener;

    /**
     * A null template throws here, so mapFrom can always run its replace calls on it.
     */
    public Photos(String baseImageUrl) {
        Intrinsics.checkNotNullParameter(baseImageUrl, "baseImageUrl");
        this.baseImageUrl = baseImageUrl;
    }

    @Override
    public Photos mapFrom(PhotosItemsItem photosItemsItem) {
        Intrinsics.checkNotNullParameter(photosItemsItem, "t");
        setAssetId(photosItemsItem.getAssetId());
        String optString = photosItemsItem.getAssetTitle();
        if (optString == null) {
            optString = "";
        }
        setTitle(optString);
        optString = photosItemsItem.getShortDesc();
        if (optString == null) {
            optString = "";
        }
        setSubtitle(optString);
        Integer total = photosItemsItem.getTotalAssets();
        if (total == null) {
            total = (Integer) 0;
        }
        setTotalAssets(total);
        String path = photosItemsItem.getImagePath();
        // Every "/0/" segment of the path is swapped, e.g. "a/0/b" becomes "a/16-9/592-444/b"; a
        // path without that segment passes through unchanged.
        String replacedString = path != null ? StringsKt.replace(path, "/0/", "/16-9/592-444/", false) : null;
        // A null image path throws here, as a null file name does two lines below, so such items
        // cannot be mapped.
        Intrinsics.checkNotNull(replacedString);
        // With template "{{image_path}}/{{file_name}}", path "a/0/b" and file "x.jpg", the result
        // is "a/16-9/592-444/b/x.jpg".
        String imageUrl = StringsKt.replace(this.baseImageUrl, "{{image_path}}", replacedString, false);
        String replacedStringFieldName = photosItemsItem.getImageFileName();
        Intrinsics.checkNotNull(replacedStringFieldName);
        setImageUrl(StringsKt.replace(imageUrl, "{{file_name}}", replacedStringFieldName, false));
        DateUtils.DateFormatterCompanion companion = DateUtils.companion;
        String publishedDate = photosItemsItem.getPublishedDate();
        List dateParts = publishedDate != null ? StringsKt.split(publishedDate, new String[]{"T"}, false, 0) : null;
        // Keeps the text before the first "T"; a value without "T" is kept whole, and a null date
        // sends "" to reformatDate.
        String datePart = dateParts != null ? (String) dateParts.get(0) : null;
        if (datePart == null) {
            datePart = "";
        }
        setArticleDate(companion.reformatDate(datePart));
        optString = photosItemsItem.getTitleAlias();
        if (optString == null) {
            optString = "";
        }
        setTitleAlias(optString);
        return this;
    }

    /**
     * Like the other non-null string getters, this throws UninitializedPropertyAccessException
     * while the field is null; the return null after it is never reached.
     */
    public final String getTitle() {
        String title = this.title;
        if (title != null) {
            return title;
        }
        Intrinsics.throwUninitializedPropertyAccessException("title");
        return null;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final String getSubtitle() {
        String subtitle = this.subtitle;
        if (subtitle != null) {
            return subtitle;
        }
        Intrinsics.throwUninitializedPropertyAccessException("subtitle");
        return null;
    }

    public final void setSubtitle(String subtitle) {
        Intrinsics.checkNotNullParameter(subtitle, "<set-?>");
        this.subtitle = subtitle;
    }

    public final String getImageUrl() {
        String imageUrl = this.imageUrl;
        if (imageUrl != null) {
            return imageUrl;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imageUrl");
        return null;
    }

    public final void setImageUrl(String imageUrl) {
        Intrinsics.checkNotNullParameter(imageUrl, "<set-?>");
        this.imageUrl = imageUrl;
    }

    public final String getArticleDate() {
        String articleDate = this.articleDate;
        if (articleDate != null) {
            return articleDate;
        }
        Intrinsics.throwUninitializedPropertyAccessException("articleDate");
        return null;
    }

    public final void setArticleDate(String articleDate) {
        Intrinsics.checkNotNullParameter(articleDate, "<set-?>");
        this.articleDate = articleDate;
    }

    public final Integer getAssetId() {
        return this.assetId;
    }

    public final void setAssetId(Integer assetId) {
        this.assetId = assetId;
    }

    public final Integer getTotalAssets() {
        return this.totalAssets;
    }

    public final void setTotalAssets(Integer totalAssets) {
        this.totalAssets = totalAssets;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }

    public final String getNumberOfReactions() {
        return this.numberOfReactions;
    }

    public final void setNumberOfReactions(String numberOfReactions) {
        Intrinsics.checkNotNullParameter(numberOfReactions, "<set-?>");
        this.numberOfReactions = numberOfReactions;
    }

    public final String getNumberOfComments() {
        return this.numberOfComments;
    }

    public final void setNumberOfComments(String numberOfComments) {
        Intrinsics.checkNotNullParameter(numberOfComments, "<set-?>");
        this.numberOfComments = numberOfComments;
    }

    public final String getUserReaction() {
        return this.userReaction;
    }

    public final void setUserReaction(String userReaction) {
        Intrinsics.checkNotNullParameter(userReaction, "<set-?>");
        this.userReaction = userReaction;
    }

    public final String getTitleAlias() {
        String titleAlias = this.titleAlias;
        if (titleAlias != null) {
            return titleAlias;
        }
        Intrinsics.throwUninitializedPropertyAccessException("titleAlias");
        return null;
    }

    public final void setTitleAlias(String titleAlias) {
        Intrinsics.checkNotNullParameter(titleAlias, "<set-?>");
        this.titleAlias = titleAlias;
    }

    public final int getReactionInt() {
        return this.reactionInt;
    }

    public final void setReactionInt(int reactionInt) {
        this.reactionInt = reactionInt;
    }

    public final Comments getCommets() {
        return this.commets;
    }

    public final void setCommets(Comments commets) {
        this.commets = commets;
    }

    public final CommentsListener getListener() {
        return this.listener;
    }

    public final void setListener(CommentsListener listener) {
        this.listener = listener;
    }

    public final boolean isLoved() {
        return this.isLoved;
    }

    public final void setLoved(boolean isLoved) {
        this.isLoved = isLoved;
    }

    public final boolean isLiked() {
        return this.isLiked;
    }

    public final void setLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public final boolean isDisLiked() {
        return this.isDisLiked;
    }

    public final void setDisLiked(boolean isDisLiked) {
        this.isDisLiked = isDisLiked;
    }

    /**
     * True only when the visibility flag is set and the attached comment has is_spam exactly 0; a
     * missing comment or a null is_spam counts as hidden.
     */
    public final boolean isCommentVisibale() {
        Integer is_spam;
        if (!this.isCommentVisible) {
            return false;
        }
        Comments comments = this.commets;
        if (comments == null || (is_spam = comments.is_spam()) == null || is_spam.intValue() != 0) {
            return false;
        }
        return true;
    }

    /**
     * Raw flag, without the spam check that isCommentVisibale adds.
     */
    public final boolean isCommentVisible() {
        return this.isCommentVisible;
    }

    public final void setCommentVisible(boolean isCommentVisible) {
        this.isCommentVisible = isCommentVisible;
    }

    public final boolean isReacted() {
        return this.isReacted;
    }

    public final void setReacted(boolean isReacted) {
        this.isReacted = isReacted;
    }

    /**
     * Passes the attached comment even when it is null.
     */
    public final void itemClick() {
        CommentsListener commentsListener = this.listener;
        if (commentsListener != null) {
            commentsListener.onItemClick(this.commets);
        }
    }

    public final String getUserCommentText() {
        return this.userCommentText;
    }

    public final void setUserCommentText(String userCommentText) {
        Intrinsics.checkNotNullParameter(userCommentText, "<set-?>");
        this.userCommentText = userCommentText;
    }

    /**
     * Sends the typed text, assetId and this item to the listener, then clears the text.
     */
    public final void onCommentPosted() {
        CommentsListener commentsListener = this.listener;
        if (commentsListener != null) {
            commentsListener.onCommentPosted(this.userCommentText, this.assetId, this);
        }
        // The text is cleared even when no listener is set, so a post with no listener discards
        // it.
        this.userCommentText = "";
    }

    public final void openReportAlertDialog() {
        CommentsListener commentsListener = this.listener;
        if (commentsListener != null) {
            Comments comments = this.commets;
            // Throws when a listener exists but no comment is attached.
            Intrinsics.checkNotNull(comments);
            commentsListener.onReportClicked(comments);
        }
    }

    /**
     * Codes 1, 2 and 3 toggle loved, disliked and liked; any other code changes no flag or
     * reactionInt, yet still notifies the listener and animates.
     */
    public final void onHeartClicked(int reaction, View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Example: with loved true, code 1 sets loved false and reactionInt 1; a following code 3
        // sets liked true and reactionInt 3.
        if (reaction != 1) {
            if (reaction != 2) {
                if (reaction == 3) {
                    setLoved(false);
                    setDisLiked(false);
                    setLiked(!isLiked());
                    this.reactionInt = 3;
                }
            } else {
                setLoved(false);
                setLiked(false);
                setDisLiked(!this.isDisLiked);
                this.reactionInt = 2;
            }
        }else {
            setDisLiked(false);
            setLiked(false);
            setLoved(!isLoved());
            this.reactionInt = 1;
        }
        // Runs after the flags change, so the listener reads the new state from this item.
        CommentsListener commentsListener = this.listener;
        if (commentsListener != null) {
            commentsListener.onReactionChanged(this);
        }
        animateHeart(view);
    }

    public final void animateHeart(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Grows both axes from half to full size, with pivot type 1 and 0.5 placing the pivot at
        // the view's own centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, 1, 0.5f, 1, 0.5f);
        prepareAnimation(scaleAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        prepareAnimation(alphaAnimation);
        // true makes the alpha and scale parts share one interpolator.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        // Set on the whole set, so the fade and the growth both take 400 ms.
        animationSet.setDuration(400);
        view.startAnimation(animationSet);
    }

    /**
     * Repeat count 0 makes the animation play once; it returns the same object it was given.
     */
    private final Animation prepareAnimation(Animation animation) {
        animation.setRepeatCount(0);
        animation.setRepeatMode(0);
        return animation;
    }
}
