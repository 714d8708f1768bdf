/*
 * Backs the landing screen. On resume it loads home fixtures and finds the first match whose state
 * is U or L. Depending on the repository's location flag, it then either starts a repeating live
 * refresh or falls back to a one-off banner load. Results reach the view through data-binding
 * lists and flags and through LiveData fields built by factory lambdas. The refresh merges each
 * polled match into `homeMatches` by match id and lives in its own `Disposable`, which pause and
 * every restart dispose; the one-off loads go into the shared `CompositeDisposable`. A separate
 * menu load fills the tab items and the tab position.
 */
package app.landing;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import analytics.CommentSession;

import app.base2.BaseViewModel;
import app.base2.ScreenEvent;
import app.base2.SingleLiveEvent;
import app.repository.RemoteRepositoryImpl;

import com.telvora.repository.models.api.landing.MenuItem;
import com.telvora.repository.models.mapped.HomeMatches;

import kotlin.text.StringsKt;

import app.rx.SchedulerProvider;

import h9.E_2;
import h9.k_2;

import i9.p_2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class HomeViewModel extends BaseViewModel implements androidx.lifecycle.n_2 {
    /**
     * Tab items from the menu load: `setMenuItems2` replaces them all and `getMenuItem` reads them
     * by position.
     */
    private final ObservableList<MenuItem> menuItems2;
    /**
     * Selected tab, starting at 0. `setSelectedIndex` writes it and `handleMatchesResult` forwards
     * its value to `setTabPosition`.
     */
    private final androidx.databinding.n_2 selectedIndex = new androidx.databinding.n_2(0);
    /**
     * `hasPrevious` and `hasNext` start true and `isEmpty` starts false; `updateNavigation` and
     * `handleLiveFixtures` change them later.
     */
    private final ObservableBoolean hasPrevious;
    private final ObservableBoolean isEmpty;
    private final ObservableBoolean hasNext;
    /**
     * Each `$delegate` field wraps a factory lambda given in the constructor and is read only
     * through its getter's `getValue()`.
     */
    private final k_2 currentIndex$delegate;
    private final k_2 matchesField$delegate;
    private final k_2 liveFlagEvent$delegate;
    private final SingleLiveEvent events;
    private final k_2 fixturesField$delegate;
    private final ObservableList<HomeMatches> fixtureList;
    private final k_2 tabPosition$delegate;
    /**
     * Matches that the live refresh patches in place. `setHomeMatches` fills the list;
     * `replaceMatch` only overwrites entries and never adds any.
     */
    private final ObservableList homeMatches;
    /**
     * Snapshot of `isWplDefaultSelected` taken in the constructor and passed to every fixtures
     * fetch; no shown code updates it afterwards.
     */
    private boolean isLiveEnabled;
    /**
     * The polling subscription is kept outside the `CompositeDisposable`, so only
     * `stopLiveDataPolling` ends it.
     */
    private Disposable subscription;
    private boolean userScrolled;

    public HomeViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        this.hasPrevious = new ObservableBoolean(true);
        this.isEmpty = new ObservableBoolean(false);
        this.hasNext = new ObservableBoolean(true);
        // The current index field starts at 0 and the tab position field at -1. The -1 means the
        // first `setTabPosition(0)` is not skipped as a repeat.
        this.currentIndex$delegate = h9.l_2.b(() -> newSelectedIndexField());
        this.liveFlagEvent$delegate = h9.l_2.b(() -> newEventSignal());
        this.tabPosition$delegate = h9.l_2.b(() -> newTabPositionField());
        this.events = new SingleLiveEvent();
        this.isLiveEnabled = dataManager.isWplDefaultSelected();
        this.menuItems2 = new androidx.databinding.ObservableArrayList();
        this.matchesField$delegate = h9.l_2.b(() -> newEmptyField());
        this.homeMatches = new androidx.databinding.ObservableArrayList();
        this.fixturesField$delegate = h9.l_2.b(() -> newFixtureField());
        this.fixtureList = new androidx.databinding.ObservableArrayList();
    }

    private static final MutableLiveData newEmptyField() {
        return new MutableLiveData();
    }

    /**
     * Success path of the menu load. It replaces the tab items, passes true to events, then
     * forwards the current `selectedIndex` to `setTabPosition`, which ignores it if unchanged.
     */
    private static final E_2 handleMatchesResult(HomeViewModel homeViewModel, List list) {
        Intrinsics.checkNotNull(list);
        homeViewModel.setMenuItems2(list);
        homeViewModel.events.n(true);
        homeViewModel.setTabPosition(homeViewModel.selectedIndex.g());
        return E_2.a;
    }

    /**
     * Turns a `v9.l_2` handler into an RxJava `Consumer` by calling `invoke` with the emitted
     * value. The other `accept*` methods below follow the same pattern.
     */
    private static final void acceptLiveMatches(v9.l_2 handler, Object value) {
        handler.invoke(value);
    }

    /**
     * Menu-load errors are dropped here: no error handling and no loading-state change.
     */
    private static final E_2 ignoreError(Throwable error) {
        return E_2.a;
    }

    private static final void acceptLiveMatchesRetry(v9.l_2 handler, Object value) {
        handler.invoke(value);
    }

    private static final SingleLiveEvent newEventSignal() {
        return new SingleLiveEvent();
    }

    private static final MutableLiveData newFixtureField() {
        return new MutableLiveData();
    }

    private static final MutableLiveData newTabPositionField() {
        return new MutableLiveData(-1);
    }

    /**
     * Worked example: match states [X, X, L, U] send the ids of items 0 and 1 to `setUserId` and
     * give currentIndex 2. If no state is U or L, every id is sent and currentIndex stays at size
     * - 1, so an empty list gives -1. The comparison is case-sensitive, and a null state counts as
     * neither U nor L.
     */
    private static final E_2 handleLiveFixtures(HomeViewModel homeViewModel, List list) {
        String liveMatchId;
        int index = 0;
        int size = list.size();
        int currentIndex = size - 1;
        int count = list.size();
        // Hand each match id to the repository until the first match in state "U" or "L"
        while (true) {
            if (index < count) {
                if (!StringsKt.equals(((HomeMatches) list.get(index)).getMatchState(), "U", false) && !StringsKt.equals(((HomeMatches) list.get(index)).getMatchState(), "L", false)) {
                    RemoteRepositoryImpl menuItems = homeViewModel.menuItems();
                    String matchId = ((HomeMatches) list.get(index)).getMatchId();
                    // A null match id becomes an empty string before it reaches the repository;
                    // the two null checks further down do the same.
                    if (matchId == null) {
                        matchId = "";
                    }
                    menuItems.setUserId(matchId);
                    index++;
                } else {
                    currentIndex = index;
                    break;
                }
            } else {
                break;
            }
        }
        // `isEmpty` mirrors `isLocationEnabled`, and the same flag picks the branch. When true,
        // the list is published and polling starts. When false, the work passes to
        // `subscribeToMatches`, whose `handleFixtures` emits loading-finished later.
        homeViewModel.isEmpty.h(homeViewModel.menuItems().isLocationEnabled());
        if (homeViewModel.menuItems().isLocationEnabled()) {
            homeViewModel.getCurrentIndexField().n(currentIndex);
            homeViewModel.getMatchesField().n(list);
            // Each resume that reaches here restarts the interval.
            homeViewModel.startPolling();
            homeViewModel.emitLoadingFinished();
        } else {
            homeViewModel.subscribeToMatches();
        }
        // Second pass over the list: the first live-state match whose id satisfies both
        // `isCityStored` and `isTalriViaPopupShown` has that id passed to `setAuthToken` and true
        // passed to the live flag event. The break means at most one match triggers this.
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            HomeMatches next = (HomeMatches) it.next();
            if (next.getEventState() == HomeMatches.EventState.live) {
                String matchId = next.getMatchId();
                if (matchId == null) {
                    matchId = "";
                }
                if (homeViewModel.menuItems().isCityStored(matchId) && homeViewModel.menuItems().isTalriViaPopupShown()) {
                    RemoteRepositoryImpl repository = homeViewModel.menuItems();
                    String nextMatchId = next.getMatchId();
                    if (nextMatchId == null) {
                        liveMatchId = "";
                    } else {
                        liveMatchId = nextMatchId;
                    }
                    repository.setAuthToken(liveMatchId);
                    homeViewModel.getLiveFlagEvent().n(true);
                    break;
                }
            }
        }
        return E_2.a;
    }

    private static final void acceptFixtures(v9.l_2 handler, Object value) {
        handler.invoke(value);
    }

    /**
     * Error path shared by both fixture loads: the error goes to `BaseViewModel.handleError` and
     * then to `ra.a_2.c`.
     */
    private static final E_2 handleLoadError(HomeViewModel homeViewModel, Throwable error) {
        Intrinsics.checkNotNull(error);
        homeViewModel.handleError(error);
        ra.a_2.c(error);
        return E_2.a;
    }

    private static final void acceptError(v9.l_2 handler, Object value) {
        handler.invoke(value);
    }

    /**
     * The initial delay and the period both come from `getRefreshInterval`, in seconds. With 30,
     * the first fetch fires 30 s after subscribing and then every 30 s. `flatMap` merges the
     * ticks, so a fetch slower than the period can overlap the next one. Each emitted list is
     * flattened into single matches for `replaceMatch`.
     */
    private final void startPolling() {
        Observable<Long> interval = Observable.interval(menuItems().getRefreshInterval(), menuItems().getRefreshInterval(), TimeUnit.SECONDS);
        v9.l_2 matchesForTick = value -> loadMatchesForTick(this, (Long) value);

        Observable flatMap = interval.flatMap(it -> flatMapSource(matchesForTick, it));
        v9.l_2 identity = value -> identity((List) value);
        Observable<HomeMatches> flatMapIterable = flatMap.flatMapIterable(it -> flattenIterable(identity, it));
        v9.l_2 replaceMatch = value -> replaceMatch(this, (HomeMatches) value);
        Consumer onNext = it -> acceptMatch(replaceMatch, it);
        v9.l_2 handleLiveError = value -> handleLiveError(this, (Throwable) value);
        // Disposes any earlier interval before subscribing, so repeated resumes never leave two
        // polling streams running.
        stopLiveDataPolling();
        // In RxJava an `onError` ends the stream, so after `handleLiveError` runs, polling stays
        // stopped until `startPolling` is called again.
        subscription = flatMapIterable.subscribe(onNext, it -> acceptMatchError(handleLiveError, it));
    }

    private static final ObservableSource loadMatchesForTick(HomeViewModel homeViewModel, Long it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Reads `isLiveEnabled` on each tick. The request runs on the io scheduler and results
        // come back on the ui scheduler, where `homeMatches` is changed.
        return homeViewModel.menuItems().fetchLiveFixtures(homeViewModel.isLiveEnabled).subscribeOn(homeViewModel.getSchedulerProvider().io()).observeOn(homeViewModel.getSchedulerProvider().ui());
    }

    private static final ObservableSource flatMapSource(v9.l_2 handler, Object value) {
        Intrinsics.checkNotNullParameter(value, "p0");
        return (ObservableSource) handler.invoke(value);
    }

    /**
     * Returns the list unchanged so `flatMapIterable` can emit its elements one at a time.
     */
    private static final Iterable identity(List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it;
    }

    private static final Iterable flattenIterable(v9.l_2 handler, Object value) {
        Intrinsics.checkNotNullParameter(value, "p0");
        return (Iterable) handler.invoke(value);
    }

    /**
     * Linear scan: every entry whose id equals the polled match's id is overwritten at its index,
     * with a case-sensitive, null-safe comparison. A polled match with no counterpart is dropped.
     * Replacing an entry keeps the list size, so the loop carries on.
     */
    private static final E_2 replaceMatch(HomeViewModel homeViewModel, HomeMatches homeMatches) {
        int index = 0;
        for (Object item : homeViewModel.homeMatches) {
            int nextIndex = index + 1;
            if (index < 0) {
                p_2.u();
            }
            HomeMatches existing = (HomeMatches) item;
            if (StringsKt.equals(homeMatches.getMatchId(), existing.getMatchId(), false)) {
                homeViewModel.homeMatches.set(index, homeMatches);
            }
            index = nextIndex;
        }
        return E_2.a;
    }

    private static final void acceptMatch(v9.l_2 handler, Object value) {
        handler.invoke(value);
    }

    private static final E_2 handleLiveError(HomeViewModel homeViewModel, Throwable error) {
        Intrinsics.checkNotNull(error);
        homeViewModel.handleError(error);
        ra.a_2.c(error);
        return E_2.a;
    }

    private static final void acceptMatchError(v9.l_2 handler, Object value) {
        handler.invoke(value);
    }

    private static final MutableLiveData newSelectedIndexField() {
        return new MutableLiveData(0);
    }

    /**
     * Fallback when location is disabled: emits loading-started, then fetches banners once and
     * hands them to `handleFixtures`. `subscribeOn` applies wherever it sits in the chain, so the
     * fetch still runs on io even though `observeOn` comes first.
     */
    private final void subscribeToMatches() {
        emitLoadingStarted();
        CompositeDisposable disposables = getDisposables();
        Observable<List<HomeMatches>> fetchBanners = menuItems().fetchBanners();
        Observable observeOn = fetchBanners.observeOn(getSchedulerProvider().ui());
        Observable subscribeOn = observeOn.subscribeOn(getSchedulerProvider().io());
        v9.l_2 handleFixtures = value -> handleFixtures(this, (List) value);
        v9.l_2 handleLoadError = value -> handleLoadError(this, (Throwable) value);
        disposables.addAll(subscribeOn.subscribe(value -> acceptMatches(handleFixtures, value), error -> acceptError(handleLoadError, error)));
    }

    /**
     * Sets the current index to the last position (5 banners give 4; an empty list gives -1). It
     * fills the fixtures field, not `fixtureList`, then ends loading.
     */
    private static final E_2 handleFixtures(HomeViewModel homeViewModel, List list) {
        homeViewModel.getCurrentIndexField().n(list.size() - 1);
        homeViewModel.getFixturesField().n(list);
        homeViewModel.emitLoadingFinished();
        return E_2.a;
    }

    private static final void acceptMatches(v9.l_2 handler, Object value) {
        handler.invoke(value);
    }

    /**
     * Bounds-checked read: with 3 items, positions -1 and 3 both return null instead of throwing.
     */
    public final MenuItem getMenuItem(int position) {
        if (position < 0 || position >= this.menuItems2.size()) {
            return null;
        }
        return this.menuItems2.get(position);
    }

    public final ObservableBoolean getHasPrevious() {
        return this.hasPrevious;
    }

    public final SingleLiveEvent getLiveFlagEvent() {
        return (SingleLiveEvent) this.liveFlagEvent$delegate.getValue();
    }

    public final void emitLoadingFinished() {
        getLiveEvent().n(new ScreenEvent.LoadingState(false));
    }

    public final SingleLiveEvent getEvents() {
        return this.events;
    }

    public final ObservableBoolean getIsEmpty() {
        return this.isEmpty;
    }

    /**
     * Asks the repository on every call; nothing is cached here.
     */
    public final boolean hasSession() {
        return menuItems().isAnalyticsEnabled();
    }

    public final boolean isLiveEnabled2() {
        return this.isLiveEnabled;
    }

    /**
     * A non-blank `CommentSession` title forces index 1 and ignores i; otherwise i is stored as
     * given.
     */
    public final void setSelectedIndex(int i) {
        if (!StringsKt.isBlank(CommentSession.getTitle())) {
            this.selectedIndex.h(1);
        } else {
            this.selectedIndex.h(i);
        }
    }

    /**
     * Branch order matters: the last `homeMatches` position is checked before the last
     * `fixtureList` position, then position 0. Example: with 5 home matches, position 4 turns
     * previous off and next on. With one fixture and position 0 not the last home match, both turn
     * off. An empty list's size - 1 is -1, which never matches.
     */
    public final void updateNavigation(int position, boolean fromUser) {
        if (fromUser) {
            this.userScrolled = true;
        }
        if (position == this.homeMatches.size() - 1) {
            this.hasPrevious.h(false);
            this.hasNext.h(true);
        } else if (position == this.fixtureList.size() - 1) {
            if (this.fixtureList.size() > 1) {
                this.hasPrevious.h(false);
                this.hasNext.h(true);
            } else {
                this.hasPrevious.h(false);
                this.hasNext.h(false);
            }
        } else if (position == 0) {
            this.hasPrevious.h(true);
            this.hasNext.h(false);
        } else {
            this.hasPrevious.h(true);
            this.hasNext.h(true);
        }
    }

    /**
     * Loads the menu once into the shared disposables. Success goes to `handleMatchesResult` and
     * errors go to `ignoreError`.
     */
    public final void observeLiveMatches() {
        CompositeDisposable disposables = getDisposables();
        Observable<List<MenuItem>> fetchMenu = menuItems().fetchMenu();
        Observable observeOn = fetchMenu.observeOn(getSchedulerProvider().ui());
        Observable subscribeOn = observeOn.subscribeOn(getSchedulerProvider().io());
        v9.l_2 handleMatchesResult = value -> handleMatchesResult(this, (List) value);
        Consumer onSuccess = value -> acceptLiveMatches(handleMatchesResult, value);
        v9.l_2 ignoreError = value -> ignoreError((Throwable) value);
        disposables.add(subscribeOn.subscribe(onSuccess, value -> acceptLiveMatchesRetry(ignoreError, value)));
    }

    public final void emitLoadingStarted() {
        getLiveEvent().n(new ScreenEvent.LoadingState(true));
    }

    /**
     * A null list leaves `fixtureList` untouched; otherwise its contents are cleared and refilled,
     * and `ObservableArrayList` notifies binding listeners of both changes.
     */
    public final void setFixtureList(List<HomeMatches> list) {
        if (list != null) {
            this.fixtureList.clear();
            this.fixtureList.addAll(list);
        }
    }

    /**
     * Skips a repeat value: when `f()` returns 2, `setTabPosition(2)` passes nothing, while 3 is
     * passed as `Integer` 3 to `n`. The null check covers a field that holds no value yet.
     */
    public final void setTabPosition(int position) {
        Object current = getTabPositionField().f();
        if (current != null && position == ((Number) current).intValue()) {
            return;
        }
        getTabPositionField().n(Integer.valueOf(position));
    }

    public final void setHomeMatches(List<HomeMatches> list) {
        if (list != null) {
            this.homeMatches.clear();
            this.homeMatches.addAll(list);
        }
    }

    /**
     * Unlike `setFixtureList` and `setHomeMatches`, a null list here fails the not-null check
     * instead of being ignored.
     */
    public final void setMenuItems2(List<MenuItem> allDetails) {
        Intrinsics.checkNotNullParameter(allDetails, "allDetails");
        this.menuItems2.clear();
        this.menuItems2.addAll(allDetails);
    }

    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_RESUME)
    public final void fetchHomeFixtures() {
        emitLoadingStarted();
        CompositeDisposable disposables = getDisposables();
        Observable<List<HomeMatches>> fetchFixturesHome = menuItems().fetchFixturesHome(this.isLiveEnabled);
        Observable observeOn = fetchFixturesHome.observeOn(getSchedulerProvider().ui());
        Observable subscribeOn = observeOn.subscribeOn(getSchedulerProvider().io());
        v9.l_2 handleLiveFixtures = value -> handleLiveFixtures(this, (List) value);
        Consumer onSuccess = value -> acceptFixtures(handleLiveFixtures, value);
        v9.l_2 handleLoadError = value -> handleLoadError(this, (Throwable) value);
        disposables.addAll(subscribeOn.subscribe(onSuccess, value -> acceptError(handleLoadError, value)));
    }

    public final ObservableList<HomeMatches> getFixtureList() {
        return this.fixtureList;
    }

    public final MutableLiveData getFixturesField() {
        return (MutableLiveData) this.fixturesField$delegate.getValue();
    }

    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
    public final void stopLiveDataPolling() {
        if (this.subscription != null) {
            this.subscription.dispose();
        }
    }

    public final MutableLiveData getTabPositionField() {
        return (MutableLiveData) this.tabPosition$delegate.getValue();
    }

    public final androidx.databinding.n_2 getSelectedIndexField() {
        return this.selectedIndex;
    }

    public final MutableLiveData getCurrentIndexField() {
        return (MutableLiveData) this.currentIndex$delegate.getValue();
    }

    public final ObservableList<MenuItem> getMenuItems() {
        return this.menuItems2;
    }

    public final ObservableList getHomeMatches() {
        return this.homeMatches;
    }

    public final MutableLiveData getMatchesField() {
        return (MutableLiveData) this.matchesField$delegate.getValue();
    }

    public final ObservableBoolean getHasNext() {
        return this.hasNext;
    }
}
