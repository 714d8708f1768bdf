package app.resources2;

/** String ids the creator's adapters, text watchers and trim screen use (names as the code uses them). */
public final class StringRes {
    /** The button beside a person in the tag list. */
    public static final int tag_action = com.telvora.R.string.sdkcreator_tag_action;
    /** The longest caption / text post, shown after the typed count ("12/500"). */
    public static final int captionMaxLength = com.telvora.R.string.sdkcreator_caption_max_length;
    public static final int caption_char_limit = com.telvora.R.string.sdkcreator_caption_max_length;
    public static final int text_post_char_limit = com.telvora.R.string.sdkcreator_text_post_max_length;
    /** The tabs of the media picker. */
    public static final int miriria_common_video = com.telvora.R.string.sdkcreator_tab_video;
    public static final int miriria_common_image = com.telvora.R.string.sdkcreator_tab_image;
    public static final int miriria_common_text = com.telvora.R.string.sdkcreator_tab_text;
    /** A tagged person's profile (the module's user-profile link). */
    public static final int profile_deeplink = com.telvora.R.string.deeplink_user_profile;
    public static final int profileDeepLink = com.telvora.R.string.deeplink_user_profile;
    /** The trim screen's loading and leave-without-trimming texts. */
    public static final int loadingTitle = com.telvora.R.string.sdkcreator_loading_title;
    public static final int loadingMessage = com.telvora.R.string.sdkcreator_loading_message;
    public static final int trimmingMessage = com.telvora.R.string.sdkcreator_trimming_message;
    public static final int exitConfirmTitle = com.telvora.R.string.sdkcreator_exit_title;
    public static final int exitConfirmMessage = com.telvora.R.string.sdkcreator_exit_message;
    public static final int exitConfirmButton = com.telvora.R.string.sdkcreator_exit_confirm;
    public static final int exitCancelButton = com.telvora.R.string.miriria_common_cancel;
    /** The camera screens' permission popup (PermissionsFragment). */
    public static final int title = com.telvora.R.string.sdkcreator_permission_title;
    public static final int deniedMessage = com.telvora.R.string.sdkcreator_permission_denied;
    public static final int deniedMessageAndroidQ = com.telvora.R.string.sdkcreator_permission_denied_q;
    public static final int quit = com.telvora.R.string.sdkcreator_quit;
    public static final int tryAgain = com.telvora.R.string.sdkcreator_try_again;

    private StringRes() {
    }
}
