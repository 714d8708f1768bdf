// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkaccount_settings (the module's settings screen: its rows, their dividers, log out and the version).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telvora.R;

public final class SettingsBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final FrameLayout toolbarContainer;
    public final LinearLayout profileLayout;
    public final View dividerProfile;
    public final LinearLayout notificationsLayout;
    public final View dividerNotifications;
    public final LinearLayout changePasswordLayout;
    public final View dividerChangePassword;
    public final LinearLayout layLinkAccount;
    public final View dividerLinkAccount;
    public final LinearLayout helpLayout;
    public final View dividerHelp;
    public final LinearLayout layTerms;
    public final View dividerTermCondition;
    public final LinearLayout layPrivacy;
    public final View dividerPrivayPolicy;
    public final LinearLayout layAbout;
    public final View dividerAbout;
    public final Button logoutButton;
    public final TextView versionText;

    /**
     * Each field is a plain findViewById result, so a view missing from the layout leaves its
     * field null, whereas generated view binding throws NullPointerException naming the missing
     * ID.
     */
    private SettingsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbarContainer = rootView.findViewById(R.id.sdkaccount_settings_toolbar);
        this.profileLayout = rootView.findViewById(R.id.sdkaccount_settings_profile);
        this.dividerProfile = rootView.findViewById(R.id.sdkaccount_settings_divider_profile);
        this.notificationsLayout = rootView.findViewById(R.id.sdkaccount_settings_notifications);
        this.dividerNotifications = rootView.findViewById(R.id.sdkaccount_settings_divider_notifications);
        this.changePasswordLayout = rootView.findViewById(R.id.sdkaccount_settings_change_password);
        this.dividerChangePassword = rootView.findViewById(R.id.sdkaccount_settings_divider_change_password);
        this.layLinkAccount = rootView.findViewById(R.id.sdkaccount_settings_link_account);
        this.dividerLinkAccount = rootView.findViewById(R.id.sdkaccount_settings_divider_link_account);
        this.helpLayout = rootView.findViewById(R.id.sdkaccount_settings_help);
        this.dividerHelp = rootView.findViewById(R.id.sdkaccount_settings_divider_help);
        this.layTerms = rootView.findViewById(R.id.sdkaccount_settings_terms);
        this.dividerTermCondition = rootView.findViewById(R.id.sdkaccount_settings_divider_terms);
        this.layPrivacy = rootView.findViewById(R.id.sdkaccount_settings_privacy);
        this.dividerPrivayPolicy = rootView.findViewById(R.id.sdkaccount_settings_divider_privacy);
        this.layAbout = rootView.findViewById(R.id.sdkaccount_settings_about);
        this.dividerAbout = rootView.findViewById(R.id.sdkaccount_settings_divider_about);
        this.logoutButton = rootView.findViewById(R.id.sdkaccount_settings_logout);
        this.versionText = rootView.findViewById(R.id.sdkaccount_settings_version);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Runs no bindings: this layout binds no variables. */
    public void executePendingBindings() {
    }

    public static SettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sdkaccount_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SettingsBinding((LinearLayout) root);
    }

    /**
     * This runs no check beyond the cast, so a wrong view gives ClassCastException or null fields
     * instead of generated binding's missing-view exception.
     */
    public static SettingsBinding bind(View root) {
        return new SettingsBinding((LinearLayout) root);
    }
}
