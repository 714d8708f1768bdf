/*
 * Holds the standings state for the screen and fetches it from the repository. loadStandings
 * subscribes on the io scheduler, delivers on the ui scheduler, and sets the list on a LiveData.
 * The fragment observes that LiveData and calls updateStandings, which copies the list into an
 * ObservableList. The women flag chooses which standings are fetched and starts from the
 * repository's default; changing it reloads the data and signals the track LiveData.
 */
package app.standings;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import app.repository.RemoteRepositoryImpl;

import app.base2.BaseViewModel;

import schedulers.SchedulerProvider;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class StandingsViewModel extends BaseViewModel {

    /**
     * Both LiveData instances are created lazily, on the first call to their getters.
     */
    private final Lazy trackLiveData$delegate;
    private final Lazy standingsLiveData$delegate;
    private final ObservableList standingsList;
    private boolean women;

    public StandingsViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        // loadMenu runs before any field below is assigned, so it cannot rely on them.
        loadMenu();
        this.trackLiveData$delegate = LazyKt.lazy(StandingsViewModel::trackLiveData_delegate$lambda$0);
        this.standingsLiveData$delegate = LazyKt.lazy(StandingsViewModel::standingsLiveData_delegate$lambda$1);
        this.standingsList = new ObservableArrayList();
        // The initial league selection comes from the repository's stored default.
        this.women = dataManager.isWplDefaultSelected();
    }

    private static final MutableLiveData trackLiveData_delegate$lambda$0() {
        return new MutableLiveData();
    }

    private static final MutableLiveData standingsLiveData_delegate$lambda$1() {
        return new MutableLiveData();
    }

    public final void loadStandings() {
        CompositeDisposable disposables = getDisposables();
        // fetchStandings receives the current women flag, so each reload follows the latest
        // setWomen value.
        Observable observable = getDataManager().fetchStandings(this.women).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui());
        Function1 onSuccess = given -> loadStandings$lambda$5(this, (List) given);
        Consumer consumer = obj -> loadStandings$lambda$5$lambda$3(onSuccess, obj);
        Function1 onError = given -> loadStandings$lambda$7(this, (Throwable) given);
        // The subscription is added to the shared CompositeDisposable. Every call adds another
        // one, and earlier subscriptions are not cancelled here.
        disposables.add(observable.subscribe(consumer, obj -> loadStandings$lambda$7$lambda$6(onError, obj)));
    }

    private static final Unit loadStandings$lambda$5(StandingsViewModel this$0, List standings) {
        // setValue must be called on the main thread, so this depends on delivery through the ui
        // scheduler chosen in loadStandings.
        this$0.getStandingsLiveData().setValue(standings);
        return Unit.INSTANCE;
    }

    private static final void loadStandings$lambda$5$lambda$3(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    private static final Unit loadStandings$lambda$7(StandingsViewModel this$0, Throwable throwable) {
        // On failure the error goes to the inherited handleError and is logged, and the standings
        // LiveData keeps its previous value.
        Intrinsics.checkNotNull(throwable);
        this$0.handleError(throwable);
        logging.Logger.error(throwable);
        return Unit.INSTANCE;
    }

    private static final void loadStandings$lambda$7$lambda$6(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    public final MutableLiveData getTrackLiveData() {
        return (MutableLiveData) this.trackLiveData$delegate.getValue();
    }

    public final ObservableList getStandingsList() {
        return this.standingsList;
    }

    public final MutableLiveData getStandingsLiveData() {
        return (MutableLiveData) this.standingsLiveData$delegate.getValue();
    }

    public final boolean isWomen() {
        return this.women;
    }

    /**
     * Reloads with the new flag, then posts true to the track LiveData so the fragment sends its
     * analytics event. postValue can be called from any thread.
     */
    public final void setWomen(boolean women) {
        this.women = women;
        loadStandings();
        getTrackLiveData().postValue(Boolean.TRUE);
    }

    /**
     * A null list is ignored. Otherwise the contents are replaced: for example, 10 current rows
     * followed by a list of 8 leave exactly 8.
     */
    public final void updateStandings(List standings) {
        if (standings != null) {
            // clear and addAll each fire change callbacks on the ObservableArrayList, so observers
            // see an empty list before the new rows arrive.
            this.standingsList.clear();
            ObservableList update = this.standingsList;
            update.addAll(standings);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
