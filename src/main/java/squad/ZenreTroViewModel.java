package squad;

import androidx.databinding.ObservableField;

import app.base2.BaseViewModel;
import app.base2.ScreenEvent;
import app.base2.SingleLiveEvent;
import app.repository.RemoteRepositoryImpl;

import com.telvora.repository.models.mapped.WriteUps;
import com.telvora.repository.models.mapped.ZenreTro;

import io.reactivex.Observable;

import logging.Logger;

import schedulers.SchedulerProvider;

/**
 * The player page of the squad (squad.ZenreTroFragment, bound through ContentScreenBinding): loads
 * the player's profile and puts its write-up into content, the text the page shows in its web
 * view; where the club writes its own write-ups (isCustomPlayerWriteupShown), that write-up takes
 * the place of the profile's. Loading and failures go out as screen events.
 */
public final class ZenreTroViewModel extends BaseViewModel {
    private final ObservableField<String> content = new ObservableField<>("");
    private final ObservableField<ZenreTro> player = new ObservableField<>();
    private boolean womenTeam;

    public ZenreTroViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public final SingleLiveEvent getEvents() {
        return getLiveEvent();
    }

    public final ObservableField<String> getContent() {
        return content;
    }

    public final ObservableField<ZenreTro> getPlayer() {
        return player;
    }

    public final boolean isWomenTeam() {
        return womenTeam;
    }

    public final void setWomenTeam(boolean womenTeam) {
        this.womenTeam = womenTeam;
    }

    @SuppressWarnings("unchecked")
    public final void fetchPlayerDetail(String playerId, boolean women) {
        getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        boolean customWriteUp = getDataManager().isCustomPlayerWriteupShown();
        getDisposables().add(((Observable<ZenreTro>) getDataManager().fetchPlayerProfile(playerId, women))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(detail -> {
                    player.set(detail);
                    if (!customWriteUp) {
                        content.set(detail.getWriteUp());
                    }
                    getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
                }, this::onError));
        if (customWriteUp) {
            getDisposables().add(((Observable<WriteUps>) getDataManager().fetchPlayerBio(playerId))
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(writeUps -> content.set(writeUps.getWriteUp()), this::onError));
        }
    }

    private void onError(Throwable throwable) {
        handleError(throwable);
        Logger.error(throwable);
    }
}
