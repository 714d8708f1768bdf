/*
 * A view model for the predictor screen: on construction it runs loadMenu, then seeds an
 * observable text from the repository's getTalriViaTitle. Its other methods push ScreenEvent
 * values into the base class's live event to show or hide loading or to go back. buildUserJson
 * turns a mostly fixed user record into a JSON string with Gson.
 */
package predictor;

import androidx.databinding.ObservableField;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.repository.RemoteRepositoryImpl;

import app.base2.BaseViewModel;
import app.base2.ScreenEvent;

import schedulers.SchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

public final class PredictorViewModel extends BaseViewModel {
    private final Gson gson;
    private final ObservableField mutableText;
    
    public PredictorViewModel(RemoteRepositoryImpl remoteRepositoryImpl, SchedulerProvider schedulerProvider, Gson gson) {
        super(remoteRepositoryImpl, schedulerProvider);
        Intrinsics.checkNotNullParameter(remoteRepositoryImpl, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.gson = gson;
        // loadMenu runs before mutableText is assigned, so anything it triggers must not read
        // that field yet.
        loadMenu();
        this.mutableText = new ObservableField("");
        // The text is set once here, and nothing in this class updates it afterwards.
        this.mutableText.set(remoteRepositoryImpl.getTalriViaTitle());
    }

    public final ObservableField getMutableText() {
        return this.mutableText;
    }

    public final void postShowLoadingWithFlag() {
        // This posts the same LoadingState(true) event as postShowLoading, so observers cannot
        // tell the two apart.
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
    }

    public final void postHideLoading() {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
    }

    public final void postShowLoading() {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
    }

    /** The toolbar's close icon leaves the page. */
    public final void onToolbarClicked() {
        this.getLiveEvent().setValue(new ScreenEvent.GoBackToPreviousScreen(true));
    }

    public final String buildUserJson() {
        JsonObject userObject = new JsonObject();
        // Only user_guid and name come from the data manager; every other property is a fixed
        // string, such as client_id "5" and profile_completion_percentage "100".
        userObject.addProperty("user_guid", this.getDataManager().getEmail());
        userObject.addProperty("email_id", "");
        userObject.addProperty("favourite_club", "");
        userObject.addProperty("last_name", "");
        userObject.addProperty("edition", "");
        userObject.addProperty("profile_completion_percentage", "100");
        userObject.addProperty("social_user_image", "");
        userObject.addProperty("client_id", "5");
        userObject.addProperty("is_first_login", "");
        userObject.addProperty("name", this.getDataManager().getAddress());
        userObject.addProperty("is_custom_image", "");
        userObject.addProperty("first_name", "");
        userObject.addProperty("status", "");
        String json = this.gson.toJson(userObject);
        // This throws if Gson returns null, so callers always get a non-null string.
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        return json;
    }
}
