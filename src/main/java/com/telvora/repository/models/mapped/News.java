package com.telvora.repository.models.mapped;

import kotlin.text.StringsKt;

import analytics.DateUtils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import com.telvora.repository.models.api.news.ItemsItem;

import java.util.List;

import app.base2.CommentsListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Card model for one news article in the news list. mapFrom fills this same instance and returns it, so calling it twice
 * overwrites the earlier values.
 */
public final class News implements Mapper<ItemsItem, News> {

    private final String baseImageUrl;
    public News(String baseImageUrl) {
        this.baseImageUrl = baseImageUrl;
    }

    public String title;
    public String subtitle;
    public String titleAlias;
    public String imageUrl;
    public String articleDate;

    private boolean isReacted;

    private Integer assetId = 0;
    private String url = "";
    private String numberOfReactions = "0";
    private String numberOfComments = "0";
    private String userReaction = "0";
    private String userCommentText = "";
    private String contentResourceId = "";

    private CommentsListener listener;
    private Comments comments;
    private int reactionInt;
    private boolean isCommentVisible;
    private boolean isLiked;
    private boolean isDisLiked;
    private boolean isLoved;

    /**
     * Throws UninitializedPropertyAccessException until a title is set. The return after that call
     * is never reached. The subtitle, alias, image, date getters follow the same
     * rule.
     */
    public final String getTitle() {
        String value = this.title;
        if (value != null) {
            return value;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("title");
            return value;
        }
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getSubtitle() {
        String value = this.subtitle;
        if (value != null) {
            return value;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("subtitle");
            return value;
        }
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final String getTitleAlias() {
        String value = this.titleAlias;
        if (value != null) {
            return value;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("titleAlias");
            return value;
        }
    }

    public final void setTitleAlias(String titleAlias) {
        this.titleAlias = titleAlias;
    }

    public final String getImageUrl() {
        String value = this.imageUrl;
        if (value != null) {
            return value;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("imageUrl");
            return value;
        }
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final String getArticleDate() {
        String value = this.articleDate;
        if (value != null) {
            return value;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("articleDate");
            return value;
        }
    }

    public final void setArticleDate(String articleDate) {
        this.articleDate = articleDate;
    }

    public final boolean isReacted() {
        return this.isReacted;
    }

    public final void setReacted(boolean reacted) {
        this.isReacted = reacted;
    }

    public final Integer getAssetId() {
        return this.assetId;
    }

    public final void setAssetId(Integer assetId) {
        this.assetId = assetId;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getNumberOfReactions() {
        return numberOfReactions;
    }

    public final void setNumberOfReactions(String numberOfReactions) {
        this.numberOfReactions = numberOfReactions;
    }

    public final String getNumberOfComments() {
        return numberOfComments;
    }

    public final void setNumberOfComments(String numberOfComments) {
        this.numberOfComments = numberOfComments;
    }

    public final String getUserReaction() {
        return userReaction;
    }

    public final void setUserReaction(String userReaction) {
        this.userReaction = userReaction;
    }

    public final String getUserCommentText() {
        return this.userCommentText;
    }

    public final void setUserCommentText(String userCommentText) {
        this.userCommentText = userCommentText;
    }

    public final String getContentResourceId() {
        return this.contentResourceId;
    }

    public final void setContentResourceId(String contentResourceId) {
        this.contentResourceId = contentResourceId;
    }

    public final CommentsListener getListener() {
        return this.listener;
    }

    public final void setListener(CommentsListener listener) {
        this.listener = listener;
    }

    public final Comments getComments() {
        return this.comments;
    }

    /**
     * The news list adapter reads the comments under this name when a comment is liked.
     */
    public final Comments getCommets() {
        return this.comments;
    }

    public final void setComments(Comments comments) {
        this.comments = comments;
    }

    public final int getReactionInt() {
        return this.reactionInt;
    }

    public final void setReactionInt(int reactionInt) {
        this.reactionInt = reactionInt;
    }

    // The comment is shown only when visible and not marked as spam
    public final boolean isCommentVisibale() {
        boolean visible;
        if (this.isCommentVisible) {
            Comments currentComments = this.comments;
            if (currentComments != null) {
                // Only a spam flag of exactly 0 shows the comment. A null flag hides it.
                Integer isSpam = currentComments.is_spam();
                if (isSpam != null && isSpam == 0) {
                    visible = true;
                    return visible;
                }
            }
        }

        visible = false;
        return visible;
    }

    public final boolean isCommentVisible() {
        return this.isCommentVisible;
    }

    public final void setCommentVisible(boolean commentVisible) {
        this.isCommentVisible = commentVisible;
    }

    public final boolean isLiked() {
        return this.isLiked;
    }

    public final void setLiked(boolean liked) {
        this.isLiked = liked;
    }

    public final boolean isDisLiked() {
        return this.isDisLiked;
    }

    public final void setDisLiked(boolean disLiked) {
        this.isDisLiked = disLiked;
    }

    public final boolean isLoved() {
        return this.isLoved;
    }

    public final void setLoved(boolean loved) {
        this.isLoved = loved;
    }

    /**
     * Once a listener is set, comments must not be null, or checkNotNull throws before the report
     * callback runs.
     */
    public final void openReportAlertDialog() {
        CommentsListener currentListener = this.listener;
        if (currentListener != null) {
            Comments currentComments = this.comments;
            Intrinsics.checkNotNull(currentComments);
            currentListener.onReportClicked(currentComments);
        }

    }

    /**
     * The listener receives the typed text before it is cleared. The text is cleared even when no
     * listener is set.
     */
    public final void onCommentPosted() {
        CommentsListener currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onCommentPosted(this.userCommentText, this.assetId, this);
        }

        this.userCommentText = "";
    }

    public final void itemClick() {
        CommentsListener currentListener = this.listener;
        if (currentListener != null) {
            Comments currentComments = this.comments;
            // comments may still be null here and is passed on as is.
            currentListener.onItemClick(currentComments);
        }

    }

    /**
     * Type 1 toggles loved, 2 toggles disliked and 3 toggles liked, and each clears the other two.
     * Tapping the active type again turns it off, but reactionInt keeps that type. Any other type
     * leaves the state unchanged, yet the listener is still notified and the animation still runs.
     */
    public final void onHeartClicked(int type, View view) {
        switch (type) {
            case 1:
                this.isDisLiked = false;
                this.isLiked = false;
                this.isLoved = !this.isLoved;
                this.reactionInt = 1;
                break;
            case 2:
                this.isLoved = false;
                this.isLiked = false;
                this.isDisLiked = !this.isDisLiked;
                this.reactionInt = 2;
                break;
            case 3:
                this.isLoved = false;
                this.isDisLiked = false;
                this.isLiked = !this.isLiked;
                this.reactionInt = 3;
        }

        // The listener sees the new flags before the animation starts.
        CommentsListener currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onReactionChanged(this);
        }

        this.animateHeart(view);
    }

    private final Animation prepareAnimation(Animation animation) {
        // Each animation plays once.
        animation.setRepeatCount(0);
        animation.setRepeatMode(0);
        return animation;
    }

    // Scales the view up from half size while fading it in
    public final void animateHeart(View view) {
        // Both pivots are 0.5 relative to the view, so it grows from its centre. For example, a
        // 100-pixel view starts at 50 pixels, centred.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5F, 1.0F, 0.5F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        this.prepareAnimation(scaleAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
        this.prepareAnimation(alphaAnimation);
        // The set shares one interpolator, and the 400 ms duration set here overrides the
        // durations of both child animations.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setDuration(400L);
        view.startAnimation(animationSet);
    }

    @Override
    public News mapFrom(ItemsItem t) {
        String value;
        List<String> dateParts;
        DateUtils.DateFormatterCompanion dateFormatter;

        value = t.getAssetTitle();
        if (value == null) {
            value = "";
        }
        setTitle(value);

        value = t.getShortDesc();
        if (value == null) {
            value = "";
        }
        setSubtitle(value);

        this.assetId = t.getAssetId();

        // Every "/0/" segment is rewritten, for example "a/0/b" becomes "a/16-9/592-444/b".
        String replacedImagePath = (t.getImagePath() != null) ? t.getImagePath().replace("/0/", "/16-9/592-444/") : null;
        // A missing image path or file name throws here, so mapping stops before the date and
        // alias are set.
        Intrinsics.checkNotNull(replacedImagePath);
        String imageFileName = t.getImageFileName();
        Intrinsics.checkNotNull(imageFileName);
        // Fills the {{image_path}} and {{file_name}} placeholders of the base template.
        setImageUrl(baseImageUrl
                .replace("{{image_path}}", replacedImagePath)
                .replace("{{file_name}}", imageFileName));

        dateFormatter = DateUtils.companion;
        if (t.getPublishedDate() != null) {
            // Keeps only the text before the first "T", dropping the time part of the timestamp.
            dateParts = StringsKt.split((CharSequence) t.getPublishedDate(), new String[]{"T"}, false, 0);
            value = dateParts != null ? dateParts.get(0) : null;
        } else {
            value = null;
        }
        // A missing published date is passed to the formatter as "".
        setArticleDate(dateFormatter.reformatDate(value != null ? value : ""));

        value = t.getTitleAlias();
        if (value == null) {
            value = "";
        }
        setTitleAlias(value);

        value = t.getContentResourceId();
        if (value == null) {
            value = "";
        }
        // A missing content resource id is stored as "", matching the field's default.
        this.contentResourceId = value;

        return this;
    }

}
