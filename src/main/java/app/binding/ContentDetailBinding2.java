/*
 * Holds fixed, non-null references to the views of the contentDetail2 layout, so callers reach
 * them without looking them up by id. The abstract class only stores what its constructor
 * receives. The concrete binding produced by inflation passes in the views and hands the
 * component, root and local field count to ViewDataBinding. Callers get an instance through the
 * static inflate methods, which inflate resources.LayoutIds.contentDetail2 through
 * ViewDataBinding.inflateInternal and cast the result to this type. Every field is final and
 * assigned exactly once, so the references never change for the life of the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public abstract class ContentDetailBinding2 extends ViewDataBinding {
    @NonNull public final ConstraintLayout rootLayout;
    /**
     * Six separators typed as plain View, so a caller can only use View methods on them, such as
     * visibility, without a cast.
     */
    @NonNull public final View divider;
    @NonNull public final View dividerTwo;
    @NonNull public final View dividerThree;
    @NonNull public final View dividerFour;
    @NonNull public final View dividerFive;
    @NonNull public final View dividerSix;
    @NonNull public final ImageView iconImage;
    /**
     * Eight row containers. Nothing in this class ties rowOne to valueOne or to any other value
     * view, so any such pairing comes from the layout itself.
     */
    @NonNull public final LinearLayout rowOne;
    @NonNull public final LinearLayout rowTwo;
    @NonNull public final LinearLayout rowThree;
    @NonNull public final LinearLayout rowFour;
    @NonNull public final LinearLayout rowFive;
    @NonNull public final LinearLayout rowSix;
    @NonNull public final LinearLayout rowSeven;
    @NonNull public final LinearLayout rowEight;
    /**
     * Name and detail text views, with the detail and action containers held alongside them as
     * ConstraintLayouts.
     */
    @NonNull public final ObvaToRegularTextView nameText;
    @NonNull public final ConstraintLayout detailLayout;
    @NonNull public final ObvaToRegularTextView detailText;
    @NonNull public final ConstraintLayout actionLayout;
    /**
     * Eight value text views, the same count as the rows. Like every field here they are final, so
     * a view added to the hierarchy later is never reachable through these references.
     */
    @NonNull public final ObvaToRegularTextView valueOne;
    @NonNull public final ObvaToRegularTextView valueTwo;
    @NonNull public final ObvaToRegularTextView valueThree;
    @NonNull public final ObvaToRegularTextView valueFour;
    @NonNull public final ObvaToRegularTextView valueFive;
    @NonNull public final ObvaToRegularTextView valueSix;
    @NonNull public final ObvaToRegularTextView valueSeven;
    @NonNull public final ObvaToRegularTextView valueEight;
    /**
     * Takes the three ViewDataBinding arguments, then one view per field in declaration order.
     * Many neighbouring parameters share a type, so passing two of them in swapped positions still
     * compiles but binds the wrong widgets.
     */
    public ContentDetailBinding2(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull ConstraintLayout rootLayout, @NonNull View divider, @NonNull View dividerTwo, @NonNull View dividerThree, @NonNull View dividerFour, @NonNull View dividerFive, @NonNull View dividerSix, @NonNull ImageView iconImage, @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree, @NonNull LinearLayout rowFour, @NonNull LinearLayout rowFive, @NonNull LinearLayout rowSix, @NonNull LinearLayout rowSeven, @NonNull LinearLayout rowEight, @NonNull ObvaToRegularTextView nameText, @NonNull ConstraintLayout detailLayout, @NonNull ObvaToRegularTextView detailText, @NonNull ConstraintLayout actionLayout, @NonNull ObvaToRegularTextView valueOne, @NonNull ObvaToRegularTextView valueTwo, @NonNull ObvaToRegularTextView valueThree, @NonNull ObvaToRegularTextView valueFour, @NonNull ObvaToRegularTextView valueFive, @NonNull ObvaToRegularTextView valueSix, @NonNull ObvaToRegularTextView valueSeven, @NonNull ObvaToRegularTextView valueEight) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.dividerFive = dividerFive;
        this.dividerSix = dividerSix;
        this.iconImage = iconImage;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.rowEight = rowEight;
        this.nameText = nameText;
        this.detailLayout = detailLayout;
        this.detailText = detailText;
        this.actionLayout = actionLayout;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
        this.valueSeven = valueSeven;
        this.valueEight = valueEight;
    }
    @NonNull
    public static ContentDetailBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Reads the default component from DataBindingUtil, which is null unless one was
        // registered, and delegates to the four-argument overload.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentDetailBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding. The cast throws
        // ClassCastException if that layout maps to a different binding class. The root joins
        // viewGroup only when attachToParent is true and viewGroup is non-null.
        return (ContentDetailBinding2) ViewDataBinding.inflateInternal(layoutInflater, resources.LayoutIds.contentDetail2, viewGroup, attachToParent, bindingComponent);
    }
}
