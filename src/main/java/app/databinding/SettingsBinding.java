/*
 * Binds a notification settings layout to a NotificationSettingsViewModel in both directions. Four
 * observables from the model (a search query, the settings list, a button text and an all-checked
 * flag) are registered in slots 0 to 3. A change in any of them sets its own dirty bit through
 * onFieldChange, and executeBindings re-reads only what that bit covers. The switch is two-way:
 * model changes set its checked state, while user toggles flow back through checkedCallback into
 * the same observable and also reach the model's onItemCheckChanged. The save button calls
 * onSaveClicked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.CheckChangeHandler;
import callback.ClickHandler;
import app.notificationsettings.NotificationSettingsAdapterUpdater;
import app.notificationsettings.NotificationSettingsViewModel;

public class SettingsBinding extends SettingsBindingBase implements ClickHandler.ClickCallback, CheckChangeHandler.CheckedCallback {

    /**
     * Slots 6 and 7, the RelativeLayout and the progress bar, are found by id and take no
     * bindings.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231436, 6);
        sViewsWithIds.put(2131231445, 7);
    }

    @NonNull
    private final android.widget.Button saveButton;
    @NonNull
    private final android.widget.FrameLayout bindingBase;
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener;
    private final View.OnClickListener clickListener;
    // writes the switch state back into the view model
    private InverseBindingListener checkedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the switch, then writes its state into getAllCheckedState only when both the
            // model and that field exist; otherwise the toggle is dropped.
            boolean viewModelIsEnabledGet = SettingsBinding.this.enableSwitch.isChecked();
            NotificationSettingsViewModel viewModel = SettingsBinding.this.viewModel;
            boolean viewModelIsEnabledGetJavaLangObjectNull = false;
            boolean viewModelJavaLangObjectNull = false;
            ObservableField viewModelIsEnabled = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIsEnabled = viewModel.getAllCheckedState();


                viewModelIsEnabledGetJavaLangObjectNull = (viewModelIsEnabled) != (null);
                if (viewModelIsEnabledGetJavaLangObjectNull) {


                    viewModelIsEnabled.set(viewModelIsEnabledGet);
                }
            }
        }
    };
    /**
     * Bit map: 0x1 search query, 0x2 list, 0x4 button text, 0x8 checked flag, 0x10 view model,
     * 0x20 full rebind. The field starts at -1 until invalidateAll sets 0x20.
     */
    private long dirtyFlags = -1;

    public SettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));

    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 sizes the registration table for the four observables tracked
        // in executeBindings.
        super(bindingComponent, root, 4
                , (android.widget.TextView) bindings[2]
                , (androidx.appcompat.widget.SwitchCompat) bindings[3]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
        this.bindingBase = (android.widget.FrameLayout) bindings[0];
        this.bindingBase.setTag(null);
        this.saveButton = (android.widget.Button) bindings[5];
        this.saveButton.setTag(null);
        this.titleView.setTag(null);
        this.enableSwitch.setTag(null);
        this.subtitleView.setTag(null);
        this.settingsList.setTag(null);

        setRootTag(root);

        // onClick and onCheckedChanged never inspect the handler ids, since each has a single
        // source.
        this.clickListener = new ClickHandler(this, 2);
        this.checkedChangeListener = new CheckChangeHandler(this, 1);
        invalidateAll();

    }

    /**
     * Called for slot 0, which holds the search query field. Only fieldId 0, meaning the whole
     * value changed, marks bit 0x1 and returns true so that a rebind follows.
     */
    private boolean onChangeTitle(ObservableField Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, the all-checked flag, maps to bit 0x8.
     */
    private boolean onChangeChecked(ObservableField Checked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, the settings list, maps to bit 0x2.
     */
    private boolean onChangeItems(androidx.databinding.ObservableList Items, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, the button text, maps to bit 0x4.
     */
    private boolean onChangeButtonText(ObservableField ButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 20 sets the view model; other ids return false.
        if (20 == variableId) {
            setViewModel((NotificationSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone is enough, because each mask in executeBindings includes it, so every
            // view and both listeners are set.
            dirtyFlags = 0x20;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NotificationSettingsViewModel viewModel = this.viewModel;
        boolean checked = false;
        androidx.databinding.ObservableList items = null;
        ObservableField buttonText = null;
        java.lang.String buttonTextGet = null;
        java.lang.Boolean isEnabledGet = null;
        ObservableField isEnabled = null;
        ObservableField searchQuery = null;
        java.lang.String searchQueryGet = null;

        // 0x3f matches any bit. Each inner mask pairs one observable's bit with 0x10 and 0x20. For
        // example, if only the button text changes, dirtyFlags is 0x4 and only the 0x34 branch
        // re-reads it and rebinds subtitleView.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                searchQuery = (viewModel != null) ? viewModel.getSearchQuery() : null;
                // updateRegistration moves the listener to the new observable, or drops it for
                // null, so after a view model swap the old model's fields no longer trigger
                // updates.
                updateRegistration(0, searchQuery);


                if (searchQuery != null) {
                    searchQueryGet = (String) searchQuery.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                items = (viewModel != null) ? viewModel.getSettingsList() : null;
                updateRegistration(1, items);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                buttonText = (viewModel != null) ? viewModel.getButtonText() : null;
                updateRegistration(2, buttonText);


                if (buttonText != null) {
                    buttonTextGet = (String) buttonText.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                isEnabled = (viewModel != null) ? viewModel.getAllCheckedState() : null;
                updateRegistration(3, isEnabled);


                if (isEnabled != null) {
                    isEnabledGet = (Boolean) isEnabled.get();
                }


                // safeUnbox turns a missing or null flag into false, so the switch shows unchecked
                // when there is no model.
                checked = ViewDataBinding.safeUnbox(isEnabledGet);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, searchQueryGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on a full rebind. setListeners combines the change
            // handler and the inverse callback on the switch, so one toggle fires both.
            this.saveButton.setOnClickListener(this.clickListener);
            CompoundButtonBindingAdapter.setListeners(this.enableSwitch, this.checkedChangeListener, this.checkedCallback);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.enableSwitch, checked);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, buttonTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The list observable, possibly null, is handed to NotificationSettingsAdapterUpdater,
            // which decides how the RecyclerView is refreshed.
            NotificationSettingsAdapterUpdater.updateAdapterItems(this.settingsList, items);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setViewModel(@Nullable NotificationSettingsViewModel ViewModel) {
        // Stores the model and sets 0x10 so all four observables are re-fetched and re-registered,
        // then notifies id 20 and rebinds.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by registration slot, which must match the slots passed to updateRegistration; an
        // unknown slot returns false so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField) object, fieldId);
            case 1 :
                return onChangeItems((androidx.databinding.ObservableList) object, fieldId);
            case 2 :
                return onChangeButtonText((ObservableField) object, fieldId);
            case 3 :
                return onChangeChecked((ObservableField) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {

        // Both callbacks read the model at event time and skip silently when none is set.
        NotificationSettingsViewModel listenerViewModel = viewModel;
        boolean listenerViewModelNullViewModelCallIsEmpty = false;

        listenerViewModelNullViewModelCallIsEmpty = (listenerViewModel) != (null);
        if (listenerViewModelNullViewModelCallIsEmpty) {

            // Passes on the CompoundButton and its new state, not the sourceId.
            listenerViewModel.onItemCheckChanged(callbackArg_0, callbackArg_1);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {

        NotificationSettingsViewModel listenerViewModel = viewModel;
        boolean listenerViewModelNullViewModelCallIsEmpty = false;

        listenerViewModelNullViewModelCallIsEmpty = (listenerViewModel) != (null);
        if (listenerViewModelNullViewModelCallIsEmpty) {

            listenerViewModel.onSaveClicked();
        }
    }
}
