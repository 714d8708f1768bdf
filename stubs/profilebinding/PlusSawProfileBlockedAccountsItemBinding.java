// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkaccount_blocked_item (a blocked-accounts row: avatar, and the name block (full and user name)).
package profilebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBinding;

import com.telvora.R;

public final class PlusSawProfileBlockedAccountsItemBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final SimpleDraweeView avatarImage;
    public final LinearLayout nameText;
    public final TextView fullNameText;
    public final TextView emailText;

    /**
     * Both inflate and bind end here. A lookup that finds no view leaves its field null in this
     * stub, whereas generated view binding throws NullPointerException with the missing ID.
     */
    private PlusSawProfileBlockedAccountsItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.avatarImage = rootView.findViewById(R.id.sdkaccount_blocked_item_avatar);
        this.nameText = rootView.findViewById(R.id.sdkaccount_blocked_item_name);
        this.fullNameText = rootView.findViewById(R.id.sdkaccount_blocked_item_full_name);
        this.emailText = rootView.findViewById(R.id.sdkaccount_blocked_item_user_name);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Runs no bindings: this layout binds no variables. */
    public void executePendingBindings() {
    }

    public static PlusSawProfileBlockedAccountsItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlusSawProfileBlockedAccountsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sdkaccount_blocked_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PlusSawProfileBlockedAccountsItemBinding((LinearLayout) root);
    }

    public static PlusSawProfileBlockedAccountsItemBinding bind(View root) {
        return new PlusSawProfileBlockedAccountsItemBinding((LinearLayout) root);
    }
}
