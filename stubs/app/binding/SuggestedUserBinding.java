// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkprofile_user_item (a follower's row, app.profile.ui.UserListAdapter).
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBinding;

import com.telvora.R;

public final class SuggestedUserBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final SimpleDraweeView avatar;
    public final TextView fullNameText;
    public final TextView userNameText;
    public final TextView followButton;

    /**
     * A view missing from the layout is left null in this stub, unlike Android's generated view
     * binding, whose bind throws a NullPointerException naming the missing id.
     */
    private SuggestedUserBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.avatar = rootView.findViewById(R.id.sdkprofile_user_avatar);
        this.fullNameText = rootView.findViewById(R.id.sdkprofile_user_full_name);
        this.userNameText = rootView.findViewById(R.id.sdkprofile_user_name);
        this.followButton = rootView.findViewById(R.id.sdkprofile_user_follow);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SuggestedUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sdkprofile_user_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SuggestedUserBinding((LinearLayout) root);
    }

    public static SuggestedUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
