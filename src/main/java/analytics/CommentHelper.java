/*
 * Static helpers for a comment feature. Builders copy arguments into API payload objects, and two
 * mappers turn the first entry of a comments response into Comments display objects. Small
 * utilities handle dates, counts, URLs, web cookies, popup menus and launching activities. Both
 * mappers walk one path: content, then data item 0, then its reaction JSON, then comment 0; the
 * reply mapper goes on to that comment's latest reply 0. Any null link in that path gives an empty
 * string or 0. Reaction codes 1, 2 and 3 each set exactly one of the loved, disliked or liked
 * flags, the same mapping applyReactionState applies to an existing item.
 */
package analytics;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;

import com.telvora.repository.models.api.comments.CommentsResponse;
import com.telvora.repository.models.mapped.Comments;
import com.telvora.repository.models.mapped.payloads.CommentPayload;
import com.telvora.repository.models.mapped.payloads.EditDeleteCommentPayload;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Declared abstract with only static members, so it is never instantiated and callers use the
 * methods directly on the class.
 */
public abstract class CommentHelper {




    //creates comment payload for API
    public static final CommentPayload createCommentPayload(Integer asset_id,
            Integer asset_type_id,
            String comment_id,
            String comment_text,
            String parent_comment_id,
            Integer reaction_id,
            String user_guid){

        // Each argument goes through its setter unchanged, nulls included; nothing is validated or
        // defaulted here, so the payload holds exactly what the caller passed.
        CommentPayload commentPayload = new CommentPayload();
        commentPayload.setAsset_id(asset_id);
        commentPayload.setAsset_type_id(asset_type_id);
        commentPayload.setComment_id(comment_id);
        commentPayload.setComment_text(comment_text);
        commentPayload.setParent_comment_id(parent_comment_id);
        commentPayload.setReaction_id(reaction_id);
        commentPayload.setUser_guid(user_guid);

        return commentPayload;

    }

    //clears all cookies stored for web views
    public static final void clearWebCookies(Context context){
        // removeAllCookies runs asynchronously, and passing null means no callback reports when it
        // finishes; it affects every WebView in the process because CookieManager is a
        // process-wide singleton.
        CookieManager.getInstance().removeAllCookies(null);
        // flush asks the cookie manager to write its current in-memory state to persistent
        // storage.
        CookieManager.getInstance().flush();
    }

    //get formatted Date object from String as date input
    public static final Date parseDate(String date,String currentFormat, String requiredFormat){

        // Stays null unless parsing succeeds, so a malformed date string, a bad pattern or a null
        // argument all reach the caller as a null result rather than an exception.
        Date finalOutput = null;

            try {
                // Locale.ENGLISH fixes month and day names, so text such as abbreviated month
                // names parses the same regardless of the device language; the device's default
                // time zone is still used.
                SimpleDateFormat sdf = new SimpleDateFormat(currentFormat, Locale.ENGLISH);
                // also validates the required format; an invalid one yields null
                SimpleDateFormat new_sdf = new SimpleDateFormat(requiredFormat, Locale.ENGLISH);
                // DateFormat.parse reads from the start of the string and may stop before its end,
                // so trailing text after a match is ignored; text that does not match the pattern
                // throws ParseException, which the catch below swallows.
                finalOutput = sdf.parse(date);
            } catch (Exception ignored) {}

        return finalOutput;

    }

    //Format strings to string as expected
    public static final String reformatDate(String date, String currentFormat, String requiredFormat){

        // The empty string, not null, is the failure value, so the result can be shown directly,
        // but a failed conversion cannot be told apart from an empty input.
        String finalOutput = "";

            try {
                SimpleDateFormat sdf = new SimpleDateFormat(currentFormat, Locale.ENGLISH);
                SimpleDateFormat new_sdf = new SimpleDateFormat(requiredFormat, Locale.ENGLISH);
                // Parses with the source pattern and formats the resulting Date with the target
                // pattern, both in English. For example, source "dd/MM/yyyy" and target "MMM d"
                // turn a matching input into a three-letter English month followed by the day
                // without a leading zero.
                finalOutput = new_sdf.format(sdf.parse(date));
            } catch (Exception ignored) {}

        return finalOutput;

    }

    //Comment count Formatting
    public static final String formatCount(int count){
        String count_formatted = "";

        try {
            // Integer division truncates toward zero, so values are cut rather than rounded:
            // 1,999,999 gives "1m", 15,750 gives "15k" and 999 stays "999". Math.abs lets negative
            // counts take the same branches, so -2500 gives "-2k".
            if (Math.abs(count / 1000000) >= 1) {
                count_formatted = count / 1000000 + "m";
            } else if (Math.abs(count / 1000) >= 1) {

                // Reached only for magnitudes from 1,000 up to 999,999, so the quotient is always
                // between 1 and 999 in absolute value.
                count_formatted = count / 1000 + "k";

            } else {
                // Magnitudes below 1,000, including 0, are printed as plain digits with no suffix.
                count_formatted = String.valueOf(count);
            }
        } catch (NumberFormatException ignored) { }

        return count_formatted;
    }

    //Removes query parameters from the URL passed in and returns new URL string
   public static final String normalizeUrl(String url) {
        try {
            // A null url throws NullPointerException and a malformed one, such as one with an
            // unencoded space, throws URISyntaxException; both reach the caller unwrapped through
            // sneakyThrow.
            URI uri = new URI(url);

            // Rebuilding with a null query drops everything between '?' and '#' but keeps the
            // scheme, authority, path and fragment. For example, the relative reference
            // "a/b?x=1#top" becomes "a/b#top".
            return new URI(uri.getScheme(), uri.getAuthority(), uri.getPath(), null,uri.getFragment()).toString();
        } catch (Throwable t) {
            // The throw keyword here only tells the compiler the branch ends; sneakyThrow itself
            // always throws, so its return value is never used.
            throw sneakyThrow(t);
        }
    }

    //Creating the popup menu anchored to the given view
    public static final PopupMenu createPopupMenu(Context context, View view){

        PopupMenu popupMenu = null;
        if (context != null && view != null) {
            // Created only when both the context and the anchor view are present; otherwise the
            // later steps are skipped and null is returned instead of throwing.
            popupMenu = new PopupMenu(context, view);
        }
        if (popupMenu != null) {
            // menu resource of the popup
            popupMenu.inflate(2131492865);
        }
        if (popupMenu != null) {
            // Shown before returning, so any listener the caller attaches afterwards is added to a
            // menu that is already on screen.
            popupMenu.show();
        }

        return popupMenu;
    }

//creating request payload for comment edit/delete API
    public static final EditDeleteCommentPayload createEditDeletePayload(String comment_id,String comment_text,String option,String user_guid){
        // Like createCommentPayload, copies each argument without checks; option is stored as
        // given, and this method does not restrict its values.
        EditDeleteCommentPayload editDeleteCommentPayload = new EditDeleteCommentPayload();
        editDeleteCommentPayload.setUser_guid(user_guid);
        editDeleteCommentPayload.setComment_id(comment_id);
        editDeleteCommentPayload.setOption(option);
        editDeleteCommentPayload.setComment_text(comment_text);

        return editDeleteCommentPayload;
    }

        //mapping the first comment of the response to the Comments class
    public static final Comments mapTopComment(CommentsResponse commentResponse) {
        // Every field below repeats the same null-guarded chain: content, data item 0, its asset
        // reaction JSON, comment 0, then the field itself. The first null link gives the default,
        // "" for text and 0 for numbers. Only nulls are guarded, and element 0 is always indexed,
        // so the data and comments lists must each hold at least one entry. commentResponse itself
        // must not be null.
        Comments topComment = new Comments();

        // The getter chain runs once inside the guard and again to fetch the value, so the
        // response must not change between the two reads.
        topComment.setCommentText((commentResponse.getContent() == null ||
                commentResponse.getContent().getData() == null || commentResponse.getContent().getData().get(0) == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0) == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0)
                .getCommentText() == null) ? "" :
                commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0)
                        .getCommentText());

        topComment.setUserFullName((commentResponse.getContent() == null ||
                commentResponse.getContent().getData() == null ||
                commentResponse.getContent().getData().get(0) == null ||
                commentResponse.getContent().getData().get(0).getAssetReactionJson() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0) == null ||
                commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0).getUserFullName() == null) ? ""
                : commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0)
                        .getUserFullName());

        // When the guard passes, the ternary's result is the comment's own ID; a missing ID
        // becomes 0, which is also what a missing comment gives.
        topComment.setCommentId((commentResponse.getContent() == null ||
                commentResponse.getContent().getData() == null ||
                commentResponse.getContent().getData().get(0) == null ||
                commentResponse.getContent().getData().get(0).getAssetReactionJson() == null ||
                commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments() == null ||
                commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0) == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0)
                .getCommentId() == null) ? 0 :
                commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0).getCommentId());

        topComment.setCommentImageUrl((commentResponse.getContent() == null ||
                commentResponse.getContent().getData() == null ||
                commentResponse.getContent().getData().get(0) == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0) == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0)
                .getProfilePictureUrl() == null) ? "" :
                commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0)
                        .getProfilePictureUrl());

        // Total replies comes from the top comment itself; a null count and a missing comment both
        // give 0.
        topComment.setTotalReplies((commentResponse.getContent() == null ||
                commentResponse.getContent().getData() == null ||
                commentResponse.getContent().getData().get(0) == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0) == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0)
                .getTotalReplies() == null) ? 0 :
                commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0).getTotalReplies());

        topComment.setUserReaction((commentResponse.getContent() == null ||
                commentResponse.getContent().getData() == null ||
                commentResponse.getContent().getData().get(0) == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0) == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0)
                .getUserReaction() == null) ? 0 :
                commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0).getUserReaction());

        topComment.setReactionCount((commentResponse.getContent() == null ||
                commentResponse.getContent().getData() == null ||
                commentResponse.getContent().getData().get(0) == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0) == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0)
                .getReactionsCount() == null) ? 0 :
                commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0).getReactionsCount());

        // The asset ID lives on the reaction JSON, not on a comment, so this shorter chain still
        // fills the value when the comments list is null.
        topComment.setAssetId((commentResponse.getContent() == null ||
                commentResponse.getContent().getData() == null ||
                commentResponse.getContent().getData().get(0) == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getAssetId() == null) ? 0 :
                commentResponse.getContent().getData().get(0).getAssetReactionJson().getAssetId());

        // isAdminUser and isEditDeleteAllowed return nullable values that are compared with null
        // and defaulted to 0, like the numeric fields, rather than to false.
        topComment.setAdmin((commentResponse.getContent() == null ||
                commentResponse.getContent().getData() == null ||
                commentResponse.getContent().getData().get(0) == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0) == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments()
                .get(0).isAdminUser() == null) ? 0 :
                commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0).isAdminUser());

        topComment.setEditDeleteAllowed((commentResponse.getContent() == null ||
                commentResponse.getContent().getData() == null ||
                commentResponse.getContent().getData().get(0) == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0) == null
                ||
                commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0).isEditDeleteAllowed() ==
                        null) ? 0 :
                commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0).isEditDeleteAllowed());

        topComment.setAssetId((commentResponse.getContent() == null ||
                commentResponse.getContent().getData() == null ||
                commentResponse.getContent().getData().get(0) == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getAssetId() == null) ? 0 :
                commentResponse.getContent().getData().get(0).getAssetReactionJson().getAssetId());

        // The asset type also comes from the reaction JSON, so it is filled whenever that object
        // exists, even with no comments.
        topComment.setAssetTypeId((commentResponse.getContent() == null ||
                commentResponse.getContent().getData() == null ||
                commentResponse.getContent().getData().get(0) == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getAssetTypeId() == null) ? 0 :
                commentResponse.getContent().getData().get(0).getAssetReactionJson()
                        .getAssetTypeId());

        // Reads the same userReaction code through the full guard; the default of 0 falls into
        // case 0, which clears all three flags. Codes 1, 2 and 3 set loved, disliked and liked
        // respectively, each clearing the other two. Any other code matches no case and leaves the
        // flags as new Comments() created them.
        switch ((commentResponse.getContent() == null || commentResponse.getContent().getData() == null ||
                commentResponse.getContent().getData().get(0) == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0) == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0)
                .getUserReaction() == null) ?
                0 :
                commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0)
                        .getUserReaction()) {

            case 1:
                topComment.setLoved(true);
                topComment.setLiked(false);
                topComment.setDisLiked(false);
                break;
            case 2:
                topComment.setLoved(false);
                topComment.setLiked(false);
                topComment.setDisLiked(true);
                break;
            case 3:
                topComment.setLoved(false);
                topComment.setLiked(true);
                topComment.setDisLiked(false);
                break;
            case 0:
                topComment.setLoved(false);
                topComment.setLiked(false);
                topComment.setDisLiked(false);
        }

        return topComment;
    }

    //mapping the latest reply of the first comment to the Comments class
    public static final Comments mapLatestReplyComment(CommentsResponse commentResponse) {

        // Uses the top-comment chain extended by two links, latestReply and its element 0. A first
        // comment whose latest reply is null therefore yields a Comments with empty text and zero
        // counts. When a latestReply list is present, it must not be empty.
        Comments latestReply = new Comments();

        latestReply.setCommentText((commentResponse.getContent() == null ||
                commentResponse.getContent().getData() == null || commentResponse.getContent().getData().get(0) == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0) == null ||
                commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0).getLatestReply() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments()
                .get(0).getLatestReply().get(0) == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0)
                .getLatestReply().get(0).getCommentText() == null) ? "" :
                commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0).getLatestReply().get(0)
                        .getCommentText());

        latestReply.setUserFullName((commentResponse.getContent() == null ||
                commentResponse.getContent().getData() == null ||
                commentResponse.getContent().getData().get(0) == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0) == null ||
                commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0).getLatestReply() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0).getLatestReply().get(0) == null ||
                commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments()
                        .get(0).getLatestReply().get(0)
                        .getUserFullName() == null) ? "" :
                commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0).getLatestReply().get(0).getUserFullName());

        latestReply.setCommentId((commentResponse.getContent() == null ||
                commentResponse.getContent().getData() == null ||
                commentResponse.getContent().getData().get(0) == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0) == null ||
                commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0).
                        getLatestReply() == null || commentResponse.getContent().getData().get(0)
                .getAssetReactionJson().getComments().get(0).getLatestReply().get(0) == null ||
                commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0).getLatestReply().get(0).getCommentId() == null) ? 0 :
                commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0).getLatestReply().get(0).getCommentId());

        latestReply.setCommentImageUrl((commentResponse.getContent() == null ||
                commentResponse.getContent().getData() == null ||
                commentResponse.getContent().getData().get(0) == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments() == null ||
                commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0) == null ||
                commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments()
                        .get(0).getLatestReply() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments()
                .get(0).getLatestReply().get(0) == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments()
                .get(0).getLatestReply().get(0)
                .getProfilePictureUrl() == null) ? "" :
                commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0).getLatestReply().get(0)
                        .getProfilePictureUrl());

        // Fixed at 0 rather than read from the response, so a mapped reply never reports replies
        // of its own.
        latestReply.setTotalReplies(0);

        latestReply.setUserReaction((commentResponse.getContent() == null ||
                commentResponse.getContent().getData() == null ||
                commentResponse.getContent().getData().get(0) == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0) == null ||
                commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments()
                        .get(0).getLatestReply() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments()
                .get(0).getLatestReply().get(0) == null ||
                commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments()
                        .get(0).getLatestReply().get(0).getUserReaction() == null)
                ? 0 : commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0)
                .getLatestReply().get(0).getUserReaction());

        latestReply.setReactionCount((commentResponse.getContent() == null ||
                commentResponse.getContent().getData() == null ||
                commentResponse.getContent().getData().get(0) == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0) == null ||
                commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments()
                        .get(0).getLatestReply() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments()
                .get(0).getLatestReply().get(0) == null ||
                commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments()
                        .get(0).getLatestReply().get(0).getReactionsCount() == null)
                ? 0 : commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0)
                .getLatestReply().get(0).getReactionsCount());

        // The asset ID and asset type are read from the parent's reaction JSON, not from the
        // reply, so a reply carries the same asset as its top comment.
        latestReply.setAssetId((commentResponse.getContent() == null ||
                commentResponse.getContent().getData() == null ||
                commentResponse.getContent().getData().get(0) == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getAssetId() == null) ? 0 :
                commentResponse.getContent().getData().get(0).getAssetReactionJson().getAssetId());

        // The admin and edit/delete flags are read from the reply itself, so they can differ from
        // those of the top comment it belongs to.
        latestReply.setAdmin((commentResponse.getContent() == null ||
                commentResponse.getContent().getData() == null ||
                commentResponse.getContent().getData().get(0) == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0) == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0).getLatestReply() == null ||
                commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments()
                        .get(0).getLatestReply().get(0) == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments()
                .get(0).getLatestReply().get(0).isAdminUser() == null)
                ? 0 : commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0)
                .getLatestReply().get(0).isAdminUser());

        latestReply.setEditDeleteAllowed((commentResponse.getContent() == null ||
                commentResponse.getContent().getData() == null ||
                commentResponse.getContent().getData().get(0) == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0) == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0).getLatestReply() == null ||
                commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments()
                        .get(0).getLatestReply().get(0) == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments()
                .get(0).getLatestReply().get(0).isEditDeleteAllowed() == null)
                ? 0 : commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0)
                .getLatestReply().get(0).isEditDeleteAllowed());

        latestReply.setAssetId((commentResponse.getContent() == null ||
                commentResponse.getContent().getData() == null ||
                commentResponse.getContent().getData().get(0) == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getAssetId() == null) ? 0
                : commentResponse.getContent().getData().get(0).getAssetReactionJson().getAssetId());

        latestReply.setAssetTypeId((commentResponse.getContent() == null ||
                commentResponse.getContent().getData() == null ||
                commentResponse.getContent().getData().get(0) == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getAssetTypeId() == null) ? 0
                :
                commentResponse.getContent().getData().get(0).getAssetReactionJson()
                        .getAssetTypeId());

        // The same reaction mapping as for the top comment, but it is driven by the reply's own
        // userReaction code, not the parent's.
        switch ((commentResponse.getContent() == null || commentResponse.getContent().getData() == null ||
                commentResponse.getContent().getData().get(0) == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments() == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0) == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0).getLatestReply() == null ||
                commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments()
                        .get(0).getLatestReply().get(0) == null
                || commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments()
                .get(0).getLatestReply().get(0).getUserReaction() == null) ? 0 :
                commentResponse.getContent().getData().get(0).getAssetReactionJson().getComments().get(0).getLatestReply().get(0).getUserReaction()) {

            case 1:
                latestReply.setLoved(true);
                latestReply.setLiked(false);
                latestReply.setDisLiked(false);
                break;
            case 2:
                latestReply.setLoved(false);
                latestReply.setLiked(false);
                latestReply.setDisLiked(true);
                break;
            case 3:
                latestReply.setLoved(false);
                latestReply.setLiked(true);
                latestReply.setDisLiked(false);
                break;
            case 0:
                latestReply.setLoved(false);
                latestReply.setLiked(false);
                latestReply.setDisLiked(false);
        }

        return latestReply;

    }

    //starts the activity if one can handle the intent, otherwise shows the message
    public static final void startActivitySafely(@Nullable Context context,
            @NonNull Intent intent,
            @NonNull String msg) {

        // A null context makes the call do nothing at all: no activity is started and no message
        // is shown.
        if (context != null) {
            // resolveActivity returns null when no activity matches the intent; checking first
            // avoids the ActivityNotFoundException that startActivity throws in that case, and the
            // caller's message is shown instead.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            }
        }

    }

    //update comment item to show the users own reaction
    public static final Comments applyReactionState(int reaction, Comments comment){
        // Changes the passed object and returns the same reference. Codes 1, 2 and 3 set loved,
        // disliked and liked respectively, with the other two cleared, and 0 clears all three. Any
        // other code leaves the comment untouched, and a null comment is then returned as null
        // without error.
        switch (reaction){
            case 1:
                comment.setLoved(true);
                comment.setLiked(false);
                comment.setDisLiked(false);
                break;
            case 2:
                comment.setLoved(false);
                comment.setLiked(false);
                comment.setDisLiked(true);
                break;
            case 3:
                comment.setLoved(false);
                comment.setLiked(true);
                comment.setDisLiked(false);
                break;
            case 0:
                comment.setLoved(false);
                comment.setLiked(false);
                comment.setDisLiked(false);
        }



        return comment;
    }

    //rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is;
        // because T is inferred as an unchecked type at the call site, callers such as
        // normalizeUrl need not declare checked exceptions like URISyntaxException. The
        // RuntimeException return type exists so callers can write throw sneakyThrow(t).
        throw (T) thrown;
    }

}
