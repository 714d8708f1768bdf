// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkprofile_follower_following (the followers and following tabs, com.miriria.profile.fragment.FollowerFollowingFragment).
package profilebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

import com.telvora.R;

public final class PlusSawProfileFollowerFollowingFragmentBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final ImageView ivBack;
    public final ImageView ivToolbarBack;

    /**
     * A tab, pager or back view missing from the layout becomes a null field here, unlike
     * generated view binding, which throws NullPointerException reporting the absent ID.
     */
    private PlusSawProfileFollowerFollowingFragmentBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.tabLayout = rootView.findViewById(R.id.sdkprofile_ff_tabs);
        this.viewPager = rootView.findViewById(R.id.sdkprofile_ff_pager);
        this.ivBack = rootView.findViewById(R.id.sdkprofile_ff_back);
        this.ivToolbarBack = rootView.findViewById(R.id.sdkprofile_ff_toolbar_back);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PlusSawProfileFollowerFollowingFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sdkprofile_follower_following, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PlusSawProfileFollowerFollowingFragmentBinding((LinearLayout) root);
    }

    public static PlusSawProfileFollowerFollowingFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
