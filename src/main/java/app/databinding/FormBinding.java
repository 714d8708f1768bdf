package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.account.viewmodel.ProfileViewModel;
import callback.ClickHandler;

import com.google.android.material.textfield.TextInputLayout;
import com.telvora.R;
import com.telvora.utils.RelativeRadioGroup;
import app.di.main.ImageBindings;

/**
 * Binds the profile form layout to a ProfileViewModel held in pageState. One long of dirty bits
 * decides which views to refresh on each pass. Bits 0–23 each belong to one observed field, bit 24
 * means the view model was replaced, and bit 25 means a full rebind.
 * Views are FragmentLayoutBinding's fields, matched by constructor position; each slot and click reads the
 * ProfileViewModel member of the same kind in the same place of the form (the view model names them otherwise).
 */
public class FormBinding extends FragmentLayoutBinding implements ClickHandler.ClickCallback {

    // Layout indices of the views that have an id but no binding expression
    private static final SparseIntArray viewIndexMap = new SparseIntArray();

    /**
     * Two-way binding for firstNameEdit: each text change is written into the view model's
     * first-name field. If pageState or the field is null, the typed text is dropped and not
     * stored anywhere.
     */
    private InverseBindingListener firstNameEditTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(FormBinding.this.secondInput);
            ProfileViewModel viewModel = FormBinding.this.pageState;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.getFullName();
                if (field != null) {
                    field.set(value);
                }
            }
        }
    };
    private InverseBindingListener lastNameEditTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(FormBinding.this.thirdInput);
            ProfileViewModel viewModel = FormBinding.this.pageState;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.getMobileNumber();
                if (field != null) {
                    field.set(value);
                }
            }
        }
    };
    /**
     * emailEdit and emailText (below) both write into the same getEmail() field, and both are
     * refreshed from it, so the last edit in either view wins.
     */
    private InverseBindingListener emailEditTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(FormBinding.this.fourthInput);
            ProfileViewModel viewModel = FormBinding.this.pageState;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.getEmailId();
                if (field != null) {
                    field.set(value);
                }
            }
        }
    };
    private InverseBindingListener nameTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(FormBinding.this.thirdText);
            ProfileViewModel viewModel = FormBinding.this.pageState;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.getProductName();
                if (field != null) {
                    field.set(value);
                }
            }
        }
    };
    private InverseBindingListener cityTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(FormBinding.this.twelfthText);
            ProfileViewModel viewModel = FormBinding.this.pageState;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.getCity();
                if (field != null) {
                    field.set(value);
                }
            }
        }
    };
    private InverseBindingListener countryTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(FormBinding.this.fifteenthText);
            ProfileViewModel viewModel = FormBinding.this.pageState;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.getServiceProvider();
                if (field != null) {
                    field.set(value);
                }
            }
        }
    };
    private InverseBindingListener regionTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(FormBinding.this.nineteenthText);
            ProfileViewModel viewModel = FormBinding.this.pageState;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.getBillNumber();
                if (field != null) {
                    field.set(value);
                }
            }
        }
    };
    /**
     * Writes into the same field as emailEditTextAttrChanged, so both email views stay in step
     * through the view model.
     */
    private InverseBindingListener emailTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(FormBinding.this.twentiethText);
            ProfileViewModel viewModel = FormBinding.this.pageState;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.getEmailId();
                if (field != null) {
                    field.set(value);
                }
            }
        }
    };

    static {
        // Indices 37–67 hold views that have an id but no expression; 0–36 are found through their
        // layout tags. Each index must match the cast at the same position in the private
        // constructor, or the cast fails at construction.
        viewIndexMap.put(R.id.avatarCircleContainer, 37);
        viewIndexMap.put(R.id.backdropContainer, 38);
        viewIndexMap.put(R.id.bannerContainer, 39);
        viewIndexMap.put(R.id.bgContainer, 40);
        viewIndexMap.put(R.id.bottomBgContainer, 41);
        viewIndexMap.put(R.id.bottomSectionContainer, 42);
        viewIndexMap.put(R.id.bottomSpacerContainer, 43);
        viewIndexMap.put(R.id.cardBackdropContainer, 44);
        viewIndexMap.put(R.id.mainContainer, 45);
        viewIndexMap.put(R.id.headerBannerContainer, 46);
        viewIndexMap.put(R.id.headerOverlayContainer, 47);
        viewIndexMap.put(R.id.heroTextGuid, 48);
        viewIndexMap.put(R.id.heroTextImage, 49);
        viewIndexMap.put(R.id.heroTextName, 50);
        viewIndexMap.put(R.id.hobbiesContainer, 51);
        viewIndexMap.put(R.id.hobbiesSpinner, 52);
        viewIndexMap.put(R.id.imageContainer, 53);
        viewIndexMap.put(R.id.imageSpinner, 54);
        viewIndexMap.put(R.id.infoCardContainer, 55);
        viewIndexMap.put(R.id.infoHeaderContainer, 56);
        viewIndexMap.put(R.id.labelText10, 57);
        viewIndexMap.put(R.id.labelText6, 58);
        viewIndexMap.put(R.id.labelText7, 59);
        viewIndexMap.put(R.id.labelText9, 60);
        viewIndexMap.put(R.id.maleFemaleContainer, 61);
        viewIndexMap.put(R.id.messageContainer, 62);
        viewIndexMap.put(R.id.messageSpinner, 63);
        viewIndexMap.put(R.id.metricTitle, 64);
        viewIndexMap.put(R.id.metricValue, 65);
        viewIndexMap.put(R.id.musicContainer, 66);
        viewIndexMap.put(R.id.musicSpinner, 67);
    }
    /**
     * All bits start set, so hasPendingBindings() reports true before the first pass; the
     * constructor's invalidateAll() then narrows this to the full-rebind bit.
     */
    private long dirtyFlags = -1;
    private final ScrollView formLayout;
    private final Group nameInput;
    private final TextView titleText;
    private final ConstraintLayout scrollContainer;
    private final View.OnClickListener onClickListener12;
    private final View.OnClickListener onClickListener13;
    private final View.OnClickListener onClickListener6;
    private final View.OnClickListener onClickListener10;
    private final View.OnClickListener onClickListener5;
    private final View.OnClickListener onClickListener11;
    private final View.OnClickListener onClickListener4;
    private final View.OnClickListener onClickListener20;
    private final View.OnClickListener onClickListener8;
    private final View.OnClickListener onClickListener16;
    private final View.OnClickListener onClickListener3;
    private final View.OnClickListener onClickListener9;
    private final View.OnClickListener onClickListener2;
    private final View.OnClickListener onClickListener14;
    private final View.OnClickListener onClickListener18;
    private final View.OnClickListener onClickListener1;
    private final View.OnClickListener onClickListener17;
    private final View.OnClickListener onClickListener7;
    private final View.OnClickListener onClickListener19;
    private final View.OnClickListener onClickListener15;
    public FormBinding(DataBindingComponent bindingComponent, View root) {
        // 68 is the total slot count, one past the highest index (67) used by the constructor and
        // viewIndexMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 68, null, viewIndexMap));
    }
    private FormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 24 is the number of observable slots, matching local field ids 0–23 in onFieldChange.
        // The order of these arguments must match the superclass constructor's parameter order,
        // because each cast picks a view by layout index.
        super(bindingComponent, root, 24
            , (ImageView) bindings[38]
            , (Button) bindings[4]
            , (TextView) bindings[20]
            , (Button) bindings[30]
            , (Button) bindings[6]
            , (Button) bindings[28]
            , (TextView) bindings[18]
            , (Button) bindings[7]
            , (Barrier) bindings[40]
            , (CardView) bindings[45]
            , (Spinner) bindings[54]
            , (RelativeLayout) bindings[53]
            , (ConstraintLayout) bindings[0]
            , (EditText) bindings[25]
            , (EditText) bindings[17]
            , (EditText) bindings[19]
            , (EditText) bindings[16]
            , (RelativeRadioGroup) bindings[56]
            , (Guideline) bindings[41]
            , (CardView) bindings[39]
            , (ImageView) bindings[43]
            , (ImageView) bindings[3]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[44]
            , (ImageView) bindings[60]
            , (ImageView) bindings[42]
            , (ConstraintLayout) bindings[37]
            , (ImageView) bindings[47]
            , (ConstraintLayout) bindings[46]
            , (ContentLoadingProgressBar) bindings[36]
            , (RadioButton) bindings[21]
            , (RadioButton) bindings[22]
            , (RadioButton) bindings[23]
            , (RadioButton) bindings[24]
            , (View) bindings[61]
            , (View) bindings[66]
            , (LinearLayout) bindings[58]
            , (Spinner) bindings[52]
            , (RelativeLayout) bindings[51]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[27]
            , (TextView) bindings[26]
            , (TextView) bindings[13]
            , (TextView) bindings[62]
            , (TextView) bindings[57]
            , (TextView) bindings[31]
            , (TextView) bindings[59]
            , (TextView) bindings[63]
            , (TextView) bindings[33]
            , (TextView) bindings[11]
            , (TextView) bindings[65]
            , (TextView) bindings[35]
            , (TextView) bindings[10]
            , (TextView) bindings[55]
            , (TextView) bindings[64]
            , (TextView) bindings[34]
            , (TextView) bindings[15]
            , (TextInputLayout) bindings[49]
            , (TextInputLayout) bindings[48]
            , (TextInputLayout) bindings[50]
            , (ConstraintLayout) bindings[5]
            , (WebView) bindings[67]
            );
        // Clears the tags that mapBindings used to find the bound views, so the views carry no
        // leftover binding tags.
        this.cancelButton.setTag(null);
        this.subtitleText.setTag(null);
        this.confirmButton.setTag(null);
        this.extraButton.setTag(null);
        this.saveButton.setTag(null);
        this.firstText.setTag(null);
        this.submitButton.setTag(null);
        this.bottomLayout.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        this.fourthInput.setTag(null);
        this.thirdImage.setTag(null);
        this.fourthImage.setTag(null);
        this.fifthImage.setTag(null);
        // These four views are bound here rather than in the superclass, because only this class
        // sets their properties.
        this.formLayout = (ScrollView) bindings[1];
        this.formLayout.setTag(null);
        this.nameInput = (Group) bindings[14];
        this.nameInput.setTag(null);
        this.titleText = (TextView) bindings[29];
        this.titleText.setTag(null);
        this.scrollContainer = (ConstraintLayout) bindings[32];
        this.scrollContainer.setTag(null);
        this.loadingBar.setTag(null);
        this.firstRadioButton.setTag(null);
        this.secondRadioButton.setTag(null);
        this.thirdRadioButton.setTag(null);
        this.fourthRadioButton.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        this.sixthText.setTag(null);
        this.ninthText.setTag(null);
        this.twelfthText.setTag(null);
        this.thirteenthText.setTag(null);
        this.fifteenthText.setTag(null);
        this.sixteenthText.setTag(null);
        this.nineteenthText.setTag(null);
        this.twentiethText.setTag(null);
        this.infoLayout.setTag(null);
        // Ties the root view to this binding so the binding can be looked up from the root.
        this.setRootTag(root);
        // listeners
        this.onClickListener12 = new ClickHandler(this, 12);
        this.onClickListener13 = new ClickHandler(this, 13);
        this.onClickListener6 = new ClickHandler(this, 6);
        this.onClickListener10 = new ClickHandler(this, 10);
        this.onClickListener5 = new ClickHandler(this, 5);
        this.onClickListener11 = new ClickHandler(this, 11);
        this.onClickListener4 = new ClickHandler(this, 4);
        this.onClickListener20 = new ClickHandler(this, 20);
        this.onClickListener8 = new ClickHandler(this, 8);
        this.onClickListener16 = new ClickHandler(this, 16);
        this.onClickListener3 = new ClickHandler(this, 3);
        this.onClickListener9 = new ClickHandler(this, 9);
        this.onClickListener2 = new ClickHandler(this, 2);
        this.onClickListener14 = new ClickHandler(this, 14);
        this.onClickListener18 = new ClickHandler(this, 18);
        this.onClickListener1 = new ClickHandler(this, 1);
        this.onClickListener17 = new ClickHandler(this, 17);
        this.onClickListener7 = new ClickHandler(this, 7);
        this.onClickListener19 = new ClickHandler(this, 19);
        this.onClickListener15 = new ClickHandler(this, 15);
        // Sets the full-rebind bit and schedules the first pass, which attaches all listeners and
        // text watchers.
        invalidateAll();
    }

    /**
     * Each onChangeFlagN sets bit N, e.g. N = 21 gives 1L << 21 = 0x200000L. Only field id 0,
     * which an observable sends when its value changes, marks the view dirty. Other ids return
     * false and are ignored.
     */
    private boolean onChangeFlag21(ObservableBoolean pageState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag14(ObservableBoolean pageState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag18(ObservableField<String> pageState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag6(ObservableField<String> pageState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag17(ObservableField<String> pageState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag1(ObservableField<String> pageState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag7(ObservableField<String> pageState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag23(ObservableField<String> pageState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag22(ObservableField<String> pageState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag12(ObservableBoolean pageState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag2(ObservableBoolean pageState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag19(ObservableBoolean pageState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag15(ObservableBoolean pageState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag13(ObservableBoolean pageState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag5(ObservableBoolean pageState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag3(ObservableField<String> pageState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag11(ObservableField<String> pageState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag4(ObservableField<String> pageState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag20(ObservableField<String> pageState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag0(ObservableField<String> pageState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag10(ObservableField<String> pageState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag16(ObservableField<String> pageState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag8(ObservableBoolean pageState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag9(ObservableField<String> pageState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 34 is the id of the view model variable; any other id leaves this binding unchanged and
        // returns false.
        if (34 == variableId) {
            setViewModel((ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replacing the model sets bit 24. Every field section's mask includes it, so the next pass
     * re-reads all fields from the new model and moves each observer registration to them.
     */
    public void setViewModel(ProfileViewModel viewModel) {
        this.pageState = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(34);
        // The listeners and text watchers are not re-attached, because bit 25 is not set here.
        // That is enough, because they read pageState at event time and so follow the new model.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the full-rebind bit, means a pass is still due.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: bit 25 alone is enough, since every section mask contains
            // it and so every view gets refreshed.
            dirtyFlags = 0x2000000L;
        }
        requestRebind();
    }

    /**
     * Action ids match the numbers given to each ClickHandler in the constructor. Every case does
     * nothing when no view model is set, and an unknown id is ignored.
     */
    @Override
    public final void onClick(int action, View view) {
        switch (action) {
            case 1:
                {
                    ProfileViewModel viewModel = pageState;
                    if (viewModel != null) {
                        viewModel.onCardBenefitsClicked();
                    }
                    break;
                }
            case 2:
                {
                    ProfileViewModel viewModel = pageState;
                    if (viewModel != null) {
                        viewModel.publishInvoiceLink();
                    }
                    break;
                }
            case 3:
                {
                    ProfileViewModel viewModel = pageState;
                    if (viewModel != null) {
                        viewModel.publishRefresh();
                    }
                    break;
                }
            case 4:
                {
                    ProfileViewModel viewModel = pageState;
                    if (viewModel != null) {
                        viewModel.publishProfileImage();
                    }
                    break;
                }
            case 5:
                {
                    ProfileViewModel viewModel = pageState;
                    if (viewModel != null) {
                        viewModel.publishPhotoUrl();
                    }
                    break;
                }
            case 6:
                {
                    ProfileViewModel viewModel = pageState;
                    if (viewModel != null) {
                        // Actions 6 (linkText) and 20 (footerLinkText) both go to onLinkClick(),
                        // matching the way both views show the same linkText value.
                        viewModel.publishUserName();
                    }
                    break;
                }
            case 7:
                {
                    ProfileViewModel viewModel = pageState;
                    if (viewModel != null) {
                        viewModel.publishUserPhone();
                    }
                    break;
                }
            case 8:
                {
                    ProfileViewModel viewModel = pageState;
                    if (viewModel != null) {
                        viewModel.publishUserToken();
                    }
                    break;
                }
            case 9:
                {
                    ProfileViewModel viewModel = pageState;
                    if (viewModel != null) {
                        viewModel.submitEmailOtp();
                    }
                    break;
                }
            case 10:
                {
                    ProfileViewModel viewModel = pageState;
                    if (viewModel != null) {
                        viewModel.submitMobileOtp();
                    }
                    break;
                }
            case 11:
                {
                    ProfileViewModel viewModel = pageState;
                    if (viewModel != null) {
                        viewModel.selectMale();
                    }
                    break;
                }
            case 12:
                {
                    ProfileViewModel viewModel = pageState;
                    if (viewModel != null) {
                        viewModel.selectFemale();
                    }
                    break;
                }
            case 13:
                {
                    ProfileViewModel viewModel = pageState;
                    if (viewModel != null) {
                        viewModel.selectOther();
                    }
                    break;
                }
            case 14:
                {
                    ProfileViewModel viewModel = pageState;
                    if (viewModel != null) {
                        viewModel.selectUndisclosed();
                    }
                    break;
                }
            case 15:
                {
                    ProfileViewModel viewModel = pageState;
                    if (viewModel != null) {
                        viewModel.onChangeAddressClicked();
                    }
                    break;
                }
            case 16:
                {
                    ProfileViewModel viewModel = pageState;
                    if (viewModel != null) {
                        viewModel.onChangePasswordClicked();
                    }
                    break;
                }
            case 17:
                {
                    ProfileViewModel viewModel = pageState;
                    if (viewModel != null) {
                        viewModel.saveProfile();
                    }
                    break;
                }
            case 18:
                {
                    ProfileViewModel viewModel = pageState;
                    if (viewModel != null) {
                        viewModel.showDeleteAccountDialog();
                    }
                    break;
                }
            case 19:
                {
                    ProfileViewModel viewModel = pageState;
                    if (viewModel != null) {
                        viewModel.logout();
                    }
                    break;
                }
            case 20:
                {
                    ProfileViewModel viewModel = pageState;
                    if (viewModel != null) {
                        viewModel.publishUserName();
                    }
                    break;
                }
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the bits under the lock, so a field change during this pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so the whole pass works against one model even if setViewModel() runs
        // meanwhile.
        ProfileViewModel viewModel = pageState;
        String firstNameValue;
        String emailValue;
        int formVisibility;
        String cityValue;
        int detailsVisibility;
        int saveVisibility;
        int editVisibility;
        int messageVisibility;
        String messageValue;
        int inputGroupVisibility;
        String optionValue;
        String dateValue;
        String nameValue;
        int editPhotoVisibility;
        String profileImageUrlValue;
        String regionValue;
        String countryValue;
        String lastNameValue;
        String pickerValue;
        int loadingVisibility;
        int containerVisibility;
        String linkTextValue;
        // 0x3ffffffL covers bits 0–25. If none are set, every value takes its default in the else
        // branch and only the masked view updates below run.
        if ((0x3ffffffL & dirtyFlags) != 0L) {
            // Each section's mask is 0x3000000L plus that field's own bit. So a section runs when
            // its field changed, when the model was replaced (bit 24), or on a full rebind (bit
            // 25).
            if ((dirtyFlags & 0x3000001L) != 0L) {
                ObservableField<String> field;
                if (viewModel != null) {
                    field = viewModel.getUserToken();
                } else {
                    field = null;
                }
                // Moves observer slot 0 to the current field. A change to that field then calls
                // onChangeFlag0 and marks bit 0 for the next pass.
                updateRegistration(0, field);
                if (field != null) {
                    optionValue = field.get();
                } else {
                    optionValue = null;
                }
            } else {
                optionValue = null;
            }
            // 0x3020082L combines bits 1, 7 and 17, the month, day and year slots, so a change to
            // any one of them rebuilds the whole date.
            if ((dirtyFlags & 0x3020082L) != 0L) {
                ObservableField<String> monthField;
                ObservableField<String> dayField;
                ObservableField<String> yearField;
                if (viewModel != null) {
                    monthField = viewModel.getDobMonth();
                    dayField = viewModel.getDobDay();
                    yearField = viewModel.getDobYear();
                } else {
                    monthField = null;
                    dayField = null;
                    yearField = null;
                }
                updateRegistration(1, monthField);
                updateRegistration(7, dayField);
                updateRegistration(17, yearField);
                String month = monthField != null ? monthField.get() : null;
                String day = dayField != null ? dayField.get() : null;
                String year = yearField != null ? yearField.get() : null;
                // Year-month-day order: year "1990", month "04", day "07" gives "1990-04-07". Java
                // string concatenation turns a null part into the text "null".
                dateValue = year + "-" + month + "-" + day;
            } else {
                dateValue = null;
            }
            long loadingDirty = dirtyFlags & 0x3000004L;
            // A null model or null flag counts as false, so the progress bar ends up GONE (8)
            // rather than VISIBLE (0).
            if (loadingDirty != 0L) {
                ObservableBoolean flag;
                if (viewModel != null) {
                    flag = viewModel.getLoading();
                } else {
                    flag = null;
                }
                updateRegistration(2, flag);
                boolean visible;
                if (flag != null) {
                    visible = flag.get();
                } else {
                    visible = false;
                }
                if (loadingDirty != 0L) {
                    dirtyFlags |= visible ? 8796093022208L : 4398046511104L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE; every visibility value in this pass uses
                // the same mapping.
                if (!visible) {
                    loadingVisibility = 8;
                } else {
                    loadingVisibility = 0;
                }
            } else {
                loadingVisibility = 0;
            }
            if ((dirtyFlags & 0x3000008L) != 0L) {
                ObservableField<String> field;
                if (viewModel != null) {
                    field = viewModel.getProductName();
                } else {
                    field = null;
                }
                updateRegistration(3, field);
                if (field != null) {
                    nameValue = field.get();
                } else {
                    nameValue = null;
                }
            } else {
                nameValue = null;
            }
            if ((dirtyFlags & 0x3000010L) != 0L) {
                ObservableField<String> field;
                if (viewModel != null) {
                    field = viewModel.getUserPhone();
                } else {
                    field = null;
                }
                updateRegistration(4, field);
                if (field != null) {
                    pickerValue = field.get();
                } else {
                    pickerValue = null;
                }
            } else {
                pickerValue = null;
            }
            long formVisibleDirty = dirtyFlags & 0x3000020L;
            if (formVisibleDirty != 0L) {
                ObservableBoolean flag;
                if (viewModel != null) {
                    flag = viewModel.getRegistrationDone();
                } else {
                    flag = null;
                }
                updateRegistration(5, flag);
                boolean visible;
                if (flag != null) {
                    visible = flag.get();
                } else {
                    visible = false;
                }
                if (formVisibleDirty != 0L) {
                    // The same null-means-hidden rule as for loading: a missing model hides
                    // formLayout.
                    dirtyFlags |= visible ? 8589934592L : 4294967296L;
                }
                if (!visible) {
                    formVisibility = 8;
                } else {
                    formVisibility = 0;
                }
            } else {
                formVisibility = 0;
            }
            if ((dirtyFlags & 0x3000040L) != 0L) {
                ObservableField<String> field;
                if (viewModel != null) {
                    field = viewModel.getCity();
                } else {
                    field = null;
                }
                updateRegistration(6, field);
                if (field != null) {
                    cityValue = field.get();
                } else {
                    cityValue = null;
                }
            } else {
                cityValue = null;
            }
            long detailsVisibleDirty = dirtyFlags & 0x3000100L;
            if (detailsVisibleDirty != 0L) {
                ObservableBoolean flag;
                if (viewModel != null) {
                    flag = viewModel.getServiceVisible();
                } else {
                    flag = null;
                }
                updateRegistration(8, flag);
                boolean visible;
                if (flag != null) {
                    visible = flag.get();
                } else {
                    visible = false;
                }
                if (detailsVisibleDirty != 0L) {
                    dirtyFlags |= visible ? 2147483648L : 1073741824L;
                }
                if (!visible) {
                    detailsVisibility = 8;
                } else {
                    detailsVisibility = 0;
                }
            } else {
                detailsVisibility = 0;
            }
            if ((dirtyFlags & 0x3000200L) != 0L) {
                ObservableField<String> field;
                if (viewModel != null) {
                    field = viewModel.getEmailId();
                } else {
                    field = null;
                }
                updateRegistration(9, field);
                if (field != null) {
                    emailValue = field.get();
                } else {
                    emailValue = null;
                }
            } else {
                emailValue = null;
            }
            if ((dirtyFlags & 0x3000400L) != 0L) {
                ObservableField<String> field;
                if (viewModel != null) {
                    field = viewModel.getMobileNumber();
                } else {
                    field = null;
                }
                updateRegistration(10, field);
                if (field != null) {
                    lastNameValue = field.get();
                } else {
                    lastNameValue = null;
                }
            } else {
                lastNameValue = null;
            }
            if ((dirtyFlags & 0x3000800L) != 0L) {
                ObservableField<String> field;
                if (viewModel != null) {
                    field = viewModel.getPhotoUrl();
                } else {
                    field = null;
                }
                updateRegistration(11, field);
                if (field != null) {
                    profileImageUrlValue = field.get();
                } else {
                    profileImageUrlValue = null;
                }
            } else {
                profileImageUrlValue = null;
            }
            long saveVisibleDirty = dirtyFlags & 0x3001000L;
            if (saveVisibleDirty != 0L) {
                ObservableBoolean flag;
                if (viewModel != null) {
                    flag = viewModel.getSilverVisible();
                } else {
                    flag = null;
                }
                updateRegistration(12, flag);
                boolean visible;
                if (flag != null) {
                    visible = flag.get();
                } else {
                    visible = false;
                }
                if (saveVisibleDirty != 0L) {
                    dirtyFlags |= visible ? 536870912L : 268435456L;
                }
                if (!visible) {
                    saveVisibility = 8;
                } else {
                    saveVisibility = 0;
                }
            } else {
                saveVisibility = 0;
            }
            long editVisibleDirty = dirtyFlags & 0x3002000L;
            if (editVisibleDirty != 0L) {
                ObservableBoolean flag;
                if (viewModel != null) {
                    flag = viewModel.getCardVisible();
                } else {
                    flag = null;
                }
                updateRegistration(13, flag);
                boolean visible;
                if (flag != null) {
                    visible = flag.get();
                } else {
                    visible = false;
                }
                if (editVisibleDirty != 0L) {
                    dirtyFlags |= visible ? 549755813888L : 274877906944L;
                }
                if (!visible) {
                    editVisibility = 8;
                } else {
                    editVisibility = 0;
                }
            } else {
                editVisibility = 0;
            }
            long containerVisibleDirty = dirtyFlags & 0x3004000L;
            if (containerVisibleDirty != 0L) {
                ObservableBoolean flag;
                if (viewModel != null) {
                    flag = viewModel.getCardExpanded();
                } else {
                    flag = null;
                }
                updateRegistration(14, flag);
                boolean visible;
                if (flag != null) {
                    visible = flag.get();
                } else {
                    visible = false;
                }
                if (containerVisibleDirty != 0L) {
                    dirtyFlags |= visible ? 2199023255552L : 1099511627776L;
                }
                if (!visible) {
                    containerVisibility = 8;
                } else {
                    containerVisibility = 0;
                }
            } else {
                containerVisibility = 0;
            }
            long messageVisibleDirty = dirtyFlags & 0x3008000L;
            if (messageVisibleDirty != 0L) {
                ObservableBoolean flag;
                if (viewModel != null) {
                    flag = viewModel.getHasGuid();
                } else {
                    flag = null;
                }
                updateRegistration(15, flag);
                boolean visible;
                if (flag != null) {
                    visible = flag.get();
                } else {
                    visible = false;
                }
                if (messageVisibleDirty != 0L) {
                    dirtyFlags |= visible ? 34359738368L : 17179869184L;
                }
                if (!visible) {
                    messageVisibility = 8;
                } else {
                    messageVisibility = 0;
                }
            } else {
                messageVisibility = 0;
            }
            if ((dirtyFlags & 0x3010000L) != 0L) {
                ObservableField<String> field;
                if (viewModel != null) {
                    field = viewModel.getBillNumber();
                } else {
                    field = null;
                }
                updateRegistration(16, field);
                if (field != null) {
                    regionValue = field.get();
                } else {
                    regionValue = null;
                }
            } else {
                regionValue = null;
            }
            if ((dirtyFlags & 0x3040000L) != 0L) {
                ObservableField<String> field;
                if (viewModel != null) {
                    field = viewModel.getUserGuid();
                } else {
                    field = null;
                }
                updateRegistration(18, field);
                if (field != null) {
                    messageValue = field.get();
                } else {
                    messageValue = null;
                }
            } else {
                messageValue = null;
            }
            long inputGroupVisibleDirty = dirtyFlags & 0x3080000L;
            if (inputGroupVisibleDirty != 0L) {
                ObservableBoolean flag;
                if (viewModel != null) {
                    flag = viewModel.getLoggedIn();
                } else {
                    flag = null;
                }
                updateRegistration(19, flag);
                boolean visible;
                if (flag != null) {
                    visible = flag.get();
                } else {
                    visible = false;
                }
                if (inputGroupVisibleDirty != 0L) {
                    dirtyFlags |= visible ? 137438953472L : 68719476736L;
                }
                if (!visible) {
                    inputGroupVisibility = 8;
                } else {
                    inputGroupVisibility = 0;
                }
            } else {
                inputGroupVisibility = 0;
            }
            if ((dirtyFlags & 0x3100000L) != 0L) {
                ObservableField<String> field;
                if (viewModel != null) {
                    field = viewModel.getUserEmail();
                } else {
                    field = null;
                }
                updateRegistration(20, field);
                if (field != null) {
                    linkTextValue = field.get();
                } else {
                    linkTextValue = null;
                }
            } else {
                linkTextValue = null;
            }
            long editPhotoVisibleDirty = dirtyFlags & 0x3200000L;
            if (editPhotoVisibleDirty != 0L) {
                ObservableBoolean flag;
                if (viewModel != null) {
                    flag = viewModel.getBlueCardHidden();
                } else {
                    flag = null;
                }
                updateRegistration(21, flag);
                boolean visible;
                if (flag != null) {
                    visible = flag.get();
                } else {
                    visible = false;
                }
                if (editPhotoVisibleDirty != 0L) {
                    dirtyFlags |= visible ? 134217728L : 67108864L;
                }
                if (!visible) {
                    editPhotoVisibility = 8;
                } else {
                    editPhotoVisibility = 0;
                }
            } else {
                editPhotoVisibility = 0;
            }
            if ((0x3400000L & dirtyFlags) != 0L) {
                ObservableField<String> field;
                if (viewModel != null) {
                    field = viewModel.getServiceProvider();
                } else {
                    field = null;
                }
                updateRegistration(22, field);
                if (field != null) {
                    countryValue = field.get();
                } else {
                    countryValue = null;
                }
            } else {
                countryValue = null;
            }
            if ((dirtyFlags & 0x3800000L) != 0L) {
                ObservableField<String> field;
                if (viewModel != null) {
                    field = viewModel.getFullName();
                } else {
                    field = null;
                }
                updateRegistration(23, field);
                if (field != null) {
                    firstNameValue = field.get();
                } else {
                    firstNameValue = null;
                }
            } else {
                firstNameValue = null;
            }
        } else {
            // Defaults for a pass with no field bits set. None of them reach a view, because every
            // update below is guarded by a mask that is also zero here.
            firstNameValue = null;
            lastNameValue = null;
            loadingVisibility = 0;
            containerVisibility = 0;
            profileImageUrlValue = null;
            emailValue = null;
            inputGroupVisibility = 0;
            pickerValue = null;
            editPhotoVisibility = 0;
            saveVisibility = 0;
            editVisibility = 0;
            dateValue = null;
            formVisibility = 0;
            regionValue = null;
            messageValue = null;
            countryValue = null;
            linkTextValue = null;
            optionValue = null;
            nameValue = null;
            messageVisibility = 0;
            detailsVisibility = 0;
            cityValue = null;
        }
        // Only a full rebind attaches click listeners and text watchers. That happens on the first
        // pass after construction and after each invalidateAll().
        if ((dirtyFlags & 0x2000000L) != 0L) {
            this.cancelButton.setOnClickListener(this.onClickListener1);
            this.subtitleText.setOnClickListener(this.onClickListener10);
            this.confirmButton.setOnClickListener(this.onClickListener19);
            this.extraButton.setOnClickListener(this.onClickListener2);
            this.saveButton.setOnClickListener(this.onClickListener17);
            this.firstText.setOnClickListener(this.onClickListener9);
            this.submitButton.setOnClickListener(this.onClickListener3);
            // Passing null for the before, on and after callbacks leaves only the inverse
            // listener, which copies the edited text back into the view model.
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, firstNameEditTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, null, lastNameEditTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.fourthInput, null, null, null, emailEditTextAttrChanged);
            this.fourthImage.setOnClickListener(this.onClickListener4);
            this.fifthImage.setOnClickListener(this.onClickListener5);
            this.titleText.setOnClickListener(this.onClickListener18);
            this.firstRadioButton.setOnClickListener(this.onClickListener11);
            this.secondRadioButton.setOnClickListener(this.onClickListener12);
            this.thirdRadioButton.setOnClickListener(this.onClickListener13);
            this.fourthRadioButton.setOnClickListener(this.onClickListener14);
            this.secondText.setOnClickListener(this.onClickListener7);
            TextViewBindingAdapter.setTextWatcher(this.thirdText, null, null, null, nameTextAttrChanged);
            this.fourthText.setOnClickListener(this.onClickListener16);
            this.fifthText.setOnClickListener(this.onClickListener15);
            this.sixthText.setOnClickListener(this.onClickListener8);
            this.ninthText.setOnClickListener(this.onClickListener20);
            TextViewBindingAdapter.setTextWatcher(this.twelfthText, null, null, null, cityTextAttrChanged);
            this.thirteenthText.setOnClickListener(this.onClickListener6);
            TextViewBindingAdapter.setTextWatcher(this.fifteenthText, null, null, null, countryTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.nineteenthText, null, null, null, regionTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.twentiethText, null, null, null, emailTextAttrChanged);
        }
        if ((0x3200000L & dirtyFlags) != 0L) {
            this.cancelButton.setVisibility(editPhotoVisibility);
        }
        if ((dirtyFlags & 0x3001000L) != 0L) {
            this.extraButton.setVisibility(saveVisibility);
        }
        if ((dirtyFlags & 0x3002000L) != 0L) {
            this.submitButton.setVisibility(editVisibility);
        }
        if ((dirtyFlags & 0x3020082L) != 0L) {
            TextViewBindingAdapter.setText(this.firstInput, dateValue);
        }
        if ((0x3800000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.secondInput, firstNameValue);
        }
        if ((dirtyFlags & 0x3000400L) != 0L) {
            TextViewBindingAdapter.setText(this.thirdInput, lastNameValue);
        }
        // emailEdit and emailText both show the same email field.
        if ((dirtyFlags & 0x3000200L) != 0L) {
            TextViewBindingAdapter.setText(this.fourthInput, emailValue);
            TextViewBindingAdapter.setText(this.twentiethText, emailValue);
        }
        if ((dirtyFlags & 0x3000800L) != 0L) {
            ImageBindings.loadImage(this.thirdImage, profileImageUrlValue);
        }
        if ((dirtyFlags & 0x3000020L) != 0L) {
            this.formLayout.setVisibility(formVisibility);
        }
        if ((0x3080000L & dirtyFlags) != 0L) {
            this.nameInput.setVisibility(inputGroupVisibility);
        }
        if ((0x3004000L & dirtyFlags) != 0L) {
            this.scrollContainer.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0x3000004L) != 0L) {
            this.loadingBar.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x3000010L) != 0L) {
            TextViewBindingAdapter.setText(this.secondText, pickerValue);
        }
        if ((dirtyFlags & 0x3000008L) != 0L) {
            TextViewBindingAdapter.setText(this.thirdText, nameValue);
        }
        if ((dirtyFlags & 0x3000001L) != 0L) {
            TextViewBindingAdapter.setText(this.sixthText, optionValue);
        }
        // footerLinkText and linkText share one text value, just as their clicks share one
        // handler.
        if ((0x3100000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.ninthText, linkTextValue);
            TextViewBindingAdapter.setText(this.thirteenthText, linkTextValue);
        }
        if ((dirtyFlags & 0x3000040L) != 0L) {
            TextViewBindingAdapter.setText(this.twelfthText, cityValue);
        }
        if ((0x3400000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.fifteenthText, countryValue);
        }
        if ((0x3040000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.sixteenthText, messageValue);
        }
        if ((0x3008000L & dirtyFlags) != 0L) {
            // The text and the visibility of messageText come from separate bits (18 and 15), so
            // each can change without the other.
            this.sixteenthText.setVisibility(messageVisibility);
        }
        if ((0x3010000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.nineteenthText, regionValue);
        }
        if ((dirtyFlags & 0x3000100L) != 0L) {
            this.infoLayout.setVisibility(detailsVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the slot given to updateRegistration in executeBindings. The cast
        // must match the type stored in that slot: slots 2, 5, 8, 12–15, 19 and 21 hold
        // ObservableBoolean, the rest ObservableField<String>.
        switch (localFieldId) {
            case 0:
                return onChangeFlag0((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeFlag1((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeFlag2((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeFlag3((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeFlag4((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeFlag5((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeFlag6((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeFlag7((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeFlag8((ObservableBoolean) object, fieldId);
            case 9:
                return onChangeFlag9((ObservableField<String>) object, fieldId);
            case 10:
                return onChangeFlag10((ObservableField<String>) object, fieldId);
            case 11:
                return onChangeFlag11((ObservableField<String>) object, fieldId);
            case 12:
                return onChangeFlag12((ObservableBoolean) object, fieldId);
            case 13:
                return onChangeFlag13((ObservableBoolean) object, fieldId);
            case 14:
                return onChangeFlag14((ObservableBoolean) object, fieldId);
            case 15:
                return onChangeFlag15((ObservableBoolean) object, fieldId);
            case 16:
                return onChangeFlag16((ObservableField<String>) object, fieldId);
            case 17:
                return onChangeFlag17((ObservableField<String>) object, fieldId);
            case 18:
                return onChangeFlag18((ObservableField<String>) object, fieldId);
            case 19:
                return onChangeFlag19((ObservableBoolean) object, fieldId);
            case 20:
                return onChangeFlag20((ObservableField<String>) object, fieldId);
            case 21:
                return onChangeFlag21((ObservableBoolean) object, fieldId);
            case 22:
                return onChangeFlag22((ObservableField<String>) object, fieldId);
            case 23:
                return onChangeFlag23((ObservableField<String>) object, fieldId);
            // A slot number outside 0–23 marks nothing dirty.
            default:
                return false;
        }
    }

}
