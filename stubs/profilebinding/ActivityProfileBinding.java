// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkprofile_activity_profile (com.miriria.profile.ProfileActivity, the host of the profile navigation graph).
package profilebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.telvora.R;

public final class ActivityProfileBinding implements ViewBinding {

    private final FrameLayout rootView;


    private ActivityProfileBinding(FrameLayout rootView) {
        this.rootView = rootView;

    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sdkprofile_activity_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityProfileBinding((FrameLayout) root);
    }

    public static ActivityProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
