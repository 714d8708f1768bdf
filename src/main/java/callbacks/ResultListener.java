/*
 * Callback pair reporting whether a given display mode was accepted or rejected.
 */
package callbacks;

import app.inapp.DisplayMode;

public interface ResultListener {

    void onAccepted(DisplayMode displayType);
    void onRejected(DisplayMode displayType);
}
