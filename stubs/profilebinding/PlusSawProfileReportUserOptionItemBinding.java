// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkprofile_report_option_item (one reason of the report-a-user dialog, app.profile.ui.ReportOptionAdapter).
package profilebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telvora.R;

public final class PlusSawProfileReportUserOptionItemBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final TextView labelText;
    public final RadioButton radioButton;

    /**
     * An absent label or radio ID gives a null field in this stub. Generated view binding throws
     * NullPointerException naming that ID instead.
     */
    private PlusSawProfileReportUserOptionItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.labelText = rootView.findViewById(R.id.sdkprofile_report_option_label);
        this.radioButton = rootView.findViewById(R.id.sdkprofile_report_option_radio);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PlusSawProfileReportUserOptionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sdkprofile_report_option_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PlusSawProfileReportUserOptionItemBinding((LinearLayout) root);
    }
}
