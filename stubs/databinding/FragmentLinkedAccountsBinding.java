// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkaccount_linked_accounts (the linked-accounts screen: toolbar, the Facebook and Instagram rows, the login button).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.login.widget.LoginButton;

import androidx.viewbinding.ViewBinding;

import com.telvora.R;

public final class FragmentLinkedAccountsBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final FrameLayout toolbarContainer;
    public final LinearLayout obvaToProfileFbLayout;
    public final ImageView obvaToProfileFbIcon;
    public final TextView obvaToProfileFbUserId;
    public final CheckBox obvaToProfileFbCheckbox;
    public final LinearLayout obvaToProfileInstaLayout;
    public final ImageView obvaToProfileInstaIcon;
    public final TextView obvaToProfileInstaUserId;
    public final CheckBox obvaToProfileInstaCheckbox;
    public final LoginButton obvaToProfileFbLoginButton;

    /**
     * The lookups have no null check, so a missing id stores null in its field; a generated
     * binding throws a NullPointerException naming the view.
     */
    private FragmentLinkedAccountsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbarContainer = rootView.findViewById(R.id.sdkaccount_linked_toolbar);
        this.obvaToProfileFbLayout = rootView.findViewById(R.id.sdkaccount_linked_fb_layout);
        this.obvaToProfileFbIcon = rootView.findViewById(R.id.sdkaccount_linked_fb_icon);
        this.obvaToProfileFbUserId = rootView.findViewById(R.id.sdkaccount_linked_fb_user);
        this.obvaToProfileFbCheckbox = rootView.findViewById(R.id.sdkaccount_linked_fb_checkbox);
        this.obvaToProfileInstaLayout = rootView.findViewById(R.id.sdkaccount_linked_insta_layout);
        this.obvaToProfileInstaIcon = rootView.findViewById(R.id.sdkaccount_linked_insta_icon);
        this.obvaToProfileInstaUserId = rootView.findViewById(R.id.sdkaccount_linked_insta_user);
        this.obvaToProfileInstaCheckbox = rootView.findViewById(R.id.sdkaccount_linked_insta_checkbox);
        this.obvaToProfileFbLoginButton = rootView.findViewById(R.id.sdkaccount_linked_fb_login);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentLinkedAccountsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLinkedAccountsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sdkaccount_linked_accounts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentLinkedAccountsBinding((LinearLayout) root);
    }

    public static FragmentLinkedAccountsBinding bind(View root) {
        return new FragmentLinkedAccountsBinding((LinearLayout) root);
    }
}
