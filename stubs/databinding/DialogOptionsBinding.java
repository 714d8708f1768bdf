// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout creator_vertical_dialog_options (the vertical camera's filter and timer sheet, com.miriria.creator.ui.vertical.VerticalCreatorFragment).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvora.R;

public final class DialogOptionsBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final TextView titleText;
    public final TextView cancelButton;
    public final TextView doneButton;
    public final RecyclerView filterList;
    public final ConstraintLayout timerLayout;
    public final TextView timerOff;
    public final TextView timerTwo;
    public final TextView timerFour;
    public final TextView timerNine;

    private DialogOptionsBinding(ConstraintLayout rootView, TextView titleText, TextView cancelButton, TextView doneButton, RecyclerView filterList, ConstraintLayout timerLayout, TextView timerOff, TextView timerTwo, TextView timerFour, TextView timerNine) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.cancelButton = cancelButton;
        this.doneButton = doneButton;
        this.filterList = filterList;
        this.timerLayout = timerLayout;
        this.timerOff = timerOff;
        this.timerTwo = timerTwo;
        this.timerFour = timerFour;
        this.timerNine = timerNine;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogOptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.creator_vertical_dialog_options, parent, attachToParent));
    }

    public static DialogOptionsBinding bind(View root) {
        return new DialogOptionsBinding((ConstraintLayout) root,
                (TextView) root.findViewById(R.id.titleText),
                (TextView) root.findViewById(R.id.cancelButton),
                (TextView) root.findViewById(R.id.doneButton),
                (RecyclerView) root.findViewById(R.id.filterList),
                (ConstraintLayout) root.findViewById(R.id.timerLayout),
                (TextView) root.findViewById(R.id.timerOff),
                (TextView) root.findViewById(R.id.timerTwo),
                (TextView) root.findViewById(R.id.timerFour),
                (TextView) root.findViewById(R.id.timerNine));
    }
}
