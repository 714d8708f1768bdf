// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkprofile_report_user_dialog (the report-a-user dialog, app.ui.report.ReportUserFragment).
package profilebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

import com.telvora.R;

public final class PlusSawProfileReportUserDialogBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final ShimmerFrameLayout shimmerProfile;
    public final ImageView closeButton;
    public final TextView reportButton;

    /**
     * A missing shimmer, close or report view leaves a null field here. Generated view binding
     * throws NullPointerException naming the missing ID.
     */
    private PlusSawProfileReportUserDialogBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.shimmerProfile = rootView.findViewById(R.id.sdkprofile_report_shimmer);
        this.closeButton = rootView.findViewById(R.id.sdkprofile_report_close);
        this.reportButton = rootView.findViewById(R.id.sdkprofile_report_submit);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PlusSawProfileReportUserDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sdkprofile_report_user_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PlusSawProfileReportUserDialogBinding((LinearLayout) root);
    }
}
