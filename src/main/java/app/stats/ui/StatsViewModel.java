/*
 * Loads player stats, splits them into batting and bowling lists, and exposes the chosen list
 * through displayedItems. fetchStats runs the request on the io scheduler and handles the result
 * on the main thread. On success it sorts batting by runs, shows batting and then calls
 * fetchSquads. The squad result renames stats whose id matches a squad. selectBatting and
 * selectBowling flip the two visibility flags, fire a selection event and refill displayedItems
 * sorted by runs or by wickets. After its first call, setWomenTeam reloads the stats and posts a
 * refresh whenever the team flag changes.
 */
package app.stats.ui;

import schedulers.SchedulerProvider;

import app.base2.BaseViewModel;
import app.base2.ScreenEvent;
import app.base2.SingleLiveEvent;

import app.repository.RemoteRepositoryImpl;

import com.telvora.repository.models.mapped.Squad;
import com.telvora.repository.models.mapped.Stats;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

public final class StatsViewModel extends BaseViewModel {

    /**
     * Both LiveData are created on the first getter call, and the same instance is returned after
     * that.
     */
    private final Lazy refreshLiveData;
    private final Lazy statsListLiveData;
    private final ArrayList<Stats> allStats;
    /**
     * Observable list the screen shows, cleared and refilled from battingStats, bowlingStats or
     * setDisplayedStats.
     */
    private final ObservableArrayList displayedItems;
    /**
     * Custom squads from the last fetchSquads, used only to rename stats.
     */
    private ArrayList<Squad> squads;
    private final SingleLiveEvent<Boolean> battingSelectedEvent;
    private final SingleLiveEvent<Boolean> bowlingSelectedEvent;
    /**
     * Rebuilt on each successful fetch: an item goes here when isBatting is true, otherwise into
     * bowlingStats.
     */
    private ArrayList<Stats> battingStats;
    private ArrayList<Stats> bowlingStats;
    /**
     * Batting starts visible; each select method sets one of the two flags true and the other
     * false.
     */
    private final ObservableBoolean battingVisible;
    private final ObservableBoolean bowlingVisible;
    /**
     * Read from the repository at construction and passed to fetchPlayerStats.
     */
    private boolean womenTeam;
    /**
     * False until the first setWomenTeam call.
     */
    private boolean initialized;

    public StatsViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        this.loadMenu();
        this.refreshLiveData = LazyKt.lazy(() -> refreshLiveData_delegate$lambda$0());
        this.statsListLiveData = LazyKt.lazy(() -> statsListLiveData_delegate$lambda$1());
        this.allStats = new ArrayList<>();
        this.displayedItems = new ObservableArrayList();
        this.squads = new ArrayList<>();
        this.battingSelectedEvent = new SingleLiveEvent();
        this.bowlingSelectedEvent = new SingleLiveEvent();
        this.battingStats = new ArrayList<>();
        this.bowlingStats = new ArrayList<>();
        this.battingVisible = new ObservableBoolean(true);
        this.bowlingVisible = new ObservableBoolean(false);
        this.womenTeam = dataManager.isWplDefaultSelected();
    }

    /**
     * Replaces the names of batting and bowling stats with the names of matching custom squads.
     */
    private final void updateSquadNames() {
        // Ids are compared with areEqual, so a null id matches only a null id. It ends by showing
        // the stats of the selected view.
        Logger.log("Comparing Stats with Custom Squads");
        // Every squad is checked against every stat. If two squads share an id, the later squad's
        // name is the one that stays.
        for (Squad squad : this.squads) {
            StringBuilder checkMessage = new StringBuilder();
            checkMessage.append("Checking Squad ID: ");
            checkMessage.append(squad.getId());
            checkMessage.append(", Name: ");
            checkMessage.append(squad.getName());
            Logger.log(checkMessage.toString());
            Iterator<Stats> battingIterator = this.battingStats.iterator();
            while (battingIterator.hasNext()) {
                Stats stats = battingIterator.next();
                if (!Intrinsics.areEqual(stats.getId(), squad.getId())) continue;
                StringBuilder updateMessage = new StringBuilder();
                updateMessage.append("Updating Stat: ");
                updateMessage.append(stats.getName().get());
                updateMessage.append(" for ID: ");
                updateMessage.append(stats.getId());
                updateMessage.append(" with Squad Name: ");
                updateMessage.append(squad.getName());
                Logger.log(updateMessage.toString());
                stats.getName().set(squad.getName());
            }
            Iterator<Stats> bowlingIterator = this.bowlingStats.iterator();
            while (bowlingIterator.hasNext()) {
                Stats stats = bowlingIterator.next();
                if (!Intrinsics.areEqual(stats.getId(), squad.getId())) continue;
                StringBuilder updateMessage = new StringBuilder();
                updateMessage.append("Updating Stat: ");
                updateMessage.append(stats.getName().get());
                updateMessage.append(" for ID: ");
                updateMessage.append(stats.getId());
                updateMessage.append(" with Squad Name: ");
                updateMessage.append(squad.getName());
                Logger.log(updateMessage.toString());
                stats.getName().set(squad.getName());
            }
        }
        this.displayedItems.clear();
        if (this.battingVisible.get()) {
            this.displayedItems.addAll(this.battingStats);
        } else {
            this.displayedItems.addAll(this.bowlingStats);
        }
    }

    /**
     * Success handler. For example, [A batting, B bowling, C batting] gives batting [A, C] and
     * bowling [B].
     */
    private static final Unit fetchStats$lambda$2(StatsViewModel this$0, List<Stats> statsList) {
        this$0.battingStats.clear();
        this$0.bowlingStats.clear();
        // Throws if the emitted list is null.
        Intrinsics.checkNotNull(statsList);
        for (Stats stats : statsList) {
            if (stats.isBatting()) {
                this$0.battingStats.add(stats);
                continue;
            }
            this$0.bowlingStats.add(stats);
        }
        List<Stats> list = this$0.battingStats;
        // Sorting is skipped for zero or one item. Bowling stays in fetched order here and is
        // sorted only by selectBowling.
        if (list.size() > 1) {
            CollectionsKt.sortWith(list, StatsViewModel::fetchStats$lambda$2$lambda$1);
        }
        this$0.displayedItems.clear();
        this$0.displayedItems.addAll(this$0.battingStats);
        // Publishes the batting list to the LiveData the fragment observes, and the fragment then
        // copies it into displayedItems again.
        this$0.getStatsListLiveData().setValue(this$0.battingStats);
        // Squads are requested only after the stats arrive, so the renames apply to the lists just
        // built.
        this$0.fetchSquads();
        // Loading ends once the squad request has been started, not when it completes.
        this$0.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        return Unit.INSTANCE;
    }

    // Orders by runs, highest first.
    private static final int fetchStats$lambda$2$lambda$1(Stats first, Stats second) {
        // The arguments are swapped to sort highest first, so runs of 10, 45 and 30 become 45, 30,
        // 10. If getSortRuns returns null, compareValues treats null as smallest, so those items
        // go last.
        return ComparisonsKt.compareValues(second.getSortRuns(), first.getSortRuns());
    }

    /**
     * Adapts the Kotlin handler to the Rx Consumer interface.
     */
    private static final void fetchStats$lambda$3(Function1 function1, Object p0) {
        function1.invoke(p0);
    }

    private static final Unit fetchStats$lambda$4(StatsViewModel this$0, Throwable throwable) {
        Intrinsics.checkNotNull(throwable);
        // The base class handles the error, and the batting and bowling lists keep their previous
        // contents.
        this$0.handleError(throwable);
        Logger.logError(throwable);
        return Unit.INSTANCE;
    }

    private static final void fetchStats$lambda$5(Function1 function1, Object p0) {
        function1.invoke(p0);
    }

    private static final Unit fetchSquads$lambda$6(StatsViewModel this$0, ArrayList<Squad> fetchedSquads) {
        // Replaces the stored squads with the fetched ones, then reapplies the names and the
        // visible list.
        this$0.squads.clear();
        this$0.squads.addAll(fetchedSquads);
        this$0.updateSquadNames();
        return Unit.INSTANCE;
    }

    private static final void fetchSquads$lambda$7(Function1 function1, Object p0) {
        function1.invoke(p0);
    }

    private static final Unit fetchSquads$lambda$8(StatsViewModel this$0, Throwable throwable) {
        Intrinsics.checkNotNull(throwable);
        this$0.handleError(throwable);
        Logger.logError(throwable);
        return Unit.INSTANCE;
    }

    private static final void fetchSquads$lambda$9(Function1 function1, Object p0) {
        function1.invoke(p0);
    }

    public final void fetchStats() {
        // Loading is signalled before subscribing; the subscription is kept in the base class's
        // disposables.
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        CompositeDisposable compositeDisposable = this.getDisposables();
        // Callbacks run on the main thread, which LiveData.setValue in the handlers requires.
        Observable<List<Stats>> observable = this.getDataManager().fetchPlayerStats(this.womenTeam).observeOn(this.getSchedulerProvider().mainThread()).subscribeOn(this.getSchedulerProvider().io());
        Function1<List<Stats>, Unit> onStats = statsList -> fetchStats$lambda$2(this, statsList);
        Consumer statsConsumer = o -> StatsViewModel.fetchStats$lambda$3(onStats, o);
        Function1<Throwable, Unit> onError = throwable -> fetchStats$lambda$4(this, throwable);
        compositeDisposable.add(observable.subscribe(statsConsumer, o -> StatsViewModel.fetchStats$lambda$5(onError, o)));
    }

    public final void fetchSquads() {
        CompositeDisposable compositeDisposable = this.getDisposables();
        Observable<ArrayList<Squad>> observable = this.getDataManager().fetchCustomSquad().subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().mainThread());
        Function1<ArrayList<Squad>, Unit> onSquads = fetchedSquads -> fetchSquads$lambda$6(this, fetchedSquads);
        Consumer squadsConsumer = o -> StatsViewModel.fetchSquads$lambda$7(onSquads, o);
        Function1<Throwable, Unit> onError = throwable -> fetchSquads$lambda$8(this, throwable);
        compositeDisposable.add(observable.subscribe(squadsConsumer, o -> StatsViewModel.fetchSquads$lambda$9(onError, o)));
    }

    public final ObservableArrayList getDisplayedItems() {
        // Observable list, so bound views see each clear and addAll.
        return this.displayedItems;
    }

    private static final MutableLiveData refreshLiveData_delegate$lambda$0() {
        return new MutableLiveData();
    }

    public final MutableLiveData getRefreshLiveData() {
        return (MutableLiveData) this.refreshLiveData.getValue();
    }

    private static final MutableLiveData statsListLiveData_delegate$lambda$1() {
        return new MutableLiveData();
    }

    public final MutableLiveData getStatsListLiveData() {
        return (MutableLiveData) this.statsListLiveData.getValue();
    }

    public final ObservableBoolean getBattingVisible() {
        return this.battingVisible;
    }

    public final ObservableBoolean getBowlingVisible() {
        return this.bowlingVisible;
    }

    /**
     * Single-shot events; the fragment reacts by scrolling the list.
     */
    public final SingleLiveEvent<Boolean> getBattingSelected() {
        return this.battingSelectedEvent;
    }

    public final SingleLiveEvent<Boolean> getBowlingSelected() {
        return this.bowlingSelectedEvent;
    }

    public final boolean isWomenTeam() {
        return this.womenTeam;
    }

    public final void selectBatting() {
        // The flags are set before the list is refilled. The batting list is sorted again by runs
        // on each selection, for example 12, 80, 45 becomes 80, 45, 12.
        this.battingVisible.set(true);
        this.bowlingVisible.set(false);
        this.battingSelectedEvent.setValue(true);
        this.displayedItems.clear();
        List<Stats> list = this.battingStats;
        if (list.size() > 1) {
            CollectionsKt.sortWith(list, StatsViewModel::selectBatting$lambda$10);
        }
        this.displayedItems.addAll(this.battingStats);
    }

    // Orders by runs, highest first.
    private static final int selectBatting$lambda$10(Stats first, Stats second) {
        return ComparisonsKt.compareValues(second.getSortRuns(), first.getSortRuns());
    }

    public final void selectBowling() {
        this.battingVisible.set(false);
        this.bowlingVisible.set(true);
        this.bowlingSelectedEvent.setValue(true);
        this.displayedItems.clear();
        List<Stats> list = this.bowlingStats;
        // Bowling is sorted by wickets only here, so after a fetch it keeps fetched order until
        // bowling is selected.
        if (list.size() > 1) {
            CollectionsKt.sortWith(list, StatsViewModel::selectBowling$lambda$11);
        }
        this.displayedItems.addAll(this.bowlingStats);
    }

    // Orders by wickets, highest first.
    private static final int selectBowling$lambda$11(Stats first, Stats second) {
        return ComparisonsKt.compareValues(second.getSortWicket(), first.getSortWicket());
    }

    public final void setDisplayedStats(List<Stats> list) {
        // A null list leaves the current items in place.
        if (list != null) {
            this.displayedItems.clear();
            this.displayedItems.addAll(list);
        }
    }

    public final void setWomenTeam(boolean value) {
        // The first call only records the initial selection; later changes reload the stats.
        if (!this.initialized) {
            this.initialized = true;
            this.womenTeam = value;
            return;
        }
        // An unchanged value does nothing. For example, after the first call, a change from false
        // to true refetches for that team and posts TRUE, which makes the fragment send a tracking
        // event.
        if (value != this.womenTeam) {
            this.womenTeam = value;
            this.fetchStats();
            // postValue delivers later on the main thread and may be called from any thread.
            this.getRefreshLiveData().postValue(Boolean.TRUE);
        }
    }
}
