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

/**
 * Abstract holder for the contentDetail2 layout. It has one root, six dividers, eight rows, a
 * name, a detail block, an action block and eight values. Each field is assigned once in the
 * constructor.
 */
public abstract class ContentDetailBinding2 extends ViewDataBinding {
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final View divider;
    @NonNull public final View dividerTwo;
    @NonNull public final View dividerThree;
    @NonNull public final View dividerFour;
    @NonNull public final View dividerFive;
    @NonNull public final View dividerSix;
    @NonNull public final ImageView iconImage;
    @NonNull public final LinearLayout rowOne;
    @NonNull public final LinearLayout rowTwo;
    @NonNull public final LinearLayout rowThree;
    @NonNull public final LinearLayout rowFour;
    @NonNull public final LinearLayout rowFive;
    @NonNull public final LinearLayout rowSix;
    @NonNull public final LinearLayout rowSeven;
    @NonNull public final LinearLayout rowEight;
    @NonNull public final ObvaToRegularTextView nameText;
    @NonNull public final ConstraintLayout detailLayout;
    @NonNull public final ObvaToRegularTextView detailText;
    @NonNull public final ConstraintLayout actionLayout;
    @NonNull public final ObvaToRegularTextView valueOne;
    @NonNull public final ObvaToRegularTextView valueTwo;
    @NonNull public final ObvaToRegularTextView valueThree;
    @NonNull public final ObvaToRegularTextView valueFour;
    @NonNull public final ObvaToRegularTextView valueFive;
    @NonNull public final ObvaToRegularTextView valueSix;
    @NonNull public final ObvaToRegularTextView valueSeven;
    @NonNull public final ObvaToRegularTextView valueEight;
    /**
     * Arguments are matched by position. The six dividers are plain views, the eight rows are
     * linear layouts, and ten regular text views and three constraint layouts each share a type. A
     * reordered subclass call compiles but fills the wrong fields, and the numbered row and value
     * names only follow argument order.
     */
    public ContentDetailBinding2(@NonNull Object bindingComponent, @NonNull View view, int i, @NonNull ConstraintLayout constraintLayout, @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5, @NonNull View view6, @NonNull View view7, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayout7, @NonNull LinearLayout linearLayout8, @NonNull ObvaToRegularTextView obvaToRegularTextView, @NonNull ConstraintLayout constraintLayout2, @NonNull ObvaToRegularTextView obvaToRegularTextView2, @NonNull ConstraintLayout constraintLayout3, @NonNull ObvaToRegularTextView obvaToRegularTextView3, @NonNull ObvaToRegularTextView obvaToRegularTextView4, @NonNull ObvaToRegularTextView obvaToRegularTextView5, @NonNull ObvaToRegularTextView obvaToRegularTextView6, @NonNull ObvaToRegularTextView obvaToRegularTextView7, @NonNull ObvaToRegularTextView obvaToRegularTextView8, @NonNull ObvaToRegularTextView obvaToRegularTextView9, @NonNull ObvaToRegularTextView obvaToRegularTextView10) {
        super(bindingComponent, view, i);
        this.rootLayout = constraintLayout;
        this.divider = view2;
        this.dividerTwo = view3;
        this.dividerThree = view4;
        this.dividerFour = view5;
        this.dividerFive = view6;
        this.dividerSix = view7;
        this.iconImage = imageView;
        this.rowOne = linearLayout;
        this.rowTwo = linearLayout2;
        this.rowThree = linearLayout3;
        this.rowFour = linearLayout4;
        this.rowFive = linearLayout5;
        this.rowSix = linearLayout6;
        this.rowSeven = linearLayout7;
        this.rowEight = linearLayout8;
        this.nameText = obvaToRegularTextView;
        this.detailLayout = constraintLayout2;
        this.detailText = obvaToRegularTextView2;
        this.actionLayout = constraintLayout3;
        this.valueOne = obvaToRegularTextView3;
        this.valueTwo = obvaToRegularTextView4;
        this.valueThree = obvaToRegularTextView5;
        this.valueFour = obvaToRegularTextView6;
        this.valueFive = obvaToRegularTextView7;
        this.valueSix = obvaToRegularTextView8;
        this.valueSeven = obvaToRegularTextView9;
        this.valueEight = obvaToRegularTextView10;
    }
    @NonNull
    public static ContentDetailBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passes the default component DataBindingUtil holds, which may be null.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentDetailBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // A null parent makes the attach flag a no-op, and the root gets no parent layout params.
        return (ContentDetailBinding2) ViewDataBinding.inflateInternal(layoutInflater, resources.LayoutIds.contentDetail2, viewGroup, z, obj);
    }
}
