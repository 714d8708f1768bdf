// Stand-in for the MoEngage push manager (not served by any registry): keeps the app's push
// listener and hands incoming push payloads to it.
package push;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.moengage.pushbase.push.PushMessageListener;

public final class PushManager {
    public static final Companion Companion = new Companion();
    private static final PushManager INSTANCE = new PushManager();

    private PushMessageListener pushActionListener = new PushMessageListener();
    private Context context;

    public void setPushActionListener(PushMessageListener listener) {
        this.pushActionListener = listener;
    }

    public PushMessageListener getPushActionListener() {
        return pushActionListener;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isInitialised() {
        return context != null;
    }

    /** A push arrived: the listener decides whether it is shown. */
    public boolean onMessageReceived(Context context, Bundle payload) {
        pushActionListener.k(context, payload);
        return pushActionListener.g(context, payload);
    }

    /** A shown notification was clicked. */
    public boolean onNotificationClicked(Activity activity, Bundle payload) {
        return pushActionListener.j(activity, payload);
    }

    public static final class Companion {
        private Companion() {
        }

        public PushManager getInstance() {
            return INSTANCE;
        }
    }
}
