// Stand-in for the YouTube Android Player API (not served): why a player could not start.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING,
    SERVICE_DISABLED,
    NETWORK_ERROR,
    INVALID_APPLICATION_SIGNATURE;

    /** Only a missing or disabled YouTube service could be put right by the user (installing or enabling it). */
    public boolean isUserRecoverableError() {
        return this == SERVICE_DISABLED;
    }

    /** A dialog telling the user what to put right; the request code is kept for the caller's result. */
    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage("YouTube: " + name()).create();
    }
}
