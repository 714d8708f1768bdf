/*
 * View model for the web page screen, built on BaseViewModel with the repository and schedulers.
 * It turns notices that a page started or finished into loading-state events on the base class's
 * live event. It also holds the observable URL field that the fragment fills, and can serialise a
 * user object to JSON with the injected Gson.
 */
package app.webview;

import androidx.databinding.ObservableField;

import app.base2.BaseViewModel;
import app.base2.ScreenEvent;
import app.base2.SingleLiveEvent;
import app.repository.RemoteRepositoryImpl;
import schedulers.SchedulerProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class WebViewModel extends BaseViewModel {
    private final Gson gson;
    @NotNull
    private final ObservableField nameObservable = new ObservableField("");
     /**
      * Set once in the constructor from isLoggedIn; nothing here updates it afterwards.
      */
     private final ObservableField loggedInObservable;
    @NotNull
    private final SingleLiveEvent responseSubject;

    /**
     * Both this method and isSessionActive return the repository's isAnalyticsEnabled flag.
     */
    public final boolean isLoggedIn() {
        return this.getDataManager().isAnalyticsEnabled();
    }

    public final boolean isSessionActive() {
        return this.getDataManager().isAnalyticsEnabled();
    }

 public final String getUserGuid() {
        return this.getDataManager().getEmail();
    }

 /**
  * Builds a JSON object whose user_guid, name and jwt_token come from the repository's getEmail,
  * getAddress and getPhone, with every other key set to a fixed string, and returns Gson's text
  * form; a null value from addProperty is stored as JSON null.
  */
 public final String buildUserJson() {
        JsonObject options = new JsonObject();
        options.addProperty("user_guid", this.getDataManager().getEmail());
        options.addProperty("email_id", "");
        options.addProperty("favourite_club", "");
        options.addProperty("last_name", "");
        options.addProperty("edition", "");
        options.addProperty("profile_completion_percentage", "100");
        options.addProperty("social_user_image", "");
        options.addProperty("client_id", "5");
        options.addProperty("is_first_login", "");
        options.addProperty("name", this.getDataManager().getAddress());
        options.addProperty("is_custom_image", "");
        options.addProperty("first_name", "");
        options.addProperty("status", "");
        options.addProperty("jwt_token", this.getDataManager().getPhone());
        return this.gson.toJson(options);
    }

    @NotNull
    public final ObservableField getNameObservable() {
        return this.nameObservable;
    }

    public final void notifyPageFinished() {
        // LiveData.setValue must run on the main thread, which is where the WebViewClient
        // callbacks that call this method arrive.
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));

    }

    public final void notifyPageStarted() {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
   }

    public WebViewModel(@NotNull RemoteRepositoryImpl dataManager, @NotNull SchedulerProvider schedulerProvider, @NotNull Gson gson) {
        super(dataManager, schedulerProvider);
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.gson = gson;
        this.loggedInObservable = new ObservableField(this.isLoggedIn());
        this.responseSubject = new SingleLiveEvent();
    }
}
