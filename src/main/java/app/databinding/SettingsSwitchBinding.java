/*
 * Binds a standings screen with a switch to a StandingsViewModel held in the inherited
 * teamViewModel field. executeBindings registers the model's loading flag in slot 0 and standings
 * list in slot 1, shows or hides the progress bar, hands the list to
 * StandingsBindingAdapters.setStandings, and sets the switch from the repository returned by
 * getDataManager. The switch's listener, installed only on a full pass, routes toggles back
 * through onCheckedChanged to the model's setWomen. Observable changes arrive through
 * onFieldChange, which sets one dirty bit so the next pass redoes only the matching branch.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.CheckChangeHandler;
import app.repository.RemoteRepositoryImpl;
import app.standings.StandingsBindingAdapters;
import app.standings.StandingsFragment;
import app.standings.StandingsViewModel;

public class SettingsSwitchBinding extends MatchDetailBinding2 implements CheckChangeHandler.CheckedCallback {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to the slot mapBindings fills for it; slots 4 to 12 come from
        // these ids.
        sViewsWithIds.put(2131231344, 4);
        sViewsWithIds.put(2131231483, 5);
        sViewsWithIds.put(2131231400, 6);
        sViewsWithIds.put(2131231390, 7);
        sViewsWithIds.put(2131231295, 8);
        sViewsWithIds.put(2131231093, 9);
        sViewsWithIds.put(2131231757, 10);
        sViewsWithIds.put(2131231001, 11);
        sViewsWithIds.put(2131231371, 12);
    }
    // views
    @NonNull
    private final SwitchCompat mboundView1;
    private final CoordinatorLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;
    // listeners
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback1;

    public SettingsSwitchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, matching the highest index 12 read by the constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private SettingsSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: 0 for the loading flag, 1 for the standings list.
        super(bindingComponent, root, 2
            , (TextView) bindings[11]
            , (ContentLoadingProgressBar) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[6]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[10]
            );
        progressBar.setTag(null);
        this.mboundView1 = (SwitchCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        listView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new CheckChangeHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 reaches every mask below, and it is the only bit that installs the switch
            // listener, so that happens on full passes only.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {

        boolean variableSet = true;
        switch(variableId) {
            case 43:
                setViewModel((StandingsViewModel) variable);
                break;
            // Variable 1 goes to setListener and 43 to setViewModel; any other id returns false.
            case 1:
                setListener((StandingsFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the fragment in the inherited matchViewModel field without setting a dirty bit or
     * requesting a rebind.
     */
    public void setListener(@Nullable StandingsFragment Listener) {
        this.matchViewModel = Listener;
    }
    public void setViewModel(@Nullable StandingsViewModel ViewModel) {
        this.teamViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in the loading, list and switch masks, so a new model refreshes all three.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {

            case 0 :
                return onChangeLoadingState((ObservableBoolean) object, fieldId);
            case 1 :
                // Slots match the updateRegistration calls: 0 loading flag, 1 standings list.
                return onChangeSwitchState((ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(ObservableBoolean ObservableViewModel, int fieldId) {
        // Only a whole-observable change, fieldId 0, sets bit 0x1; other ids return false and
        // cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSwitchState(ObservableList ObservableViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int teamViewModelLoadingStateVISIBILITY = 0;
        boolean teamViewModelLoadingStateGG = false;
        ObservableList teamViewModelStandingsList = null;
        boolean teamViewModelLoadingStateG = false;
        StandingsViewModel teamViewModel = this.teamViewModel;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x17 is loading bit 0x1 plus list bit 0x2 plus model bit 0x4 plus full-rebind bit 0x10.
        if ((dirtyFlags & 0x17L) != 0) {
            // read teamViewModel != null
            boolean teamViewModelNotNull = (teamViewModel) != (null);

            // 0x15 leaves out the list bit, so a change in the standings list (0x2) neither
            // re-reads nor re-registers the loading flag.
            if ((dirtyFlags & 0x15L) != 0) {
                // read teamViewModel.getLoading()
                ObservableBoolean teamViewModelTrackLiveData = null;
                if (teamViewModelNotNull) {
                    teamViewModelTrackLiveData = teamViewModel.getLoading();
                }
                // Passing null when there is no model removes the listener from a previous model's
                // flag.
                updateRegistration(0, teamViewModelTrackLiveData);

                if (teamViewModelTrackLiveData != null) {
                    // read teamViewModel.getLoading().get()
                    teamViewModelLoadingStateG = teamViewModelTrackLiveData.get();
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    if (teamViewModelLoadingStateG) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // read teamViewModel.getLoading().get() ? View.VISIBLE : View.GONE
                teamViewModelLoadingStateVISIBILITY = ((teamViewModelLoadingStateG) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x16 is list bit, model bit and full-rebind bit.
            if ((dirtyFlags & 0x16L) != 0) {
                // read teamViewModel.getStandingsList()
                if (teamViewModelNotNull) {
                    teamViewModelStandingsList = teamViewModel.getStandingsList();
                }
                updateRegistration(1, teamViewModelStandingsList);
            }
            // 0x14 has no observable bit: the repository value is read only when the model is set
            // or everything is invalidated, so a later change in it does not move the switch by
            // itself.
            if ((dirtyFlags & 0x14L) != 0) {
                // read teamViewModel.getDataManager()
                RemoteRepositoryImpl teamViewModelRepository = (teamViewModel != null) ? teamViewModel.getDataManager() : null;
                // read teamViewModel.getDataManager().isSwitchChecked()
                teamViewModelLoadingStateGG = (teamViewModelRepository != null) ? teamViewModelRepository.isWplDefaultSelected() : false;
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            progressBar.setVisibility(teamViewModelLoadingStateVISIBILITY);
        }
        // setChecked runs before setListeners, so on the first full pass the initial state is
        // applied while no listener is attached and setWomen is not called. On a later
        // setViewModel the listener is already attached, and a changed value makes CompoundButton
        // invoke it.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, teamViewModelLoadingStateGG);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // null as the last argument adds no attribute-change listener, so only mCallback1 is
            // attached.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView1, mCallback1, null);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Receives null when there is no model.
            StandingsBindingAdapters.setStandings(this.listView, teamViewModelStandingsList);
        }
    }
    /**
     * Callback for the handler built in the constructor; callbackArg_1 is passed to setWomen as
     * is, sourceId and the button are not used, and with no model the change is dropped.
     */
    @Override
    public final void onCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        StandingsViewModel teamViewModel = this.teamViewModel;
        boolean teamViewModelNotNull = (teamViewModel) != (null);
        if (teamViewModelNotNull) {
            teamViewModel.setWomen(callbackArg_1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.trackLiveData()
        flag 1 (0x2L): viewModel.getStandingsList()
        flag 2 (0x4L): viewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): viewModel.trackLiveData().get() false
        flag 6 (0x40L): viewModel.trackLiveData().get() true
    flag mapping end*/
}
