/*
 * Binds a stats screen's views to a StatsViewModel: it watches four observable values of the
 * model, turns each into a visibility, a color or a list, and sends clicks and switch changes back
 * into the model. Changes arrive through onFieldChange or setViewModel, which only set bits in
 * mDirtyFlags. The base ViewDataBinding then runs executeBindings, which reads and clears those
 * bits under the same lock and updates only the views whose mask matches. Listeners are attached
 * only on a full rebind, which the constructor starts through invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import callback.CheckChangeHandler;
import callback.ClickHandler;
import app.repository.RemoteRepositoryImpl;
import app.stats.ui.StatsListBinding;
import app.stats.ui.StatsViewModel;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;

/**
 * Serves as its own callback: the ClickHandler and CheckChangeHandler built in the constructor
 * forward to onClick and onCheckedChanged with the source id each was created with.
 */
public class ToggleCardBinding extends ProfileDetailBinding implements ClickHandler.ClickCallback, CheckChangeHandler.CheckedCallback {

    // View ids without binding expressions, mapped to their index in the bindings array.
    private static final SparseIntArray viewIndexMap = new SparseIntArray();

    private final SwitchCompat toggleSwitch;
    private final LinearLayout contentLayout;
    /**
     * Built with source id 3 and attached to footerLayout, so a tap there calls selectBowling.
     */
    private final View.OnClickListener primaryClickListener;
    /**
     * Built with source id 2 and attached to statsLayout, so a tap there calls selectBatting.
     */
    private final View.OnClickListener secondaryClickListener;
    /**
     * Built with source id 1, which onCheckedChanged does not read.
     */
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener;

    // Bits 0-3: observed fields, bit 4: view model, bit 5: full rebind.
    private long mDirtyFlags = -1L;

    static {
        // These five ids fill slots 12 to 16 of the 17-slot array that mapBindings builds; the
        // constructor also reads slots 0 to 11 from that array.
        viewIndexMap.put(2131231295, 12);
        viewIndexMap.put(2131231093, 13);
        viewIndexMap.put(2131231757, 14);
        viewIndexMap.put(2131231001, 15);
        viewIndexMap.put(2131231371, 16);
    }

    /**
     * mapBindings returns the 17 views in slot order, and the private constructor unpacks them.
     */
    public ToggleCardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 17, null, viewIndexMap));
    }

    /**
     * Passes 4 as the local field count, matching registration slots 0 to 3 used in
     * executeBindings. Each cast must match the parent parameter at that position, or inflation
     * fails with a ClassCastException.
     */
    private ToggleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (TextView) bindings[15], (ContentLoadingProgressBar) bindings[11],
                (TextView) bindings[13], (View) bindings[4], (TextView) bindings[3], (RelativeLayout) bindings[2],
                (TextView) bindings[12], (TextView) bindings[16], (LinearLayout) bindings[8],
                (LinearLayout) bindings[0], (RecyclerView) bindings[10], (View) bindings[7],
                (TextView) bindings[6], (RelativeLayout) bindings[5], (TextView) bindings[14]);
        // Tags are cleared only after super has assigned the fields they are called on.
        this.tabsLayout.setTag(null);
        this.divider.setTag(null);
        this.followersText.setTag(null);
        this.statsLayout.setTag(null);
        this.toggleSwitch = (SwitchCompat) bindings[1];
        this.toggleSwitch.setTag(null);
        this.contentLayout = (LinearLayout) bindings[9];
        this.contentLayout.setTag(null);
        this.loadingBar.setTag(null);
        this.divider.setTag(null);
        this.postsRecycler.setTag(null);
        this.spacer.setTag(null);
        this.emptyText.setTag(null);
        this.footerLayout.setTag(null);
        // Stores this binding on the root view, so the library can find the binding from that view
        // later.
        setRootTag(root);
        // The listeners are final and created before invalidateAll, so the full rebind it requests
        // has them ready to attach.
        this.primaryClickListener = new ClickHandler(this, 3);
        this.secondaryClickListener = new ClickHandler(this, 2);
        this.checkedChangeListener = new CheckChangeHandler(this, 1);
        // Replaces the all-ones initial value with only the full-rebind bit, which every mask in
        // executeBindings includes.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the initial -1 before invalidateAll runs.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 5 alone is enough, because masks 63, 48, 49, 50, 52, 56
            // and 32 all contain it, so no field bit needs keeping.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows this binding did not take the variable.
        if (44 == variableId) {
            setViewModel((StatsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 4 (16), so the next pass re-reads and re-registers all four observables from the
     * new model. Bit 5 is not set, so the listeners are not re-attached. With null, every slot is
     * unregistered and each view gets its false-state value.
     */
    public void setViewModel(@Nullable StatsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        // ViewDataBinding is itself observable, so observers of this binding hear that variable 44
        // changed.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; slots 0 to 3 set bits 1, 2, 4 and
        // 8 of mDirtyFlags. Returning true lets the base class schedule a rebind, and an unknown
        // slot returns false.
        switch (localFieldId) {
            case 0:
                return onBowlingVisibleChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onLoadingStateChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onSelectionChanged((ObservableArrayList) object, fieldId);
            case 3:
                return onRetryStateChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onBowlingVisibleChanged(ObservableBoolean observable, int fieldId) {
        // Only fieldId 0 marks the bit; a change reported under any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingStateChanged(ObservableBoolean observable, int fieldId) {
        // Same rule as for slot 0, setting bit 1 instead.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onSelectionChanged(ObservableArrayList observable, int fieldId) {
        // Sets bit 2, which makes the next pass hand the list to bindStats again.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onRetryStateChanged(ObservableBoolean observable, int fieldId) {
        // Sets bit 3, the slot that executeBindings fills from getBattingVisible.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The model is read once into a local, so with no model the click does nothing. sourceId 2
        // comes from statsLayout and 3 from footerLayout.
        StatsViewModel vm = this.viewModel;
        if (sourceId == 2) {
            if (vm != null) vm.selectBatting();
        } else if (sourceId == 3) {
            if (vm != null) vm.selectBowling();
        }
    }

    @Override
    public final void onCheckedChanged(int sourceId, android.widget.CompoundButton buttonView, boolean isChecked) {
        // sourceId is not checked because this binding creates only one checked-change listener;
        // the switch's new state goes straight to setWomenTeam.
        StatsViewModel vm = this.viewModel;
        if (vm != null) vm.setWomenTeam(isChecked);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int progressVisibility = 0;
        int indicatorBgColor = 0;
        int progressBarBg = 0;
        RemoteRepositoryImpl repository = null;
        int secondaryContentVisible = 0;
        int labelTextColor = 0;
        int statusTextColor = 0;
        int contentVisible = 0;
        ObservableArrayList displayedItems = null;

        // Taking a snapshot and clearing under the lock means a change that arrives mid-pass sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        StatsViewModel vm = this.viewModel;
        boolean isWpl = false;

        // Each mask is one field bit plus bits 4 and 5. A change to field 1 alone gives dirtyFlags
        // 2, which matches only mask 50, so only tabsLayout is touched.
        if ((dirtyFlags & 63L) != 0) {
            // Mask 48 is bits 4 and 5, so the repository flag is read only for a new model or a
            // full rebind, since no observable covers it. isWpl stays false if the model or the
            // repository is null.
            if ((dirtyFlags & 48L) != 0) {
                if (vm != null) repository = vm.getDataManager();
                if (repository != null) isWpl = repository.isWplDefaultSelected();
            }

            if ((dirtyFlags & 49L) != 0) {
                ObservableBoolean visible = null;
                if (vm != null) visible = vm.getBowlingVisible();
                // Registering slot 0 with the current observable moves the listener onto it; with
                // a null model the slot is cleared.
                updateRegistration(0, visible);
                boolean bowlingVisible = visible != null && visible.get();

                if ((dirtyFlags & 49L) != 0) dirtyFlags |= bowlingVisible ? 10368L : 5184L;

                int transparent = android.R.color.transparent;
                int mainBlue = 2131034233;
                int mainBgBlue = 2131034318;

                // Example: when bowlingVisible is true, spacer gets the mainBlue color and
                // emptyText gets mainBlue text; when false, spacer is transparent and the text is
                // mainBgBlue. Each color is resolved through the view passed in.
                indicatorBgColor = bowlingVisible
                        ? ViewDataBinding.getColorFromResource(spacer, mainBlue)
                        : ViewDataBinding.getColorFromResource(spacer, transparent);

                labelTextColor = bowlingVisible
                        ? ViewDataBinding.getColorFromResource(emptyText, mainBlue)
                        : ViewDataBinding.getColorFromResource(emptyText, mainBgBlue);

                contentVisible = bowlingVisible ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 50L) != 0) {
                ObservableBoolean visible = null;
                // This field's value comes from getLoading and drives tabsLayout
                // alone.
                if (vm != null) visible = vm.getLoading();
                updateRegistration(1, visible);
                boolean bowlingVisible = visible != null && visible.get();

                if ((dirtyFlags & 50L) != 0) dirtyFlags |= bowlingVisible ? 512L : 256L;

                secondaryContentVisible = bowlingVisible ? View.VISIBLE : View.GONE;
            }

            // The list contents are not read here; the reference is registered on slot 2 and
            // passed on as it is, possibly null.
            if ((dirtyFlags & 52L) != 0) {
                if (vm != null) displayedItems = vm.getDisplayedItems();
                updateRegistration(2, displayedItems);
            }

            // Field 3 drives three views: the loadingBar visibility, the followersText color and
            // the divider background.
            if ((dirtyFlags & 56L) != 0) {
                ObservableBoolean visible = null;
                if (vm != null) visible = vm.getBattingVisible();
                updateRegistration(3, visible);
                boolean battingVisible = visible != null && visible.get();

                if ((dirtyFlags & 56L) != 0) dirtyFlags |= battingVisible ? 688128L : 344064L;

                progressVisibility = battingVisible ? View.VISIBLE : View.GONE;

                int transparent = android.R.color.transparent;
                int mainBlue = 2131034233;
                int mainBgBlue = 2131034318;

                statusTextColor = battingVisible
                        ? ViewDataBinding.getColorFromResource(followersText, mainBlue)
                        : ViewDataBinding.getColorFromResource(followersText, mainBgBlue);

                progressBarBg = battingVisible
                        ? ViewDataBinding.getColorFromResource(divider, mainBlue)
                        : ViewDataBinding.getColorFromResource(divider, transparent);
            }

        }

        // Views are written only after every value is computed, each behind the same mask as its
        // computation. A view whose mask does not match is left untouched even though its local
        // still holds 0.
        if ((dirtyFlags & 50L) != 0) this.tabsLayout.setVisibility(secondaryContentVisible);

        if ((dirtyFlags & 56L) != 0) {
            ViewBindingAdapter.setBackground(divider, Converters.convertColorToDrawable(progressBarBg));
            followersText.setTextColor(statusTextColor);
            loadingBar.setVisibility(progressVisibility);
        }

        // Runs only on a full rebind (bit 5); a later setViewModel does not re-attach the
        // listeners, which read viewModel at event time anyway.
        if ((dirtyFlags & 32L) != 0) {
            statsLayout.setOnClickListener(secondaryClickListener);
            // With a null third argument no two-way listener is attached, so switch changes reach
            // the model only through checkedChangeListener.
            CompoundButtonBindingAdapter.setListeners(toggleSwitch, checkedChangeListener, null);
            footerLayout.setOnClickListener(primaryClickListener);
        }

        // Runs after the listener block. When isWpl differs from the switch's state, the newly
        // attached listener fires and passes that value to setWomenTeam.
        if ((dirtyFlags & 48L) != 0) CompoundButtonBindingAdapter.setChecked(toggleSwitch, isWpl);

        if ((dirtyFlags & 49L) != 0) {
            this.contentLayout.setVisibility(contentVisible);
            ViewBindingAdapter.setBackground(spacer, Converters.convertColorToDrawable(indicatorBgColor));
            emptyText.setTextColor(labelTextColor);
        }

        // bindStats receives postsRecycler and the current list reference, which is null when no
        // model is set.
        if ((dirtyFlags & 52L) != 0) StatsListBinding.bindStats(postsRecycler, displayedItems);
    }
}
