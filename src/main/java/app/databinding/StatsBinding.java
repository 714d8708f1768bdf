/*
 * Holds five stat TextViews, their container and a Stats slot, passing the first three constructor
 * arguments on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.mapped.Stats;

public abstract class StatsBinding extends ViewDataBinding {

    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final LinearLayout statsLayout;
    public final TextView fifthText;
    protected Stats stats;

    /**
     * statsLayout sits between fourthText and fifthText in the argument list, so a subclass
     * passing views by position has to keep that order.
     */
    protected StatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
                           LinearLayout statsLayout, TextView fifthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.statsLayout = statsLayout;
        this.fifthText = fifthText;
    }
}
