/*
 * A mutable card model for one news article. mapFrom fills it from one feed item using the image
 * URL template given at construction, and then further setters fold in comment and reaction state.
 * Tap handlers forward to the listener only when one is set, so a card with no listener absorbs
 * taps silently. onHeartClicked mutates the three reaction flags and reactionInt before notifying
 * the listener, so the listener always reads the updated state. mapFrom overwrites this same
 * instance and returns it, so each feed item needs its own News.
 */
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

/**
 * Card model for one news article, the sibling of Videos and Photos: the listing item mapped from the
 * news feed, with the asset's comment and reaction state that CommentsMapper merges in later. The card
 * binding (news_item) calls the tap handlers, which forward to the listener the adapter sets.
 */
public final class News implements Mapper<ItemsItem, News> {

    /**
     * A URL template holding the {{image_path}} and {{file_name}} placeholders. It must be
     * non-null, because mapFrom calls replace on it.
     */
    private final String baseImageUrl;

    public News(String baseImageUrl) {
        this.baseImageUrl = baseImageUrl;
    }

    /**
     * The text fields start empty so a card bound before mapping shows blanks rather than null.
     */
    private String title = "";
    private String subtitle = "";
    private String titleAlias = "";
    private String imageUrl = "";
    private String articleDate = "";
    private String contentResourceId = "";

    private boolean isReacted;
    /**
     * Starts at 0, but mapFrom copies the feed value unchanged, so after mapping it can be null.
     */
    private Integer assetId = 0;
    private String url = "";
    /**
     * Counts are kept as display strings and start at "0".
     */
    private String numberOfReactions = "0";
    private String numberOfComments = "0";
    private String userReaction = "0";
    private String userCommentText = "";

    private CommentsListener listener;
    private Comments commets;
    /**
     * The last reaction type tapped (1, 2 or 3), and 0 before any tap. It keeps its value even
     * when a second tap toggles that reaction's flag back off.
     */
    private int reactionInt;
    private boolean isCommentVisible;
    private boolean isLiked;
    private boolean isDisLiked;
    private boolean isLoved;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitleAlias() {
        return titleAlias;
    }

    public void setTitleAlias(String titleAlias) {
        this.titleAlias = titleAlias;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getArticleDate() {
        return articleDate;
    }

    public void setArticleDate(String articleDate) {
        this.articleDate = articleDate;
    }

    /**
     * There is no setter; only mapFrom assigns this, defaulting to "" when the feed value is null.
     */
    public String getContentResourceId() {
        return contentResourceId;
    }

    public boolean isReacted() {
        return isReacted;
    }

    public void setReacted(boolean reacted) {
        this.isReacted = reacted;
    }

    public Integer getAssetId() {
        return assetId;
    }

    public void setAssetId(Integer assetId) {
        this.assetId = assetId;
    }

    /** The profile picture of the latest commenter, which CommentsMapper copies in. */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNumberOfReactions() {
        return numberOfReactions;
    }

    public void setNumberOfReactions(String numberOfReactions) {
        this.numberOfReactions = numberOfReactions;
    }

    public String getNumberOfComments() {
        return numberOfComments;
    }

    public void setNumberOfComments(String numberOfComments) {
        this.numberOfComments = numberOfComments;
    }

    public String getUserReaction() {
        return userReaction;
    }

    public void setUserReaction(String userReaction) {
        this.userReaction = userReaction;
    }

    public String getUserCommentText() {
        return userCommentText;
    }

    public void setUserCommentText(String userCommentText) {
        this.userCommentText = userCommentText;
    }

    public CommentsListener getListener() {
        return listener;
    }

    public void setListener(CommentsListener listener) {
        this.listener = listener;
    }

    /** The latest comment on the article; null until CommentsMapper merges the comments in. */
    public Comments getCommets() {
        return commets;
    }

    public void setCommets(Comments commets) {
        this.commets = commets;
    }

    public int getReactionInt() {
        return reactionInt;
    }

    public void setReactionInt(int reactionInt) {
        this.reactionInt = reactionInt;
    }

    /** The latest comment shows only when there is one and the comment itself is visible (not spam). */
    public boolean isCommentVisibale() {
        return isCommentVisible && commets != null && commets.isCommentVisibale();
    }

    public boolean isCommentVisible() {
        return isCommentVisible;
    }

    public void setCommentVisible(boolean commentVisible) {
        this.isCommentVisible = commentVisible;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setLiked(boolean liked) {
        this.isLiked = liked;
    }

    public boolean isDisLiked() {
        return isDisLiked;
    }

    public void setDisLiked(boolean disLiked) {
        this.isDisLiked = disLiked;
    }

    public boolean isLoved() {
        return isLoved;
    }

    public void setLoved(boolean loved) {
        this.isLoved = loved;
    }

    /**
     * Does nothing without a listener, and also when no comment has been merged in, since there is
     * nothing to report.
     */
    public void openReportAlertDialog() {
        if (listener != null && commets != null) {
            listener.onReportClicked(commets);
        }
    }

    /** The listener gets the typed text, which is then cleared. */
    public void onCommentPosted() {
        // The listener receives this card as well, so it can update the counts on it.
        if (listener != null) {
            listener.onCommentPosted(userCommentText, assetId, this);
        }
        // Cleared even when there is no listener, so typed text is dropped either way.
        userCommentText = "";
    }

    public void itemClick() {
        if (listener != null) {
            // Passes the merged comment, which can still be null when no comments have been
            // loaded.
            listener.onItemClick(commets);
        }
    }

    /**
     * Type 1 toggles loved, 2 disliked and 3 liked, each clearing the other two; the listener sees the
     * new flags, then the heart animates.
     */
    public void onHeartClicked(int type, View view) {
        // For example, with isLiked true, type 1 gives isLiked false, isLoved true and reactionInt
        // 1. A second type 1 tap sets isLoved false but leaves reactionInt at 1. Any other type
        // changes nothing here, yet still notifies the listener and animates.
        switch (type) {
            case 1:
                isDisLiked = false;
                isLiked = false;
                isLoved = !isLoved;
                reactionInt = 1;
                break;
            case 2:
                isLoved = false;
                isLiked = false;
                isDisLiked = !isDisLiked;
                reactionInt = 2;
                break;
            case 3:
                isLoved = false;
                isDisLiked = false;
                isLiked = !isLiked;
                reactionInt = 3;
                break;
            default:
                break;
        }
        if (listener != null) {
            listener.onReactionChanged(this);
        }
        // A null view skips only the animation; the flag change and the notification still happen.
        if (view != null) {
            animateHeart(view);
        }
    }

    public void animateHeart(View view) {
        // Scales from half size to full size around the view's centre while fading in from
        // transparent. Both parts run once, together, over 400 ms, with a shared interpolator.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5F, 1.0F, 0.5F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        scaleAnimation.setRepeatCount(0);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
        alphaAnimation.setRepeatCount(0);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setDuration(400L);
        view.startAnimation(animationSet);
    }

    /** Fills this instance from one feed item and returns it. */
    @Override
    public News mapFrom(ItemsItem t) {
        setTitle(t.getAssetTitle() == null ? "" : t.getAssetTitle());
        setSubtitle(t.getShortDesc() == null ? "" : t.getShortDesc());
        // Copied as is, with no default, unlike the strings, so it may become null.
        assetId = t.getAssetId();
        // Fills the {{image_path}} and {{file_name}} placeholders of the thumbnail template.
        String imagePath = t.getImagePath() == null ? "" : t.getImagePath();
        String imageFileName = t.getImageFileName() == null ? "" : t.getImageFileName();
        // Each missing part replaces its placeholder with "". For example, the template
        // "{{image_path}}/{{file_name}}" with path "news/2" and file "a.jpg" gives "news/2/a.jpg".
        // replace changes every occurrence of each placeholder.
        setImageUrl(baseImageUrl.replace("{{image_path}}", imagePath).replace("{{file_name}}", imageFileName));
        String date = null;
        if (t.getPublishedDate() != null) {
            // Only the date part, before the "T" of the timestamp.
            List<String> dateParts = StringsKt.split((CharSequence) t.getPublishedDate(), new String[]{"T"}, false, 0);
            // The split has no limit, and a value without "T" yields a one-element list. The first
            // element is therefore always present, even for an empty string.
            date = dateParts.get(0);
        }
        // With no published date, reformatDate receives an empty string rather than null.
        setArticleDate(DateUtils.companion.reformatDate(date != null ? date : ""));
        setTitleAlias(t.getTitleAlias() == null ? "" : t.getTitleAlias());
        contentResourceId = t.getContentResourceId() == null ? "" : t.getContentResourceId();
        // Returns the same instance it filled, not a copy.
        return this;
    }
}
