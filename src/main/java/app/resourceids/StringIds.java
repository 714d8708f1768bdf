package app.resourceids;

import com.telvora.R;

/** The strings the direct-message list, chat rows and chat window show (names as the code uses them). */
public final class StringIds {
    public static final int direct_messages_title = R.string.sdkdm_direct_messages_title;
    public static final int delete_chat_confirmation = R.string.sdkdm_delete_chat_confirmation;
    public static final int common_delete = R.string.sdkdm_delete;
    public static final int common_cancel = R.string.sdkdm_cancel;
    public static final int today = R.string.sdkdm_today;
    public static final int yesterday = R.string.sdkdm_yesterday;

    private StringIds() {
    }
}
