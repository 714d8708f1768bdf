package permission;

import com.telvora.R;

/**
 * The strings the dialogs of this package show, as declared in the resources.
 */
public final class StringRes {
    /** Told when a report could not be sent. */
    public static final int reportFailed = R.string.sdkfeed_report_failed;
    /** The module page a message dialog's primary button opens when it opens no action of its own (a scheme, prefixed with the package). */
    public static final int browserUrl = R.string.plus_presentation_scheme_home;

    private StringRes() {
    }
}
