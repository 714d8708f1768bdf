/*
 * Binds a membership and jersey form layout to a MembershipFormViewModel in both directions. The
 * view model's observable fields and lists are registered in 28 numbered slots; a change in slot n
 * sets bit n of pendingDirtyFlags under a lock and asks for a rebind, and executeBindings later
 * takes and clears those bits, re-reads only the affected fields and pushes them into views. Text
 * typed into inputs flows back through InverseBindingListener objects that write into the matching
 * ObservableField, while clicks reach onClick through ClickHandler listeners with numeric source
 * ids and become view model calls. setViewModel attaches the model and sets bit 28, which makes
 * every slot re-read and re-register, and bit 29, set by invalidateAll, also installs the
 * listeners and text watchers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.membership.ui.JerseyBindings;
import app.viewmodel2.MembershipFormViewModel;
import androidx.databinding.adapters.ViewBindingAdapter;

/**
 * Most view references and the dataModel field are not declared here; they come from
 * FormLayoutBinding2, whose constructor receives views picked out of the bindings array by the
 * private constructor below. Only rootLayout, firstRadioButton and sectionLayout are held by this
 * class. Implementing ClickHandler.ClickCallback lets one onClick method serve every view that
 * gets a ClickHandler, with the source id telling them apart.
 */
public class JerseyFormBinding extends FormLayoutBinding2 implements ClickHandler.ClickCallback {

    // Layout ids of views without bindings, mapped to their slot in the bindings array
    private static final SparseIntArray viewsWithIds;

    /**
     * Runs on each text change of otpButton; a Button is a TextView, so it can carry a text
     * watcher. The current text is written into getOtpButtonText(), the field registered in slot
     * 10. dataModel is copied into a local once, so the null check and the getter call see the
     * same model even if setViewModel runs in between. Nothing happens while no view model is set
     * or the getter returns null, so the typed or set text is then simply not stored.
     */
    private InverseBindingListener otpButtonInverseBinding = new InverseBindingListener() {
        @Override
        public void onChange() {
            String otpButtonText = TextViewBindingAdapter.getTextString(otpButton);
            MembershipFormViewModel membershipFormViewModel = dataModel;
            if (membershipFormViewModel != null) {
                ObservableField otpButtonText1 = membershipFormViewModel.getOtpButtonText();
                if (otpButtonText1 != null) {
                    otpButtonText1.set(otpButtonText);
                }
            }
        }
    };
    /**
     * Copies addressLineOneInput text into getAddressLineOne(), the field in slot 27. Because
     * executeBindings also sets this input's text from that field, the watcher fires on those
     * programmatic changes too and writes the content back; the resulting set marks bit 27, and
     * the extra pass that follows ends there because TextViewBindingAdapter.setText skips text
     * whose content has not changed.
     */
    private InverseBindingListener addressLineOneInverseBinding = new InverseBindingListener() {
        @Override
        public void onChange() {
            String addressLineOneString = TextViewBindingAdapter.getTextString(addressLineOneInput);
            MembershipFormViewModel membershipFormViewModel = dataModel;
            if (membershipFormViewModel != null) {
                ObservableField addressLineOne = membershipFormViewModel.getAddressLineOne();
                if (addressLineOne != null) {
                    addressLineOne.set(addressLineOneString);
                }
            }
        }
    };
    /**
     * Copies addressLineTwoInput text into getAddressLineTwo(), slot 11; as with every listener
     * here, a missing view model or field makes the change stay in the view only.
     */
    private InverseBindingListener addressLineTwoInverseBinding = new InverseBindingListener() {
        @Override
        public void onChange() {
            String addressLineTwoString = TextViewBindingAdapter.getTextString(addressLineTwoInput);
            MembershipFormViewModel membershipFormViewModel = dataModel;
            if (membershipFormViewModel != null) {
                ObservableField addressLineTwo = membershipFormViewModel.getAddressLineTwo();
                if (addressLineTwo != null) {
                    addressLineTwo.set(addressLineTwoString);
                }
            }
        }
    };
    /**
     * Copies areaInput text into getArea(), slot 14. The input is disabled with the shared input
     * group when slot 16 is false, but text set from code still passes through this watcher.
     */
    private InverseBindingListener areaInverseBinding = new InverseBindingListener() {
        @Override
        public void onChange() {
            String areaString = TextViewBindingAdapter.getTextString(areaInput);
            MembershipFormViewModel membershipFormViewModel = dataModel;
            if (membershipFormViewModel != null) {
                ObservableField area = membershipFormViewModel.getArea();
                if (area != null) {
                    area.set(areaString);
                }
            }
        }
    };
    /**
     * Copies emailInput text into getEmail(), slot 24. emailInput has no enabled binding in
     * executeBindings, so its editability is left to the layout and other code.
     */
    private InverseBindingListener emailInverseBinding = new InverseBindingListener() {
        @Override
        public void onChange() {
            String emailString = TextViewBindingAdapter.getTextString(emailInput);
            MembershipFormViewModel membershipFormViewModel = dataModel;
            if (membershipFormViewModel != null) {
                ObservableField email = membershipFormViewModel.getEmail();
                if (email != null) {
                    email.set(emailString);
                }
            }
        }
    };
    /**
     * Copies otpInput text into getOtp(), slot 3. The field receives the raw string as typed; any
     * length or digit check has to happen in the view model, since nothing here filters it.
     */
    private InverseBindingListener otpInverseBinding = new InverseBindingListener() {
        @Override
        public void onChange() {
            String otpString = TextViewBindingAdapter.getTextString(otpInput);
            MembershipFormViewModel membershipFormViewModel = dataModel;
            if (membershipFormViewModel != null) {
                ObservableField otp = membershipFormViewModel.getOtp();
                if (otp != null) {
                    otp.set(otpString);
                }
            }
        }
    };
    /**
     * Copies landmarkInput text into getLandmark(), slot 19.
     */
    private InverseBindingListener landmarkInverseBinding = new InverseBindingListener() {
        @Override
        public void onChange() {
            String landmarkString = TextViewBindingAdapter.getTextString(landmarkInput);
            MembershipFormViewModel membershipFormViewModel = dataModel;
            if (membershipFormViewModel != null) {
                ObservableField landmark = membershipFormViewModel.getLandmark();
                if (landmark != null) {
                    landmark.set(landmarkString);
                }
            }
        }
    };
    /**
     * Copies mobileInput text into getMobile(), slot 7. Whether the user can type here is decided
     * by slot 22 (getOtpInputEnabled), not by the shared input group of slot 16.
     */
    private InverseBindingListener mobileInverseBinding = new InverseBindingListener() {
        @Override
        public void onChange() {
            String mobileString = TextViewBindingAdapter.getTextString(mobileInput);
            MembershipFormViewModel membershipFormViewModel = dataModel;
            if (membershipFormViewModel != null) {
                ObservableField mobile = membershipFormViewModel.getMobile();
                if (mobile != null) {
                    mobile.set(mobileString);
                }
            }
        }
    };
    /**
     * Copies fullNameInput text into getFullName(), slot 13.
     */
    private InverseBindingListener fullNameInverseBinding = new InverseBindingListener() {
        @Override
        public void onChange() {
            String fullNameString = TextViewBindingAdapter.getTextString(fullNameInput);
            MembershipFormViewModel membershipFormViewModel = dataModel;
            if (membershipFormViewModel != null) {
                ObservableField fullName = membershipFormViewModel.getFullName();
                if (fullName != null) {
                    fullName.set(fullNameString);
                }
            }
        }
    };
    /**
     * Copies cardNameInput text into getCardName(), slot 9.
     */
    private InverseBindingListener cardNameInverseBinding = new InverseBindingListener() {
        @Override
        public void onChange() {
            String cardNameString = TextViewBindingAdapter.getTextString(cardNameInput);
            MembershipFormViewModel membershipFormViewModel = dataModel;
            if (membershipFormViewModel != null) {
                ObservableField cardName = membershipFormViewModel.getCardName();
                if (cardName != null) {
                    cardName.set(cardNameString);
                }
            }
        }
    };
    /**
     * Copies jerseyNameInput text into getJerseyName(), slot 4. The input is enabled only when
     * getJerseyFlag holds exactly 1, but a programmatic setText still reaches this listener while
     * it is disabled.
     */
    private InverseBindingListener jerseyNameInverseBinding = new InverseBindingListener() {
        @Override
        public void onChange() {
            String jerseyNameString = TextViewBindingAdapter.getTextString(jerseyNameInput);
            MembershipFormViewModel membershipFormViewModel = dataModel;
            if (membershipFormViewModel != null) {
                ObservableField jerseyName = membershipFormViewModel.getJerseyName();
                if (jerseyName != null) {
                    jerseyName.set(jerseyNameString);
                }
            }
        }
    };
    /**
     * Copies jerseyNumberInput text into getJerseyNumber(), slot 0, as a String; no numeric
     * parsing happens here, so an empty or non-numeric entry is stored as typed.
     */
    private InverseBindingListener jerseyNumberInverseBinding = new InverseBindingListener() {
        @Override
        public void onChange() {
            String jerseyNumberString = TextViewBindingAdapter.getTextString(jerseyNumberInput);
            MembershipFormViewModel membershipFormViewModel = dataModel;
            if (membershipFormViewModel != null) {
                ObservableField jerseyNumber = membershipFormViewModel.getJerseyNumber();
                if (jerseyNumber != null) {
                    jerseyNumber.set(jerseyNumberString);
                }
            }
        }
    };
    /**
     * Copies pincodeInput text into getPincode(), slot 21.
     */
    private InverseBindingListener pincodeInverseBinding = new InverseBindingListener() {
        @Override
        public void onChange() {
            String pincodeString = TextViewBindingAdapter.getTextString(pincodeInput);
            MembershipFormViewModel membershipFormViewModel = dataModel;
            if (membershipFormViewModel != null) {
                ObservableField pincode = membershipFormViewModel.getPincode();
                if (pincode != null) {
                    pincode.set(pincodeString);
                }
            }
        }
    };
    /**
     * Copies confirmTitleView text into getConfirmTitle(), slot 26. confirmTitleView is a
     * TextView, so this fires on programmatic changes, including the one executeBindings makes
     * from that same field.
     */
    private InverseBindingListener confirmTitleInverseBinding = new InverseBindingListener() {
        @Override
        public void onChange() {
            String confirmTitleString = TextViewBindingAdapter.getTextString(confirmTitleView);
            MembershipFormViewModel membershipFormViewModel = dataModel;
            if (membershipFormViewModel != null) {
                ObservableField confirmTitle = membershipFormViewModel.getConfirmTitle();
                if (confirmTitle != null) {
                    confirmTitle.set(confirmTitleString);
                }
            }
        }
    };

    // One bit per observed field, plus bit 28 for the view model and bit 29 for the static setup
    private long pendingDirtyFlags = -1L;

    /**
     * These three views are read straight from slots 0, 24 and 33 of the bindings array because
     * they are fields of this class rather than of the superclass.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Gets firstOptionClickListener through ViewBindingAdapter.setOnClick in the slot-16 block, so
     * its clickability follows getFormEditable.
     */
    private final RadioButton firstRadioButton;
    /**
     * Visibility follows getConfirmMode: visible when true, View.INVISIBLE when false or when no
     * view model is set.
     */
    private final ConstraintLayout sectionLayout;
    /**
     * Each listener below is a ClickHandler built in the constructor with this binding and a
     * source id that onClick switches on: second option 5, submit 9, consent 6, secondary 10, list
     * label 3, first option 4, OTP button 1, verify 2, link 7, tertiary 11, terms 8.
     */
    private final View.OnClickListener secondOptionClickListener;
    /**
     * Id 9 routes submitButton to validateAndConfirm; submitMembership is reached only through
     * tertiaryClickListener with id 11.
     */
    private final View.OnClickListener submitClickListener;
    private final View.OnClickListener consentClickListener;
    private final View.OnClickListener secondaryClickListener;
    private final View.OnClickListener listLabelClickListener;
    private final View.OnClickListener firstOptionClickListener;
    private final View.OnClickListener otpButtonClickListener;
    private final View.OnClickListener verifyClickListener;
    private final View.OnClickListener linkClickListener;
    private final View.OnClickListener tertiaryClickListener;
    private final View.OnClickListener termsClickListener;

    static {
        // Maps layout ids to slots 37 to 62 of the bindings array; mapBindings stores each view
        // found with one of these ids at its slot, and the private constructor casts several of
        // those slots into superclass view fields. Each slot must stay below the array size of 63
        // given in the public constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131231374, 37);
        viewsWithIds.put(2131231664, 38);
        viewsWithIds.put(2131231661, 39);
        viewsWithIds.put(2131231666, 40);
        viewsWithIds.put(2131231663, 41);
        viewsWithIds.put(2131231629, 42);
        viewsWithIds.put(2131231329, 43);
        viewsWithIds.put(2131231667, 44);
        viewsWithIds.put(2131231622, 45);
        viewsWithIds.put(2131231639, 46);
        viewsWithIds.put(2131231656, 47);
        viewsWithIds.put(2131231657, 48);
        viewsWithIds.put(2131231660, 49);
        viewsWithIds.put(2131231665, 50);
        viewsWithIds.put(2131231491, 51);
        viewsWithIds.put(2131230925, 52);
        viewsWithIds.put(2131231674, 53);
        viewsWithIds.put(2131231631, 54);
        viewsWithIds.put(2131231395, 55);
        viewsWithIds.put(2131231668, 56);
        viewsWithIds.put(2131231604, 57);
        viewsWithIds.put(2131231670, 58);
        viewsWithIds.put(2131231605, 59);
        viewsWithIds.put(2131231532, 60);
        viewsWithIds.put(2131231753, 61);
        viewsWithIds.put(2131231755, 62);
    }

    /**
     * mapBindings walks the view tree under root into a 63-element array, indexes 0 to 62, filling
     * views tagged for binding and the id-only views listed in viewsWithIds, with no included
     * layouts since the includes argument is null. The private constructor then picks views out of
     * that array by index, so the indexes there must match this layout.
     */
    public JerseyFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 63, null, viewsWithIds));
    }

    /**
     * Reached through onFieldChange for slot 27. A fieldId of 0 is how ObservableField and
     * ObservableArrayList report that the whole value changed; the handler then sets bit 27
     * (0x8000000) and returns true, which makes ViewDataBinding schedule a rebind. Any other
     * fieldId returns false and leaves the flags untouched. The lock matters because
     * executeBindings reads and clears the same long: without it, a bit set here in the middle of
     * that read-and-clear could be lost and the view would miss the change.
     */
    private boolean onChangeAddressLineOne(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 11 (0x800) re-runs only the addressLineTwo fetch and setText in the next pass.
     */
    private boolean onChangeAddressLineTwo(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 26 (0x4000000) refreshes confirmTitleView from getConfirmTitle.
     */
    private boolean onChangeConfirmTitle(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 re-evaluates submitButton visibility. executeBindings registers the result of
     * getFormEditable in both slot 2 and slot 16, so a change of that one observable reaches this
     * handler and onChangeInputsEnabled, marking both bits.
     */
    private boolean onChangeFormEditable(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 14 (0x4000) refreshes areaInput text.
     */
    private boolean onChangeArea(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 24 (0x1000000) refreshes emailInput text.
     */
    private boolean onChangeEmail(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 17 (0x20000) re-applies submitButton.setEnabled from getEditVisible.
     */
    private boolean onChangeSubmitEnabled(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 16 (0x10000) re-applies enabled state to the shared input group and clickability to both
     * radio buttons.
     */
    private boolean onChangeInputsEnabled(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 13 (0x2000) refreshes fullNameInput text.
     */
    private boolean onChangeFullName(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8 (0x100) re-evaluates messageTextView visibility from getDiscountedMembership.
     */
    private boolean onChangeMessageVisible(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 1 re-evaluates progressBar visibility from getLoading.
     */
    private boolean onChangeProgressVisible(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 20 (0x100000) re-evaluates whether the jersey name and number inputs are enabled.
     */
    private boolean onChangePersonalizeChoice(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 25 (0x2000000) re-evaluates addressContainer visibility from getJerseyCustomizable.
     */
    private boolean onChangeAddressVisible(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 holds a list, so adds, removes and replacements inside it arrive here with fieldId 0,
     * not only reassignment of the list; bit 5 (0x20) then re-binds jerseyDetailsList and the
     * label visibility.
     */
    private boolean onChangeJerseyDetails(androidx.databinding.ObservableArrayList object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 19 (0x80000) refreshes landmarkInput text.
     */
    private boolean onChangeLandmark(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Any mutation of the getNotes list sets bit 18 (0x40000), and the next pass hands the whole
     * list to JerseyBindings.addMessageViews again.
     */
    private boolean onChangeOptionItems(androidx.databinding.ObservableArrayList object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 7 (0x80) refreshes mobileInput text.
     */
    private boolean onChangeMobile(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 22 (0x400000) re-applies mobileInput.setEnabled from getOtpInputEnabled.
     */
    private boolean onChangeMobileEditable(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 9 (0x200) refreshes cardNameInput text.
     */
    private boolean onChangeCardName(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 3 (8) refreshes otpInput text.
     */
    private boolean onChangeOtp(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 6 (0x40) re-evaluates sectionLayout visibility from getConfirmMode.
     */
    private boolean onChangeSectionVisible(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 15 (0x8000) rebuilds the personalization message from getRemainingAmount.
     */
    private boolean onChangePersonalizationCost(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4 (0x10) refreshes jerseyNameInput text.
     */
    private boolean onChangeJerseyName(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0 (1) refreshes jerseyNumberInput text.
     */
    private boolean onChangeJerseyNumber(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 21 (0x200000) refreshes pincodeInput text.
     */
    private boolean onChangePincode(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 23 (0x800000) refreshes headerTextView from getPriceText.
     */
    private boolean onChangeHeaderText(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 10 (0x400) refreshes the otpButton label.
     */
    private boolean onChangeOtpButtonText(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 12 (0x1000) re-evaluates topGroup visibility from getOtpRequired.
     */
    private boolean onChangeGroupVisible(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 10, the same id setViewModel passes to notifyPropertyChanged; the
     * cast throws ClassCastException if an object of another type arrives under that id. Any other
     * id returns false, telling the caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 10:
                this.setViewModel((MembershipFormViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Replaces all pending bits with bit 29 alone (0x20000000) rather than OR-ing it in; nothing
     * is lost, because every mask in executeBindings includes bit 29, so the next pass re-reads
     * all 28 slots and also runs the block that installs click listeners and text watchers.
     * requestRebind then schedules that pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.pendingDirtyFlags = 536870912L;
        }
        requestRebind();
    }

    /**
     * sourceId is the id each ClickHandler was built with in the constructor. Each case copies
     * dataModel into a local once and does nothing when it is null, so clicks before setViewModel,
     * or after a null model is set, are ignored. Ids outside 1 to 11 fall to the default branch
     * and are ignored too.
     */
    @Override
    public final void onClick(int sourceId, View callbackView) {
        switch (sourceId) {
            // Id 1, otpButton.
            case 1:
                {
                    MembershipFormViewModel viewModel = dataModel;
                    if (viewModel != null) {
                        viewModel.requestOtp();
                    }
                    break;
                }
            // Id 2, verifyButton.
            case 2:
                {
                    MembershipFormViewModel viewModel = dataModel;
                    if (viewModel != null) {
                        viewModel.verifyOtp();
                    }
                    break;
                }
            // Id 3, listLabelTextView.
            case 3:
                {
                    MembershipFormViewModel viewModel = dataModel;
                    if (viewModel != null) {
                        viewModel.reloadCities();
                    }
                    break;
                }
            // Id 4, firstRadioButton; its listener is attached only by setOnClick in the slot-16
            // block, so it is not clickable while getFormEditable is false.
            case 4:
                {
                    MembershipFormViewModel viewModel = dataModel;
                    if (viewModel != null) {
                        viewModel.selectJersey();
                    }
                    break;
                }
            // Id 5, secondRadioButton, attached the same way as id 4.
            case 5:
                {
                    MembershipFormViewModel viewModel = dataModel;
                    if (viewModel != null) {
                        viewModel.resetJerseySelection();
                    }
                    break;
                }
            // Id 6, consentCheckBox.
            case 6:
                {
                    MembershipFormViewModel viewModel = dataModel;
                    if (viewModel != null) {
                        viewModel.toggleWhatsappConsent();
                    }
                    break;
                }
            // Id 7, linkTextView.
            case 7:
                {
                    MembershipFormViewModel viewModel = dataModel;
                    if (viewModel != null) {
                        viewModel.navigateBack();
                    }
                    break;
                }
            // Id 8, termsCheckBox.
            case 8:
                {
                    MembershipFormViewModel viewModel = dataModel;
                    if (viewModel != null) {
                        viewModel.toggleTermsAccepted();
                    }
                    break;
                }
            // Id 9, submitButton.
            case 9:
                {
                    MembershipFormViewModel viewModel = dataModel;
                    if (viewModel != null) {
                        viewModel.validateAndConfirm();
                    }
                    break;
                }
            // Id 10, secondaryButton.
            case 10:
                {
                    MembershipFormViewModel viewModel = dataModel;
                    if (viewModel != null) {
                        viewModel.editDetails();
                    }
                    break;
                }
            // Id 11, tertiaryButton.
            case 11:
                {
                    MembershipFormViewModel viewModel = dataModel;
                    if (viewModel != null) {
                        viewModel.submitMembership();
                    }
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Takes a snapshot of the dirty bits and clears them under the lock, so a change arriving
     * while views are being updated sets fresh bits and leads to another pass instead of being
     * lost. The method runs in two halves: first, per slot, it fetches the observable from the
     * view model, re-registers it with updateRegistration and reads its value; then it writes each
     * value into views only when the same mask that computed it matches. A slot runs when its own
     * bit, bit 28 (new view model) or bit 29 (invalidateAll) is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.pendingDirtyFlags;
            this.pendingDirtyFlags = 0L;
        }
        // Read once so every slot in this pass uses the same model, even if setViewModel assigns a
        // new one while the pass runs.
        MembershipFormViewModel viewModel = dataModel;
        String addressLineOne;
        androidx.databinding.ObservableArrayList jerseyDetails;
        int progressVisibility;
        String jerseyName;
        int listLabelVisibility;
        String cardName;
        androidx.databinding.ObservableArrayList optionItems;
        int sectionVisibility;
        String addressLineTwo;
        int messageVisibility;
        int groupVisibility;
        String area;
        String fullName;
        boolean submitEnabled;
        String jerseyNumber;
        String headerText;
        String email;
        String mobile;
        int submitVisibility;
        String otp;
        int addressVisibility;
        String personalizationMessage;
        boolean inputsEnabled;
        String confirmTitle;
        String otpButtonText;
        String pincode;
        boolean mobileEditable;
        String landmark;
        boolean personalizeChosen;
        // 0x3fffffff covers bits 0 to 29. When none is set there is nothing to fetch, and the else
        // branch only gives the locals values to satisfy definite assignment, because every write
        // check below also tests bits within that range and fails.
        if ((0x3fffffffL & dirtyFlags) != 0L) {
            // Mask 0x30000001 is bit 0 plus bits 28 and 29. Example: if only bit 5 is set because
            // the jersey list changed, this test gives 0, jerseyNumber stays null, and the setText
            // guarded by the same mask is skipped, so the input keeps its text. A value computed
            // here must always be written under an identical mask, or the null placeholder would
            // reach the view.
            if ((dirtyFlags & 0x30000001L) != 0L) {
                ObservableField jerseyNumberField;
                if (viewModel != null) {
                    jerseyNumberField = viewModel.getJerseyNumber();
                } else {
                    jerseyNumberField = null;
                }
                // Registering in slot 0 attaches a listener to this field so later set calls reach
                // onChangeJerseyNumber. Passing a different object moves the registration and
                // passing null drops it, which is how a replaced or removed view model stops
                // driving the views.
                updateRegistration(0, jerseyNumberField);
                if (jerseyNumberField != null) {
                    jerseyNumber = (String) jerseyNumberField.get();
                } else {
                    jerseyNumber = null;
                }
            } else {
                jerseyNumber = null;
            }
            // getLoading drives progressBar: true gives 0 (View.VISIBLE), while false, a missing
            // view model or a missing field gives 8 (View.GONE).
            long progressDirty = dirtyFlags & 0x30000002L;
            if (progressDirty != 0L) {
                ObservableBoolean progressField;
                if (viewModel != null) {
                    progressField = viewModel.getLoading();
                } else {
                    progressField = null;
                }
                updateRegistration(1, progressField);
                boolean progressVisible;
                if (progressField != null) {
                    progressVisible = progressField.get();
                } else {
                    progressVisible = false;
                }
                if (progressDirty != 0L) {
                    dirtyFlags |= progressVisible ? 35184372088832L : 17592186044416L;
                }
                if (!progressVisible) {
                    progressVisibility = 8;
                } else {
                    progressVisibility = 0;
                }
            } else {
                progressVisibility = 0;
            }
            // getFormEditable drives submitButton visibility here; false gives 4 (View.INVISIBLE),
            // so the button keeps its space in the layout instead of collapsing the way the GONE
            // cases do.
            long formEditableDirty = dirtyFlags & 0x30000004L;
            if (formEditableDirty != 0L) {
                ObservableBoolean formEditableField;
                if (viewModel != null) {
                    formEditableField = viewModel.getFormEditable();
                } else {
                    formEditableField = null;
                }
                updateRegistration(2, formEditableField);
                boolean formEditable;
                if (formEditableField != null) {
                    formEditable = formEditableField.get();
                } else {
                    formEditable = false;
                }
                if (formEditableDirty != 0L) {
                    dirtyFlags |= formEditable ? 2147483648L : 1073741824L;
                }
                if (!formEditable) {
                    submitVisibility = 4;
                } else {
                    submitVisibility = 0;
                }
            } else {
                submitVisibility = 0;
            }
            // Slot 3 is the OTP text; a missing model gives null, which
            // TextViewBindingAdapter.setText treats as empty text.
            if ((dirtyFlags & 0x30000008L) != 0L) {
                ObservableField otpField;
                if (viewModel != null) {
                    otpField = viewModel.getOtp();
                } else {
                    otpField = null;
                }
                updateRegistration(3, otpField);
                if (otpField != null) {
                    otp = (String) otpField.get();
                } else {
                    otp = null;
                }
            } else {
                otp = null;
            }
            // Slot 4 feeds jerseyNameInput; its editability comes separately from slot 20.
            if ((dirtyFlags & 0x30000010L) != 0L) {
                ObservableField jerseyNameField;
                if (viewModel != null) {
                    jerseyNameField = viewModel.getJerseyName();
                } else {
                    jerseyNameField = null;
                }
                updateRegistration(4, jerseyNameField);
                if (jerseyNameField != null) {
                    jerseyName = (String) jerseyNameField.get();
                } else {
                    jerseyName = null;
                }
            } else {
                jerseyName = null;
            }
            // Slot 5 registers the list itself, so its mutations set bit 5. The label is hidden
            // with 8 (View.GONE) only for an empty list; a null list counts as not empty and
            // leaves the label at 0, visible. jerseyDetails keeps the list reference for
            // bindJerseyList below.
            long jerseyDetailsDirty = dirtyFlags & 0x30000020L;
            if (jerseyDetailsDirty != 0L) {
                if (viewModel != null) {
                    jerseyDetails = viewModel.getJerseyDetails();
                } else {
                    jerseyDetails = null;
                }
                updateRegistration(5, jerseyDetails);
                boolean jerseyDetailsEmpty;
                if (jerseyDetails != null) {
                    jerseyDetailsEmpty = jerseyDetails.isEmpty();
                } else {
                    jerseyDetailsEmpty = false;
                }
                if (jerseyDetailsDirty != 0L) {
                    dirtyFlags |= jerseyDetailsEmpty ? 8589934592L : 4294967296L;
                }
                if (jerseyDetailsEmpty) {
                    listLabelVisibility = 8;
                } else {
                    listLabelVisibility = 0;
                }
            } else {
                jerseyDetails = null;
                listLabelVisibility = 0;
            }
            // getConfirmMode drives sectionLayout; false, or no model, gives 4 (View.INVISIBLE).
            long sectionDirty = dirtyFlags & 0x30000040L;
            if (sectionDirty != 0L) {
                ObservableBoolean sectionField;
                if (viewModel != null) {
                    sectionField = viewModel.getConfirmMode();
                } else {
                    sectionField = null;
                }
                updateRegistration(6, sectionField);
                boolean sectionVisible;
                if (sectionField != null) {
                    sectionVisible = sectionField.get();
                } else {
                    sectionVisible = false;
                }
                if (sectionDirty != 0L) {
                    dirtyFlags |= sectionVisible ? 137438953472L : 68719476736L;
                }
                if (!sectionVisible) {
                    sectionVisibility = 4;
                } else {
                    sectionVisibility = 0;
                }
            } else {
                sectionVisibility = 0;
            }
            // Slot 7 feeds mobileInput text; its enabled state comes from slot 22.
            if ((dirtyFlags & 0x30000080L) != 0L) {
                ObservableField mobileField;
                if (viewModel != null) {
                    mobileField = viewModel.getMobile();
                } else {
                    mobileField = null;
                }
                updateRegistration(7, mobileField);
                if (mobileField != null) {
                    mobile = (String) mobileField.get();
                } else {
                    mobile = null;
                }
            } else {
                mobile = null;
            }
            // getDiscountedMembership drives messageTextView; false gives 8 (View.GONE), true
            // gives 0.
            long messageDirty = dirtyFlags & 0x30000100L;
            if (messageDirty != 0L) {
                ObservableBoolean messageField;
                if (viewModel != null) {
                    messageField = viewModel.getDiscountedMembership();
                } else {
                    messageField = null;
                }
                updateRegistration(8, messageField);
                boolean messageVisible;
                if (messageField != null) {
                    messageVisible = messageField.get();
                } else {
                    messageVisible = false;
                }
                if (messageDirty != 0L) {
                    dirtyFlags |= messageVisible ? 549755813888L : 274877906944L;
                }
                if (!messageVisible) {
                    messageVisibility = 8;
                } else {
                    messageVisibility = 0;
                }
            } else {
                messageVisibility = 0;
            }
            // Slot 9 feeds cardNameInput text.
            if ((dirtyFlags & 0x30000200L) != 0L) {
                ObservableField cardNameField;
                if (viewModel != null) {
                    cardNameField = viewModel.getCardName();
                } else {
                    cardNameField = null;
                }
                updateRegistration(9, cardNameField);
                if (cardNameField != null) {
                    cardName = (String) cardNameField.get();
                } else {
                    cardName = null;
                }
            } else {
                cardName = null;
            }
            // Slot 10 feeds the otpButton label, which the view model can change and which
            // otpButtonInverseBinding also writes back.
            if ((dirtyFlags & 0x30000400L) != 0L) {
                ObservableField otpButtonTextField;
                if (viewModel != null) {
                    otpButtonTextField = viewModel.getOtpButtonText();
                } else {
                    otpButtonTextField = null;
                }
                updateRegistration(10, otpButtonTextField);
                if (otpButtonTextField != null) {
                    otpButtonText = (String) otpButtonTextField.get();
                } else {
                    otpButtonText = null;
                }
            } else {
                otpButtonText = null;
            }
            // Slot 11 feeds addressLineTwoInput text.
            if ((dirtyFlags & 0x30000800L) != 0L) {
                ObservableField addressLineTwoField;
                if (viewModel != null) {
                    addressLineTwoField = viewModel.getAddressLineTwo();
                } else {
                    addressLineTwoField = null;
                }
                updateRegistration(11, addressLineTwoField);
                if (addressLineTwoField != null) {
                    addressLineTwo = (String) addressLineTwoField.get();
                } else {
                    addressLineTwo = null;
                }
            } else {
                addressLineTwo = null;
            }
            // getOtpRequired drives topGroup; a ConstraintLayout Group applies its visibility to
            // every view it references, so false hides all of them with 8 (View.GONE).
            long groupDirty = dirtyFlags & 0x30001000L;
            if (groupDirty != 0L) {
                ObservableBoolean groupField;
                if (viewModel != null) {
                    groupField = viewModel.getOtpRequired();
                } else {
                    groupField = null;
                }
                updateRegistration(12, groupField);
                boolean groupVisible;
                if (groupField != null) {
                    groupVisible = groupField.get();
                } else {
                    groupVisible = false;
                }
                if (groupDirty != 0L) {
                    dirtyFlags |= groupVisible ? 2199023255552L : 1099511627776L;
                }
                if (!groupVisible) {
                    groupVisibility = 8;
                } else {
                    groupVisibility = 0;
                }
            } else {
                groupVisibility = 0;
            }
            // Slot 13 feeds fullNameInput text.
            if ((dirtyFlags & 0x30002000L) != 0L) {
                ObservableField fullNameField;
                if (viewModel != null) {
                    fullNameField = viewModel.getFullName();
                } else {
                    fullNameField = null;
                }
                updateRegistration(13, fullNameField);
                if (fullNameField != null) {
                    fullName = (String) fullNameField.get();
                } else {
                    fullName = null;
                }
            } else {
                fullName = null;
            }
            // Slot 14 feeds areaInput text.
            if ((dirtyFlags & 0x30004000L) != 0L) {
                ObservableField areaField;
                if (viewModel != null) {
                    areaField = viewModel.getArea();
                } else {
                    areaField = null;
                }
                updateRegistration(14, areaField);
                if (areaField != null) {
                    area = (String) areaField.get();
                } else {
                    area = null;
                }
            } else {
                area = null;
            }
            // Slot 15 holds getRemainingAmount, read as an Integer and appended to a fixed prompt.
            // For a value of 499 the text ends with 499; when the view model or field is null,
            // String.valueOf receives a null Integer and the text ends with the four letters null.
            if ((dirtyFlags & 0x30008000L) != 0L) {
                ObservableField costField;
                if (viewModel != null) {
                    costField = viewModel.getRemainingAmount();
                } else {
                    costField = null;
                }
                updateRegistration(15, costField);
                personalizationMessage = "Want to personalize your Harbor Replica Jersey with a small additional cost of \u20b9"
                        + String.valueOf(costField != null ? (Integer) costField.get() : null);
            } else {
                personalizationMessage = null;
            }
            // Slot 16 reads getFormEditable again, the same getter as slot 2, but here the value
            // feeds setEnabled on the shared input group rather than submit visibility. A missing
            // model gives false and disables them.
            if ((dirtyFlags & 0x30010000L) != 0L) {
                ObservableBoolean inputsEnabledField;
                if (viewModel != null) {
                    inputsEnabledField = viewModel.getFormEditable();
                } else {
                    inputsEnabledField = null;
                }
                updateRegistration(16, inputsEnabledField);
                if (inputsEnabledField != null) {
                    inputsEnabled = inputsEnabledField.get();
                } else {
                    inputsEnabled = false;
                }
            } else {
                inputsEnabled = false;
            }
            // Slot 17 reads getEditVisible and feeds submitButton.setEnabled; a missing model
            // leaves submit disabled.
            if ((dirtyFlags & 0x30020000L) != 0L) {
                ObservableBoolean submitEnabledField;
                if (viewModel != null) {
                    submitEnabledField = viewModel.getEditVisible();
                } else {
                    submitEnabledField = null;
                }
                updateRegistration(17, submitEnabledField);
                if (submitEnabledField != null) {
                    submitEnabled = submitEnabledField.get();
                } else {
                    submitEnabled = false;
                }
            } else {
                submitEnabled = false;
            }
            // Slot 18 only registers the getNotes list; no element is read here, and the list
            // itself, or null without a model, goes to JerseyBindings.addMessageViews.
            if ((dirtyFlags & 0x30040000L) != 0L) {
                if (viewModel != null) {
                    optionItems = viewModel.getNotes();
                } else {
                    optionItems = null;
                }
                updateRegistration(18, optionItems);
            } else {
                optionItems = null;
            }
            // Slot 19 feeds landmarkInput text.
            if ((dirtyFlags & 0x30080000L) != 0L) {
                ObservableField landmarkField;
                if (viewModel != null) {
                    landmarkField = viewModel.getLandmark();
                } else {
                    landmarkField = null;
                }
                updateRegistration(19, landmarkField);
                if (landmarkField != null) {
                    landmark = (String) landmarkField.get();
                } else {
                    landmark = null;
                }
            } else {
                landmark = null;
            }
            // getJerseyFlag holds an Integer; safeUnbox turns null into 0, so only an exact 1
            // enables the jersey name and number inputs. Example: null gives 0 and 2 gives 2, both
            // leaving personalizeChosen false, while 1 makes it true.
            long personalizeDirty = dirtyFlags & 0x30100000L;
            if (personalizeDirty != 0L) {
                ObservableField personalizeChoiceField;
                if (viewModel != null) {
                    personalizeChoiceField = viewModel.getJerseyFlag();
                } else {
                    personalizeChoiceField = null;
                }
                updateRegistration(20, personalizeChoiceField);
                int personalizeChoice = ViewDataBinding.safeUnbox(personalizeChoiceField != null ? (Integer) personalizeChoiceField.get() : null);
                personalizeChosen = true;
                if (personalizeChoice != 1) {
                    personalizeChosen = false;
                }
                if (personalizeDirty != 0L) {
                    dirtyFlags |= personalizeChosen ? 34359738368L : 17179869184L;
                }
            } else {
                personalizeChosen = false;
            }
            // Slot 21 feeds pincodeInput text.
            if ((0x30200000L & dirtyFlags) != 0L) {
                ObservableField pincodeField;
                if (viewModel != null) {
                    pincodeField = viewModel.getPincode();
                } else {
                    pincodeField = null;
                }
                updateRegistration(21, pincodeField);
                if (pincodeField != null) {
                    pincode = (String) pincodeField.get();
                } else {
                    pincode = null;
                }
            } else {
                pincode = null;
            }
            // getOtpInputEnabled decides whether mobileInput can be edited; mobileInput is
            // deliberately outside the slot-16 group, so the two rules never overwrite each other.
            if ((dirtyFlags & 0x30400000L) != 0L) {
                ObservableBoolean mobileEditableField;
                if (viewModel != null) {
                    mobileEditableField = viewModel.getOtpInputEnabled();
                } else {
                    mobileEditableField = null;
                }
                updateRegistration(22, mobileEditableField);
                if (mobileEditableField != null) {
                    mobileEditable = mobileEditableField.get();
                } else {
                    mobileEditable = false;
                }
            } else {
                mobileEditable = false;
            }
            // getPriceText feeds headerTextView.
            if ((dirtyFlags & 0x30800000L) != 0L) {
                ObservableField headerTextField;
                if (viewModel != null) {
                    headerTextField = viewModel.getPriceText();
                } else {
                    headerTextField = null;
                }
                updateRegistration(23, headerTextField);
                if (headerTextField != null) {
                    headerText = (String) headerTextField.get();
                } else {
                    headerText = null;
                }
            } else {
                headerText = null;
            }
            // Slot 24 feeds emailInput text.
            if ((dirtyFlags & 0x31000000L) != 0L) {
                ObservableField emailField;
                if (viewModel != null) {
                    emailField = viewModel.getEmail();
                } else {
                    emailField = null;
                }
                updateRegistration(24, emailField);
                if (emailField != null) {
                    email = (String) emailField.get();
                } else {
                    email = null;
                }
            } else {
                email = null;
            }
            // getJerseyCustomizable drives addressContainer; false gives 8 (View.GONE), which
            // removes the whole address block from the layout.
            long addressDirty = dirtyFlags & 0x32000000L;
            if (addressDirty != 0L) {
                ObservableBoolean addressVisibleField;
                if (viewModel != null) {
                    addressVisibleField = viewModel.getJerseyCustomizable();
                } else {
                    addressVisibleField = null;
                }
                updateRegistration(25, addressVisibleField);
                boolean addressVisible;
                if (addressVisibleField != null) {
                    addressVisible = addressVisibleField.get();
                } else {
                    addressVisible = false;
                }
                if (addressDirty != 0L) {
                    dirtyFlags |= addressVisible ? 8796093022208L : 4398046511104L;
                }
                if (!addressVisible) {
                    addressVisibility = 8;
                } else {
                    addressVisibility = 0;
                }
            } else {
                addressVisibility = 0;
            }
            // Mask 0x34000000 is bit 26 plus bits 28 and 29, for confirmTitleView.
            if ((0x34000000L & dirtyFlags) != 0L) {
                ObservableField confirmTitleField;
                if (viewModel != null) {
                    confirmTitleField = viewModel.getConfirmTitle();
                } else {
                    confirmTitleField = null;
                }
                updateRegistration(26, confirmTitleField);
                if (confirmTitleField != null) {
                    confirmTitle = (String) confirmTitleField.get();
                } else {
                    confirmTitle = null;
                }
            } else {
                confirmTitle = null;
            }
            // Mask 0x38000000 is bit 27 plus bits 28 and 29, for addressLineOneInput.
            if ((0x38000000L & dirtyFlags) != 0L) {
                ObservableField addressLineOneField;
                if (viewModel != null) {
                    addressLineOneField = viewModel.getAddressLineOne();
                } else {
                    addressLineOneField = null;
                }
                updateRegistration(27, addressLineOneField);
                if (addressLineOneField != null) {
                    addressLineOne = (String) addressLineOneField.get();
                } else {
                    addressLineOne = null;
                }
            } else {
                addressLineOne = null;
            }
        } else {
            addressLineOne = null;
            otpButtonText = null;
            addressLineTwo = null;
            area = null;
            email = null;
            landmark = null;
            mobileEditable = false;
            addressVisibility = 0;
            inputsEnabled = false;
            submitVisibility = 0;
            otp = null;
            optionItems = null;
            submitEnabled = false;
            personalizationMessage = null;
            confirmTitle = null;
            headerText = null;
            pincode = null;
            jerseyNumber = null;
            personalizeChosen = false;
            fullName = null;
            mobile = null;
            jerseyDetails = null;
            listLabelVisibility = 0;
            sectionVisibility = 0;
            progressVisibility = 0;
            messageVisibility = 0;
            groupVisibility = 0;
            jerseyName = null;
            cardName = null;
        }
        // submitButton has two independent controls: enabled from slot 17 here and visibility from
        // slot 2 below, so it can be visible yet disabled.
        if ((dirtyFlags & 0x30020000L) != 0L) {
            submitButton.setEnabled(submitEnabled);
        }
        // Runs only on bit 29, from invalidateAll, not on a view model swap: the click listeners
        // and watchers read dataModel when they fire, so they need no rebinding. setTextWatcher
        // with null before, on and after callbacks installs a watcher that calls the given
        // InverseBindingListener on each text change. This block needs the listener fields the
        // constructor assigns before its final invalidateAll.
        if ((dirtyFlags & 0x20000000L) != 0L) {
            submitButton.setOnClickListener(submitClickListener);
            secondaryButton.setOnClickListener(secondaryClickListener);
            tertiaryButton.setOnClickListener(tertiaryClickListener);
            otpButton.setOnClickListener(otpButtonClickListener);
            TextViewBindingAdapter.setTextWatcher(otpButton, null, null, null, otpButtonInverseBinding);
            verifyButton.setOnClickListener(verifyClickListener);
            consentCheckBox.setOnClickListener(consentClickListener);
            TextViewBindingAdapter.setTextWatcher(addressLineOneInput, null, null, null, addressLineOneInverseBinding);
            TextViewBindingAdapter.setTextWatcher(addressLineTwoInput, null, null, null, addressLineTwoInverseBinding);
            TextViewBindingAdapter.setTextWatcher(areaInput, null, null, null, areaInverseBinding);
            TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, emailInverseBinding);
            TextViewBindingAdapter.setTextWatcher(otpInput, null, null, null, otpInverseBinding);
            TextViewBindingAdapter.setTextWatcher(landmarkInput, null, null, null, landmarkInverseBinding);
            TextViewBindingAdapter.setTextWatcher(mobileInput, null, null, null, mobileInverseBinding);
            TextViewBindingAdapter.setTextWatcher(fullNameInput, null, null, null, fullNameInverseBinding);
            TextViewBindingAdapter.setTextWatcher(cardNameInput, null, null, null, cardNameInverseBinding);
            TextViewBindingAdapter.setTextWatcher(jerseyNameInput, null, null, null, jerseyNameInverseBinding);
            TextViewBindingAdapter.setTextWatcher(jerseyNumberInput, null, null, null, jerseyNumberInverseBinding);
            TextViewBindingAdapter.setTextWatcher(pincodeInput, null, null, null, pincodeInverseBinding);
            linkTextView.setOnClickListener(linkClickListener);
            TextViewBindingAdapter.setTextWatcher(confirmTitleView, null, null, null, confirmTitleInverseBinding);
            listLabelTextView.setOnClickListener(listLabelClickListener);
            termsCheckBox.setOnClickListener(termsClickListener);
        }
        if ((dirtyFlags & 0x30000004L) != 0L) {
            submitButton.setVisibility(submitVisibility);
        }
        // Enables or disables the shared input group from slot 16. mobileInput, emailInput,
        // fullNameInput and the jersey name and number inputs are outside it; mobileInput follows
        // slot 22 and the jersey inputs follow slot 20. The two radio buttons are not disabled but
        // get their listeners through setOnClick, which also sets clickable to inputsEnabled.
        if ((0x30010000L & dirtyFlags) != 0L) {
            otpButton.setEnabled(inputsEnabled);
            consentCheckBox.setEnabled(inputsEnabled);
            spinner.setEnabled(inputsEnabled);
            addressLineOneInput.setEnabled(inputsEnabled);
            addressLineTwoInput.setEnabled(inputsEnabled);
            areaInput.setEnabled(inputsEnabled);
            otpInput.setEnabled(inputsEnabled);
            landmarkInput.setEnabled(inputsEnabled);
            cardNameInput.setEnabled(inputsEnabled);
            pincodeInput.setEnabled(inputsEnabled);
            ViewBindingAdapter.setOnClick(firstRadioButton, firstOptionClickListener, inputsEnabled);
            secondSpinner.setEnabled(inputsEnabled);
            ViewBindingAdapter.setOnClick(secondRadioButton, secondOptionClickListener, inputsEnabled);
            thirdSpinner.setEnabled(inputsEnabled);
            termsCheckBox.setEnabled(inputsEnabled);
        }
        // Sets the otpButton label from slot 10; setText leaves the view alone when the content is
        // unchanged, which ends the loop with otpButtonInverseBinding.
        if ((dirtyFlags & 0x30000400L) != 0L) {
            TextViewBindingAdapter.setText(otpButton, otpButtonText);
        }
        if ((0x32000000L & dirtyFlags) != 0L) {
            addressContainer.setVisibility(addressVisibility);
        }
        // Called on each bit-18, bit-28 or bit-29 pass with the current list, or null when no
        // model is set.
        if ((0x30040000L & dirtyFlags) != 0L) {
            JerseyBindings.addMessageViews(bottomButtonContainer, optionItems);
        }
        if ((0x38000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(addressLineOneInput, addressLineOne);
        }
        if ((0x30000800L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(addressLineTwoInput, addressLineTwo);
        }
        if ((0x30004000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(areaInput, area);
        }
        if ((0x31000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(emailInput, email);
        }
        if ((dirtyFlags & 0x30000008L) != 0L) {
            TextViewBindingAdapter.setText(otpInput, otp);
        }
        if ((0x30080000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(landmarkInput, landmark);
        }
        if ((0x30400000L & dirtyFlags) != 0L) {
            // Enabled state is applied before the text below; both come from separate slots, 22
            // and 7.
            mobileInput.setEnabled(mobileEditable);
        }
        if ((dirtyFlags & 0x30000080L) != 0L) {
            TextViewBindingAdapter.setText(mobileInput, mobile);
        }
        if ((0x30002000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(fullNameInput, fullName);
        }
        if ((dirtyFlags & 0x30000200L) != 0L) {
            TextViewBindingAdapter.setText(cardNameInput, cardName);
        }
        // Both jersey inputs share one switch, so they are always enabled or disabled together.
        if ((0x30100000L & dirtyFlags) != 0L) {
            jerseyNameInput.setEnabled(personalizeChosen);
            jerseyNumberInput.setEnabled(personalizeChosen);
        }
        if ((dirtyFlags & 0x30000010L) != 0L) {
            TextViewBindingAdapter.setText(jerseyNameInput, jerseyName);
        }
        if ((dirtyFlags & 0x30000001L) != 0L) {
            TextViewBindingAdapter.setText(jerseyNumberInput, jerseyNumber);
        }
        if ((0x30200000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(pincodeInput, pincode);
        }
        // The list binding and the label visibility share mask 0x30000020, so the label's state
        // always matches the list just bound.
        if ((dirtyFlags & 0x30000020L) != 0L) {
            JerseyBindings.bindJerseyList(jerseyDetailsList, jerseyDetails);
            listLabelTextView.setVisibility(listLabelVisibility);
        }
        if ((dirtyFlags & 0x30000040L) != 0L) {
            sectionLayout.setVisibility(sectionVisibility);
        }
        if ((dirtyFlags & 0x30000002L) != 0L) {
            progressBar.setVisibility(progressVisibility);
        }
        if ((0x30800000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(headerTextView, headerText);
        }
        if ((0x34000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(confirmTitleView, confirmTitle);
        }
        // Uses TextView.setText directly, so the text is set on every matching pass even when
        // unchanged; this view has no watcher, so no write-back loop can start.
        if ((0x30008000L & dirtyFlags) != 0L) {
            personalizationTextView.setText(personalizationMessage);
        }
        if ((dirtyFlags & 0x30000100L) != 0L) {
            messageTextView.setVisibility(messageVisibility);
        }
        if ((dirtyFlags & 0x30001000L) != 0L) {
            topGroup.setVisibility(groupVisibility);
        }
    }

    /**
     * Assigns the model before setting bit 28, so the pass that bit schedules reads the new model;
     * bit 28 forces every slot to re-fetch and re-register, moving listeners from the old model's
     * fields to the new ones or dropping them for null. notifyPropertyChanged(10) tells observers
     * of this binding that variable 10 changed, and requestRebind schedules the pass.
     */
    public void setViewModel(MembershipFormViewModel dataModel) {
        this.dataModel = dataModel;
        synchronized (this) {
            this.pendingDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * True while any bit is set, including the all-ones starting value before the constructor's
     * invalidateAll and bit 29, which that call leaves until the first pass; the lock pairs with
     * every writer of pendingDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * localFieldId is the slot passed to updateRegistration, and case n routes to the handler that
     * sets bit n. Each cast assumes the type registered for that slot; slots 5 and 18 hold
     * ObservableArrayList objects.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes ViewDataBinding request a rebind; a slot outside 0 to 27 returns
        // false and changes nothing.
        switch (localFieldId) {
            case 0:
                return this.onChangeJerseyNumber((ObservableField) object, fieldId);
            case 1:
                return this.onChangeProgressVisible((ObservableBoolean) object, fieldId);
            case 2:
                return this.onChangeFormEditable((ObservableBoolean) object, fieldId);
            case 3:
                return this.onChangeOtp((ObservableField) object, fieldId);
            case 4:
                return this.onChangeJerseyName((ObservableField) object, fieldId);
            case 5:
                return this.onChangeJerseyDetails((androidx.databinding.ObservableArrayList) object, fieldId);
            case 6:
                return this.onChangeSectionVisible((ObservableBoolean) object, fieldId);
            case 7:
                return this.onChangeMobile((ObservableField) object, fieldId);
            case 8:
                return this.onChangeMessageVisible((ObservableBoolean) object, fieldId);
            case 9:
                return this.onChangeCardName((ObservableField) object, fieldId);
            case 10:
                return this.onChangeOtpButtonText((ObservableField) object, fieldId);
            case 11:
                return this.onChangeAddressLineTwo((ObservableField) object, fieldId);
            case 12:
                return this.onChangeGroupVisible((ObservableBoolean) object, fieldId);
            case 13:
                return this.onChangeFullName((ObservableField) object, fieldId);
            case 14:
                return this.onChangeArea((ObservableField) object, fieldId);
            case 15:
                return this.onChangePersonalizationCost((ObservableField) object, fieldId);
            case 16:
                return this.onChangeInputsEnabled((ObservableBoolean) object, fieldId);
            case 17:
                return this.onChangeSubmitEnabled((ObservableBoolean) object, fieldId);
            case 18:
                return this.onChangeOptionItems((androidx.databinding.ObservableArrayList) object, fieldId);
            case 19:
                return this.onChangeLandmark((ObservableField) object, fieldId);
            case 20:
                return this.onChangePersonalizeChoice((ObservableField) object, fieldId);
            case 21:
                return this.onChangePincode((ObservableField) object, fieldId);
            case 22:
                return this.onChangeMobileEditable((ObservableBoolean) object, fieldId);
            case 23:
                return this.onChangeHeaderText((ObservableField) object, fieldId);
            case 24:
                return this.onChangeEmail((ObservableField) object, fieldId);
            case 25:
                return this.onChangeAddressVisible((ObservableBoolean) object, fieldId);
            case 26:
                return this.onChangeConfirmTitle((ObservableField) object, fieldId);
            case 27:
                return this.onChangeAddressLineOne((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * The count 28 tells ViewDataBinding how many observable slots to allocate, and every slot
     * used by updateRegistration and onFieldChange must be below it. The remaining arguments hand
     * views from the bindings array to the superclass in the order its constructor declares them;
     * indexes 37 and above come from viewsWithIds.
     */
    private JerseyFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 28,
                (Button) bindings[32],
                (Button) bindings[34],
                (Button) bindings[35],
                (Button) bindings[7],
                (Button) bindings[9],
                (CheckBox) bindings[28],
                (Spinner) bindings[18],
                (RelativeLayout) bindings[52],
                (ConstraintLayout) bindings[22],
                (LinearLayout) bindings[31],
                (EditText) bindings[13],
                (EditText) bindings[14],
                (EditText) bindings[15],
                (EditText) bindings[5],
                (EditText) bindings[8],
                (EditText) bindings[16],
                (EditText) bindings[6],
                (EditText) bindings[4],
                (EditText) bindings[12],
                (EditText) bindings[26],
                (EditText) bindings[27],
                (EditText) bindings[19],
                (RecyclerView) bindings[20],
                (Spinner) bindings[11],
                (RelativeLayout) bindings[43],
                (LinearLayout) bindings[37],
                (ContentLoadingProgressBar) bindings[36],
                (RadioButton) bindings[25],
                (RadioGroup) bindings[55],
                (Spinner) bindings[17],
                (RelativeLayout) bindings[51],
                (ConstraintLayout) bindings[60],
                (TextView) bindings[29],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[23],
                (TextView) bindings[57],
                (TextView) bindings[59],
                (TextView) bindings[3],
                (TextView) bindings[45],
                (TextView) bindings[21],
                (TextView) bindings[42],
                (TextView) bindings[54],
                (TextView) bindings[46],
                (TextInputLayout) bindings[47],
                (TextInputLayout) bindings[48],
                (TextInputLayout) bindings[49],
                (TextInputLayout) bindings[39],
                (TextInputLayout) bindings[41],
                (TextInputLayout) bindings[38],
                (TextInputLayout) bindings[50],
                (TextInputLayout) bindings[40],
                (TextInputLayout) bindings[44],
                (TextInputLayout) bindings[56],
                (TextInputLayout) bindings[58],
                (TextInputLayout) bindings[53],
                (Group) bindings[10],
                (ConstraintLayout) bindings[61],
                (CheckBox) bindings[30],
                (TextView) bindings[62]);

        // Clears the tag that mapBindings read to place each bound view in its slot.
        this.submitButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.otpButton.setTag(null);
        this.verifyButton.setTag(null);
        this.consentCheckBox.setTag(null);
        this.spinner.setTag(null);
        this.addressContainer.setTag(null);
        this.bottomButtonContainer.setTag(null);
        this.addressLineOneInput.setTag(null);
        this.addressLineTwoInput.setTag(null);
        this.areaInput.setTag(null);
        this.emailInput.setTag(null);
        this.otpInput.setTag(null);
        this.landmarkInput.setTag(null);
        this.mobileInput.setTag(null);
        this.fullNameInput.setTag(null);
        this.cardNameInput.setTag(null);
        this.jerseyNameInput.setTag(null);
        this.jerseyNumberInput.setTag(null);
        this.pincodeInput.setTag(null);
        this.jerseyDetailsList.setTag(null);
        // Read here rather than passed to the superclass, because these three are fields of this
        // class.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstRadioButton = (RadioButton) bindings[24];
        this.firstRadioButton.setTag(null);
        this.sectionLayout = (ConstraintLayout) bindings[33];
        this.sectionLayout.setTag(null);
        this.secondSpinner.setTag(null);
        this.progressBar.setTag(null);
        this.secondRadioButton.setTag(null);
        this.thirdSpinner.setTag(null);
        this.linkTextView.setTag(null);
        this.headerTextView.setTag(null);
        this.confirmTitleView.setTag(null);
        this.personalizationTextView.setTag(null);
        this.messageTextView.setTag(null);
        this.listLabelTextView.setTag(null);
        this.topGroup.setTag(null);
        this.termsCheckBox.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it.
        this.setRootTag(root);
        // Each ClickHandler gets this binding as its callback and a source id that must match a
        // case in onClick; an id without a case falls to the default branch and the click does
        // nothing.
        this.secondOptionClickListener = new ClickHandler(this, 5);
        this.submitClickListener = new ClickHandler(this, 9);
        this.consentClickListener = new ClickHandler(this, 6);
        this.secondaryClickListener = new ClickHandler(this, 10);
        this.listLabelClickListener = new ClickHandler(this, 3);
        this.firstOptionClickListener = new ClickHandler(this, 4);
        this.otpButtonClickListener = new ClickHandler(this, 1);
        this.verifyClickListener = new ClickHandler(this, 2);
        this.linkClickListener = new ClickHandler(this, 7);
        this.tertiaryClickListener = new ClickHandler(this, 11);
        this.termsClickListener = new ClickHandler(this, 8);
        // Comes last because it sets bit 29 and schedules the first pass, which reads the listener
        // fields assigned above; it also narrows the all-ones starting flags to that single bit.
        this.invalidateAll();
    }
}
