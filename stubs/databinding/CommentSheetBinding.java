// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkcomments_sheet (VerticalCommentBottomSheet, the vertical feed's comment sheet).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.miriria.presentation.customView.ObvaToEditText;
import com.telvora.R;

public final class CommentSheetBinding implements ViewBinding {

    /** The sheet's header (an included layout's binding). */
    public static final class Header {
        public final View root;
        public final TextView headerTitle;

        Header(View root) {
            this.root = root;
            headerTitle = root.findViewById(R.id.sheetHeaderTitle);
        }
    }

    private final CoordinatorLayout rootView;
    public final View sheetContainer;
    public final Header headerLayout;
    public final ImageView closeButton;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerLayout;
    public final ProgressBar progressBar;
    public final ImageView scrollTop;
    public final View replyLayout;
    public final TextView replyHint;
    public final ImageView clearReply;
    public final View inputLayout;
    public final ObvaToEditText commentInput;
    public final TextView submitButton;

    private CommentSheetBinding(CoordinatorLayout root) {
        rootView = root;
        // A view missing from the layout leaves its field null in this stub, unlike Android view
        // binding, which throws NullPointerException for a missing required view.
        sheetContainer = root.findViewById(R.id.sheetContainer);
        headerLayout = new Header(root.findViewById(R.id.sheetHeader));
        closeButton = root.findViewById(R.id.sheetClose);
        swipeRefresh = root.findViewById(R.id.sheetRefresh);
        recyclerView = root.findViewById(R.id.sheetComments);
        shimmerLayout = root.findViewById(R.id.sheetShimmer);
        progressBar = root.findViewById(R.id.sheetLoadMore);
        scrollTop = root.findViewById(R.id.sheetScrollTop);
        replyLayout = root.findViewById(R.id.sheetReplyLayout);
        replyHint = root.findViewById(R.id.sheetReplyHint);
        clearReply = root.findViewById(R.id.sheetReplyClear);
        inputLayout = root.findViewById(R.id.sheetInputLayout);
        commentInput = root.findViewById(R.id.sheetInput);
        submitButton = root.findViewById(R.id.sheetSubmit);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static CommentSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sdkcomments_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new CommentSheetBinding((CoordinatorLayout) root);
    }
}
