// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkprofile_private_profile (the private profile, com.miriria.profile.fragment.PrivateProfileFragment:
// the signed-in user's liked, commented and shared videos in three tabs).
package profilebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import com.telvora.R;

public final class PlusSawProfilePrivateProfileBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final ShimmerFrameLayout shimmerLayout;
    public final LinearLayout toolbar;
    public final LinearLayout toolbarLayout;
    public final ImageView toolbarBackButton;
    public final SimpleDraweeView toolbarProfileImage;
    public final TextView toolbarUserNameText;
    public final AppBarLayout appBarLayout;
    public final ImageView backButton;
    public final SimpleDraweeView profileImage;
    public final TextView userNameText;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * If the inflated layout lacks any of these IDs, the field is simply null in this stub.
     * Generated view binding throws NullPointerException reporting the missing ID at bind time.
     */
    private PlusSawProfilePrivateProfileBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.shimmerLayout = rootView.findViewById(R.id.sdkprofile_pp_shimmer);
        this.toolbar = rootView.findViewById(R.id.sdkprofile_pp_toolbar);
        this.toolbarLayout = rootView.findViewById(R.id.sdkprofile_pp_toolbar_layout);
        this.toolbarBackButton = rootView.findViewById(R.id.sdkprofile_pp_toolbar_back);
        this.toolbarProfileImage = rootView.findViewById(R.id.sdkprofile_pp_toolbar_image);
        this.toolbarUserNameText = rootView.findViewById(R.id.sdkprofile_pp_toolbar_user_name);
        this.appBarLayout = rootView.findViewById(R.id.sdkprofile_pp_app_bar);
        this.backButton = rootView.findViewById(R.id.sdkprofile_pp_back);
        this.profileImage = rootView.findViewById(R.id.sdkprofile_pp_image);
        this.userNameText = rootView.findViewById(R.id.sdkprofile_pp_user_name);
        this.tabLayout = rootView.findViewById(R.id.sdkprofile_pp_tabs);
        this.viewPager = rootView.findViewById(R.id.sdkprofile_pp_pager);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PlusSawProfilePrivateProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sdkprofile_private_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PlusSawProfilePrivateProfileBinding((LinearLayout) root);
    }

    public static PlusSawProfilePrivateProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
