// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkdm_activity_direct_message (DirectMessageActivity, ProfileDMActivity).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.telvora.R;

/**
 * Binds the direct-message layout's root and its container frame; a missing container leaves the
 * field null, where generated bindings throw.
 */
public final class ActivityDirectMessageBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final FrameLayout container;

    private ActivityDirectMessageBinding(FrameLayout rootView, FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityDirectMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.sdkdm_activity_direct_message, parent, attachToParent));
    }

    public static ActivityDirectMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDirectMessageBinding bind(View root) {
        return new ActivityDirectMessageBinding((FrameLayout) root,
                root.findViewById(R.id.container));
    }
}
