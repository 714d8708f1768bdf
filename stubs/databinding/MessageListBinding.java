// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkdm_message_list (MessageListFragment, the chat list).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.telvora.R;

public final class MessageListBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final ConstraintLayout toolbarLayout;
    public final EditText searchInput;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final TextView emptyView;

    private MessageListBinding(LinearLayout rootView, ConstraintLayout toolbarLayout, EditText searchInput, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView, ProgressBar progressBar, TextView emptyView) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.searchInput = searchInput;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.emptyView = emptyView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MessageListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater returns the parent, so bind casts the parent
        // to LinearLayout and searches it. Generated bindings inflate unattached and bind the
        // layout itself.
        return bind(inflater.inflate(R.layout.sdkdm_message_list, parent, attachToParent));
    }

    public static MessageListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MessageListBinding bind(View root) {
        return new MessageListBinding((LinearLayout) root,
                root.findViewById(R.id.toolbarLayout),
                root.findViewById(R.id.searchInput),
                root.findViewById(R.id.swipeRefresh),
                root.findViewById(R.id.recyclerView),
                root.findViewById(R.id.progressBar),
                root.findViewById(R.id.emptyView));
    }
}
