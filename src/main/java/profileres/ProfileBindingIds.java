package profileres;

import com.telvora.R;

/** The layout ProfileDMActivity shows: the container its chat list and chat window are added to. */
public final class ProfileBindingIds {
    public static final int profileDmLayout = R.layout.sdkdm_activity_direct_message;

    private ProfileBindingIds() {
    }
}
