// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkdiscover_activity_notification.
package notificationbinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.telvora.R;

public final class ActivityNotificationBinding implements ViewBinding {

    private final View rootView;

    private ActivityNotificationBinding(View root) {
        this.rootView = root;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityNotificationBinding inflate(LayoutInflater inflater) {
        return new ActivityNotificationBinding(inflater.inflate(R.layout.sdkdiscover_activity_notification, null, false));
    }
}
