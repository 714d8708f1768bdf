/*
 * Abstract base of a jersey-details row binding. It stores public final references to a size
 * spinner and a number spinner, the layouts around them and a text view, plus two protected
 * variables: a MembershipFormViewModel and the JerseyDetailsItem being shown.
 * JerseyDetailsItemBinding fills these from its mapped view array and reads jerseyDetails in its
 * executeBindings().
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel2.MembershipFormViewModel;

import com.telvora.repository.models.mapped.JerseyDetailsItem;

public abstract class JerseyDetailsBaseBinding extends ViewDataBinding {

    // views
    public final Spinner sizeSpinner;
    public final RelativeLayout sizeLayout;
    public final Spinner numberSpinner;
    public final RelativeLayout numberLayout;
    public final TextView customizeTextView;
    // variables
    protected MembershipFormViewModel customizeHandler;
    protected JerseyDetailsItem jerseyDetails;

    protected JerseyDetailsBaseBinding(Object bindingComponent,
                                       View root,
                                       int localFieldCount,
                                       Spinner sizeSpinner,
                                       RelativeLayout sizeLayout,
                                       Spinner numberSpinner,
                                       RelativeLayout numberLayout,
                                       TextView customizeTextView) {
        // localFieldCount sizes ViewDataBinding's observable slots; the subclass passes 1, for the
        // item's enabled flag.
        super(bindingComponent, root, localFieldCount);
        this.sizeSpinner = sizeSpinner;
        this.sizeLayout = sizeLayout;
        this.numberSpinner = numberSpinner;
        this.numberLayout = numberLayout;
        this.customizeTextView = customizeTextView;
    }

}// end JerseyDetailsBaseBinding
