/*
 * Contract for opening a URL on behalf of a given activity.
 */
package analytics;

import android.app.Activity;

public interface ActivityUrlCallback {
    void openUrl(Activity activity, String url);
}
