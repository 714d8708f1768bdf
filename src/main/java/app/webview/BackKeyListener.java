/*
 * Returns true, consuming the event, only when the back key is released; a back-key press and
 * every other key return false and go on to default handling.
 */
package app.webview;

import android.view.KeyEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

// Consumes the release of the back key.
public final class BackKeyListener implements View.OnKeyListener {
    BackKeyListener() {
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intrinsics.checkNotNull(event);
            if (event.getAction() == KeyEvent.ACTION_UP) {
                return true;
            }
        }
        return false;
    }
}
