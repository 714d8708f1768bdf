package app.sheets;

import com.telvora.R;

/**
 * The strings the captions and comment rows of this package show, as declared in the resources.
 */
public final class StringIds {
    /** The label that expands a collapsed caption, and the one after a cut caption. */
    public static final int moreLabel = R.string.sdkfeed_more;
    public static final int showMoreLabel = R.string.sdkfeed_show_more;
    /** What a cut caption ends with before its label. */
    public static final int ellipsis = R.string.sdkfeed_ellipsis;
    /** The comment sheet's rows: "View N replies" / "View N more replies", and what a hidden comment shows. */
    public static final int viewPrefix = R.string.sdkcomments_view;
    public static final int repliesSuffix = R.string.sdkcomments_replies;
    public static final int moreRepliesSuffix = R.string.sdkcomments_more_replies;
    public static final int hiddenCommentText = R.string.sdkfeed_hidden_comment;
    public static final int selectedCommentText = R.string.sdkfeed_hidden_comment;
    /** The label of the slide-down dialog (app.dialogs.SlideDownDialogFragment) while the SDK syncs, and otherwise. */
    public static final int syncingLabel = R.string.sdkcomments_syncing;
    public static final int idleLabel = R.string.sdkcomments_idle;

    private StringIds() {
    }
}
