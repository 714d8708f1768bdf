package permission;

import com.telvora.R;

/**
 * The strings the dialogs of this package show, as declared in the resources.
 */
public final class StringRes {
    /** Told when a report could not be sent. */
    public static final int reportFailed = R.string.sdkfeed_report_failed;

    private StringRes() {
    }
}
