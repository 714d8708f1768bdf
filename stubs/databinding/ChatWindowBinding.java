// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkdm_chat_window (ChatWindowFragment, the chat with one user).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvora.R;

public final class ChatWindowBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final ConstraintLayout toolbarLayout;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final TextView emptyView;
    public final EditText messageInput;
    public final ImageView sendButton;

    private ChatWindowBinding(LinearLayout rootView, ConstraintLayout toolbarLayout, RecyclerView recyclerView, ProgressBar progressBar, TextView emptyView, EditText messageInput, ImageView sendButton) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.emptyView = emptyView;
        this.messageInput = messageInput;
        this.sendButton = sendButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChatWindowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater.inflate returns the parent, so bind wraps the
        // parent, unlike Android view binding, which inflates detached, adds the view itself and
        // binds that view.
        return bind(inflater.inflate(R.layout.sdkdm_chat_window, parent, attachToParent));
    }

    public static ChatWindowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChatWindowBinding bind(View root) {
        return new ChatWindowBinding((LinearLayout) root,
                root.findViewById(R.id.toolbarLayout),
                root.findViewById(R.id.recyclerView),
                root.findViewById(R.id.progressBar),
                root.findViewById(R.id.emptyView),
                root.findViewById(R.id.messageInput),
                root.findViewById(R.id.sendButton));
    }
}
