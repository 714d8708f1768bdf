// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkdiscover_notification_fragment.
package notificationbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.telvora.R;

public final class NotificationBinding implements ViewBinding {

    private final View rootView;
    public final ImageView toolbarBackImage;
    public final TextView titleText;
    public final ShimmerFrameLayout obvaToNotificationCardShimmerView;
    public final RecyclerView recyclerView;
    public final TextView obvaToNotificationNoItem;
    public final TextView errorContainer;
    public final ProgressBar obvaToNotificationProgressbar;
    public final FrameLayout childContainer;

    private NotificationBinding(View root) {
        this.rootView = root;
        this.toolbarBackImage = root.findViewById(R.id.toolbarBackImage);
        this.titleText = root.findViewById(R.id.titleText);
        this.obvaToNotificationCardShimmerView = root.findViewById(R.id.obvaToNotificationCardShimmerView);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.obvaToNotificationNoItem = root.findViewById(R.id.obvaToNotificationNoItem);
        this.errorContainer = root.findViewById(R.id.errorContainer);
        this.obvaToNotificationProgressbar = root.findViewById(R.id.obvaToNotificationProgressbar);
        this.childContainer = root.findViewById(R.id.childContainer);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * With attachToParent true, LayoutInflater.inflate returns the parent, so this stub binds the
     * parent as root and looks its views up there. Generated view binding inflates unattached,
     * then adds and binds the layout's root.
     */
    public static NotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new NotificationBinding(inflater.inflate(R.layout.sdkdiscover_notification_fragment, parent, attachToParent));
    }
}
