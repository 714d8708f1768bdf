/*
 * Binds a fixtures list screen to a FixturesViewModel. Five observables on the view model drive
 * colors, visibility and list items: filterActive, filterInactive, the loading flag, matchesList
 * and ticketsVisible. Three clickable layouts and a switch call back into the view model. Each
 * observable change or setViewModel call sets a bit in dirtyFlags and requests a rebind, and
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose masks they hit. Bit 0x20 marks a new view model and 0x40 a full rebind, and every mask
 * includes at least one of them. Click and check callbacks read the current viewModel at event
 * time and do nothing while it is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import callback.CheckChangeHandler;
import callback.ClickHandler;
import app.fixtures.FixturesViewModel;
import fixtures.MatchesListBindingAdapter;
import app.repository.RemoteRepositoryImpl;

public class FollowToggleBinding extends RecyclerScreenBinding implements ClickHandler.ClickCallback, CheckChangeHandler.CheckedCallback {

    /**
     * Lets mapBindings find one view by the listed key and store it in bindings[11], which the
     * constructor passes to the base class second.
     */
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131231069, 11);
    }

    // views
    private final FrameLayout notificationFrame;
    /**
     * Slot 1 of the bindings array, kept here as the target of the checked listener and of the
     * checked state.
     */
    private final SwitchCompat switch_;
    private final View.OnClickListener mCallback19;
    private final CompoundButton.OnCheckedChangeListener checkedAttrChanged;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback18;

    /**
     * Bit map: 0x1 filterActive, 0x2 filterInactive, 0x4 loading, 0x8 matchesList, 0x10
     * ticketsVisible, 0x20 view model, 0x40 full rebind. Guarded by this object's monitor. The
     * all-ones start is replaced with 0x40 by invalidateAll() in the constructor.
     */
    private long dirtyFlags = -1L;

    public FollowToggleBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the size of the bindings array, covering slots 0 to 11 that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIds));
    }

    private FollowToggleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observed local fields. This matches cases 0 to 4 in onFieldChange and the registration
        // slots 0 to 4 in executeBindings().
        super(bindingComponent, root, 5
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[11]
                , (ContentLoadingProgressBar) bindings[10]
                , (RecyclerView) bindings[9]
                , (View) bindings[4]
                , (TextView) bindings[3]
                , (RelativeLayout) bindings[2]
                , (View) bindings[7]
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[5]
        );
        // Each mapped view has its tag reset to null once it is stored in a field.
        this.layout.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.divider.setTag(null);
        this.emptyText.setTag(null);
        this.headerLayout.setTag(null);
        this.notificationFrame = (FrameLayout) bindings[0];
        this.notificationFrame.setTag(null);
        this.switch_ = (SwitchCompat) bindings[1];
        this.switch_.setTag(null);
        this.headerDivider.setTag(null);
        this.headerText.setTag(null);
        this.footerLayout.setTag(null);

        // Stores this binding on the root view so the library can find the existing binding for
        // that view later.
        setRootTag(root);

        // Each listener carries the source id that onClick or onCheckedChanged receives. Id 4 goes
        // on layout (updateTitle), 3 on footerLayout (disableFilter), 2 on headerLayout
        // (enableFilter) and 1 on the switch. They are attached only in a pass with bit 0x40.
        mCallback19 = new ClickHandler(this, 4);
        checkedAttrChanged = new CheckChangeHandler(this, 1);
        mCallback17 = new ClickHandler(this, 3);
        mCallback18 = new ClickHandler(this, 2);
        // Runs last, so the first scheduled pass finds every view field and listener already set.
        invalidateAll();
    }

    /**
     * True from the moment any bit is set in dirtyFlags until executeBindings takes the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs, dropping any pending specific bits, since 0x40 already covers every
     * mask.
     */
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask tested in executeBindings(), so a full rebind refreshes every view and
            // reattaches all listeners.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Only fieldId 0, the notification an observable sends when its value changes, marks 0x2, and
     * returning true asks the base class to rebind. Any other id returns false and leaves the
     * flags alone.
     */
    private boolean onSecondaryChanged(ObservableBoolean Secondary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 re-runs only the setItems call on recyclerView. List changes arrive here with
     * fieldId 0.
     */
    private boolean onMatchesListChanged(ObservableList MatchesList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 hits only mask 0x70, so only the visibility of layout is recomputed.
     */
    private boolean onHideActionChanged(ObservableBoolean HideAction, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 hits only mask 0x64, so only progressBar visibility is recomputed.
     */
    private boolean onLoadingChanged(ObservableBoolean Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1 hits mask 0x61 but none of 0x62, 0x64, 0x68, 0x70 or 0x60. Flags of 0x1 therefore
     * refresh only the divider background and the emptyText color.
     */
    private boolean onPrimaryChanged(ObservableBoolean Primary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the slots used in executeBindings(): 0 primary, 1 secondary, 2 loading, 3 matchesList,
        // 4 hideAction.
        switch (localFieldId) {
            case 0:
                return onPrimaryChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onSecondaryChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 3:
                return onMatchesListChanged((ObservableList) object, fieldId);
            case 4:
                return onHideActionChanged((ObservableBoolean) object, fieldId);
        }
        // Reached for a local id outside 0 to 4, and no rebind is requested.
        return false;
    }

    /**
     * Assigns the field before setting 0x20, so the requested pass reads the new view model.
     * Because 0x20 is in every data mask, all five observables are re-registered against it and
     * the switch state is re-read. 11 is the same id setVariable accepts.
     */
    public void setViewModel(FixturesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Returns false for any id other than 11. A value of the wrong type makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((FixturesViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Dispatches on the source id given to each ClickHandler. An unknown id or a null view model
     * does nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                FixturesViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = false;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.enableFilter();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                FixturesViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = false;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.disableFilter();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                FixturesViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = false;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.updateTitle();
                }
                break;
            }
        }
    }

    /**
     * The only CheckChangeHandler, on switch_, feeds this method. sourceId is not checked, and the
     * new checked state goes straight to setHomeMode.
     */
    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        FixturesViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = false;

        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            viewModel.setHomeMode(callbackArg_1);
        }
    }

    /**
     * Computes each view value only for the masks the taken bits hit, then applies the values in a
     * second phase under the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        FixturesViewModel viewModel = this.viewModel;
        int primaryIndicatorColor;
        int primaryTextColor;
        int secondaryTextColor;
        int progressVisibility;
        ObservableList matchesListGet;
        boolean switchChecked;
        int secondaryIndicatorColor;
        int actionVisibility;

        // 0x7f is the union of all seven bits. With none set, the else branch zeroes every local,
        // and every apply mask below fails as well.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                ObservableBoolean primary = null;
                if (viewModel != null) {
                    // read viewModel.primary
                    primary = viewModel.filterActive;
                }
                // Points slot 0 at the current filterActive, or at null without a view model, so
                // its later changes reach onFieldChange case 0. An observable from a replaced view
                // model stops notifying this binding.
                updateRegistration(0, primary);

                boolean primaryGet = false;
                if (primary != null) {
                    primaryGet = primary.get();
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (primaryGet) {
                        dirtyFlags |= 278528L;
                    } else {
                        dirtyFlags |= 139264L;
                    }
                }
                View indicator = this.divider;
                // When filterActive is true, divider and emptyText share one color. When it is
                // false, the divider turns transparent and emptyText takes a second color.
                primaryIndicatorColor = primaryGet ? getColorFromResource(indicator, 2131034233) : getColorFromResource(indicator, android.R.color.transparent);
                primaryTextColor = primaryGet ? getColorFromResource(this.emptyText, 2131034233) : getColorFromResource(this.emptyText, 2131034318);
            } else {
                primaryIndicatorColor = 0;
                primaryTextColor = 0;
            }

            if ((dirtyFlags & 0x62L) != 0) {
                ObservableBoolean secondary = null;
                if (viewModel != null) {
                    // read viewModel.secondary
                    secondary = viewModel.filterInactive;
                }
                // Slot 1 tracks filterInactive in the same way that slot 0 tracks filterActive,
                // but for the header views.
                updateRegistration(1, secondary);

                boolean secondaryGet = false;
                if (secondary != null) {
                    secondaryGet = secondary.get();
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    if (secondaryGet) {
                        dirtyFlags |= 4352L;
                    } else {
                        dirtyFlags |= 2176L;
                    }
                }
                // Same color choice as the filterActive block, applied to headerText and
                // headerDivider.
                secondaryTextColor = secondaryGet ? getColorFromResource(this.headerText, 2131034233) : getColorFromResource(this.headerText, 2131034318);
                if (secondaryGet) {
                    secondaryIndicatorColor = getColorFromResource(this.headerDivider, 2131034233);
                } else {
                    secondaryIndicatorColor = getColorFromResource(this.headerDivider, android.R.color.transparent);
                }
            } else {
                secondaryTextColor = 0;
                secondaryIndicatorColor = 0;
            }

            if ((dirtyFlags & 0x64L) != 0) {
                ObservableBoolean loading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    loading = viewModel.getLoading();
                }
                // Slot 2 follows the loading observable, so its changes set bit 0x4.
                updateRegistration(2, loading);

                boolean loadingGet = false;
                if (loading != null) {
                    loadingGet = loading.get();
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (loadingGet) {
                        dirtyFlags |= 65536L;
                    } else {
                        dirtyFlags |= 32768L;
                    }
                }
                // read !(viewModel.loading.get()) ? View.GONE : View.VISIBLE
                if (!loadingGet) {
                    // The progress bar shows only while loading is true. A missing view model
                    // counts as false and hides it.
                    progressVisibility = View.GONE;
                } else {
                    progressVisibility = View.VISIBLE;
                }
            } else {
                progressVisibility = 0;
            }

            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.matchesList
                    matchesListGet = viewModel.matchesList;
                } else {
                    matchesListGet = null;
                }
                // The list itself is registered in slot 3, so item additions or removals set 0x8
                // and re-run setItems with the same list.
                updateRegistration(3, matchesListGet);
            } else {
                matchesListGet = null;
            }

            if ((dirtyFlags & 0x70L) != 0) {
                ObservableBoolean hideAction = null;
                if (viewModel != null) {
                    // read viewModel.hideAction
                    hideAction = viewModel.ticketsVisible;
                }
                updateRegistration(4, hideAction);

                boolean hideActionGet = false;
                if (hideAction != null) {
                    hideActionGet = hideAction.get();
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    if (hideActionGet) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }
                // read viewModel.hideAction.get() ? View.GONE : View.VISIBLE
                if (hideActionGet) {
                    // ticketsVisible true hides layout, and false or a missing view model shows
                    // it.
                    actionVisibility = View.GONE;
                } else {
                    actionVisibility = View.VISIBLE;
                }
            } else {
                actionVisibility = 0;
            }

            // The switch state comes from the repository, which is not observed. It is re-read
            // only on a new view model or a full rebind, so flags of 0x4 leave it untouched.
            if ((dirtyFlags & 0x60L) != 0) {
                RemoteRepositoryImpl repository;
                if (viewModel != null) {
                    // read viewModel.repository
                    repository = viewModel.getDataManager();
                } else {
                    repository = null;
                }
                if (repository != null) {
                    switchChecked = repository.isWplDefaultSelected();
                } else {
                    switchChecked = false;
                }
            } else {
                switchChecked = false;
            }
        } else {
            switchChecked = false;
            primaryIndicatorColor = 0;
            secondaryTextColor = 0;
            actionVisibility = 0;
            progressVisibility = 0;
            primaryTextColor = 0;
            matchesListGet = null;
            secondaryIndicatorColor = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x70L) != 0) {
            // Applied under the same mask that computed actionVisibility, so the zero from a
            // skipped block is never written.
            this.layout.setVisibility(actionVisibility);
        }
        // Listeners attach only on a full rebind. The null argument gives the switch no
        // inverse-binding listener, so toggling it reaches only onCheckedChanged.
        if ((dirtyFlags & 0x40L) != 0) {
            this.layout.setOnClickListener(mCallback19);
            this.headerLayout.setOnClickListener(mCallback18);
            CompoundButtonBindingAdapter.setListeners(this.switch_, checkedAttrChanged, null);
            this.footerLayout.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // matchesListGet is null when no view model is set.
            MatchesListBindingAdapter.setItems(this.recyclerView, matchesListGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // convertColorToDrawable wraps the color int in a drawable before it becomes the
            // divider background.
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(primaryIndicatorColor));
            this.emptyText.setTextColor(primaryTextColor);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Runs after the listeners were attached, so if the repository value differs from the
            // switch's state, the change also reaches onCheckedChanged and calls setHomeMode.
            CompoundButtonBindingAdapter.setChecked(this.switch_, switchChecked);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            ViewBindingAdapter.setBackground(this.headerDivider, Converters.convertColorToDrawable(secondaryIndicatorColor));
            this.headerText.setTextColor(secondaryTextColor);
        }
    }
}
