// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkrewards_activity_rewards.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.telvora.R;

public final class ActivityRewardsBinding implements ViewBinding {

    private final View rootView;

    private ActivityRewardsBinding(View root) {
        this.rootView = root;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityRewardsBinding inflate(LayoutInflater inflater) {
        return new ActivityRewardsBinding(inflater.inflate(R.layout.sdkrewards_activity_rewards, null, false));
    }
}
