package profileres;

import com.telvora.R;

/** Ids ProfileActivity looks up: its navigation host and the start destinations of its graph. */
public final class ProfileIds {
    public static final int navHostFragment = R.id.sdkprofile_nav_host_fragment;
    public static final int profileFragment = R.id.sdkprofile_profile_fragment;
    public static final int editProfileFragment = R.id.sdkprofile_edit_profile_fragment;
    public static final int moreFragment = R.id.sdkprofile_more_fragment;
    public static final int followersFollowingFragment = R.id.sdkprofile_followers_following_fragment;

    private ProfileIds() {
    }
}
