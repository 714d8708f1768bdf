/*
 * Binds a HomeViewModel to the main screen layout. Its observable flags, texts, avatar URL and
 * menu list drive the toolbar icons, title views, card, progress bar, bottom navigation and menu
 * RecyclerView, and clicks on five views are sent back to the view model. A long bitmask records
 * what changed: setViewModel, invalidateAll and the per-observable onChange handlers set bits and
 * request a rebind. executeBindings later takes the mask, clears it, re-reads and re-registers
 * only the observables whose bits are set, and then pushes the new values to the views. The mask
 * is always read and written under the binding's own monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableList;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.R;
import app.di.main.BindingAdapters;
import app.di.main.HomeViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;

/**
 * Extends MainActivityBinding, which holds the shared view references and the viewModel field, and
 * implements ClickHandler.ClickCallback so each ClickHandler created here reports to onClick with
 * its id.
 */
public class CardBinding extends MainActivityBinding implements ClickHandler.ClickCallback {

    // Views without binding expressions, mapped to their index in the bindings array
    private static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * One listener per clickable view, each a ClickHandler with a fixed id, so a single onClick
     * switch serves all five; they are created once in the constructor and attached in
     * executeBindings only when the invalidate-all bit 512 is set.
     */
    private final View.OnClickListener actionFourListener;
    private final View.OnClickListener actionOneListener;
    private final View.OnClickListener actionThreeListener;
    private final View.OnClickListener actionTwoListener;
    private final View.OnClickListener actionFiveListener;

    /**
     * mapBindings walks the inflated view tree and returns a 20-slot array: slots 0 to 11 come
     * from the layout's binding tags and 12 to 19 from viewIndexMap, and the private constructor
     * casts each slot by index.
     */
    public CardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20,
                null, viewIndexMap));
    }
    /**
     * Bound views that are not passed to the superclass constructor, so this class keeps its own
     * references to them.
     */
    private final CardView cardView;
    private final ConstraintLayout constraintRoot;
    private final RelativeLayout relativeContainer;
    private final ContentLoadingProgressBar progressBar;
    /**
     * Bits: 1 title-visible flag, 2 avatar URL, 4 logo-visible flag, 8 toolbar title text, 16 user
     * name, 32 card-visible flag, 64 menu items, 128 loading flag, 256 new view model, 512
     * invalidate-all; it starts at -1 so hasPendingBindings is true before the first bind, and the
     * constructor's invalidateAll then sets it to 512.
     */
    private long dirtyFlags = -1L;

    static {
        // These slot numbers must match the casts in the private constructor, for example slot 15
        // is cast to AppBarLayout and slot 12 to DrawerLayout.
        viewIndexMap.put(R.id.drawer_layout, 12);
        viewIndexMap.put(R.id.coordinator_layout, 13);
        viewIndexMap.put(R.id.custom_action_bar, 14);
        viewIndexMap.put(R.id.app_bar, 15);
        viewIndexMap.put(R.id.toolbar, 16);
        viewIndexMap.put(R.id.notification_icon, 17);
        viewIndexMap.put(R.id.fragmentContainer, 18);
        viewIndexMap.put(R.id.profile_image, 19);
    }

    private CardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 8 is the number of observable slots this binding registers through
        // updateRegistration, matching onFieldChange cases 0 to 7; the mapped views follow in the
        // order MainActivityBinding's constructor expects them.
        super(bindingComponent, view, 8
                , (AppBarLayout) bindings[15]
                , (LinearLayout) bindings[14]
                , (ImageView) bindings[2]
                , (BottomNavigationView) bindings[10]
                , (CoordinatorLayout) bindings[13]
                , (RecyclerView) bindings[9]
                , (DrawerLayout) bindings[12]
                , (ImageView) bindings[3]
                , (ImageView) bindings[7]
                , (ImageView) bindings[17]
                , (FrameLayout) bindings[18]
                , (TextView) bindings[6]
                , (ImageView) bindings[5]
                , (ImageView) bindings[19]
                , (Toolbar) bindings[16]
                , (TextView) bindings[4]
        );
        // Clears the tags that mapBindings used to find each bound view; setRootTag then stores
        // this binding on the root view.
        this.logoImage.setTag(null);
        this.bottomNavigation.setTag(null);
        this.recyclerView.setTag(null);
        this.menuIcon.setTag(null);
        this.searchIcon.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.relativeContainer = (RelativeLayout) bindings[1];
        this.relativeContainer.setTag(null);
        this.progressBar = (ContentLoadingProgressBar) bindings[11];
        this.progressBar.setTag(null);
        this.cardView = (CardView) bindings[8];
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.backIcon.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(view);
        // These ids are the sourceId values onClick switches on, so changing one means changing
        // its case too.
        this.actionTwoListener = new ClickHandler(this, 2);
        this.actionFourListener = new ClickHandler(this, 4);
        this.actionThreeListener = new ClickHandler(this, 3);
        this.actionOneListener = new ClickHandler(this, 1);
        this.actionFiveListener = new ClickHandler(this, 5);
        // Sets bit 512 and requests a rebind, so the first executeBindings evaluates every
        // expression and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 48, the view model, belongs to this layout; any other id returns false
        // so the caller knows the value was not taken, and a value of another type under 48 fails
        // the cast.
        boolean variableSet = true;
        if (48 == variableId) {
            setViewModel((HomeViewModel) variable);
        }else{
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: 512 is part of every mask tested in executeBindings, so
            // this bit alone forces a full rebind.
            dirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any change bit waits for executeBindings, the only method here that clears
        // the mask.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setViewModel(HomeViewModel viewModel) {
        // The bit is set before requestRebind so the scheduled pass sees it; because 256 is in
        // every observable mask, a new view model makes every observable be fetched from it again
        // and re-registered.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 256;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used with updateRegistration in executeBindings: 0
        // getTitleVisible, 1 getAvatarUrl, 2 getLogoVisible, 3 getToolbarTitleText, 4 getUserName,
        // 5 getCardVisible, 6 getMenuItems, 7 getLoading; returning true asks the library to
        // schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeLiveFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeIconPath((ObservableField) object, fieldId);
            case 2:
                return onChangeStatusFlag((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeLabelText((ObservableField) object, fieldId);
            case 4:
                return onChangeAvatarText((ObservableField) object, fieldId);
            case 5:
                return onChangeHighlightFlag((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeImageUrl((ObservableList) object, fieldId);
            case 7:
                return onChangeSubtitleFlag((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each handler reacts only to fieldId 0, sets its own bit and returns true; for example, a
     * logo flag change sets bit 4, which makes the 772 mask match in executeBindings.
     */
    private boolean onChangeStatusFlag(ObservableBoolean statusFlag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeHighlightFlag(ObservableBoolean highlightFlag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeSubtitleFlag(ObservableBoolean subtitleFlag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeLiveFlag(ObservableBoolean liveFlag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeAvatarText(ObservableField avatarText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeIconPath(ObservableField iconPath, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * The menu list uses bit 64, which is tested by mask 832 before BindingAdapters.setMenuItems
     * runs.
     */
    private boolean onChangeImageUrl(ObservableList imageUrl, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeLabelText(ObservableField labelText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Ids match those given to ClickHandler in the constructor: 1 container, 2 menu icon, 3
        // toolbar title, 4 back icon, 5 search icon. Both 2 and 3 call onRefreshTick.
        switch (sourceId) {
            case 1:
                // The field is copied to a local so the null check and the call use the same
                // reference; with no view model set, the click does nothing.
                HomeViewModel homeViewModel = this.viewModel;
                if (homeViewModel != null){
                    homeViewModel.sendLoadingEvent();
                    break;
                }
            case 2:
                HomeViewModel homeViewModel2 = this.viewModel;
                if (homeViewModel2 != null){
                    homeViewModel2.onRefreshTick();
                    break;
                }
            case 3:
                HomeViewModel homeViewModel3 = this.viewModel;
                if (homeViewModel3 != null){
                    homeViewModel3.onRefreshTick();
                    break;
                }
            case 4:
                HomeViewModel homeViewModel4 = this.viewModel;
                if (homeViewModel4 != null){
                    homeViewModel4.onBackClicked();
                    break;
                }
            case 5:
                HomeViewModel homeViewModel5 = this.viewModel;
                if (homeViewModel5 != null){
                    homeViewModel5.sendTrackingEvent();
                    break;
                }
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Copies and clears the mask under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        HomeViewModel homeViewModel = this.viewModel;
        int titleTextVisibility;
        int menuIconVisibility;
        String labelTextValue;
        String avatarTextValue;
        int cardViewVisibility;
        ObservableList imageUrl;
        int progressBarVisibility;
        int bottomNavigationVisibility;
        String iconPathValue;
        int logoImageVisibility;
        // 1023 covers all ten bits, and each inner mask is 512 | 256 | one observable bit.
        // Example: only the loading flag changed, so flags is 128; 896 & 128 is non-zero but 769 &
        // 128 is zero, so only the loading block and the bottom navigation and progress bar
        // updates run.
        if ((1023 & flags) != 0) {
            if ((769 & flags) != 0) {
                ObservableBoolean liveFlag = null;
                if (homeViewModel != null) {
                    liveFlag = homeViewModel.getTitleVisible();
                }
                // Registers this observable in slot 0 in place of whatever the previous view model
                // supplied; passing null drops the old registration, so an old observable stops
                // triggering rebinds.
                updateRegistration(0, liveFlag);
                boolean androidxDatabindingViewDataBindingSafeUnboxliveFlag;
                // A missing view model or flag reads as false, so the title text is hidden by
                // default.
                if (liveFlag != null) {
                    androidxDatabindingViewDataBindingSafeUnboxliveFlag = liveFlag.get();
                } else {
                    androidxDatabindingViewDataBindingSafeUnboxliveFlag = false;
                }
                if ((769 & flags) != 0) {
                    flags = androidxDatabindingViewDataBindingSafeUnboxliveFlag ? flags | 524288 : flags | 262144;
                }
                titleTextVisibility = androidxDatabindingViewDataBindingSafeUnboxliveFlag ? View.VISIBLE : View.GONE;
            } else {
                titleTextVisibility = 0;
            }
            if ((770 & flags) != 0) {
                ObservableField iconPath = null;
                if (homeViewModel != null) {
                    iconPath = homeViewModel.getAvatarUrl();
                }
                updateRegistration(1, iconPath);
                if (iconPath != null) {
                    // Assumes the avatar URL field holds a String; a null field or view model
                    // leaves the value null for loadImage.
                    iconPathValue = (String) iconPath.get();
                } else {
                    iconPathValue = null;
                }
            } else {
                iconPathValue = null;
            }
            if ((772 & flags) != 0) {
                ObservableBoolean statusFlag = null;
                if (homeViewModel != null) {
                    statusFlag = homeViewModel.getLogoVisible();
                }
                updateRegistration(2, statusFlag);
                boolean androidxDatabindingViewDataBindingSafeUnboxstatusFlag;
                if (statusFlag != null) {
                    androidxDatabindingViewDataBindingSafeUnboxstatusFlag = statusFlag.get();
                } else {
                    androidxDatabindingViewDataBindingSafeUnboxstatusFlag = false;
                }
                if ((772 & flags) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxstatusFlag) {
                        flags |= 139264;
                    } else {
                        flags |= 69632;
                    }
                }
                // The logo and menu icon are opposites: a true logo flag shows the logo and hides
                // the menu icon, and false does the reverse.
                menuIconVisibility = androidxDatabindingViewDataBindingSafeUnboxstatusFlag ? View.GONE : View.VISIBLE;
                logoImageVisibility = androidxDatabindingViewDataBindingSafeUnboxstatusFlag ? View.VISIBLE : View.GONE;
            } else {
                menuIconVisibility = 0;
                logoImageVisibility = 0;
            }
            if ((776 & flags) != 0) {
                ObservableField labelText = null;
                if (homeViewModel != null) {
                    labelText = homeViewModel.getToolbarTitleText();
                }
                updateRegistration(3, labelText);
                if (labelText != null) {
                    labelTextValue = (String) labelText.get();
                } else {
                    labelTextValue = null;
                }
            } else {
                labelTextValue = null;
            }
            if ((784 & flags) != 0) {
                ObservableField avatarText = null;
                if (homeViewModel != null) {
                    avatarText = homeViewModel.getUserName();
                }
                updateRegistration(4, avatarText);
                if (avatarText != null) {
                    avatarTextValue = (String) avatarText.get();
                } else {
                    avatarTextValue = null;
                }
            } else {
                avatarTextValue = null;
            }
            if ((800 & flags) != 0) {
                ObservableBoolean highlightFlag = null;
                if (homeViewModel != null) {
                    highlightFlag = homeViewModel.getCardVisible();
                }
                updateRegistration(5, highlightFlag);
                boolean androidxDatabindingViewDataBindingSafeUnboxhighlightFlag;
                if (highlightFlag != null) {
                    androidxDatabindingViewDataBindingSafeUnboxhighlightFlag = highlightFlag.get();
                } else {
                    androidxDatabindingViewDataBindingSafeUnboxhighlightFlag = false;
                }
                if ((800 & flags) != 0) {
                    flags = androidxDatabindingViewDataBindingSafeUnboxhighlightFlag ? flags | 2048 : flags | 1024;
                }
                // Card visibility follows getCardVisible, and the card is hidden when the flag or
                // the view model is missing.
                cardViewVisibility = androidxDatabindingViewDataBindingSafeUnboxhighlightFlag ? View.VISIBLE : View.GONE;
            } else {
                cardViewVisibility = 0;
            }
            // The menu list is only fetched and registered here and then passed as it is to
            // BindingAdapters.setMenuItems, which receives null when there is no view model.
            if ((832 & flags) != 0) {
                if (homeViewModel != null){
                    imageUrl = homeViewModel.getMenuItems();
                } else {
                    imageUrl = null;
                }
                updateRegistration(6, imageUrl);
            } else {
                imageUrl = null;
            }
            if ((896 & flags) != 0) {
                ObservableBoolean subtitleFlag = homeViewModel != null ? homeViewModel.getLoading() : null;
                updateRegistration(7, subtitleFlag);
                boolean loading = subtitleFlag != null ? subtitleFlag.get() : false;
                if ((896 & flags) != 0) {
                    flags = loading ? flags | 2129920 : flags | 1064960;
                }
                // While loading, the progress bar shows and the bottom navigation hides; when
                // loading ends they swap back.
                progressBarVisibility = loading ? View.VISIBLE : View.GONE;
                bottomNavigationVisibility = loading ? View.GONE : View.VISIBLE;
            } else {
                bottomNavigationVisibility = 0;
                progressBarVisibility = 0;
            }
        }else {
            // Nothing is dirty, so these defaults only satisfy definite assignment: every mask
            // tested below lies within 1023, so no view is touched.
            iconPathValue = null;
            labelTextValue = null;
            imageUrl = null;
            avatarTextValue = null;
            bottomNavigationVisibility = 0;
            titleTextVisibility = 0;
            logoImageVisibility = 0;
            menuIconVisibility = 0;
            cardViewVisibility = 0;
            progressBarVisibility = 0;
        }
        if ((772 & flags) != 0) {
            this.logoImage.setVisibility(logoImageVisibility);
            this.menuIcon.setVisibility(menuIconVisibility);
        }
        if ((896 & flags) != 0) {
            this.bottomNavigation.setVisibility(bottomNavigationVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((832 & flags) != 0) {
            BindingAdapters.setMenuItems(this.recyclerView, imageUrl);
        }
        // Listeners are attached only on a full invalidate, not on a view-model change, because
        // they read this.viewModel when clicked.
        if ((512 & flags) != 0) {
            this.menuIcon.setOnClickListener(this.actionTwoListener);
            this.searchIcon.setOnClickListener(this.actionFiveListener);
            this.relativeContainer.setOnClickListener(this.actionOneListener);
            this.backIcon.setOnClickListener(this.actionFourListener);
            this.toolbarTitle.setOnClickListener(this.actionThreeListener);
        }


        if ((770 & flags) != 0) {
            // The search icon's image comes from the avatar URL observable through
            // BindingAdapters.loadImage.
            BindingAdapters.loadImage(this.searchIcon, iconPathValue);
        }

        if ((800 & flags) != 0) {
            this.cardView.setVisibility(cardViewVisibility);
        }
        if ((769 & flags) != 0) {
            // titleText takes its visibility from getTitleVisible and its text from getUserName,
            // each updated on its own bit.
            this.titleText.setVisibility(titleTextVisibility);
        }


        if ((784 & flags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, avatarTextValue);
        }


        if ((776 & flags) != 0) {
            // A null toolbar title value is passed through to TextViewBindingAdapter.setText.
            TextViewBindingAdapter.setText(this.toolbarTitle, labelTextValue);
        }
    }

}
