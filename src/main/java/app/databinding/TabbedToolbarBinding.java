/*
 * Binds a HomeViewModel to a screen built around a CoordinatorLayout with an app bar, a
 * RecyclerView, a content FrameLayout, a TabLayout with its ViewPager, and two ImageViews. Eight
 * observables of the view model occupy registration slots 0 to 7. A change in any of them, a new
 * view model or invalidateAll sets its own bit in mDirtyFlags and leads to a rebind.
 * executeBindings takes and clears the bits, re-reads and re-registers only the observables in
 * dirty groups, then updates views through LandingBindings or setVisibility. Bits 0x100 (new view
 * model) and 0x200 (invalidateAll) are in every observable group mask; only 0x200 also re-runs
 * bindTabs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import app.landing.HomeViewModel;
import app.landing.LandingBindings;

public class TabbedToolbarBinding extends app.databinding.MainTabsBinding {

    // view ids without a binding expression, mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131230811, 7);
        sViewsWithIds.put(2131230936, 8);
        sViewsWithIds.put(2131231564, 9);
    }

    public TabbedToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, of which 7 to 9 are filled through sViewsWithIds and cast below to
        // AppBarLayout, CollapsingToolbarLayout and Toolbar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private TabbedToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 8 matches the registration slots 0 to 7 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 8, (AppBarLayout) bindings[7], (CollapsingToolbarLayout) bindings[8],
                (RecyclerView) bindings[1], (FrameLayout) bindings[6], (CoordinatorLayout) bindings[0],
                (TabLayout) bindings[4], (ImageView) bindings[2], (ImageView) bindings[3],
                (ViewPager) bindings[5], (Toolbar) bindings[9]);
        // Only the views from slots 0 to 6 have their tags cleared; the id-mapped app bar,
        // collapsing toolbar and toolbar are left as they are.
        this.recyclerView.setTag(null);
        this.contentFrame.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.tabLayout.setTag(null);
        this.headerImage.setTag(null);
        this.backgroundImage.setTag(null);
        this.homeViewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x200 drops other pending bits, which is harmless because every mask
            // tested in executeBindings contains 0x200.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 17 is handled; other ids return false so the caller knows the value was
        // not applied.
        if (17 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        super.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is in every observable group mask, so a new view model makes executeBindings
            // re-read and re-register all eight observables, but not re-run bindTabs, which needs
            // 0x200.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; each handler sets bit 1 << slot,
        // from 0x1 for slot 0 to 0x80 for slot 7, and returning true makes ViewDataBinding
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEmpty((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowContentFrame((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShowHeaderImage((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelFixtureList((androidx.databinding.ObservableList) object, fieldId);
            case 4 :
                return onChangeViewModelMenuItems((androidx.databinding.ObservableList) object, fieldId);
            case 5 :
                return onChangeViewModelSelectedIndex((ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelShowBackgroundImage((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelHomeMatches((androidx.databinding.ObservableList) object, fieldId);
        }
        return false;
    }

    /**
     * Like every handler here, it reacts only to fieldId 0, the id the data binding listeners
     * report for a change to the whole observable.
     */
    private boolean onChangeViewModelFixtureList(androidx.databinding.ObservableList viewModelFixtureList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedIndex(ObservableInt viewModelSelectedIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMenuItems(androidx.databinding.ObservableList viewModelMenuItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHomeMatches(androidx.databinding.ObservableList viewModelHomeMatches, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsEmpty(ObservableBoolean viewModelIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowContentFrame(ObservableBoolean viewModelShowContentFrame, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowHeaderImage(ObservableBoolean viewModelShowHeaderImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowBackgroundImage(ObservableBoolean viewModelShowBackgroundImage,
            int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock; a change arriving after this sets a new bit and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList fixtureList;
        boolean isEmpty;
        int contentFrameVisibility;
        int selectedIndex;
        androidx.databinding.ObservableList homeMatches;
        int backgroundImageVisibility;
        androidx.databinding.ObservableList menuItems;
        int headerImageVisibility;
        // 0x3ff covers all ten source bits; when none is set, the else branch gives every local
        // its default.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // 0x389 combines invalidate, new view model, homeMatches (0x80), fixtureList (0x8) and
            // isEmpty (0x1); the three values are fetched together because bindMatchesAndBanners
            // takes them in one call.
            if ((dirtyFlags & 0x389L) != 0) {
                ObservableBoolean viewModelIsEmpty;
                if (viewModel != null) {
                    viewModelIsEmpty = viewModel.getIsEmpty();
                    fixtureList = viewModel.getFixtureList();
                    homeMatches = viewModel.getHomeMatches();
                } else {
                    viewModelIsEmpty = null;
                    fixtureList = null;
                    homeMatches = null;
                }
                // Re-registering moves each slot's listener to the current observable; a null, as
                // when viewModel is null, leaves that slot unobserved.
                updateRegistration(0, viewModelIsEmpty);
                updateRegistration(3, fixtureList);
                updateRegistration(7, homeMatches);
                if (viewModelIsEmpty != null) {
                    isEmpty = viewModelIsEmpty.get();
                } else {
                    isEmpty = false;
                }
            } else {
                fixtureList = null;
                homeMatches = null;
                isEmpty = false;
            }
            // 0x302 combines invalidate, new view model and showContentFrame (0x2).
            long contentFrameDirty = dirtyFlags & 0x302L;
            if (contentFrameDirty != 0) {
                ObservableBoolean viewModelShowContentFrame;
                if (viewModel != null) {
                    viewModelShowContentFrame = viewModel.getShowContentFrame();
                } else {
                    viewModelShowContentFrame = null;
                }
                updateRegistration(1, viewModelShowContentFrame);
                boolean showContentFrame;
                if (viewModelShowContentFrame != null) {
                    showContentFrame = viewModelShowContentFrame.get();
                } else {
                    showContentFrame = false;
                }
                if (contentFrameDirty != 0) {
                    dirtyFlags |= showContentFrame ? 0x800L : 0x400L;
                }
                // true maps to VISIBLE, and false or a null observable to GONE. If
                // showContentFrame turns false, only 0x2 is set, so this block and
                // contentFrame.setVisibility(GONE) are the only work done.
                contentFrameVisibility = showContentFrame ? View.VISIBLE : View.GONE;
            } else {
                // Placeholder: setVisibility below runs under the same 0x302 mask, so this 0 is
                // never applied; the same holds for the header and background defaults.
                contentFrameVisibility = 0;
            }
            // 0x304 combines invalidate, new view model and showHeaderImage (0x4), resolved the
            // same way as the content frame.
            long headerImageDirty = dirtyFlags & 0x304L;
            if (headerImageDirty != 0) {
                ObservableBoolean viewModelShowHeaderImage;
                if (viewModel != null) {
                    viewModelShowHeaderImage = viewModel.getShowHeaderImage();
                } else {
                    viewModelShowHeaderImage = null;
                }
                updateRegistration(2, viewModelShowHeaderImage);
                boolean showHeaderImage;
                if (viewModelShowHeaderImage != null) {
                    showHeaderImage = viewModelShowHeaderImage.get();
                } else {
                    showHeaderImage = false;
                }
                if (headerImageDirty != 0) {
                    dirtyFlags |= showHeaderImage ? 0x2000L : 0x1000L;
                }
                headerImageVisibility = showHeaderImage ? View.VISIBLE : View.GONE;
            } else {
                headerImageVisibility = 0;
            }
            // 0x330 groups menuItems (0x10) and selectedIndex (0x20) because bindFragments needs
            // both, so a change to either re-reads both.
            if ((dirtyFlags & 0x330L) != 0) {
                ObservableInt viewModelSelectedIndex;
                if (viewModel != null) {
                    menuItems = viewModel.getMenuItems();
                    viewModelSelectedIndex = viewModel.getSelectedIndex();
                } else {
                    menuItems = null;
                    viewModelSelectedIndex = null;
                }
                updateRegistration(4, menuItems);
                updateRegistration(5, viewModelSelectedIndex);
                if (viewModelSelectedIndex != null) {
                    selectedIndex = viewModelSelectedIndex.get();
                } else {
                    // A missing observable means index 0.
                    selectedIndex = 0;
                }
            } else {
                menuItems = null;
                selectedIndex = 0;
            }
            // 0x340 combines invalidate, new view model and showBackgroundImage (0x40).
            long backgroundImageDirty = dirtyFlags & 0x340L;
            if (backgroundImageDirty != 0) {
                ObservableBoolean viewModelShowBackgroundImage =
                        viewModel != null ? viewModel.getShowBackgroundImage() : null;
                updateRegistration(6, viewModelShowBackgroundImage);
                boolean showBackgroundImage;
                if (viewModelShowBackgroundImage != null) {
                    showBackgroundImage = viewModelShowBackgroundImage.get();
                } else {
                    showBackgroundImage = false;
                }
                if (backgroundImageDirty != 0) {
                    dirtyFlags |= showBackgroundImage ? 0x8000L : 0x4000L;
                }
                backgroundImageVisibility = showBackgroundImage ? View.VISIBLE : View.GONE;
            } else {
                backgroundImageVisibility = 0;
            }
        } else {
            // Nothing is dirty, so none of the guarded calls below runs and these defaults go
            // unused.
            homeMatches = null;
            fixtureList = null;
            menuItems = null;
            contentFrameVisibility = 0;
            isEmpty = false;
            headerImageVisibility = 0;
            backgroundImageVisibility = 0;
            selectedIndex = 0;
        }
        // Each update below is guarded by the same mask its value was computed under, so it only
        // uses values fetched in this pass.
        if ((dirtyFlags & 0x389L) != 0) {
            LandingBindings.bindMatchesAndBanners(this.recyclerView, homeMatches, fixtureList, isEmpty,
                this.appBar, this.contentFrame);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.contentFrame.setVisibility(contentFrameVisibility);
        }
        // Runs only when 0x200 is set, including the pass queued by the constructor's
        // invalidateAll, and links tabLayout to homeViewPager.
        if ((dirtyFlags & 0x200L) != 0) {
            LandingBindings.bindTabs(this.tabLayout, this.homeViewPager);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.headerImage.setVisibility(headerImageVisibility);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.backgroundImage.setVisibility(backgroundImageVisibility);
        }
        if ((dirtyFlags & 0x330L) != 0) {
            // If selectedIndex changes, only 0x20 is set, and this call receives the re-read
            // menuItems with the new index.
            LandingBindings.bindFragments(this.homeViewPager, menuItems, selectedIndex, this.contentFrame);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
