package player;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.base2.BaseViewModel;
import app.base2.ScreenEvent;
import app.repository.RemoteRepositoryImpl;

import schedulers.SchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * The player-of-the-week page's model: the page title from Remote Config, the loading state of the
 * web page, the signed-in user's details the page receives as a header, and the close tap.
 */
public final class PlayerOfWeekViewModel extends BaseViewModel {
    private final Gson gson;
    private final ObservableField<String> playerName;

    public PlayerOfWeekViewModel(RemoteRepositoryImpl remoteRepositoryImpl, SchedulerProvider schedulerProvider, Gson gson) {
        super(remoteRepositoryImpl, schedulerProvider);
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.gson = gson;
        loadMenu();
        this.playerName = new ObservableField<>(remoteRepositoryImpl.getPlayerOfWeekTitle());
    }

    public final ObservableField<String> getPlayerName() {
        return this.playerName;
    }

    /** The toolbar's loader follows the page's loading flag. */
    public final ObservableBoolean isSelected() {
        return getLoading();
    }

    /** The toolbar's close icon leaves the page. */
    public final void onPlayerClick() {
        this.getLiveEvent().setValue(new ScreenEvent.GoBackToPreviousScreen(true));
    }

    public final void postShowLoading() {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
    }

    public final void postHideLoading() {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
    }

    /** The same user object the predictor page receives under "_urc". */
    public final String buildUserJson() {
        JsonObject userObject = new JsonObject();
        userObject.addProperty("user_guid", this.getDataManager().getEmail());
        userObject.addProperty("email_id", "");
        userObject.addProperty("name", this.getDataManager().getAddress());
        userObject.addProperty("client_id", "5");
        userObject.addProperty("profile_completion_percentage", "100");
        return this.gson.toJson(userObject);
    }
}
