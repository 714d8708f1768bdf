/*
 * Holds final references to the report dialog's buttons, root layout, icon and two text views. It
 * also holds a protected view model field that subclasses assign and then read during binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.report.ReportAlertDialogViewModel;

public abstract class ReportSheetBindingBase extends ViewDataBinding {
    @NonNull
    public final Button positiveButton;

    @NonNull
    public final Button negativeButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    protected ReportAlertDialogViewModel viewModel;

    /**
     * The two Button parameters share one type, as do the two TextView parameters, so callers must
     * keep the declared order. A swap still compiles but wires the wrong view.
     */
    protected ReportSheetBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , Button positiveButton, Button negativeButton, ConstraintLayout rootLayout
        , ImageView iconImage, TextView titleText, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.messageText = messageText;
    }

}
