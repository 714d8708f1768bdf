// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout activity_home (the nav host and the included bottom bar).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.telvora.R;

/**
 * Binds the home layout's nav host and included bottom bar; a missing nav host stays null, where
 * generated bindings throw.
 */
public final class ActivityHomeBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final FragmentContainerView navHostFragmentActivityHome;
    public final HomeNavViewBinding navView;

    private ActivityHomeBinding(LinearLayout rootView, FragmentContainerView navHost, HomeNavViewBinding navView) {
        this.rootView = rootView;
        this.navHostFragmentActivityHome = navHost;
        this.navView = navView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_home, null, false));
    }

    public static ActivityHomeBinding bind(View root) {
        return new ActivityHomeBinding((LinearLayout) root,
                root.findViewById(R.id.nav_host_fragment_activity_home),
                HomeNavViewBinding.bind(root.findViewById(R.id.nav_view)));
    }
}
