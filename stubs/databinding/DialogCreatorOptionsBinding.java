// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout creator_dialog_options (the square camera's filter and timer sheet, com.miriria.creator.ui.square.CreatorFragment).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvora.R;

public final class DialogCreatorOptionsBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final TextView titleText;
    public final ImageView closeButton;
    public final TextView doneButton;
    public final RecyclerView filterRecycler;
    public final ConstraintLayout timerOptions;
    public final TextView timerOffButton;
    public final TextView shortTimerButton;
    public final TextView mediumTimerButton;
    public final TextView longTimerButton;

    private DialogCreatorOptionsBinding(ConstraintLayout rootView, TextView titleText, ImageView closeButton, TextView doneButton, RecyclerView filterRecycler, ConstraintLayout timerOptions, TextView timerOffButton, TextView shortTimerButton, TextView mediumTimerButton, TextView longTimerButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.doneButton = doneButton;
        this.filterRecycler = filterRecycler;
        this.timerOptions = timerOptions;
        this.timerOffButton = timerOffButton;
        this.shortTimerButton = shortTimerButton;
        this.mediumTimerButton = mediumTimerButton;
        this.longTimerButton = longTimerButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogCreatorOptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogCreatorOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.creator_dialog_options, parent, attachToParent));
    }

    public static DialogCreatorOptionsBinding bind(View root) {
        return new DialogCreatorOptionsBinding((ConstraintLayout) root,
                (TextView) root.findViewById(R.id.titleText),
                (ImageView) root.findViewById(R.id.closeButton),
                (TextView) root.findViewById(R.id.doneButton),
                (RecyclerView) root.findViewById(R.id.filterRecycler),
                (ConstraintLayout) root.findViewById(R.id.timerOptions),
                (TextView) root.findViewById(R.id.timerOffButton),
                (TextView) root.findViewById(R.id.shortTimerButton),
                (TextView) root.findViewById(R.id.mediumTimerButton),
                (TextView) root.findViewById(R.id.longTimerButton));
    }
}
