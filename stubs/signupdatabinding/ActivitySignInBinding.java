// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkprofile_activity_sign_in (the sign-in activity's fragment container).
package signupdatabinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.telvora.R;

public final class ActivitySignInBinding implements ViewBinding {

    private final FrameLayout rootView;

    private ActivitySignInBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivitySignInBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.sdkprofile_activity_sign_in, null, false));
    }

    public static ActivitySignInBinding bind(View root) {
        return new ActivitySignInBinding((FrameLayout) root);
    }
}
