// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkprofile_dm_options_sheet (a direct message's options: delete, or report).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telvora.R;

public final class DmOptionsSheetBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final LinearLayout dmSectionDelete;
    public final LinearLayout dmSectionReport;
    public final TextView deleteLabel;
    public final TextView reportLabel;

    private DmOptionsSheetBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Missing views give null here instead of the NullPointerException Android view binding
        // throws.
        this.dmSectionDelete = rootView.findViewById(R.id.dm_section_delete);
        this.dmSectionReport = rootView.findViewById(R.id.dm_section_report);
        this.deleteLabel = rootView.findViewById(R.id.dm_delete_label);
        this.reportLabel = rootView.findViewById(R.id.dm_report_label);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DmOptionsSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sdkprofile_dm_options_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DmOptionsSheetBinding((LinearLayout) root);
    }
}
