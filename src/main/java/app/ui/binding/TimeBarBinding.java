/*
 * Abstract holder that passes the component, root and field count to ViewDataBinding and keeps two
 * TextViews, an ExoPlayer DefaultTimeBar and a LinearLayout as public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public abstract class TimeBarBinding extends ViewDataBinding {

    public final TextView elapsedText;

    public final TextView durationText;

    public final DefaultTimeBar timeBar;

    public final LinearLayout barLayout;

    /**
     * elapsedText and durationText share a type, so swapped arguments still compile.
     */
    public TimeBarBinding(Object bindingComponent, View root, int localFieldCount, TextView elapsedText,
                             TextView durationText, DefaultTimeBar timeBar, LinearLayout barLayout) {
        super(bindingComponent, root, localFieldCount);
        this.elapsedText = elapsedText;
        this.durationText = durationText;
        this.timeBar = timeBar;
        this.barLayout = barLayout;
    }
}
