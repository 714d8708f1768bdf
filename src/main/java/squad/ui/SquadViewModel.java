/*
 * Loads the men's and women's squads, splits each into players and staff in a configured order,
 * and exposes them to data-bound views as observable lists and LiveData. fetchSquads runs a chain:
 * both squad fetches are zipped, then the custom squad is fetched and copied onto matching
 * members, then both squads are distributed. loadStaffCategories runs a separate fetch that
 * supplies two section titles and two staff id lists. The two chains share the men's support staff
 * and the id lists, and setupSupportStaffSections builds the staff sections only once both have
 * delivered, in either order. The womenMode flag and the two tab flags then decide which stored
 * list is copied into squadItems.
 */
package squad.ui;

import android.util.Log;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import app.base2.BaseViewModel;
import app.base2.ScreenEvent;
import app.base2.SingleLiveEvent;
import app.repository.RemoteRepositoryImpl;
import schedulers.SchedulerProvider;
import analytics.CommentSession;

import com.telvora.repository.models.api.squad.StaffCategory;
import com.telvora.repository.models.mapped.Squad;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class SquadViewModel extends BaseViewModel {
    /**
     * Created on first access through the getter, after which the same instance is returned each
     * time.
     */
    private final Lazy sectionTitles = LazyKt.lazy(() -> new MutableLiveData());
    private final Lazy displayedSquads = LazyKt.lazy(() -> new MutableLiveData());
    private final ObservableList squadItems = new ObservableArrayList();
    private ArrayList menSquads = new ArrayList();
    private ArrayList menSupportStaff = new ArrayList();
    /**
     * Null until the staff categories load; this null is what setupSupportStaffSections checks to
     * tell whether the ids have arrived.
     */
    private List menStaffIds;
    private ObservableList menStaff = new ObservableArrayList();
    private ObservableList womenStaff = new ObservableArrayList();
    private List womenStaffIds;
    private ArrayList womenSquads = new ArrayList();
    private ArrayList womenSupportStaff = new ArrayList();
    private final SingleLiveEvent menSelectedEvent = new SingleLiveEvent();
    private final SingleLiveEvent womenSelectedEvent = new SingleLiveEvent();
    private final ObservableBoolean loadingVisible;
    private final MutableLiveData menTitle;
    private final ObservableBoolean menTabSelected;
    private final MutableLiveData womenTitle;
    private final ObservableBoolean womenTabSelected;
    /**
     * Starts from the repository's stored default and changes only through setWomenMode.
     */
    private boolean womenMode;

    public SquadViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        this.womenMode = dataManager.isWplDefaultSelected();
        this.loadingVisible = new ObservableBoolean(false);
        this.menTitle = new MutableLiveData();
        this.womenTitle = new MutableLiveData();
        this.menTabSelected = new ObservableBoolean(true);
        this.womenTabSelected = new ObservableBoolean(false);
    }

    /**
     * Second stage of loading. The custom squad data is fetched, and on the ui thread it is merged
     * into the men and women squads.
     */
    private final void loadSquads(List menSquad, List womenSquad) {
        CompositeDisposable disposables = getDisposables();
        // The fetch runs on the io scheduler and the handlers on the ui scheduler, because
        // distributeSquads sets LiveData with setValue, which must be called on the main thread.
        Observable observable = getDataManager().fetchCustomSquad().subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui());
        disposables.add(observable.subscribe(
                customSquads -> onCustomSquadLoaded(this, menSquad, womenSquad, (ArrayList) customSquads),
                error -> onCustomSquadError(this, (Throwable) error)));
    }

    public final MutableLiveData getSectionTitles() {
        return (MutableLiveData) this.sectionTitles.getValue();
    }

    public final ObservableList getSquadItems() {
        return this.squadItems;
    }

    public final MutableLiveData getDisplayedSquads() {
        return (MutableLiveData) this.displayedSquads.getValue();
    }

    public final ObservableBoolean getWomenTabSelected() {
        return this.womenTabSelected;
    }

    public final ObservableList getMenStaff() {
        return this.menStaff;
    }

    public final ObservableList getWomenStaff() {
        return this.womenStaff;
    }

    public final ObservableBoolean getLoadingVisible() {
        return this.loadingVisible;
    }

    public final ObservableBoolean getMenTabSelected() {
        return this.menTabSelected;
    }

    public final MutableLiveData getMenTitle() {
        return this.menTitle;
    }

    public final MutableLiveData getWomenTitle() {
        return this.womenTitle;
    }

    private static final CombinedSquads combineSquads(ArrayList menSquad, ArrayList womenSquad) {
        Intrinsics.checkNotNullParameter(menSquad, "menSquad");
        Intrinsics.checkNotNullParameter(womenSquad, "womenSquad");
        // Pairs the two fetch results so the zip can emit them as one value.
        return new CombinedSquads(menSquad, womenSquad);
    }

    private static final Unit onSquadsCombined(SquadViewModel squadViewModel, CombinedSquads combinedSquads) {
        // Passes copies because distributeSquads removes entries from the list it gets; the lists
        // held in CombinedSquads stay untouched.
        squadViewModel.loadSquads(CollectionsKt.toMutableList(combinedSquads.getMenSquad()), CollectionsKt.toMutableList(combinedSquads.getWomenSquad()));
        return Unit.INSTANCE;
    }

    private static final Unit onSquadsError(SquadViewModel squadViewModel, Throwable error) {
        // A failure in either zipped fetch ends here once, and neither squad is stored.
        Intrinsics.checkNotNull(error);
        squadViewModel.handleError(error);
        logging.Logger.error(error);
        return Unit.INSTANCE;
    }

    // Splits the squad into players and staff following the configured order and copies matching custom squad data.
    private final void distributeSquads(List squads, boolean women, ArrayList customSquads) {
        List playerOrder = CollectionsKt.toMutableList(women ? getDataManager().getWomenSquadPlayersOrder() : getDataManager().getSquadPlayersOrder());
        List staffOrder = CollectionsKt.toMutableList(women ? getDataManager().getWomenSquadStaffOrder() : getDataManager().getSquadStaffOrder());
        ArrayList players = new ArrayList();
        ArrayList staff = new ArrayList();
        // Indexes the squad by id; with duplicate ids the later entry wins, so only that one is
        // placed by the order lists.
        HashMap squadsById = new HashMap();
        for (Squad squad : (List<Squad>) squads) {
            squadsById.put(squad.getId(), squad);
        }
        // Members are placed in the order their ids are listed and removed from squads, so the
        // leftover loop below sees only unlisted members; ids with no member are skipped. An id
        // listed in both orders puts the same member in both lists.
        for (String id : (List<String>) playerOrder) {
            Squad player = (Squad) squadsById.get(id);
            if (player != null) {
                players.add(player);
                squads.remove(player);
            }
        }
        for (String id : (List<String>) staffOrder) {
            Squad staffMember = (Squad) squadsById.get(id);
            if (staffMember != null) {
                staff.add(staffMember);
                squads.remove(staffMember);
            }
        }
        // Unlisted members go at the end of their list in squad order, split by isSupportStaff.
        // Example: player order [7, 3] over squad ids 3, 5, 7 with 5 a player gives players 7, 3,
        // 5.
        for (Squad remaining : (List<Squad>) squads) {
            if (remaining.isSupportStaff()) {
                staff.add(remaining);
            } else {
                players.add(remaining);
            }
        }
        int i = 0;
        for (Object next : players) {
            int nextIndex = i + 1;
            // i goes negative only after int overflow, in which case this throws.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Squad player = (Squad) next;
            Squad matchedItem = null;
            // The first custom entry with an equal id is copied onto the member; members with no
            // match keep their fetched data.
            for (Object candidate : customSquads) {
                if (Intrinsics.areEqual(((Squad) candidate).getId(), player.getId())) {
                    matchedItem = (Squad) candidate;
                    break;
                }
            }
            if (matchedItem != null) {
                ((Squad) players.get(i)).copyFrom(matchedItem);
            }
            i = nextIndex;
        }
        int j = 0;
        for (Object next : staff) {
            int nextIndex = j + 1;
            if (j < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Squad staffMember = (Squad) next;
            Squad matchedStaffItem = null;
            for (Object candidate : customSquads) {
                if (Intrinsics.areEqual(((Squad) candidate).getId(), staffMember.getId())) {
                    matchedStaffItem = (Squad) candidate;
                    break;
                }
            }
            if (matchedStaffItem != null) {
                ((Squad) staff.get(j)).copyFrom(matchedStaffItem);
            }
            j = nextIndex;
        }
        // Lists are appended to, not replaced, so each completed load adds to what earlier loads
        // stored.
        if (!women) {
            this.menSupportStaff.addAll(staff);
        }
        if (women) {
            this.womenSquads.addAll(players);
            this.womenSupportStaff.addAll(staff);
        } else {
            this.menSquads.addAll(players);
        }
        // Each call publishes the current mode's list, even when this call filled the other one.
        getDisplayedSquads().setValue(this.womenMode ? this.womenSquads : this.menSquads);
    }

    // Fills both staff sections from the men's support staff, keyed by numeric id.
    private static final Unit onCustomSquadLoaded(SquadViewModel squadViewModel, List menSquad, List womenSquad, ArrayList customSquads) {
        Intrinsics.checkNotNull(customSquads);
        squadViewModel.distributeSquads(menSquad, false, customSquads);
        squadViewModel.distributeSquads(womenSquad, true, customSquads);
        // Covers the case where the staff ids arrived first; if they have not,
        // onStaffCategoriesLoaded builds the sections later.
        setupSupportStaffSections(squadViewModel);
        return Unit.INSTANCE;
    }

    // Builds the staff sections once both the custom squads and the staff ids are in, whichever
    // arrives last.
    private static void setupSupportStaffSections(SquadViewModel squadViewModel) {
        // Runs only when the men's support staff is non-empty and both id lists are set; an empty
        // but non-null id list counts as set.
        if (!squadViewModel.menSupportStaff.isEmpty() && squadViewModel.menStaffIds != null && squadViewModel.womenStaffIds != null) {
            Iterable<Squad> supportStaff = squadViewModel.menSupportStaff;
            // Initial capacity is derived from the staff count and never below 16.
            Map staffById = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(supportStaff, 10)), 16));
            for (Squad squad : supportStaff) {
                // Ids must be numeric strings, as parseInt throws otherwise; with duplicate
                // numeric ids the later member wins.
                staffById.put(Integer.parseInt(squad.getId()), squad);
            }
            // Cleared before refilling, so a second qualifying call replaces rather than appends.
            squadViewModel.menStaff.clear();
            List menStaff = squadViewModel.menStaff;
            List menIds = squadViewModel.menStaffIds;
            Intrinsics.checkNotNull(menIds);
            Collection collection = new ArrayList();
            // Both sections draw from the men's staff map, following the id list order; ids with
            // no matching member are skipped. Example: ids [4, 9, 2] with no member 9 yield
            // members 4 then 2.
            for (Number id : (Iterable<Number>) menIds) {
                Squad member = (Squad) staffById.get(id.intValue());
                if (member != null) {
                    collection.add(member);
                }
            }
            menStaff.addAll(collection);
            squadViewModel.womenStaff.clear();
            List womenStaff = squadViewModel.womenStaff;
            List womenIds = squadViewModel.womenStaffIds;
            Intrinsics.checkNotNull(womenIds);
            Collection collection2 = new ArrayList();
            for (Number id : (Iterable<Number>) womenIds) {
                Squad member = (Squad) staffById.get(id.intValue());
                if (member != null) {
                    collection2.add(member);
                }
            }
            womenStaff.addAll(collection2);
            Log.e("", "setupSupportStaffSections: " + squadViewModel.menStaff);
            Log.e("", "setupSupportStaffSections: " + squadViewModel.womenStaff.size());
        }
    }

    private static final Unit onCustomSquadError(SquadViewModel squadViewModel, Throwable error) {
        Intrinsics.checkNotNull(error);
        squadViewModel.handleError(error);
        logging.Logger.error(error);
        return Unit.INSTANCE;
    }

    public final void fetchSquads() {
        // Within this class, the loading state raised here is cleared only by updateSquadItems.
        getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        CompositeDisposable disposables = getDisposables();
        // zip waits until both squad fetches have emitted and pairs their results; an error from
        // either ends the stream.
        Observable observable = Observable.zip(
                getDataManager().fetchSquad().subscribeOn(getSchedulerProvider().io()),
                getDataManager().fetchWomenSquad().subscribeOn(getSchedulerProvider().io()),
                (menSquad, womenSquad) -> combineSquads((ArrayList) menSquad, (ArrayList) womenSquad))
                .observeOn(getSchedulerProvider().ui()).subscribeOn(getSchedulerProvider().io());
        disposables.add(observable.subscribe(
                combinedSquads -> onSquadsCombined(this, (CombinedSquads) combinedSquads),
                error -> onSquadsError(this, (Throwable) error)));
    }

    public final boolean isWomenMode() {
        return this.womenMode;
    }

    /**
     * Selects the men tab and shows the squad of the current mode, with the loading indicator
     * hidden.
     */
    public final void showMenSquads() {
        this.menTabSelected.set(true);
        this.womenTabSelected.set(false);
        this.loadingVisible.set(false);
        this.menSelectedEvent.setValue(Boolean.TRUE);
        this.squadItems.clear();
        if (this.womenMode) {
            this.squadItems.addAll(this.womenSquads);
        } else {
            this.squadItems.addAll(this.menSquads);
        }
    }

    public final void setWomenMode(boolean womenMode) {
        this.squadItems.clear();
        this.womenMode = womenMode;
        // The men tab selection picks the squad list, otherwise the support staff list of the
        // chosen mode.
        boolean squadTab = this.menTabSelected.get();
        if (this.womenMode) {
            // The CommentSession flag follows the mode: true for women, false for men.
            CommentSession.setLoggedIn(true);
            this.loadingVisible.set(false);
            this.squadItems.addAll(squadTab ? this.womenSquads : this.womenSupportStaff);
        } else {
            CommentSession.setLoggedIn(false);
            if (!squadTab) {
                // Only in men's mode does the other tab show the loading indicator; squadItems
                // still gets menSupportStaff below.
                this.loadingVisible.set(true);
            }
            this.squadItems.addAll(squadTab ? this.menSquads : this.menSupportStaff);
        }
        // The value is always TRUE, so observers react to the event rather than to data; postValue
        // hands it to the main thread later.
        getSectionTitles().postValue(Boolean.TRUE);
    }

    /**
     * Selects the women tab; in women mode it shows the women's support staff, otherwise
     * squadItems stays empty with the loading indicator on.
     */
    public final void showWomenSquads() {
        this.womenTabSelected.set(true);
        this.womenSelectedEvent.setValue(Boolean.TRUE);
        this.menTabSelected.set(false);
        this.squadItems.clear();
        if (this.womenMode) {
            this.loadingVisible.set(false);
            this.squadItems.addAll(this.womenSupportStaff);
        } else {
            this.loadingVisible.set(true);
        }
    }

    private static final Unit onStaffCategoriesLoaded(SquadViewModel squadViewModel, List list) {
        Intrinsics.checkNotNull(list);
        // Category 0 feeds the men's title and ids, category 1 the women's; a missing category
        // gives a null title and an empty id list.
        StaffCategory category = (StaffCategory) CollectionsKt.getOrNull(list, 0);
        squadViewModel.menTitle.postValue(category != null ? category.getTitle() : null);
        StaffCategory category1 = (StaffCategory) CollectionsKt.getOrNull(list, 1);
        squadViewModel.womenTitle.postValue(category1 != null ? category1.getTitle() : null);
        StaffCategory category2 = (StaffCategory) CollectionsKt.getOrNull(list, 0);
        List staffIds;
        // A null id list is also replaced by an empty one, so menStaffIds is non-null after this.
        if (category2 == null || (staffIds = category2.getStaffIDs()) == null) {
            staffIds = CollectionsKt.emptyList();
        }
        squadViewModel.menStaffIds = staffIds;
        StaffCategory category3 = (StaffCategory) CollectionsKt.getOrNull(list, 1);
        List staffIds1;
        if (category3 == null || (staffIds1 = category3.getStaffIDs()) == null) {
            staffIds1 = CollectionsKt.emptyList();
        }
        squadViewModel.womenStaffIds = staffIds1;
        // Builds the sections now if the custom squads already arrived; otherwise
        // onCustomSquadLoaded does it.
        setupSupportStaffSections(squadViewModel);
        return Unit.INSTANCE;
    }

    private static final Unit onStaffCategoriesError(Throwable error) {
        // Only logged: the id lists keep their previous values, so the staff sections are not
        // built until a later load succeeds.
        logging.Logger.error(error);
        return Unit.INSTANCE;
    }

    public final void loadStaffCategories() {
        // Clears both sections first, so stale staff are not shown while the new ids load.
        this.menStaff.clear();
        this.womenStaff.clear();
        CompositeDisposable disposables = getDisposables();
        Observable observable = getDataManager().fetchSupportStaff().subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui());
        disposables.add(observable.subscribe(
                categories -> onStaffCategoriesLoaded(this, (List) categories),
                error -> onStaffCategoriesError((Throwable) error)));
    }

    public final void updateSquadItems(List list) {
        // A null list is ignored and the loading state stays on.
        if (list != null) {
            this.squadItems.clear();
            this.squadItems.addAll(list);
            getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        }
    }

    /**
     * Value holder pairing the two squad fetch results for the zip; equality, hash and text form
     * go by both lists.
     */
    private static final class CombinedSquads {
        private final ArrayList menSquad;
        private final ArrayList womenSquad;

        public CombinedSquads(ArrayList menSquad, ArrayList womenSquad) {
            Intrinsics.checkNotNullParameter(menSquad, "menSquad");
            Intrinsics.checkNotNullParameter(womenSquad, "womenSquad");
            this.menSquad = menSquad;
            this.womenSquad = womenSquad;
        }

        public final ArrayList getMenSquad() {
            return this.menSquad;
        }

        public final ArrayList getWomenSquad() {
            return this.womenSquad;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CombinedSquads)) {
                return false;
            }
            CombinedSquads combinedSquads = (CombinedSquads) obj;
            if (!Intrinsics.areEqual(this.menSquad, combinedSquads.menSquad)) {
                return false;
            }
            return Intrinsics.areEqual(this.womenSquad, combinedSquads.womenSquad);
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier combination of the two list hashes.
            return (this.menSquad.hashCode() * 31) + this.womenSquad.hashCode();
        }

        @Override
        public String toString() {
            ArrayList men = this.menSquad;
            ArrayList women = this.womenSquad;
            return "SquadsCombinedData(menSquad=" + men + ", womenSquad=" + women + ")";
        }
    }
}
