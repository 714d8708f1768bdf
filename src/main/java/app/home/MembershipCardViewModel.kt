/*
 * Builds a shareable membership card image. setCardDetails stores the name and expiry;
 * generateCard then picks a card template for the product id, wraps the template data in an image
 * request and posts it through postMembershipShare. Only a success flag of true stores the
 * repository's card image path and sets cardSaved, and download and share clicks then emit that
 * path as one-shot events. Calling generateCard before setCardDetails sends an empty name and an
 * empty expiry.
 */
package app.home

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.base.UiEvent
import app.concurrent.dispatchers.Dispatchers
import analytics.CardType as BlueCardProduct
import app.repository.AppRepository
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.telvora.repository.models.api.MembershipCardResponse.MembershipCardResponse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MembershipCardViewModel(
    dataManager: AppRepository,
    schedulerProvider: Dispatchers,
    private val gson: Gson
) : BaseViewModel(dataManager, schedulerProvider) {

    /**
     * Set together with userName in setCardDetails, as "Hi " followed by the name.
     */
    val greeting: ObservableField<String> = ObservableField("")

    private val userName: ObservableField<String> = ObservableField("")

    private val expiry: ObservableField<String> = ObservableField("")

    /**
     * Stays empty until a generateCard request succeeds, so download or share clicks before that
     * emit an empty string.
     */
    private val imagePath: ObservableField<String> = ObservableField("")

    val saveEvent = SingleLiveEvent<String>()

    val cardSaved = ObservableBoolean(false)

    val downloadEvent = SingleLiveEvent<String>()
    val shareEvent = SingleLiveEvent<String>()

    fun onDownloadClicked() {
        downloadEvent.value = imagePath.get()
    }

    fun onShareClicked() {
        shareEvent.value = imagePath.get()
    }

    fun onSaveClicked() {
        // Emits the string "true" rather than a Boolean, so observers of saveEvent receive that
        // text.
        saveEvent.value = "true"
    }

    fun setCardDetails(username: String, expiry: String) {

        this.userName.set(username)
        this.greeting.set("Hi $username")
        this.expiry.set(expiry)
    }

    /**
     * Keeps only the text before the first space, parses it as year-month-day and reformats it as
     * two-digit month and year. Blank or malformed input makes parse throw, and the result is an
     * empty string.
     */
    private fun formatExpiry(expiryDate: String): String {

        return try {

            val part = expiryDate.split(" ")

            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

            val date = sdf.parse(part[0])
            val c = Calendar.getInstance()
            c.time = date ?: Date()

            val monthYearString = SimpleDateFormat("MM/yy", Locale.ENGLISH).format(c.time)
            monthYearString
        } catch (e: Exception) {
            ""
        }
    }

    private fun buildImageRequest(jsonObject: JsonObject): String {

        val fileName = dataManager.getMemberId()

        // The upload key depends only on the member id, so every card generated for the same
        // member uses the same key.
        val fullImagePath = "prod/campaigns/membership/images/$fileName.jpg"

        val data = JsonObject()
        data.addProperty("url", dataManager.getShareLinkPayloadUrl())
        data.addProperty("format", "jpg")
        data.addProperty("opType", "POST")
        // postData is the template JSON serialized to a string, so it is nested as text, not as a
        // JSON object.
        data.addProperty("postData", gson.toJson(jsonObject))
        data.addProperty("bucket", dataManager.getShareLinkPayloadBucket())
        data.addProperty("key", fullImagePath)

        // Width and height are sent as strings, not numbers.
        data.addProperty("width", "375")
        data.addProperty("height", "240")

        return gson.toJson(data)
    }

    fun generateCard(productId: Int) {

        messageEvent.value = UiEvent.LoadingEvent(true)

        val expiry = expiry.get()

        val date = formatExpiry(expiry ?: "")

        // A null name becomes empty so the template still receives a name property.
        var name = userName.get()
        if (name == null) {
            name = ""
        }

        var template = ""

        // Each of the five card ids selects its own template by replacing the {{pug_name}}
        // placeholder. Any other id leaves template empty, so the template URL becomes just "?v="
        // plus the timestamp.
        if (productId == BlueCardProduct.BLUE_CARD_ID.id) {
            template = dataManager.getTemplateUrl().replace("{{pug_name}}", "/blue-card.pug")
        } else if (productId == BlueCardProduct.SILVER_CARD_ID.id) {
            template = dataManager.getTemplateUrl().replace("{{pug_name}}", "/silver-card.pug")
        } else if (productId == BlueCardProduct.JUNIOR_CARD_ID.id) {
            template = dataManager.getTemplateUrl().replace("{{pug_name}}", "/junior-card.pug")
        } else if (productId == BlueCardProduct.GOLD_CARD_ID.id) {
            template = dataManager.getTemplateUrl().replace("{{pug_name}}", "/gold-card.pug")
        } else if (productId == BlueCardProduct.DIAMOND_CARD_ID.id) {
            template = dataManager.getTemplateUrl().replace("{{pug_name}}", "/diamond-card.pug")
        }

        // One timestamp feeds both the template URL's v parameter and getCardImagePath, tying the
        // stored path to this request.
        val timestamp = currentTimestamp()

        val data = buildTemplateData(name, date, template, timestamp)

        val imagePath = dataManager.getCardImagePath(timestamp)

        val imageRequest = buildImageRequest(data)

        disposables.a(
            dataManager.postMembershipShare(imageRequest)
                .O(schedulerProvider.ioDispatcher())
                .D(schedulerProvider.computationDispatcher())
                .L({ response: MembershipCardResponse? ->

                    messageEvent.value = UiEvent.LoadingEvent(false)

                    // A null response or a false or missing success flag shows a generic message
                    // and leaves imagePath and cardSaved unchanged.
                    val success = response?.success

                    if (success == true) {
                        this.imagePath.set(imagePath)
                        cardSaved.set(true)
                    } else {
                        messageEvent.value = UiEvent.MessageEvent("Something went wrong")
                    }
                }, { error ->
                    messageEvent.value = UiEvent.LoadingEvent(false)
                    handleError(error)
                })
        )
    }

    /**
     * Produces an object with templateData.membership holding name and expiry, plus templateUrl;
     * buildImageRequest sends it serialized as postData.
     */
    private fun buildTemplateData(
        username: String?, date: String, template: String, timestamp: String
    ): JsonObject {

        val data = JsonObject()
        val templateData = JsonObject()
        val membershipDetails = JsonObject()

        membershipDetails.addProperty("name", username)
        membershipDetails.addProperty("expiry", date)

        templateData.add("membership", membershipDetails)

        data.add("templateData", templateData)
        data.addProperty("templateUrl", "$template?v=$timestamp")
        return data
    }

    private fun currentTimestamp(): String {
        return System.currentTimeMillis().toString()
    }

    /**
     * Exposes the private field for binding; it is the same instance that generateCard updates.
     */
    fun getImagePath(): ObservableField<String> {
        return imagePath
    }

    fun showProgress() {
        messageEvent.value = UiEvent.Dismiss(true)
    }
}
