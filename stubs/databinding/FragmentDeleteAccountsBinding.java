// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkaccount_delete_account (the delete-account screen: toolbar, message, delete button).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telvora.R;

public final class FragmentDeleteAccountsBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final FrameLayout toolbarContainer;
    public final TextView tvDeleteMessage;
    public final TextView btnDelete;

    /**
     * The views are looked up with plain findViewById and no check, so a missing id leaves its
     * field null here; generated bindings throw a NullPointerException naming the missing view.
     */
    private FragmentDeleteAccountsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbarContainer = rootView.findViewById(R.id.sdkaccount_delete_toolbar);
        this.tvDeleteMessage = rootView.findViewById(R.id.sdkaccount_delete_message);
        this.btnDelete = rootView.findViewById(R.id.sdkaccount_delete_button);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentDeleteAccountsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDeleteAccountsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sdkaccount_delete_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentDeleteAccountsBinding((LinearLayout) root);
    }

    public static FragmentDeleteAccountsBinding bind(View root) {
        return new FragmentDeleteAccountsBinding((LinearLayout) root);
    }
}
