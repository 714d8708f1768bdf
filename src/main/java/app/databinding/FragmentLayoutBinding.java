/*
 * Abstract holder for the views of a form-style profile layout. A subclass maps the inflated
 * layout and passes every view to the constructor, which stores each one in a public final field
 * for direct use by callers. It also keeps a protected ProfileViewModel reference, pageState,
 * which this class never assigns. Dirty tracking, rebinding and setting pageState are left to
 * subclasses, which must pass the views in exactly the constructor's parameter order.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.telvora.utils.RelativeRadioGroup;

import app.account.viewmodel.ProfileViewModel;

public abstract class FragmentLayoutBinding extends ViewDataBinding {

    /**
     * Protected so subclasses can assign it and read it while binding. Nothing in this class sets
     * it, so it stays null until a subclass does.
     */
    protected ProfileViewModel pageState;

    // views
    public final ImageView firstImage;
    /**
     * Every view field is final and is set once in the constructor, so a view cannot be swapped
     * after construction. A field is null only if the subclass passes null for it.
     */
    public final Button cancelButton;
    public final TextView subtitleText;
    public final Button confirmButton;
    public final Button extraButton;
    public final Button saveButton;
    public final TextView firstText;
    public final Button submitButton;
    /**
     * Barrier and Guideline are ConstraintLayout helper views, held here like any other view.
     */
    public final Barrier contentBarrier;
    public final CardView detailCard;
    public final Spinner countrySpinner;
    public final RelativeLayout firstRelativeLayout;
    public final ConstraintLayout bottomLayout;
    /**
     * The four EditText fields and the three TextInputLayout fields are separate views, each
     * stored from its own argument. Nothing here links an input to a layout.
     */
    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final EditText fourthInput;
    /**
     * The four RadioButton fields are stored independently of this group, each from its own
     * argument.
     */
    public final RelativeRadioGroup radioGroup;
    public final Guideline guideline;
    public final CardView summaryCard;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final ImageView fifthImage;
    public final ImageView sixthImage;
    public final ImageView seventhImage;
    public final ImageView eighthImage;
    public final ConstraintLayout footerLayout;
    public final ImageView ninthImage;
    public final ConstraintLayout formLayout;
    public final ContentLoadingProgressBar loadingBar;
    public final RadioButton firstRadioButton;
    public final RadioButton secondRadioButton;
    public final RadioButton thirdRadioButton;
    public final RadioButton fourthRadioButton;
    public final View firstView;
    public final View secondView;
    public final LinearLayout actionsLayout;
    public final Spinner sortSpinner;
    public final RelativeLayout secondRelativeLayout;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;
    public final TextView seventhText;
    public final TextView eighthText;
    public final TextView ninthText;
    public final TextView tenthText;
    public final TextView eleventhText;
    public final TextView twelfthText;
    public final TextView thirteenthText;
    public final TextView fourteenthText;
    public final TextView fifteenthText;
    public final TextView sixteenthText;
    public final TextView seventeenthText;
    public final TextView eighteenthText;
    public final TextView nineteenthText;
    public final TextView twentiethText;
    public final TextInputLayout firstInputLayout;
    public final TextInputLayout secondInputLayout;
    public final TextInputLayout thirdInputLayout;
    public final ConstraintLayout infoLayout;
    /**
     * The WebView is exposed directly, so callers configure and load it themselves.
     */
    public final WebView contentWebView;

    /**
     * Many parameters share a type, for example the ImageView and TextView runs. Swapping two such
     * arguments in a subclass still compiles but puts data in the wrong view, so the subclass must
     * match this order exactly.
     */
    protected FragmentLayoutBinding(Object bindingComponent, View root, int localFieldCount
                                    , ImageView firstImage, Button cancelButton, TextView subtitleText, Button confirmButton
                                    , Button extraButton, Button saveButton, TextView firstText, Button submitButton
                                    , Barrier contentBarrier, CardView detailCard, Spinner countrySpinner
                                    , RelativeLayout firstRelativeLayout, ConstraintLayout bottomLayout, EditText firstInput
                                    , EditText secondInput, EditText thirdInput, EditText fourthInput
                                    , RelativeRadioGroup radioGroup, Guideline guideline, CardView summaryCard
                                    , ImageView secondImage, ImageView thirdImage, ImageView fourthImage, ImageView fifthImage
                                    , ImageView sixthImage, ImageView seventhImage, ImageView eighthImage
                                    , ConstraintLayout footerLayout, ImageView ninthImage, ConstraintLayout formLayout
                                    , ContentLoadingProgressBar loadingBar, RadioButton firstRadioButton
                                    , RadioButton secondRadioButton, RadioButton thirdRadioButton, RadioButton fourthRadioButton
                                    , View firstView, View secondView, LinearLayout actionsLayout, Spinner sortSpinner
                                    , RelativeLayout secondRelativeLayout, TextView secondText, TextView thirdText
                                    , TextView fourthText, TextView fifthText, TextView sixthText, TextView seventhText
                                    , TextView eighthText, TextView ninthText, TextView tenthText, TextView eleventhText
                                    , TextView twelfthText, TextView thirteenthText, TextView fourteenthText
                                    , TextView fifteenthText, TextView sixteenthText, TextView seventeenthText
                                    , TextView eighteenthText, TextView nineteenthText, TextView twentiethText
                                    , TextInputLayout firstInputLayout, TextInputLayout secondInputLayout
                                    , TextInputLayout thirdInputLayout, ConstraintLayout infoLayout, WebView contentWebView) {
        // localFieldCount sizes the observable-slot array in ViewDataBinding. It must cover every
        // slot index that a subclass passes to updateRegistration, or that index falls outside the
        // array.
        super(bindingComponent, root, localFieldCount);
        // Plain assignments in parameter order. No view is checked or tagged here.
        this.firstImage = firstImage;
        this.cancelButton = cancelButton;
        this.subtitleText = subtitleText;
        this.confirmButton = confirmButton;
        this.extraButton = extraButton;
        this.saveButton = saveButton;
        this.firstText = firstText;
        this.submitButton = submitButton;
        this.contentBarrier = contentBarrier;
        this.detailCard = detailCard;
        this.countrySpinner = countrySpinner;
        this.firstRelativeLayout = firstRelativeLayout;
        this.bottomLayout = bottomLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.radioGroup = radioGroup;
        this.guideline = guideline;
        this.summaryCard = summaryCard;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.seventhImage = seventhImage;
        this.eighthImage = eighthImage;
        this.footerLayout = footerLayout;
        this.ninthImage = ninthImage;
        this.formLayout = formLayout;
        this.loadingBar = loadingBar;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.thirdRadioButton = thirdRadioButton;
        this.fourthRadioButton = fourthRadioButton;
        this.firstView = firstView;
        this.secondView = secondView;
        this.actionsLayout = actionsLayout;
        this.sortSpinner = sortSpinner;
        this.secondRelativeLayout = secondRelativeLayout;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
        this.eleventhText = eleventhText;
        this.twelfthText = twelfthText;
        this.thirteenthText = thirteenthText;
        this.fourteenthText = fourteenthText;
        this.fifteenthText = fifteenthText;
        this.sixteenthText = sixteenthText;
        this.seventeenthText = seventeenthText;
        this.eighteenthText = eighteenthText;
        this.nineteenthText = nineteenthText;
        this.twentiethText = twentiethText;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.thirdInputLayout = thirdInputLayout;
        this.infoLayout = infoLayout;
        this.contentWebView = contentWebView;
    }
}
