package profileres;

import com.telvora.R;

/** The schemes ProfileDMActivity opens a profile by (prefixed with the package): the module's home (own profile) and a user's profile. */
public final class StringRes {
    public static final int presentationSchemeHome = R.string.plus_presentation_scheme_home;
    public static final int presentationSchemeProfile = R.string.plus_saw_presentation_scheme_my_profile;

    private StringRes() {
    }
}
