/*
 * Drives a membership-card screen. setCardDetails stores the name and expiry. generateCard then
 * picks a template by card id, builds a JSON request and posts it to the repository's image
 * generator on the io scheduler. On success it exposes the image URL and sets cardGenerated.
 * Loading state, failure messages and errors go through the base class's live event, while share
 * and download post the current image URL. If generateCard runs before setCardDetails, the name
 * and expiry are sent as empty strings.
 */
package app.di.main;

import kotlin.text.StringsKt;

import schedulers.SchedulerProvider;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.repository.RemoteRepositoryImpl;

import app.base2.BaseViewModel;
import app.base2.ScreenEvent;
import app.base2.SingleLiveEvent;

import kotlin.jvm.internal.Intrinsics;

import analytics.CardType;

public final class MembershipCardViewModel extends BaseViewModel {

    private final ObservableField<String> greeting = new ObservableField<>("");
    private final ObservableField<String> name = new ObservableField<>("");
    private final ObservableField<String> expiry = new ObservableField<>("");
    private final ObservableField<String> cardImageUrl = new ObservableField<>("");
    /**
     * Starts false and becomes true only after a successful generation; no code in this class sets
     * it back to false.
     */
    private final ObservableBoolean cardGenerated = new ObservableBoolean(false);
    private SingleLiveEvent cardCreatedEvent = new SingleLiveEvent();
    private final SingleLiveEvent shareEvent = new SingleLiveEvent();
    private final SingleLiveEvent downloadEvent = new SingleLiveEvent();

    /**
     * Serializes both the inner template body and the outer request payload.
     */
    private final Gson gson;

    public MembershipCardViewModel(RemoteRepositoryImpl dataManager,
                                    SchedulerProvider schedulerProvider,
                                    Gson gson) {
        super(dataManager, schedulerProvider);
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.gson = gson;
    }

    public void showLoading() {
        getLiveEvent().postValue(new ScreenEvent.ClickedOnDialogDismiss(true));
    }

    public SingleLiveEvent getShareEvent() {
        return shareEvent;
    }

    public ObservableBoolean getCardGenerated() {
        return cardGenerated;
    }

    public SingleLiveEvent getDownloadEvent() {
        return downloadEvent;
    }

    public ObservableField<String> getCardImageUrl() {
        return cardImageUrl;
    }

    public SingleLiveEvent getCardCreatedEvent() {
        return cardCreatedEvent;
    }

    public ObservableField<String> getGreeting() {
        return greeting;
    }

    public void onShare() {
        // Posts the current image URL, which stays "" until a generation succeeds.
        shareEvent.postValue(cardImageUrl.get());
    }

    public void onDownload() {
        downloadEvent.postValue(cardImageUrl.get());
    }

    public void markCardCreated() {
        // Posts the string "true", not a Boolean.
        cardCreatedEvent.postValue("true");
    }

    public void generateCard(int cardId) {
        // Loading is switched on before any work, and both the success and the error callbacks
        // switch it off.
        getLiveEvent().postValue(new ScreenEvent.LoadingState(true));

        String expiryValue = expiry.get();
        if (expiryValue == null) expiryValue = "";
        // An expiry of "" or one that cannot be parsed becomes "" here.
        expiryValue = formatExpiry(expiryValue);

        String nameValue = name.get();
        if (nameValue == null) nameValue = "";

        // The path stays "" for an id matching none of the five card types. The request is still
        // sent, with templateUrl set to just "?v=" plus the timestamp.
        String pugTemplatePath = "";
        if (cardId == CardType.BLUE_CARD_ID.getCardId()) {
            // Replaces every "{{pug_name}}" case-sensitively. For example, "base{{pug_name}}"
            // becomes "base/blue-card.pug".
            pugTemplatePath = StringsKt.replace(getDataManager().getTemplateUrl(), "{{pug_name}}", "/blue-card.pug", false);
        } else if (cardId == CardType.SILVER_CARD_ID.getCardId()) {
            pugTemplatePath = StringsKt.replace(getDataManager().getTemplateUrl(), "{{pug_name}}", "/silver-card.pug", false);
        } else if (cardId == CardType.JUNIOR_CARD_ID.getCardId()) {
            pugTemplatePath = StringsKt.replace(getDataManager().getTemplateUrl(), "{{pug_name}}", "/junior-card.pug", false);
        } else if (cardId == CardType.GOLD_CARD_ID.getCardId()) {
            pugTemplatePath = StringsKt.replace(getDataManager().getTemplateUrl(), "{{pug_name}}", "/gold-card.pug", false);
        } else if (cardId == CardType.DIAMOND_CARD_ID.getCardId()) {
            pugTemplatePath = StringsKt.replace(getDataManager().getTemplateUrl(), "{{pug_name}}", "/diamond-card.pug", false);
        }

        // The same timestamp goes into the template's "?v=" query and into the image URL from
        // buildMembershipCardUrl.
        String timestamp = currentTimestamp();
        JsonObject bodyJson = buildTemplateBody(nameValue, expiryValue, pugTemplatePath, timestamp);
        // The image URL is computed before the request is sent, but it is shown only if the
        // response reports success.
        String imageGenUrl = getDataManager().buildMembershipCardUrl(timestamp);
        String finalPayload = buildImageRequestJson(bodyJson);

        // The request runs on the io scheduler and the callbacks run on the ui scheduler. The
        // subscription is added to the base class's disposables container.
        getDisposables().add(
                ((io.reactivex.Observable<com.telvora.repository.models.api.MembershipCardResponse.MembershipCardResponse>) getDataManager().postImageGenerator(finalPayload))
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(
                                response -> {
                                    getLiveEvent().postValue(new ScreenEvent.LoadingState(false));
                                    // A null response, or a success value other than true, shows
                                    // "Something went wrong" and leaves cardImageUrl and
                                    // cardGenerated unchanged.
                                    if (response != null ? Intrinsics.areEqual(response.getSuccess(), true) : false) {
                                        cardImageUrl.set(imageGenUrl);
                                        cardGenerated.set(true);
                                    } else {
                                        getLiveEvent().postValue(new ScreenEvent.DisplayMessages("Something went wrong"));
                                    }
                                },
                                error -> {
                                    getLiveEvent().postValue(new ScreenEvent.LoadingState(false));
                                    // Network and other errors are handed to the base class's
                                    // handleError after loading is switched off.
                                    handleError(error);
                                }
                        )
        );
    }

    public void setCardDetails(String nameValue, String expiryValue) {
        this.name.set(nameValue);
        // The greeting concatenates the raw argument, so a null name produces the text "Hi null".
        greeting.set("Hi " + nameValue);
        this.expiry.set(expiryValue);
    }

    private String currentTimestamp() {
        // The current time in milliseconds as a decimal string.
        return String.valueOf(System.currentTimeMillis());
    }

    private String formatExpiry(String expiryValue) {
        try {
            // Only the text before the first space is parsed, so a value that carries a time after
            // the date still works. The output is a two-digit month, a slash and a two-digit year.
            // Any exception, including the one for an empty string, returns "".
            List<String> parts = StringsKt.split(expiryValue, new String[]{" "}, false, 0);
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(parts.get(0));
            Calendar cal = Calendar.getInstance();
            cal.setTime(date == null ? new Date() : date);
            return new SimpleDateFormat("MM/yy", Locale.ENGLISH).format(cal.getTime());
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * Produces
     * {"templateData":{"membership":{"name":…,"expiry":…}},"templateUrl":"<path>?v=<timestamp>"}.
     */
    private JsonObject buildTemplateBody(String nameValue, String expiryValue, String pugTemplatePath, String timestamp) {
        JsonObject bodyJson = new JsonObject();
        JsonObject templateData = new JsonObject();
        JsonObject membership = new JsonObject();
        membership.addProperty("name", nameValue);
        membership.addProperty("expiry", expiryValue);
        templateData.add("membership", membership);
        bodyJson.add("templateData", templateData);
        bodyJson.addProperty("templateUrl", pugTemplatePath + "?v=" + timestamp);
        return bodyJson;
    }

    private String buildImageRequestJson(JsonObject template) {
        // The object key depends only on the account email, so repeated generations for one email
        // use the same key.
        String s3ObjectKey = "prod/campaigns/membership/images/" + getDataManager().getEmail() + ".jpg";
        JsonObject finalPayload = new JsonObject();
        finalPayload.addProperty("url", getDataManager().getShareLinkPayloadUrl());
        finalPayload.addProperty("format", "jpg");
        finalPayload.addProperty("opType", "POST");
        // The template is stored as a JSON string inside postData, so it arrives escaped within
        // the outer JSON.
        finalPayload.addProperty("postData", gson.toJson(template));
        finalPayload.addProperty("bucket", getDataManager().getShareLinkPayloadBucket());
        finalPayload.addProperty("key", s3ObjectKey);
        // Width and height are sent as the strings "375" and "240", not as numbers.
        finalPayload.addProperty("width", "375");
        finalPayload.addProperty("height", "240");
        return gson.toJson(finalPayload);
    }
}
