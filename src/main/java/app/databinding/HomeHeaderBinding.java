/*
 * Binds a header layout with men's and women's tabs, staff lists and a loading state to a
 * SquadViewModel. setViewModel stores the model and flags it. executeBindings reads the model's
 * nine observables (observable booleans, observable lists and LiveData), registers each under a
 * fixed local field id and writes tab colours, titles, lists, visibility and toggle state into the
 * views. A change to a registered observable arrives in onFieldChange, which sets that field's own
 * bit in the shared, lock-guarded dirty mask; executeBindings then takes and clears the mask and
 * refreshes only the views whose masks overlap it. Header and footer clicks and toggle changes go
 * back to the view model through the two callback interfaces.
 */
package app.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import squad.ui.AvatarBinder;
import squad.ui.SquadViewModel;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;

public class HomeHeaderBinding extends ProfileScreenBinding implements callback.ClickHandler.ClickCallback, callback.CheckChangeHandler.CheckedCallback {

    /**
     * Null, so mapBindings gets no id-to-slot table and the fifteen slots are read by index in the
     * private constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout topLayout;
    private final android.widget.LinearLayout bottomLayout;
    // one bit per observed field, 0x200 for the view model, 0x400 for a full rebind
    private long dirtyFlags = -1;
    /**
     * Listener objects are created once in the constructor and reused; they read profileViewModel
     * only when fired, so a new view model needs no new listeners.
     */
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener3;
    private final CompoundButton.OnCheckedChangeListener checkedListener1;

    public HomeHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 is the number of view slots mapBindings fills, indexes 0 to 14; every index cast in
        // the private constructor must stay below it.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private HomeHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 matches the nine local field ids, 0 to 8, handled in onFieldChange. Several slots share a type, so
        // putting the three RecyclerView slots or the TextView slots in the wrong order still
        // compiles.
        super(bindingComponent, root, 9
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[2]
                , (androidx.appcompat.widget.SwitchCompat) bindings[1]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (android.view.View) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[12]
        );
        this.divider.setTag(null);
        this.footer.setTag(null);
        this.header.setTag(null);
        this.headerText.setTag(null);
        this.hintText.setTag(null);
        this.labelText.setTag(null);
        this.loadingBar.setTag(null);
        this.primaryList.setTag(null);
        this.secondaryList.setTag(null);
        this.separator.setTag(null);
        this.subtitleText.setTag(null);
        this.tertiaryList.setTag(null);
        this.topLayout = (android.widget.LinearLayout) bindings[0];
        this.topLayout.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[9];
        this.bottomLayout.setTag(null);
        this.toggle.setTag(null);
        setRootTag(root);
        // listeners
        clickListener2 = new callback.ClickHandler(this, 2);
        clickListener3 = new callback.ClickHandler(this, 3);
        checkedListener1 = new callback.CheckChangeHandler(this, 1);
        // Sets full-rebind bit 0x400, so the first executeBindings reads every observable,
        // registers it and attaches all three listeners.
        invalidateAll();
    }

    /**
     * This assigns rather than ORs. 0x400 is part of every mask in executeBindings, so the full rebind also
     * covers any bits that were pending.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // The local field id is the slot passed to updateRegistration or
        // updateLiveDataRegistration in executeBindings, and the matching handler sets bit 1 <<
        // id: id 0 sets 0x1, id 3 sets 0x8, id 8 sets 0x100. An id outside 0 to 8 returns false,
        // so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onField0Changed((androidx.databinding.ObservableBoolean) observable, fieldId);
            case 1:
                return onField1Changed((androidx.databinding.ObservableList) observable, fieldId);
            case 2:
                return onField2Changed((androidx.databinding.ObservableList) observable, fieldId);
            case 3:
                return onField3Changed((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 4:
                return onField4Changed((androidx.databinding.ObservableBoolean) observable, fieldId);
            case 5:
                return onField5Changed((androidx.databinding.ObservableBoolean) observable, fieldId);
            case 6:
                return onField6Changed((androidx.databinding.ObservableList) observable, fieldId);
            case 7:
                return onField7Changed((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 8:
                return onField8Changed((androidx.databinding.ObservableBoolean) observable, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, the id used for a change to the whole value, marks the field dirty;
     * returning true makes the base class request a rebind, and any other property id is ignored.
     */
    private boolean onField0Changed(androidx.databinding.ObservableBoolean ObservableField0, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onField1Changed(androidx.databinding.ObservableList ObservableField1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onField2Changed(androidx.databinding.ObservableList ObservableField2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * LiveData changes come through the same path as observable ones, using local id 3 and bit
     * 0x8, once updateLiveDataRegistration has registered the LiveData in slot 3.
     */
    private boolean onField3Changed(androidx.lifecycle.MutableLiveData LiveData3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onField4Changed(androidx.databinding.ObservableBoolean ObservableField4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onField5Changed(androidx.databinding.ObservableBoolean ObservableField5, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onField6Changed(androidx.databinding.ObservableList ObservableField6, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onField7Changed(androidx.lifecycle.MutableLiveData LiveData7, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onField8Changed(androidx.databinding.ObservableBoolean ObservableField8, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 is part of every group mask in executeBindings (0x601, 0x602, up to 0x700), so a
     * new view model re-reads all nine observables and moves each registration from the old
     * model's objects to the new ones.
     */
    public void setViewModel(SquadViewModel viewModel) {
        this.profileViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        // Notifies listeners on this binding that variable 42 changed before the rebind runs.
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 42 is the only one accepted; any other id returns false.
        if (42 == variableId) {
            setViewModel((SquadViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * True while any change bit is still waiting for executeBindings to run.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so bits set by observable changes while views
        // are being written are kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SquadViewModel viewModel = this.profileViewModel;
        boolean menTabSelected = false;
        boolean loadingShown = false;
        boolean loadingVisible = false;
        boolean womenTabSelected = false;
        String menTitle = null;
        String womenTitle = null;
        int loadingBarVisibility = 0;
        int bottomLayoutVisibility = 0;
        int primaryListVisibility = 0;
        boolean womenMode = false;
        int headerTextColor = 0;
        int separatorColor = 0;
        int subtitleTextColor = 0;
        int dividerColor = 0;
        androidx.databinding.ObservableList menStaff = null;
        androidx.databinding.ObservableList womenStaff = null;
        androidx.lifecycle.LiveData menTitleData = null;
        androidx.lifecycle.LiveData womenTitleData = null;
        androidx.databinding.ObservableBoolean menTabSelectedField = null;
        androidx.databinding.ObservableBoolean loadingField = null;
        androidx.databinding.ObservableBoolean loadingVisibleField = null;
        androidx.databinding.ObservableBoolean womenTabSelectedField = null;
        androidx.databinding.ObservableList squadItems = null;
        // 0x7ff covers the nine field bits 0x1 to 0x100, the view-model bit 0x200 and the
        // full-rebind bit 0x400; if none is set, no observable is read.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Each group mask is one field bit plus 0x600: here 0x1 for the men tab flag, so the
            // group runs when that flag changes, the view model changes or a full rebind is
            // pending.
            if ((dirtyFlags & 0x601L) != 0) {
                if (viewModel != null) {
                    menTabSelectedField = viewModel.getMenTabSelected();
                } else {
                    menTabSelectedField = null;
                }
                // updateRegistration moves listening to the newly read observable, or to nothing
                // when it is null, so later changes to it reach onField0Changed.
                updateRegistration(0, menTabSelectedField);
                // A null view model or null field reads as false, so the colours fall back to the
                // unselected pair.
                menTabSelected = menTabSelectedField != null ? menTabSelectedField.get() : false;
                if ((dirtyFlags & 0x601L) != 0) {
                    if (menTabSelected) {
                        dirtyFlags |= 0x1001000L;
                    } else {
                        dirtyFlags |= 0x800800L;
                    }
                }
                // A selected men tab gives the divider and header text the same colour resource;
                // an unselected one makes the divider transparent and gives the header text a
                // second colour.
                dividerColor = menTabSelected ? androidx.databinding.ViewDataBinding.getColorFromResource(divider, 2131034233) : androidx.databinding.ViewDataBinding.getColorFromResource(divider, android.R.color.transparent);
                headerTextColor = menTabSelected ? androidx.databinding.ViewDataBinding.getColorFromResource(headerText, 2131034233) : androidx.databinding.ViewDataBinding.getColorFromResource(headerText, 2131034318);
            }
            if ((dirtyFlags & 0x602L) != 0) {
                if (viewModel != null) {
                    menStaff = viewModel.getMenStaff();
                } else {
                    menStaff = null;
                }
                updateRegistration(1, menStaff);
            }
            if ((dirtyFlags & 0x604L) != 0) {
                if (viewModel != null) {
                    womenStaff = viewModel.getWomenStaff();
                } else {
                    womenStaff = null;
                }
                updateRegistration(2, womenStaff);
            }
            // womenMode comes from a plain getter, not an observable, so it refreshes only on a
            // new view model or a full rebind (mask 0x600); a change made by the toggle does not
            // come back to the view until then.
            if ((dirtyFlags & 0x600L) != 0) {
                if (viewModel != null) {
                    womenMode = viewModel.isWomenMode();
                } else {
                    womenMode = false;
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                if (viewModel != null) {
                    menTitleData = viewModel.getMenTitle();
                } else {
                    menTitleData = null;
                }
                updateLiveDataRegistration(3, menTitleData);
                // A null LiveData or a null value leaves menTitle null, which clears the label
                // text.
                menTitle = menTitleData != null ? (String) menTitleData.getValue() : null;
            }
            // Slot 4 feeds only the loading bar; slot 5 below is filled from the same getter and
            // feeds the list and bottom layout visibility.
            if ((dirtyFlags & 0x610L) != 0) {
                if (viewModel != null) {
                    loadingField = viewModel.getLoadingVisible();
                } else {
                    loadingField = null;
                }
                updateRegistration(4, loadingField);
                loadingShown = loadingField != null ? loadingField.get() : false;
                if ((dirtyFlags & 0x610L) != 0) {
                    if (loadingShown) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // The loading flag decides the loading bar visibility: true gives VISIBLE,
                // while false or a missing observable gives GONE.
                loadingBarVisibility = loadingShown ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                if (viewModel != null) {
                    loadingVisibleField = viewModel.getLoadingVisible();
                } else {
                    loadingVisibleField = null;
                }
                // Registered as local field 5, so a change reported for this slot sets bit 0x20
                // and refreshes the bottom layout and primary list through mask 0x620.
                updateRegistration(5, loadingVisibleField);
                loadingVisible = loadingVisibleField != null ? loadingVisibleField.get() : false;
                if ((dirtyFlags & 0x620L) != 0) {
                    if (loadingVisible) {
                        dirtyFlags |= 0x50000L;
                    } else {
                        dirtyFlags |= 0x28000L;
                    }
                }
                // the list is hidden while the bottom layout shows
                primaryListVisibility = loadingVisible ? View.GONE : View.VISIBLE;
                bottomLayoutVisibility = loadingVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                if (viewModel != null) {
                    squadItems = viewModel.getSquadItems();
                } else {
                    squadItems = null;
                }
                updateRegistration(6, squadItems);
            }
            if ((dirtyFlags & 0x680L) != 0) {
                if (viewModel != null) {
                    womenTitleData = viewModel.getWomenTitle();
                } else {
                    womenTitleData = null;
                }
                updateLiveDataRegistration(7, womenTitleData);
                // womenTitle keeps its null default when the LiveData is missing, which clears the
                // hint text just as the men title case does.
                if (womenTitleData != null) {
                    womenTitle = (String) womenTitleData.getValue();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                if (viewModel != null) {
                    womenTabSelectedField = viewModel.getWomenTabSelected();
                } else {
                    womenTabSelectedField = null;
                }
                // Registered as local field 8, so a women tab change sets bit 0x100 and refreshes
                // only the mask 0x700 group below.
                updateRegistration(8, womenTabSelectedField);
                womenTabSelected = womenTabSelectedField != null ? womenTabSelectedField.get() : false;
                if ((dirtyFlags & 0x700L) != 0) {
                    if (womenTabSelected) {
                        dirtyFlags |= 0x404000L;
                    } else {
                        dirtyFlags |= 0x202000L;
                    }
                }
                // Women tab colours mirror the men tab: selected gives subtitle text and separator
                // the shared colour, unselected gives the second text colour and a transparent
                // separator.
                subtitleTextColor = womenTabSelected ? androidx.databinding.ViewDataBinding.getColorFromResource(subtitleText, 2131034233) : androidx.databinding.ViewDataBinding.getColorFromResource(subtitleText, 2131034318);
                separatorColor = womenTabSelected ? androidx.databinding.ViewDataBinding.getColorFromResource(separator, 2131034233) : androidx.databinding.ViewDataBinding.getColorFromResource(separator, android.R.color.transparent);
            }
        }
        // Views are written after all values are computed, each under the same mask that computed
        // them, so a view never gets a default that was not read. Example: with only 0x10 set,
        // dividerColor keeps its default 0, but this 0x601 block is skipped and the divider is
        // left alone.
        if ((dirtyFlags & 0x601L) != 0) {
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
            this.headerText.setTextColor(headerTextColor);
        }
        // listeners are bound only on a full rebind
        if ((dirtyFlags & 0x400L) != 0) {
            this.header.setOnClickListener(clickListener2);
            // Passing null as the inverse listener means checked changes reach the view model only
            // through checkedListener1.
            CompoundButtonBindingAdapter.setListeners(toggle, checkedListener1, null);
            this.footer.setOnClickListener(clickListener3);
        }

        // Mask 0x620 matches the block that computed both visibilities, so the bottom layout and
        // primary list always change together and never show or hide at the same time.
        if ((dirtyFlags & 0x620L) != 0) {
            this.bottomLayout.setVisibility(bottomLayoutVisibility);
            this.primaryList.setVisibility(primaryListVisibility);
        }
        // This block runs after the 0x400 listener block, so on the first pass the checked
        // listener is already attached when the toggle is set; a changed state then calls
        // setWomenMode with the value just read from isWomenMode.
        if ((dirtyFlags & 0x600L) != 0) {
            CompoundButtonBindingAdapter.setChecked(toggle, womenMode);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // GONE rather than INVISIBLE, so the loading bar takes no space while the loading flag
            // is false.
            this.loadingBar.setVisibility(loadingBarVisibility);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // Each list goes to its own AvatarBinder method: primaryList gets squad items,
            // secondaryList men staff, tertiaryList women staff; any of them can be null when no
            // view model is set.
            AvatarBinder.bindSquadItems(primaryList, squadItems);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            AvatarBinder.bindMenStaff(secondaryList, menStaff);
        }
        if ((dirtyFlags & 0x604L) != 0)
            AvatarBinder.bindWomenStaff(tertiaryList, womenStaff);

        if ((dirtyFlags & 0x700L) != 0) {
            ViewBindingAdapter.setBackground(separator, Converters.convertColorToDrawable(separatorColor));
            this.subtitleText.setTextColor(subtitleTextColor);
        }

        // labelText shows the men title and hintText below shows the women title, each refreshed
        // only by its own LiveData bit or the 0x600 bits.
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(labelText, menTitle);
        }

        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(hintText, womenTitle);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // Id 2 (header) shows men squads and id 3 (footer) shows women squads; other ids and a
        // missing view model are ignored.
        switch (sourceId) {
            case 2: {
                SquadViewModel viewModel = this.profileViewModel;
                if (viewModel != null) {
                    viewModel.showMenSquads();
                }
                break;
            }
            case 3: {
                SquadViewModel viewModel = this.profileViewModel;
                if (viewModel != null) {
                    viewModel.showWomenSquads();
                }
                break;
            }
        }
    }

    @Override
    public final void onCheckedChanged(int sourceId, android.widget.CompoundButton cb, boolean isChecked) {
        // The checked state is passed straight to setWomenMode; sourceId is ignored because only
        // one toggle uses this callback.
        SquadViewModel viewModel = this.profileViewModel;
        if (viewModel != null) {
            viewModel.setWomenMode(isChecked);
        }
    }
}
