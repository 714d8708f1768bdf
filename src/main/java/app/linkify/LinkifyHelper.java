/*
 * Builds clickable hashtag and mention links in a video description, then shortens the text with a
 * tappable label. Each public linkify entry puts the trimmed description into the TextView and
 * scans it for '#' and then '@'. Each hit goes to a per-link helper that reads the word, looks it
 * up in the VideoInfo and adds colour and click spans to one shared SpannableString. The entry
 * then posts a step that cuts the text at the second or fifth line and attaches
 * ShowAllDeferredSpan or ShowAllSpan. Those spans, and the Expand spans added by the
 * ellipsizeAfter methods, call back into the post methods here, so the text toggles between a cut
 * view and a full view.
 */
package app.linkify;

import ads.LinkActionListener;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import app.analytics2.ThemeColors;
import app.client.model.VideoInfo;
import app.common.util.ViewUtilsKt;
import app.permission.AppState;
import app.sheets.StringIds;

import com.miriria.domain.entities.feed.HashtagInfo;
import com.miriria.domain.entities.feed.UserInfo;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

/**
 * Turns a video description into styled text. Hashtags and mentions found in the VideoInfo lists
 * become coloured, non-underlined clickable spans, and a posted step then trims the text to two or
 * five lines with a tappable label. Every span is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
 */
public final class LinkifyHelper {
    // Characters that end a hashtag or a mention.
    public static final char[] SEPARATORS = new char[]{' ', ',', '\n', '\t', '#', '@', '.'};

    /**
     * Links hashtags through callback and mentions through mentionCallback, then posts the
     * two-line cut. The scan reads the view's text, which holds the trimmed description, so every
     * index it finds matches the SpannableString built from that same text.
     */
    public static final void linkifyDeferred(TextView view, VideoInfo videoInfo, Function4<? super String, ? super Boolean, ? super String, ? super VideoInfo, Unit> callback, Function1<? super String, Unit> mentionCallback) {
        view.setText(StringsKt.trim((CharSequence) videoInfo.getDescription()).toString());

        SpannableString spannable = new SpannableString(view.getText().toString());
        int position = 0;


        int hashTagIndex;
        // Each pass finds the next '#' at or after position and resumes at the end of the word
        // just handled. That end is always past the '#', so the loop moves forward. Example: in
        // "#a#b" the first word ends at 2, and the next search from 2 finds the second '#'.
        while (position != -1) {
            hashTagIndex = position;

            position = StringsKt.indexOf(StringsKt.trim((CharSequence) view.getText().toString()).toString(), '#', hashTagIndex, false);

            if (position == -1) {
                break;
            }

            hashTagIndex = linkifyHashtag(view, videoInfo, position, spannable, callback);

            position = hashTagIndex;
        }

        // Mentions are scanned from the start in a second pass over the same text, adding their
        // spans to the same SpannableString.
        position = 0;


        while (position != -1) {
            hashTagIndex = position;

            position = StringsKt.indexOf(StringsKt.trim((CharSequence) view.getText().toString()).toString(), '@', hashTagIndex, false);
            if (position == -1) {
                break;
            }

            hashTagIndex = linkifyMention(view, videoInfo, position, spannable, mentionCallback);
            position = hashTagIndex;
        }

        // The cut is posted rather than run now, so the line count is read after the view has had
        // a chance to lay out the linked text.
        postExpandTwoLines(view, spannable);
    }


    /**
     * Same two scans as linkifyDeferred; only the last step differs, posting the five-line cut
     * instead of the two-line one.
     */
    public static final void linkifyWithCallbacks(TextView view, VideoInfo videoInfo, Function4<? super String, ? super Boolean, ? super String, ? super VideoInfo, Unit> callback, Function1<? super String, Unit> mentionCallback) {
        view.setText(StringsKt.trim((CharSequence) videoInfo.getDescription()).toString());

        SpannableString spannable = new SpannableString(view.getText().toString());

        int position = 0;

        int hashTagIndex;
        while (position != -1) {
            hashTagIndex = position;

            position = StringsKt.indexOf(StringsKt.trim((CharSequence) view.getText().toString()).toString(), '#', hashTagIndex, false);
            if (position == -1) {
                break;
            }

            hashTagIndex = linkifyHashtag(view, videoInfo, position, spannable, callback);

            position = hashTagIndex;
        }

        position = 0;

        while (position != -1) {
            hashTagIndex = position;

            position = StringsKt.indexOf(StringsKt.trim((CharSequence) view.getText().toString()).toString(), '@', hashTagIndex, false);
            if (position == -1) {
                break;
            }

            hashTagIndex = linkifyMention(view, videoInfo, position, spannable, mentionCallback);
            position = hashTagIndex;
        }

        postExpandFiveLines(view, spannable);
    }


    /**
     * Same two scans, but taps go to one LinkActionListener. The listener helpers always colour
     * links with the tab bar colour, whatever the syncing state. Ends with the two-line cut.
     */
    public static final void linkifyWithListener(TextView view, VideoInfo videoInfo, LinkActionListener listener) {
        view.setText(StringsKt.trim((CharSequence) videoInfo.getDescription()).toString());

        SpannableString spannable = new SpannableString(view.getText().toString());

        int position = 0;

        int searchFrom;
        while (position != -1) {
            searchFrom = position;

            position = StringsKt.indexOf(StringsKt.trim((CharSequence) view.getText().toString()).toString(), '#', searchFrom, false);
            if (position == -1) {
                break;
            }

            searchFrom = linkifyHashtagWithListener(view, videoInfo, position, spannable, listener);
            position = searchFrom;
        }

        position = 0;

        while (position != -1) {
            searchFrom = position;

            position = StringsKt.indexOf(StringsKt.trim((CharSequence) view.getText().toString()).toString(), '@', searchFrom, false);

            if (position == -1) {
                break;
            }

            searchFrom = linkifyMentionWithListener(view, videoInfo, position, spannable, listener);

            position = searchFrom;
        }

        postExpandTwoLines(view, spannable);
    }

    /**
     * Runs after ShowAllDeferredSpan has restored the full text. Text of two lines or fewer is set
     * as it is; longer text keeps its whole length, gains a space and the label at the end, and
     * gets an ExpandTwoLinesSpan.
     */
    public static final void ellipsizeAfterTwoLines(TextView view, SpannableString spannableString) {
        if (view.getLineCount() <= 2) {
            view.setText(spannableString);
        } else {
            int end = view.getLayout().getLineVisibleEnd(1);
            String moreStr = view.getContext().getString(StringIds.moreLabel);
            String normalStr = " ";
            normalStr = normalStr + moreStr;
            SpannableStringBuilder builder = new SpannableStringBuilder().append(view.getText()).append(normalStr);
            // The colour covers only the appended space and label, from the original length to the
            // builder's end. It is the default colour while AppState reports syncing and the tab
            // bar colour otherwise.
            builder.setSpan(new ForegroundColorSpan(AppState.INSTANCE.isSyncing() ? Color.parseColor(ViewUtilsKt.getDefaultColor(view.getContext())) : Color.parseColor(ThemeColors.getTabBarColor(view.getContext()))), spannableString.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The tap range starts at the second line's end minus twice the label length minus 3
            // and runs to the builder's end. Example: end 80 and a 4-character label give 80 - 5 -
            // 2 - 4 = 69.
            builder.setSpan(new ExpandTwoLinesSpan(view, spannableString), end - normalStr.length() - 2 - moreStr.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(builder);
        }
    }

    /**
     * Five-line counterpart of ellipsizeAfterTwoLines: it reads the end of the fifth line and
     * attaches ExpandFiveLinesSpan.
     */
    public static final void ellipsizeAfterFiveLines(TextView view, SpannableString spannableString) {
        if (view.getLineCount() <= 5) {
            view.setText(spannableString);
        } else {
            int end = view.getLayout().getLineVisibleEnd(4);
            String moreStr = view.getContext().getString(StringIds.moreLabel);
            String normalStr = " ";
            normalStr = normalStr + moreStr;
            SpannableStringBuilder builder = new SpannableStringBuilder().append(view.getText()).append(normalStr);
            builder.setSpan(new ForegroundColorSpan(AppState.INSTANCE.isSyncing() ? Color.parseColor(ViewUtilsKt.getDefaultColor(view.getContext())) : Color.parseColor(ThemeColors.getTabBarColor(view.getContext()))), spannableString.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The tap range starts at the fifth line's end minus twice the label length minus 6.
            // With end 200 and a 4-character label that is 200 - 5 - 5 - 4 = 186.
            builder.setSpan(new ExpandFiveLinesSpan(view, spannableString), end - normalStr.length() - 5 - moreStr.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(builder);
        }
    }

    /**
     * Each post method queues its step on the view's UI thread, so the Layout and line count it
     * reads come from a later pass than the setText the caller has just made.
     */
    public static final void postEllipsizeTwoLines(TextView textView, SpannableString spannableString) {
        textView.post(() -> ellipsizeAfterTwoLines(textView, spannableString));
    }

    public static final void postEllipsizeFiveLines(TextView textView, SpannableString spannableString) {
        textView.post(() -> ellipsizeAfterFiveLines(textView, spannableString));
    }

    /**
     * The postExpand methods queue the cutting steps below, which attach ShowAll spans. The
     * postEllipsize methods queue the ellipsizeAfter steps, which attach Expand spans.
     */
    public static final void postExpandTwoLines(TextView textView, SpannableString spannableString) {
        textView.post(() -> ellipsizeTwoLinesWithLink(textView, spannableString));
    }

    public static final void postExpandFiveLines(TextView textView, SpannableString spannableString) {
        textView.post(() -> ellipsizeFiveLinesWithLink(textView, spannableString));
    }

    /**
     * First cut after linking. Text of two lines or fewer is shown whole; longer text is cut so
     * that the ellipsis, a space and the show-more label follow the kept part.
     */
    public static final void ellipsizeTwoLinesWithLink(TextView view, SpannableString spannableString) {
        if (view.getLineCount() <= 2) {
            view.setText(spannableString);
        } else {
            int lineEnd = view.getLayout().getLineVisibleEnd(1);
            String moreStr = view.getContext().getString(StringIds.showMoreLabel);
            String normalStr = " ";
            normalStr = normalStr + moreStr;
            // The cut point is the second line's end minus twice the label length minus 3.
            // Example: end 80 and a 9-character label give 80 - 10 - 2 - 9 = 59. If the whole text
            // is no longer than that, it is shown uncut.
            if (spannableString.length() <= lineEnd - normalStr.length() - 2 - moreStr.length()) {
                view.setText(spannableString);
                view.setMovementMethod(LinkMovementMethod.getInstance());
                return;
            }

            String ellipsis = view.getContext().getString(StringIds.ellipsis);
            ellipsis = ellipsis + normalStr;
            // The kept prefix comes from the spannable, so link spans inside it carry into the
            // builder; the appended ellipsis and label are plain text.
            SpannableStringBuilder builder = new SpannableStringBuilder().append(spannableString.subSequence(0, lineEnd - normalStr.length() - 2 - moreStr.length())).append(ellipsis);
            // Colour and ShowAllDeferredSpan both run from the cut point to the end, covering
            // exactly the ellipsis, the space and the label.
            builder.setSpan(new ForegroundColorSpan(AppState.INSTANCE.isSyncing() ? Color.parseColor(ViewUtilsKt.getDefaultColor(view.getContext())) : Color.parseColor(ThemeColors.getTabBarColor(view.getContext()))), lineEnd - normalStr.length() - 2 - moreStr.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ShowAllDeferredSpan(view, spannableString), lineEnd - normalStr.length() - 2 - moreStr.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(builder);
        }

        // Set on both branches so that ClickableSpans in the text receive taps; without a movement
        // method they would not react.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Five-line version of the above. It cuts at the fifth line's end minus twice the label length
     * minus 6 and attaches ShowAllSpan. Unlike the two-line version, it has no check for text that
     * fits before the cut.
     */
    public static final void ellipsizeFiveLinesWithLink(TextView view, SpannableString spannableString) {
        if (view.getLineCount() <= 5) {
            view.setText(spannableString);
        } else {
            int lineEnd = view.getLayout().getLineVisibleEnd(4);
            String moreStr = view.getContext().getString(StringIds.showMoreLabel);
            String normalStr = " ";
            normalStr = normalStr + moreStr;
            String ellipsis = view.getContext().getString(StringIds.ellipsis);
            ellipsis = ellipsis + normalStr;
            // Example: the fifth line ends at 200 and the label has 9 characters, so the cut is
            // 200 - 10 - 5 - 9 = 176 and characters 0 to 175 are kept before the ellipsis.
            SpannableStringBuilder builder = new SpannableStringBuilder().append(spannableString.subSequence(0, lineEnd - normalStr.length() - 5 - moreStr.length())).append(ellipsis);
            builder.setSpan(new ForegroundColorSpan(AppState.INSTANCE.isSyncing() ? Color.parseColor(ViewUtilsKt.getDefaultColor(view.getContext())) : Color.parseColor(ThemeColors.getTabBarColor(view.getContext()))), lineEnd - normalStr.length() - 5 - moreStr.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ShowAllSpan(view, spannableString), lineEnd - normalStr.length() - 5 - moreStr.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(builder);
        }

        view.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Links one hashtag whose '#' sits at hashTagIndex and returns the index just after its word,
     * where the caller resumes its search. When no hashtag matches, nothing changes and that end
     * is still returned.
     */
    public static final int linkifyHashtagWithListener(TextView view, VideoInfo videoInfo, int hashTagIndex, SpannableString spannable, LinkActionListener listener) {
        String text = view.getText().toString();

        char[] separators = SEPARATORS;
        int start = hashTagIndex + 1;
        // The word ends at the next separator or at the end of the text.
        int end = StringsKt.indexOfAny(text, separators, start, false);
        if (end == -1) {
            end = text.length();
        }

        // The word without its leading '#'. Example: in "hi #cat now" the '#' is at 3, so start is
        // 4, the space at 7 ends the word, and the word is "cat".
        String fullWord = text.substring(start, end);

        HashtagInfo found = null;
        for (HashtagInfo match : videoInfo.getHashtags()) {
            String hashtagTitle = match.getTitle();
            // The match is a case-sensitive substring test against the title, and the first
            // hashtag in list order wins, so "cat" also matches a title "catvideo".
            boolean contains = StringsKt.contains(hashtagTitle, fullWord, false);
            if (contains) {
                found = match;
                break;
            }
        }

        HashtagInfo hashtag = found;

        if (hashtag != null) {
            // Both spans cover the '#' and the word, from hashTagIndex to end. This variant always
            // uses the tab bar colour.
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor(ThemeColors.getTabBarColor(view.getContext()))), hashTagIndex, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ClickableSpan() {
                public void onClick(View clickedView) {

                    String hashtagId = hashtag.getHashtagId();
                    // True only when the stored value equals 1.
                    boolean isChallenge = hashtag.isChallenge() == 1;
                    String hashTagName = hashtag.getTitle();

                    listener.onHashtagClick(hashtagId, isChallenge, hashTagName, videoInfo);
                }

                public void updateDrawState(TextPaint paint) {
                    paint.setUnderlineText(false);
                }
            }, hashTagIndex, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The shared spannable is set on the view after each match, so the view shows links as
            // they are added.
            view.setLinksClickable(true);
            view.setMovementMethod(LinkMovementMethod.getInstance());
            view.setText(spannable);
        }

        return end;
    }


    /**
     * Callback version of linkifyHashtagWithListener, with the same word and lookup rules. The
     * colour follows the syncing state, and a tap invokes callback with the id, the challenge
     * flag, the title and the VideoInfo.
     */
    public static final int linkifyHashtag(TextView view, VideoInfo videoInfo, int hashTagIndex, SpannableString spannable, Function4<? super String, ? super Boolean, ? super String, ? super VideoInfo, Unit> callback) {
        String text = view.getText().toString();

        char[] separators = SEPARATORS;
        int start = hashTagIndex + 1;
        // The word ends at the next separator or at the end of the text.
        int end = StringsKt.indexOfAny(text, separators, start, false);
        if (end == -1) {
            end = text.length();
        }

        String fullWord = text.substring(start, end);

        HashtagInfo found = null;
        for (HashtagInfo match : videoInfo.getHashtags()) {
            String hashtagTitle = match.getTitle();
            boolean contains = StringsKt.contains(hashtagTitle, fullWord, false);
            if (contains) {
                found = match;
                break;
            }
        }

        HashtagInfo hashtag = found;

        if (hashtag != null) {
            spannable.setSpan(new ForegroundColorSpan(AppState.INSTANCE.isSyncing() ? Color.parseColor(ViewUtilsKt.getDefaultColor(view.getContext())) : Color.parseColor(ThemeColors.getTabBarColor(view.getContext()))), hashTagIndex, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ClickableSpan() {
                public void onClick(View clickedView) {
                    callback.invoke(hashtag.getHashtagId(), hashtag.isChallenge() == 1, hashtag.getTitle(), videoInfo);
                }

                public void updateDrawState(TextPaint paint) {
                    paint.setUnderlineText(false);
                }
            }, hashTagIndex, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setLinksClickable(true);
            view.setMovementMethod(LinkMovementMethod.getInstance());
            view.setText(spannable);
        }

        return end;
    }


    /**
     * Mention version of the hashtag step. The word after '@' is matched against tagged users'
     * names by case-sensitive substring, with the first user in the list winning. A tap passes the
     * user id to the listener. The colour is always the tab bar colour, and the method returns the
     * word's end.
     */
    public static final int linkifyMentionWithListener(TextView view, VideoInfo videoInfo, int mentionIndex, SpannableString spannable, LinkActionListener listener) {
        String text = view.getText().toString();

        char[] separators = SEPARATORS;
        int start = mentionIndex + 1;
        // The word ends at the next separator or at the end of the text.
        int end = StringsKt.indexOfAny(text, separators, start, false);
        if (end == -1) {
            end = text.length();
        }

        String fullWord = text.substring(start, end);

        UserInfo found = null;
        for (UserInfo match : videoInfo.getTaggedUsers()) {
            String userName = match.getUserName();
            boolean contains = StringsKt.contains(userName, fullWord, false);
            if (contains) {
                found = match;
                break;
            }
        }

        UserInfo user = found;

        if (user != null) {
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor(ThemeColors.getTabBarColor(view.getContext()))), mentionIndex, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ClickableSpan() {
                public void onClick(View clickedView) {
                    listener.onUserClick(user.getUserId());
                }

                public void updateDrawState(TextPaint paint) {
                    paint.setUnderlineText(false);
                }
            }, mentionIndex, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setLinksClickable(true);
            view.setMovementMethod(LinkMovementMethod.getInstance());
            view.setText(spannable);
        }

        return end;
    }


    /**
     * Same as linkifyMentionWithListener, except that the colour follows the syncing state and a
     * tap invokes callback with the user id.
     */
    public static final int linkifyMention(TextView view, VideoInfo videoInfo, int mentionIndex, SpannableString spannable, Function1<? super String, Unit> callback) {
        String text = view.getText().toString();

        char[] separators = SEPARATORS;
        int start = mentionIndex + 1;
        // The word ends at the next separator or at the end of the text.
        int end = StringsKt.indexOfAny(text, separators, start, false);
        if (end == -1) {
            end = text.length();
        }

        String fullWord = text.substring(start, end);

        UserInfo found = null;
        for (UserInfo match : videoInfo.getTaggedUsers()) {
            String userName = match.getUserName();
            boolean contains = StringsKt.contains(userName, fullWord, false);
            if (contains) {
                found = match;
                break;
            }
        }

        UserInfo user = found;

        if (user != null) {
            spannable.setSpan(new ForegroundColorSpan(AppState.INSTANCE.isSyncing() ? Color.parseColor(ViewUtilsKt.getDefaultColor(view.getContext())) : Color.parseColor(ThemeColors.getTabBarColor(view.getContext()))), mentionIndex, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ClickableSpan() {
                public void onClick(View clickedView) {
                    callback.invoke(user.getUserId());
                }

                public void updateDrawState(TextPaint paint) {
                    paint.setUnderlineText(false);
                }
            }, mentionIndex, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setLinksClickable(true);
            view.setMovementMethod(LinkMovementMethod.getInstance());
            view.setText(spannable);
        }

        return end;
    }
}
