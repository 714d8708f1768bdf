/*
 * Binds a MembershipPlanViewModel to a detail form. Nine observables from the model feed two plan
 * lists, four visibility switches, four text views and a loading bar, and two click callbacks call
 * submitFirstName() and submitMemberId(). Each observable callback or setter ORs a bit into
 * dirtyFlags and asks for a rebind. executeBindings() then snapshots and clears the flags, rereads
 * only the values whose mask matches, refreshes each observable's registration and writes only the
 * views whose mask matches. The view model is read once per pass into a local, so every view
 * written in one pass comes from the same model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.membership.ui.MembershipBindings;
import callback.ClickHandler;
import app.viewmodel2.MembershipPlanViewModel;

/**
 * Dirty bits: 0x1 to 0x100 are the nine observables in the order of the cases in onFieldChange(), 0x200 is the
 * view model and 0x400 is a full invalidation. Every update mask in executeBindings() includes 0x200 and 0x400,
 * so either one refreshes every view.
 */
public class ContentDetailBinding extends MatchDetailBinding3 implements ClickHandler.ClickCallback {

    /**
     * Each entry pairs a lookup key with a slot from 10 to 20 in the bindings array. These views
     * are passed to the base class but never written here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231299, 10);
        sViewsWithIds.put(2131230828, 11);
        sViewsWithIds.put(2131231652, 12);
        sViewsWithIds.put(2131231209, 13);
        sViewsWithIds.put(2131231108, 14);
        sViewsWithIds.put(2131231107, 15);
        sViewsWithIds.put(2131231464, 16);
        sViewsWithIds.put(2131231580, 17);
        sViewsWithIds.put(2131231179, 18);
        sViewsWithIds.put(2131231172, 19);
        sViewsWithIds.put(2131231749, 20);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @SuppressWarnings("unchecked" )
    private final android.view.View.OnClickListener mCallback2;
    @SuppressWarnings("unchecked" )
    private final android.view.View.OnClickListener mCallback1;
    // state
    private long dirtyFlags = -1L;

    /**
     * Builds the binding around an already inflated root, and all field views are taken from the
     * array that mapBindings fills.
     */
    public ContentDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 21 is the size of the bindings array. Slots 0 to 9 hold the root and the bound views,
        // and slots 10 to 20 come from sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private ContentDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observed fields, one per case 0 to 8 in onFieldChange().
        super(bindingComponent, root
            , 9
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[9]
            , (android.widget.Space) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.webkit.WebView) bindings[20]
            );
        // Slot 0 holds the top-level ConstraintLayout, cast here and kept in rootLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared only on the root and on the views that executeBindings() writes to.
        this.rootLayout.setTag(null);
        this.commentList.setTag(null);
        this.scoreGroup.setTag(null);
        this.matchList.setTag(null);
        this.videoGroup.setTag(null);
        this.loadingBar.setTag(null);
        this.subtitleText.setTag(null);
        this.scoreText.setTag(null);
        this.statusText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback1 = new ClickHandler(this, 1);
        // Runs after both callbacks are assigned, because the 0x400 bit it sets makes executeBindings() attach
        // them as click listeners. It also replaces the -1L starting value, so the first pass sees
        // exactly 0x400, which every mask in executeBindings() contains.
        invalidateAll();
    }

    /**
     * True while any dirty bit is set, including bits set after executeBindings() took its snapshot.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    /**
     * Overwrites any pending field bits rather than adding to them. That drops no update, because
     * a pass with 0x400 rereads every observable anyway.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x400L;
        }
        requestRebind();
    }
    /**
     * Maps an observed field index to its dirty bit. The index given with each observable in executeBindings()
     * must equal its case here, because the object is cast to the type listed. An unknown index
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        switch (mLocalFieldId) {
            case 0 :
                return onDirty1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onDirty2((androidx.databinding.ObservableArrayList) object, fieldId);
            case 2 :
                return onDirty4((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onDirty8((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onDirty16((androidx.databinding.ObservableField) object, fieldId);
            case 5 :
                return onDirty32((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onDirty64((androidx.databinding.ObservableField) object, fieldId);
            case 7 :
                return onDirty128((androidx.databinding.ObservableField) object, fieldId);
            case 8 :
                return onDirty256((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Each onDirty method marks one bit, here 0x1 for buttonEnabled, and only when fieldId is 0.
     * Any other id returns false, and no rebind is scheduled for it.
     */
    private boolean onDirty1(androidx.databinding.ObservableBoolean ViewModelbuttonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDirty2(androidx.databinding.ObservableArrayList ViewModelplans, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onDirty4(androidx.databinding.ObservableBoolean ViewModelloading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onDirty8(androidx.databinding.ObservableBoolean ViewModelphoneValid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * The text fields such as phone follow the same rule. A true return lets the base class
     * schedule a rebind.
     */
    private boolean onDirty16(androidx.databinding.ObservableField ViewModelphone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onDirty32(androidx.databinding.ObservableBoolean ViewModelmemberIdValid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onDirty64(androidx.databinding.ObservableField ViewModelmemberId, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onDirty128(androidx.databinding.ObservableField ViewModelemail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onDirty256(androidx.databinding.ObservableField ViewModelfirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 22 and casts the value to MembershipPlanViewModel, so a value of
     * another type throws ClassCastException. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((MembershipPlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed. executeBindings() then treats every observable as missing, so the bound views are hidden
     * and their texts are set to null.
     */
    public void setViewModel(MembershipPlanViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x200 is in every mask of executeBindings(), so replacing the view model refreshes all views.
            dirtyFlags |= 0x200L;
        }
        // Tells callbacks registered on this binding that property 22 changed, before the rebind
        // is requested.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        // Both cases read viewModel once into a local and skip the call when it is null, so a
        // click before any model is set does nothing.
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                MembershipPlanViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.submitFirstName();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                MembershipPlanViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.submitMemberId();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken and cleared under the lock. Bits set by another thread during this
        // pass stay in the field and cause another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field viewModel
        MembershipPlanViewModel viewModel = this.viewModel;
        // field viewModelPlans
        androidx.databinding.ObservableArrayList viewModelPlans = null;
        // Visibility locals start at 0 and text locals at null, and each is filled only when its
        // mask matches.
        int viewModelButtonEnabledVisibility = 0;
        int viewModelLoadingVisibility = 0;
        int viewModelPhoneValidVisibility = 0;
        int viewModelMemberIdValidVisibility = 0;
        java.lang.String currentViewModelphone = null;
        java.lang.String currentViewModelmemberId = null;
        java.lang.String currentViewModelemail = null;
        java.lang.String currentViewModelfirstName = null;

        // 0x7ff covers bits 0x1 through 0x400, that is, all nine observables plus the model and
        // invalidation bits. With none set, the pass writes nothing.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // 0x601 is buttonEnabled plus the model and invalidation bits. Example: after
            // setViewModel() the flags are 0x200, which matches this mask and all eight others, so
            // every observable is reread and re-registered.
            long buttonEnabledDirty = dirtyFlags & 0x601L;
            if (buttonEnabledDirty != 0) {
                androidx.databinding.ObservableBoolean viewModelButtonEnabled = null;
                if (viewModel != null) {
                    // read viewModel.buttonEnabled
                    viewModelButtonEnabled = viewModel.getButtonEnabled();
                }
                // Points listener slot 0 at the model's current ObservableBoolean, or drops it
                // when the model or getter gives null. A replaced model's old fields then no
                // longer trigger rebinds.
                updateRegistration(0, viewModelButtonEnabled);
                // A missing model or field counts as false, which maps to View.GONE, so scoreGroup
                // is hidden rather than left as it was.
                boolean currentViewModelbuttonEnabled = false;
                if (viewModelButtonEnabled != null) {
                    // read viewModel.buttonEnabled.get()
                    currentViewModelbuttonEnabled = viewModelButtonEnabled.get();
                }
                if (buttonEnabledDirty != 0) {
                    dirtyFlags |= currentViewModelbuttonEnabled ? 0x10000L : 0x8000L;
                }
                // read viewModel.buttonEnabled.get() ? View.VISIBLE : View.GONE
                viewModelButtonEnabledVisibility = currentViewModelbuttonEnabled ? View.VISIBLE : View.GONE;
            }

            // plans is only registered and passed on, not read here, and both list adapters
            // receive the same ObservableArrayList reference.
            if ((dirtyFlags & 0x602L) != 0) {
                // With a null model viewModelPlans stays null, so both list adapters receive null.
                if (viewModel != null) {
                    // read viewModel.plans
                    viewModelPlans = viewModel.getPlans();
                }
                updateRegistration(1, viewModelPlans);
            }

            // Example: the model's loading field fires, onDirty4 sets 0x4, and the next pass sees
            // exactly 0x4. Only 0x604 matches, so only loadingBar changes: VISIBLE for true, GONE
            // for false.
            long loadingDirty = dirtyFlags & 0x604L;
            if (loadingDirty != 0) {
                androidx.databinding.ObservableBoolean viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateRegistration(2, viewModelLoading);
                boolean currentViewModelloading = false;
                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    currentViewModelloading = viewModelLoading.get();
                }
                if (loadingDirty != 0) {
                    dirtyFlags |= currentViewModelloading ? 0x40000L : 0x20000L;
                }
                // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                viewModelLoadingVisibility = currentViewModelloading ? View.VISIBLE : View.GONE;
            }

            // phoneValid drives scoreText's visibility, while phone below supplies its text, so
            // these two properties of that view update independently.
            long phoneValidDirty = dirtyFlags & 0x608L;
            if (phoneValidDirty != 0) {
                androidx.databinding.ObservableBoolean viewModelPhoneValid = null;
                if (viewModel != null) {
                    // read viewModel.phoneValid
                    viewModelPhoneValid = viewModel.getPhoneValid();
                }
                updateRegistration(3, viewModelPhoneValid);
                boolean currentViewModelphoneValid = false;
                if (viewModelPhoneValid != null) {
                    // read viewModel.phoneValid.get()
                    currentViewModelphoneValid = viewModelPhoneValid.get();
                }
                if (phoneValidDirty != 0) {
                    dirtyFlags |= currentViewModelphoneValid ? 0x4000L : 0x2000L;
                }
                // read viewModel.phoneValid.get() ? View.VISIBLE : View.GONE
                viewModelPhoneValidVisibility = currentViewModelphoneValid ? View.VISIBLE : View.GONE;
            }

            // The field's value is cast to String, so a value of another type would throw
            // ClassCastException here.
            if ((dirtyFlags & 0x610L) != 0) {
                androidx.databinding.ObservableField viewModelPhone = null;
                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.getPhone();
                }
                updateRegistration(4, viewModelPhone);
                if (viewModelPhone != null) {
                    // read viewModel.phone.get()
                    currentViewModelphone = (String) viewModelPhone.get();
                }
            }

            // memberIdValid controls videoGroup's visibility with the same mapping: true gives
            // VISIBLE, and false or missing gives GONE.
            long memberIdValidDirty = dirtyFlags & 0x620L;
            if (memberIdValidDirty != 0) {
                androidx.databinding.ObservableBoolean viewModelMemberIdValid = null;
                if (viewModel != null) {
                    // read viewModel.memberIdValid
                    viewModelMemberIdValid = viewModel.getMemberIdValid();
                }
                updateRegistration(5, viewModelMemberIdValid);
                boolean currentViewModelMemberIdValid = false;
                if (viewModelMemberIdValid != null) {
                    // read viewModel.memberIdValid.get()
                    currentViewModelMemberIdValid = viewModelMemberIdValid.get();
                }
                if (memberIdValidDirty != 0) {
                    dirtyFlags |= currentViewModelMemberIdValid ? 0x1000L : 0x800L;
                }
                // read viewModel.memberIdValid.get() ? View.VISIBLE : View.GONE
                viewModelMemberIdValidVisibility = currentViewModelMemberIdValid ? View.VISIBLE : View.GONE;
            }

            // The memberId observable comes from getMemberIdInput(), and its text is shown in
            // subtitleText, the view whose click calls submitMemberId().
            if ((dirtyFlags & 0x640L) != 0) {
                androidx.databinding.ObservableField viewModelMemberId = null;
                if (viewModel != null) {
                    // read viewModel.memberId
                    viewModelMemberId = viewModel.getMemberIdInput();
                }
                updateRegistration(6, viewModelMemberId);
                if (viewModelMemberId != null) {
                    // read viewModel.memberId.get()
                    currentViewModelmemberId = (String) viewModelMemberId.get();
                }
            }

            // email is read only to set statusText's text, and no visibility flag pairs with it.
            if ((dirtyFlags & 0x680L) != 0) {
                androidx.databinding.ObservableField viewModelEmail = null;
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
                updateRegistration(7, viewModelEmail);
                if (viewModelEmail != null) {
                    // read viewModel.email.get()
                    currentViewModelemail = (String) viewModelEmail.get();
                }
            }

            // firstName comes from getFirstNameValue() and is shown in dateText, whose click calls
            // submitFirstName().
            if ((dirtyFlags & 0x700L) != 0) {
                androidx.databinding.ObservableField viewModelFirstName = null;
                if (viewModel != null) {
                    // read viewModel.firstName
                    viewModelFirstName = viewModel.getFirstNameValue();
                }
                updateRegistration(8, viewModelFirstName);
                if (viewModelFirstName != null) {
                    // read viewModel.firstName.get()
                    currentViewModelfirstName = (String) viewModelFirstName.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x602L) != 0) {

            // Runs when the plans bit, the model bit or a full invalidation is set. Adding or
            // removing list items sets 0x2 through onDirty2.
            MembershipBindings.bindMembershipPlanList(this.commentList, viewModelPlans);
            MembershipBindings.bindMembershipList(this.matchList, viewModelPlans);
        }
        // Views whose mask did not match keep their current state, so the null and zero defaults
        // of the locals never reach them.
        if ((dirtyFlags & 0x601L) != 0) {

            // scoreGroup shows only while buttonEnabled is true.
            this.scoreGroup.setVisibility(viewModelButtonEnabledVisibility);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // videoGroup follows memberIdValid, not memberId itself.
            this.videoGroup.setVisibility(viewModelMemberIdValidVisibility);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.loadingBar.setVisibility(viewModelLoadingVisibility);
        }
        // Listeners are attached only on a full invalidation, not on setViewModel(). onClick()
        // reads this.viewModel at click time, so a new model is used without reattaching.
        if ((dirtyFlags & 0x400L) != 0) {

            this.subtitleText.setOnClickListener(mCallback2);
            this.dateText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // subtitleText gets memberId as its text. With no model or field, the text is set to
            // null.
            TextViewBindingAdapter.setText(this.subtitleText, currentViewModelmemberId);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // scoreText's visibility follows phoneValid (0x8), separately from its text below,
            // which follows phone (0x10).
            this.scoreText.setVisibility(viewModelPhoneValidVisibility);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            TextViewBindingAdapter.setText(this.scoreText, currentViewModelphone);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // statusText only shows email, and no listener is attached to it.
            TextViewBindingAdapter.setText(this.statusText, currentViewModelemail);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            TextViewBindingAdapter.setText(this.dateText, currentViewModelfirstName);
        }
    }

}
