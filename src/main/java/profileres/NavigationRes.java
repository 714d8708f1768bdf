package profileres;

import com.telvora.R;

/** The profile activity's navigation graph (res/xml/sdkprofile_profile_navigation.xml). */
public final class NavigationRes {
    public static final int profileNavigation = R.navigation.sdkprofile_profile_navigation;

    private NavigationRes() {
    }
}
