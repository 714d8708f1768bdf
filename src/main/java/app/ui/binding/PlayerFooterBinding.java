/*
 * Abstract holder that passes the component, root and field count to ViewDataBinding and keeps
 * seven views of one layout as public final fields, with no inflate or bind method of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

public abstract class PlayerFooterBinding extends ViewDataBinding {

    public final View dividerView;

    public final ObvaToRegularTextView titleText;

    public final TextView timeText;

    public final DefaultTimeBar timeBar;

    public final ConstraintLayout controlsLayout;

    public final LinearLayout extraLayout;

    public final View bottomDivider;

    /**
     * Arguments are stored as given, without null checks; dividerView and bottomDivider share the
     * type View, so swapping them still compiles.
     */
    public PlayerFooterBinding(Object bindingComponent, View root, int localFieldCount, View dividerView,
                                  ObvaToRegularTextView titleText, TextView timeText, DefaultTimeBar timeBar,
                                  ConstraintLayout controlsLayout, LinearLayout extraLayout, View bottomDivider) {
        super(bindingComponent, root, localFieldCount);
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.timeText = timeText;
        this.timeBar = timeBar;
        this.controlsLayout = controlsLayout;
        this.extraLayout = extraLayout;
        this.bottomDivider = bottomDivider;
    }
}
