// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkprofile_edit_profile (the profile edit form, com.miriria.profile.fragment.ProfileEditFragment).
package profilebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBinding;

import com.telvora.R;

public final class PlusSawProfileEditProfileBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final TextView txtSave;
    public final TextView obvaToProfileIsUserNameAvailable;
    public final ImageView obvaToProfileRightImage;
    public final ImageView obvaToProfileErrorImage;
    public final ProgressBar obvaToProfileUserNmaeProgressBar;
    public final ProgressBar saveProgressBar;
    public final ProgressBar progressBar;
    public final LinearLayout dismissKeyboard;
    public final EditText userName;
    public final EditText fullName;
    public final EditText description;
    public final SimpleDraweeView profileImage;
    public final TextView descriptionCount;
    public final TextView userNameCount;
    public final TextView txtNameCount;
    public final TextView obvaToProfileAdd;
    public final FrameLayout toolbarContainer;

    /**
     * Each of these lookups stores null when its ID is not in the inflated form. Generated view
     * binding instead fails at bind time with NullPointerException naming the missing ID.
     */
    private PlusSawProfileEditProfileBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.txtSave = rootView.findViewById(R.id.sdkprofile_edit_save);
        this.obvaToProfileIsUserNameAvailable = rootView.findViewById(R.id.sdkprofile_edit_user_name_available);
        this.obvaToProfileRightImage = rootView.findViewById(R.id.sdkprofile_edit_user_name_ok);
        this.obvaToProfileErrorImage = rootView.findViewById(R.id.sdkprofile_edit_user_name_error);
        this.obvaToProfileUserNmaeProgressBar = rootView.findViewById(R.id.sdkprofile_edit_user_name_progress);
        this.saveProgressBar = rootView.findViewById(R.id.sdkprofile_edit_save_progress);
        this.progressBar = rootView.findViewById(R.id.sdkprofile_edit_progress);
        this.dismissKeyboard = rootView.findViewById(R.id.sdkprofile_edit_dismiss_keyboard);
        this.userName = rootView.findViewById(R.id.sdkprofile_edit_user_name);
        this.fullName = rootView.findViewById(R.id.sdkprofile_edit_full_name);
        this.description = rootView.findViewById(R.id.sdkprofile_edit_description);
        this.profileImage = rootView.findViewById(R.id.sdkprofile_edit_image);
        this.descriptionCount = rootView.findViewById(R.id.sdkprofile_edit_description_count);
        this.userNameCount = rootView.findViewById(R.id.sdkprofile_edit_user_name_count);
        this.txtNameCount = rootView.findViewById(R.id.sdkprofile_edit_full_name_count);
        this.obvaToProfileAdd = rootView.findViewById(R.id.sdkprofile_edit_user_name_at);
        this.toolbarContainer = rootView.findViewById(R.id.sdkprofile_edit_toolbar_container);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static PlusSawProfileEditProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sdkprofile_edit_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PlusSawProfileEditProfileBinding((FrameLayout) root);
    }
}
