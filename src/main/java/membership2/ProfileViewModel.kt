/*
 * Backs a membership profile screen. It loads the user's profile, fills bindable form fields from
 * it, renders a membership card image through a template service, and sends edited profile data
 * back. Requests go through AppRepository as reactive streams that run on the io dispatcher,
 * deliver results on the computation dispatcher and are kept in the inherited disposables.
 * loadProfile starts the main path: handleProfileResponse either clears the stored session or
 * calls generateMembershipCard, which fills the form through populateFromProfile and then posts
 * the card render. Edited email and mobile values stay apart from confirmed copies until
 * updateContactInfo copies them over, and a picked image is uploaded first, with its success
 * chaining into a profile update.
 */
package membership2

import android.util.Patterns
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import analytics.CardType as BlueCardProduct
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.base.UiEvent
import app.concurrent.dispatchers.Dispatchers
import app.repository.AppRepository
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.telvora.repository.models.api.ImagePost.ImagePostResponse
import com.telvora.repository.models.api.MembershipCardResponse.MembershipCardResponse
import com.telvora.repository.models.api.login.updateProfile.UpdateProfileResponse
import com.telvora.repository.models.api.login.userprofile.UserProfileResponse
import com.telvora.repository.models.api.otp.OtpResponse
import com.telvora.repository.models.mapped.Cities
import com.telvora.repository.models.mapped.States
import com.telvora.repository.models.mapped.payloads.ImagePayload
import com.telvora.repository.models.mapped.payloads.LoginPayload
import com.telvora.repository.models.mapped.payloads.SendOtpPayload
import j00.a_2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Extends BaseViewModel, which supplies the dataManager, schedulerProvider, messageEvent,
 * disposables and handleError used below. gson serializes the nested card template and image
 * request bodies.
 */
class ProfileViewModel(dataManager: AppRepository, schedulerProvider: Dispatchers, private val gson: Gson) :
    BaseViewModel(dataManager, schedulerProvider) {

    val loginType: Int get() = dataManager.allowedAge

    /**
     * Session token held only in memory. It is filled from profile and update responses and sent
     * with each profile update, while the epoch timestamp that pairs with it is kept in the
     * repository.
     */
    private val token = ObservableField("")
    private val sessionExpired: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Product id of the loaded card. It is -1 until a profile loads, or when the profile has no
     * product id. It picks the card template and chooses between the blue-card layout and the
     * layout for other cards.
     */
    private var cardId: Int = -1
    /**
     * Layout flags that populateFromProfile sets from the card type. Before a profile arrives, the
     * form is shown and submit is disabled.
     */
    val blueCardEnabled = ObservableBoolean(false)
    val nonBlueSectionVisible = ObservableBoolean(false)
    val shareVisible = ObservableBoolean(false)
    val formVisible = ObservableBoolean(true)
    val submitEnabled = ObservableBoolean(false)
    /**
     * Set to true once the card render call finishes, whether it succeeded or failed.
     */
    val cardLoaded = ObservableBoolean(false)

    /**
     * Gender values written to the gender field and sent as they are in the update payload. The
     * not-disclosed value is also compared case-insensitively against the stored profile.
     */
    private val genderMale = "Male"
    private val genderFemale = "Female"
    private val genderOther = "Other"
    private val genderNotDisclosed = "prefer-not-to-disclose"
    /**
     * Created on first access; filled by onStatesLoaded and onCitiesLoaded.
     */
    val statesLiveData: MutableLiveData<List<States>> by lazy { MutableLiveData<List<States>>() }
    val citiesLiveData: MutableLiveData<List<Cities>> by lazy { MutableLiveData<List<Cities>>() }
    val productName = ObservableField("")
    val imageActionEvent = SingleLiveEvent<String>()
    val imageEditEvent = SingleLiveEvent<String>()
    val invoiceLinkEvent = SingleLiveEvent<String>()
    val finishEvent = SingleLiveEvent<Boolean>()
    /**
     * Sent as set_custom_image. It stays "0" until an image upload succeeds, then becomes "1" for
     * every later update from this instance.
     */
    private var customImageFlag = "0"
    /**
     * Source URL of the picked image, set by setImageUrl and read by uploadSelectedImage.
     */
    private var imageUrl: String = ""
    val fullName = ObservableField("")
    val email = ObservableField("")
    /**
     * Confirmed email. It differs from email while an edit is pending, and
     * validateAndUpdateProfile sends this copy, not the edited one.
     */
    private val confirmEmail = ObservableField("")
    private val draftText = ObservableField("")
    val city = ObservableField("")
    val addressLine = ObservableField("")
    val cityId = ObservableField("")
    val stateId = ObservableField("")
    val mobile = ObservableField("")
    /**
     * Confirmed mobile number. It is the copy validated and sent by validateAndUpdateProfile and
     * compared by isMobileChanged.
     */
    private val confirmMobile = ObservableField("")
    val gender = ObservableField("Female")
    /**
     * The placeholder texts act as sentinels. populateFromProfile keeps them when the stored birth
     * date cannot be split, and validateAndUpdateProfile leaves the birth date out while any of
     * them remains.
     */
    val day = ObservableField("DD")
    val month = ObservableField("MM")
    val year = ObservableField("YYYY")
    val stateChanged: SingleLiveEvent<String> = SingleLiveEvent()
    val savedValueEvent: SingleLiveEvent<String?> = SingleLiveEvent()
    val savedEmailEvent: SingleLiveEvent<String?> = SingleLiveEvent()
    val genderEvent: SingleLiveEvent<String?> = SingleLiveEvent()
    val resetEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Path plus name of the last uploaded image, without its domain, sent as social_user_image.
     * When blank, no image is sent.
     */
    private val imageName = ObservableField("")
    val socialImage = ObservableField("")
    val imageUploaded: SingleLiveEvent<Boolean?> = SingleLiveEvent()
    val saveEvent: SingleLiveEvent<String?> = SingleLiveEvent()
    val imagePath = ObservableField("")
    val serviceProvider = ObservableField("")
    val billNumber = ObservableField("")
    val dispatchDate = ObservableField("")
    /**
     * Filled from the profile's campaign data and passed out only through emitInvoiceLink.
     */
    private var invoiceLink = ""
    val savedEmail= ObservableField("")
    val savedMobile= ObservableField("")
    val savedName= ObservableField("")
    val savedImage= ObservableField("")
    val hasSavedMobile= ObservableBoolean()
    val hasSavedImage= ObservableBoolean()
    /**
     * Contact values are copied from the repository once, at construction. Each hasSaved flag is
     * true when its repository value is not empty, so the flags do not follow later changes.
     */
    init {
        savedEmail.set(dataManager.contactUsEmail)
        savedMobile.set(dataManager.contactUsMobile)
        savedName.set(dataManager.contactUsWhatsapp)
        savedImage.set(dataManager.customerCareProfileNote)
        hasSavedMobile.set( dataManager.contactUsMobile.isNotEmpty())
        hasSavedImage.set(dataManager.customerCareProfileNote.isNotEmpty())
    }

    /**
     * Builds the OTP request for an email address. Only the type (1) and the email id are set.
     */
    private fun createEmailOtpPayload(emailId: String): SendOtpPayload {
        return SendOtpPayload().apply {
            data = SendOtpPayload.Data().apply {
                type = 1
                setEmailId(emailId)
            }
        }
    }

    /**
     * Mobile counterpart of createEmailOtpPayload; it differs only in setting the mobile number
     * instead of the email id.
     */
    private fun createMobileOtpPayload(mobileNumber: String): SendOtpPayload {
        return SendOtpPayload().apply {
            data = SendOtpPayload.Data().apply {
                type = 1
                setMobileNumber(mobileNumber)
            }
        }
    }

    /**
     * Wraps a card template into the request for the share-image service. postData is turned into
     * a JSON string and stored as a string property, so the template is encoded twice inside the
     * outer object. Output is fixed at a 375 by 240 jpg, and the storage key comes from the user
     * guid, so repeated renders for one user use the same key.
     */
    private fun buildImageUploadJson(postData: JsonObject): String {
        val key = "prod/campaigns/membership/images/${dataManager.userGuid}.jpg"
        val request = JsonObject().apply {
            addProperty("url", dataManager.shareLinkPayloadUrl)
            addProperty("format", "jpg")
            addProperty("opType", "POST")
            addProperty("postData", gson.toJson(postData))
            addProperty("bucket", dataManager.shareLinkPayloadBucket)
            addProperty("key", key)
            addProperty("width", "375")
            addProperty("height", "240")
        }
        return gson.toJson(request)
    }

    /**
     * True when the edited email differs from the confirmed copy. updateContactInfo sets both to
     * the same value, which makes this false again.
     */
    private fun isEmailChanged(): Boolean = email.get() !=confirmEmail.get()

    private fun isMobileChanged(): Boolean = mobile.get() != confirmMobile.get()

    /**
     * saveEvent fires with "true" only after the list has been passed to citiesLiveData.
     */
    private fun onCitiesLoaded(list: List<Cities>) {
        citiesLiveData.n(list)
        saveEvent.setValue("true")
    }

    /**
     * Produces the render input. templateData.membership carries name and expiry, and the version
     * is appended as a query parameter; for example, templateUrl "t/gold-card.pug" with version
     * "12345" becomes "t/gold-card.pug?v=12345".
     */
    private fun buildCardTemplate(name: String, expiry: String, templateUrl: String, version: String): JsonObject {
        return JsonObject().apply {
            add("templateData", JsonObject().apply {
                add("membership", JsonObject().apply {
                    addProperty("name", name)
                    addProperty("expiry", expiry)
                })
            })
            addProperty("templateUrl", "${templateUrl}?v=${version}")
        }
    }

    /**
     * A failed cities request goes to the shared handleError and leaves citiesLiveData unchanged.
     */
    private fun onCitiesError(e: Throwable) {
        handleError(e)
        a_2.e(e)
    }

    private fun onStatesLoaded(list: List<States>) {
        statesLiveData.n(list)
    }

    private fun onStatesError(e: Throwable) {
        handleError(e)
        a_2.e(e)
    }

    /**
     * Arguments are copied into LoginPayload.Data and its nested User. The address argument goes
     * to the user's state_name field, and captcha is set to an empty string.
     */
    private fun buildLoginPayload(
        userGuid: String? = null,
        emailId: String? = "",
        name: String? = null,
        onCity: String? = null,
        onId: String? = null,
        token: String? = null,
        epochTimestamp: String? = null,
        otpValue: String? = null,
        mobileNo: String? = null,
        userName: String? = null,
        campaignId: String? = null,
        socialUserImage: String? = null,
        dob: String? = null,
        gender: String? = null,
        city: String? = null,
        cityId: String? = null,
        address: String? = null,
        stateId: String? = null,
        source: String? = null,
        platformName: String? = null,
        campaignCode: String? = null,
        customImage: String? = null,
        wuCustom: String? = null,
        predefBanner: String? = null
    ): LoginPayload {
        return LoginPayload().apply {
            this.data = LoginPayload.Data().apply {
                user_guid = userGuid
                this.token = token
                epoch_timestamp = epochTimestamp
                email_id = emailId
                set_custom_image = customImage
                captcha = ""
                this.user = LoginPayload.User().apply {
                    this.city = city
                    this.city_id = cityId
                    state_name = address
                    state_id = stateId
                    mobile_no = mobileNo
                    this.name = userName
                    social_user_image = socialUserImage
                    this.dob = dob
                    this.gender = gender
                }
            }
        }
    }

    private fun handleProfileResponse(response: UserProfileResponse) {
        // Statuses "401"/"403", "0" and "-1" clear the stored user and the in-memory token, fire
        // sessionExpired and prompt for login. Any other status,
        // including a response with no data, goes on to card generation.
        when {
            response.data?.status == "403" || response.data?.status == "401" -> {
                messageEvent.setValue(UiEvent.LoadingEvent(false))
                messageEvent.setValue(UiEvent.MessageEvent("${response.data?.message}"))
                dataManager.setUserGuid("")
                token.set("")
                dataManager.setEpochTimestamp("")
                dataManager.isLoggedIn = false
                dataManager.setSocialImage("")
                dataManager.setEmailId("")
                dataManager.setMobileNumber("")
                dataManager.setFullName("")
                sessionExpired.value = true
                messageEvent.setValue(UiEvent.LoginPromptEvent(true))
            }
            response.data?.status == "0" -> {
                messageEvent.setValue(UiEvent.LoadingEvent(false))
                messageEvent.setValue(UiEvent.MessageEvent("${response.data?.message}"))
                dataManager.setUserGuid("")
                token.set("")
                dataManager.setEpochTimestamp("")
                dataManager.isLoggedIn = false
                dataManager.setEmailId("")
                dataManager.setMobileNumber("")
                dataManager.setFullName("")
                dataManager.setSocialImage("")
                sessionExpired.value = true
                messageEvent.setValue(UiEvent.LoginPromptEvent(true))
            }
            // Unlike the two branches above, this one shows a fixed message instead of the
            // server's.
            response.data?.status == "-1" -> {
                messageEvent.setValue(UiEvent.LoadingEvent(false))
                messageEvent.setValue(UiEvent.MessageEvent("something went wrong"))
                dataManager.setUserGuid("")
                token.set("")
                dataManager.setEpochTimestamp("")
                dataManager.isLoggedIn = false
                sessionExpired.value = true
                messageEvent.setValue(UiEvent.LoginPromptEvent(true))
                dataManager.setSocialImage("")
                dataManager.setEmailId("")
                dataManager.setMobileNumber("")
                dataManager.setFullName("")
            }
            else -> generateMembershipCard(response)
        }
    }

    /**
     * Clears the loading indicator before reporting, because no later step of the profile path
     * runs after a failed request.
     */
    private fun onProfileError(e: Throwable) {
        messageEvent.setValue(UiEvent.LoadingEvent(false))
        handleError(e)
    }

    private fun buildImagePayload(imageName: String?, imageUrl: String?, userGuid: String?): ImagePayload {
        return ImagePayload().apply {
            this.imageName = imageName
            this.imageUrl = imageUrl
            this.userguid = userGuid
        }
    }

    /**
     * Rejects empty text before the pattern check; otherwise Patterns.EMAIL_ADDRESS must match the
     * whole string.
     */
    private fun isValidEmail(email: String): Boolean {
        return email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Empty input counts as valid, so a profile with no mobile number can still be saved.
     * Otherwise trimming must not shorten the text, Patterns.PHONE must match, and the length must
     * be exactly 10. For example, ten digits pass, nine digits fail the length test, and a space
     * followed by nine digits fails the trim test.
     */
    private fun isValidPhone(phone: String): Boolean {
        if (phone.isEmpty()) return true

        return phone.length <= phone.trim().length &&
                Patterns.PHONE.matcher(phone).matches() &&
                phone.length == 10
    }

    /**
     * Milliseconds since the epoch, as text. It serves as a version, so each card render gets a
     * new template URL and image URL unless two calls fall in the same millisecond.
     */
    private fun currentTimestampString(): String = System.currentTimeMillis().toString()

    /**
     * Keeps only the text before the first space, reads it as yyyy-MM-dd and formats it as MM/yy,
     * so any time part is ignored. A parse failure returns an empty string instead of throwing,
     * and a null parse result falls back to the current date.
     */
    private fun formatExpiry(expiryDate: String): String {
        return try {
            val parts = expiryDate.split(" ")
            val input = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val date = input.parse(parts[0])
            val calendar = Calendar.getInstance()
            calendar.time = date ?: Date()
            val output = SimpleDateFormat("MM/yy", Locale.ENGLISH)
            output.format(calendar.time)
        } catch (e: Exception) { "" }
    }

    /**
     * Shows the loading indicator, posts the payload and hands the result to onImageUploaded or
     * onImageUploadError.
     */
    private fun uploadImage(payload: ImagePayload) {
        messageEvent.setValue(UiEvent.LoadingEvent(true))
        disposables.add(dataManager.postProfileImage(payload)
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.computationDispatcher())
            .subscribe(
                { list -> onImageUploaded(list)},{ error -> onImageUploadError(error) })
        )
    }

    /**
     * Reads only the first element, so the response must hold at least one entry. The full URL
     * (domain, path and name joined) goes to socialImage and the repository, while imageName keeps
     * path and name without the domain for the payload. customImageFlag becomes "1" before
     * validateAndUpdateProfile runs, so the follow-up update marks the image as custom; that call
     * also reruns all form validation.
     */
    private fun onImageUploaded(list: List<ImagePostResponse>) {
        messageEvent.setValue(UiEvent.LoadingEvent(false))
        socialImage.set(list[0].imgdomain + list[0].imagePath + list[0].imageName)
        dataManager.setSocialImage(list[0].imgdomain + list[0].imagePath + list[0].imageName)
        imageName.set(list[0].imagePath+ list[0].imageName)
        imageUploaded.value = true
        imageUploaded.value = true
        customImageFlag = "1"
        validateAndUpdateProfile()
    }

    private fun onImageUploadError(e: Throwable) {
        handleError(e)
    }

    /**
     * Picks a template by product id, builds the render input and posts it. populateFromProfile
     * runs before the post, so the form shows data even when the render fails. The same version
     * goes to both the template URL and getMembershipCardUrl, which ties the shown image path to
     * this render.
     */
    private fun generateMembershipCard(response: UserProfileResponse) {
        val user = response.data?.user
        var pugFileUrl = ""
        val expiry = formatExpiry((user?.campaignJson?.expiryDate ?: ""))

        // A product id that matches none of the card constants leaves pugFileUrl empty, and the
        // render is still posted.
        cardId = user?.productId?.toInt() ?: -1
        val bluecardId = BlueCardProduct.BLUE_CARD_ID.id

        // Blue cards print the user's own name, while other cards use the name stored in the
        // campaign data. Either falls back to an empty string.
        val nameOnCard = if (cardId == bluecardId) user?.name ?: "" else user?.campaignJson?.nameOnCard ?: ""

        when (cardId) {
            bluecardId ->{
                // The {{pug_name}} placeholder in the repository's template URL is replaced by the
                // card file. For example, "base{{pug_name}}" becomes "base/blue-card.pug" here and
                // "base/gold-card.pug" in the gold branch.
                pugFileUrl = dataManager.templateUrl.replace("{{pug_name}}", "/blue-card.pug")
            }
            BlueCardProduct.SILVER_CARD_ID.id ->{
                pugFileUrl = dataManager.templateUrl.replace("{{pug_name}}", "/silver-card.pug")
            }
            BlueCardProduct.JUNIOR_CARD_ID.id ->{
                pugFileUrl = dataManager.templateUrl.replace("{{pug_name}}", "/junior-card.pug")
            }
            BlueCardProduct.GOLD_CARD_ID.id ->{
                pugFileUrl = dataManager.templateUrl.replace("{{pug_name}}", "/gold-card.pug")
            }
            BlueCardProduct.DIAMOND_CARD_ID.id ->{
                pugFileUrl = dataManager.templateUrl.replace("{{pug_name}}", "/diamond-card.pug")
            }
        }

        val version = currentTimestampString()
        val cardTemplate = buildCardTemplate(name = nameOnCard, expiry = expiry, templateUrl = pugFileUrl, version = version)
        val imgPath = dataManager.getMembershipCardUrl(version)
        val imageJson = buildImageUploadJson(cardTemplate)

        populateFromProfile(response)

        disposables.add(dataManager.postMembershipShare(imageJson)
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.computationDispatcher())
            .subscribe({ response -> onCardGenerated(imgPath, response) },{ error -> onCardError(error) })
        )
    }

    /**
     * The response body is not read; success alone sets imagePath and marks the card as loaded.
     */
    private fun onCardGenerated(imgPath: String, response: MembershipCardResponse) {
        messageEvent.setValue(UiEvent.LoadingEvent(false))
        imagePath.set(imgPath)
        cardLoaded.set(true)
    }

    /**
     * cardLoaded is set on failure too, so the view leaves its waiting state either way.
     */
    private fun onCardError(e: Throwable) {
        cardLoaded.set(true)
        messageEvent.setValue(UiEvent.LoadingEvent(false))
        handleError(e)
    }

    /**
     * isEmail is carried through to onOtpSent so the success event names the right channel.
     */
    private fun sendOtp(payload: SendOtpPayload, isEmail: Boolean) {
        messageEvent.setValue(UiEvent.LoadingEvent(true))
        disposables.add(dataManager.postSendOtp(payload)
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.computationDispatcher())
            .subscribe({ response -> onOtpSent(isEmail, response) },{ error -> onOtpError(error) })
        )
    }

    /**
     * Status "1" means the code was sent. The event carries the current edited email or mobile and
     * whether it is an email, followed by a fixed message. Any other status, including a missing
     * one, shows the server's message.
     */
    private fun onOtpSent(isEmail: Boolean, response: OtpResponse) {
        messageEvent.setValue(UiEvent.LoadingEvent(false))
        if (response.data?.status == "1") {
            if (isEmail) {
                messageEvent.setValue(UiEvent.OtpSentEvent(email.get() ?: "", true))
            } else {
                messageEvent.setValue(UiEvent.OtpSentEvent(mobile.get() ?: "", false))
            }
            messageEvent.setValue(UiEvent.MessageEvent("OTP has been sent please verify OTP"))
        } else {
            messageEvent.setValue(UiEvent.MessageEvent("${response.data?.message}"))
        }
    }

    private fun onOtpError(e: Throwable) {
        handleError(e)
        a_2.e(e)
    }

    /**
     * Shows the loading indicator and routes the result to onProfileUpdated or
     * onProfileUpdateError.
     */
    private fun updateProfile(payload: LoginPayload) {
        messageEvent.setValue(UiEvent.LoadingEvent(true))
        disposables.add(dataManager.postUpdateProfile(payload)
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.computationDispatcher())
            .subscribe({ response -> onProfileUpdated(response) },{ error -> onProfileUpdateError(error) })
        )
    }

    private fun onProfileUpdated(response: UpdateProfileResponse) {
        messageEvent.setValue(UiEvent.LoadingEvent(false))
        // Status "3" shows its message and a login prompt only; it does not store the token or
        // epoch timestamp.
        if (response.data?.status == "3") {
            messageEvent.setValue(UiEvent.MessageEvent("${response.data?.message}"))
            messageEvent.setValue(UiEvent.LoginPromptEvent(true))
        } else if (response.data?.status == "-1" || response.data?.status == "0") {
            messageEvent.setValue(UiEvent.MessageEvent(response.data?.message ?: "Something went wrong"))
        } else {
            token.set("${response.data?.token}")
            dataManager.setEpochTimestamp("${response.data?.epochTimestamp}")
            messageEvent.setValue(UiEvent.MessageEvent("${response.data?.message}"))
        }
    }

    private fun onProfileUpdateError(e: Throwable) {
        handleError(e)
    }

    /**
     * Copies one profile response into every bindable field and sets the layout flags. Email and
     * mobile go into both the edited and the confirmed copies, so no change is pending right after
     * a load. stateChanged fires after cityId and stateId are set, so its observers see the new
     * ids.
     */
    private  fun populateFromProfile(response: UserProfileResponse) {
        val userData = response.data?.user
        productName.set(userData?.campaignJson?.productName ?: "")
        cardId= userData?.productId?.toInt() ?: -1
        token.set("${response.data?.token}")
        dataManager.setEpochTimestamp("${response.data?.epochTimestamp}")
        dataManager.setSocialImage(response.data?.user?.socialUserImage?.toString() ?: "")
        email.set(response.data?.emailId ?: "")
        confirmEmail.set(response.data?.emailId ?: "")
        cityId.set(userData?.cityId)
        stateId.set(userData?.stateId)
        stateChanged.value = "true"
        fullName.set(userData?.name ?: "")
        mobile.set(userData?.mobileNo ?: "")
        confirmMobile.set(userData?.mobileNo ?: "")
        var userDobYear = "YYYY"
        var userDobMonth = "MM"
        var userDobDay = "DD"
        try{
            // Date of birth is split into year, month and day; the placeholders stay when it is missing or malformed
            val dobYear = userData?.dob?.split("-")?.get(0) ?: "YYYY"
            val dobMonth = userData?.dob?.split("-")?.get(1) ?: "MM"
            val dobDay = userData?.dob?.split("-", limit = 3)?.get(2) ?: "DD"
            userDobYear = dobYear
            userDobMonth = dobMonth
            userDobDay = dobDay
        } catch (e: Exception) {

        }

        year.set(userDobYear)
        month.set(userDobMonth)
        day.set(userDobDay)

        // Matching ignores case, so "MALE" becomes "Male". A missing gender or any value that
        // matches none of the three becomes "Other", and genderEvent fires in every branch.
        when {
            userData?.gender?.equals("Female", ignoreCase = true) == true -> {
                gender.set(genderFemale)
                genderEvent.value = "true"
            }
            userData?.gender?.equals("Male", ignoreCase = true) == true -> {
                gender.set(genderMale)
                genderEvent.value = "true"
            }
            userData?.gender?.equals(genderNotDisclosed, ignoreCase = true) == true -> {
                gender.set(genderNotDisclosed)
                genderEvent.value = "true"
            }
            else -> {
                gender.set(genderOther)
                genderEvent.value = "true"
            }
        }
        socialImage.set(userData?.socialUserImage?.toString() ?: "")
        imageUploaded.setValue(true)
        imageUploaded.setValue(true)
        city.set(userData?.city ?: "")
        invoiceLink = userData?.campaignJson?.invoiceLink ?: ""
        val provider = userData?.campaignJson?.serviceProvider ?: ""
        val bill = userData?.campaignJson?.billNumber ?: ""
        val date = userData?.campaignJson?.dateOfDispatch ?: ""
        serviceProvider.set(provider)
        billNumber.set(bill)
        dispatchDate.set(date)
        // Blue cards hide the form and disable submit. Sharing and blueCardEnabled follow the
        // repository's isBuyNowEnabled switch.
        if (cardId == BlueCardProduct.BLUE_CARD_ID.id) {
            if (dataManager.isBuyNowEnabled) {
                shareVisible.set(true)
                blueCardEnabled.set(true)
            } else {
                shareVisible.set(false)
                blueCardEnabled.set(false)
            }
            formVisible.set(false)
            submitEnabled.set(false)
        } else {
            shareVisible.set(true)
            formVisible.set(true)
            nonBlueSectionVisible.set(true)
            // For other cards, submit is enabled when at least one of service provider, bill
            // number or dispatch date is present, and disabled when all three are empty.
            if (provider.isEmpty() && bill.isEmpty() && date.isEmpty()) {
                submitEnabled.set(false)
            }else{
                submitEnabled.set(true)
            }

        }
    }
    /**
     * Clears the same stored session values as the expired-session branches of
     * handleProfileResponse, but ends with resetEvent instead of a login prompt.
     */
    fun clearSession() {
        dataManager.setUserGuid("")
        token.set("")
        dataManager.setEpochTimestamp("")
        dataManager.setSocialImage("")
        dataManager.isLoggedIn = false
        dataManager.setEmailId("")
        dataManager.setMobileNumber("")
        dataManager.setFullName("")
        resetEvent.setValue(true)
    }

    /**
     * Uploads the URL last given to setImageUrl under the fixed name "Img.jpeg". Success continues
     * through onImageUploaded into a profile update.
     */
    fun uploadSelectedImage() {
        val userGuid = dataManager.userGuid
        uploadImage(buildImagePayload("Img.jpeg",imageUrl,userGuid))
    }

    fun emitSavedName() {
        savedValueEvent.setValue(savedName.get())
    }

    /**
     * Writes the value to both the edited and the confirmed copies. That makes isEmailChanged or
     * isMobileChanged false, and validateAndUpdateProfile then sends this value.
     */
    fun updateContactInfo(contactInfo: String, isEmail: Boolean) {
        if (isEmail) {
            email.set(contactInfo)
            confirmEmail.set(contactInfo)
        } else {
            mobile.set(contactInfo)
            confirmMobile.set(contactInfo)
        }
    }

    fun showNoteDialog() {
        messageEvent.setValue(UiEvent.ShowNoteDialog { _ ->
        })
    }

    /**
     * stateId may be null and is passed on unchanged. The result reaches citiesLiveData and then
     * saveEvent.
     */
    fun loadCities(stateId: Int?){
        disposables.add(
            dataManager.getCities(stateId)
                .subscribeOn(schedulerProvider.ioDispatcher())
                .observeOn(schedulerProvider.computationDispatcher())
                .subscribe(
                    { list -> onCitiesLoaded(list)},
                    { error -> onCitiesError(error) }
                )
        )
    }

    fun loadStates(countryId: Int){
        disposables.add(
            dataManager.getStates(countryId)
                .subscribeOn(schedulerProvider.ioDispatcher())
                .observeOn(schedulerProvider.computationDispatcher())
                .subscribe(
                    { list -> onStatesLoaded(list) },
                    { error -> onStatesError(error) }
                )
        )
    }

    /**
     * Entry point of the profile path: it shows the loading indicator, fetches the profile and
     * routes it to handleProfileResponse or onProfileError.
     */
    fun loadProfile(){
        messageEvent.setValue(UiEvent.LoadingEvent(true))
        disposables.add(dataManager.getUserProfile()
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.computationDispatcher())
            .subscribe(
                { response -> handleProfileResponse(response)},
                { error -> onProfileError(error) }
            )
        )
    }

    /**
     * Reports -1 until a profile with a product id has loaded.
     */
    fun showCardType() {
        messageEvent.setValue(UiEvent.CardTypeEvent(cardId))
    }

    fun showConfirmDialog() {
        messageEvent.setValue(UiEvent.ShowConfirmDialog(true))
    }

    fun showDismissDialog() {
        messageEvent.setValue(UiEvent.ShowDismissDialog(true))
    }

    fun emitImagePath() {
        imageActionEvent.setValue(imagePath.get())
    }

    fun emitInvoiceLink() {
        invoiceLinkEvent.setValue(invoiceLink)
    }

    /**
     * Each select method sets the gender and fires genderEvent, the same pair populateFromProfile
     * uses for a loaded profile.
     */
    fun selectFemale() {
        gender.set("Female")
        genderEvent.value = "true"
    }
    fun selectMale() {
        gender.set("Male")
        genderEvent.value = "true"
    }
    fun selectOther() {
        gender.set("Other")
        genderEvent.value = "true"
    }
    fun selectNotDisclosed() {
        gender.set(genderNotDisclosed)
        genderEvent.value = "true"
    }

    /**
     * checkNotNull throws if the email field holds null. An OTP is requested only when the edited
     * email differs from the confirmed one; an unchanged email does nothing and shows no message.
     */
    fun sendEmailOtp() {
        val emailValue = checkNotNull(email.get())

        if (isEmailChanged()) {
            sendOtp(createEmailOtpPayload(emailValue), true)
        }
    }

    /**
     * The edited number must be exactly 10 characters before anything else is checked. An OTP is
     * then requested only if it differs from the confirmed number; otherwise the user is asked for
     * a different one.
     */
    fun sendMobileOtp() {
        val phoneText = mobile.get()
        if (phoneText.isNullOrEmpty() || phoneText.length != 10) {
            messageEvent.setValue(UiEvent.MessageEvent("Phone Number is not valid"))
            return
        }
        val mobileNumber = checkNotNull(mobile.get())
        if (isMobileChanged()) {
            sendOtp(createMobileOtpPayload(mobileNumber), false)
        } else  {
            messageEvent.setValue(UiEvent.MessageEvent("Enter different phone number"))
        }
    }

    fun emitImageEdit() {
        imageEditEvent.setValue(imagePath.get())
    }

    fun emitFinish() {
        finishEvent.setValue(true)
    }

    fun emitSavedMobile() {
        savedValueEvent.setValue( savedMobile.get())
    }

    fun emitSavedEmail() {
        savedEmailEvent.setValue( savedEmail.get())
    }

    fun setImageUrl(url: String) {
        imageUrl = url
    }

    /**
     * Checks name, confirmed email and confirmed phone in that order. The first failure shows its
     * message and stops. Blank optional fields (address, state id, city, city id, image) become
     * null before the payload is built, and passing all checks always leads to updateProfile.
     */
    fun validateAndUpdateProfile() {
        val userGuid = dataManager.userGuid
        val tokenValue= token.get()
        val epochTimestamp = dataManager.epochTimestamp

        if (!fullName.get()!!.isBlank()) {
            val name = fullName.get().toString()
            if (isValidEmail(confirmEmail.get()!!)) {
                val email = confirmEmail.get().toString()
                if(isValidPhone(confirmMobile.get()!!)){
                    val mobile = confirmMobile.get().toString()
                    var addressLine = addressLine.get()
                    if(addressLine!!.isBlank()){
                        addressLine = null
                    }

                    // State id and city id use isNullOrBlank because populateFromProfile can store
                    // null in them straight from the profile.
                    var stateId = stateId.get()
                    if(stateId.isNullOrBlank()){
                        stateId = null
                    }

                    var city = city.get()
                    if(city!!.isBlank()){
                        city = null
                    }

                    var cityId = cityId.get()
                    if(cityId.isNullOrBlank()){
                        cityId = null
                    }

                    var imageName = imageName.get()
                    if(imageName!!.isBlank()){
                        imageName = null
                    }

                    var strDob: String? = null
                    // Date of birth is omitted when any of the three parts still holds its
                    // placeholder. Otherwise the parts are joined as typed, with one-digit day
                    // and month zero-padded. For example year "1990", month "3" and day "7" give
                    // "1990-03-07".
                    if(year.get() == "YYYY" || month.get() == "MM" || day.get() == "DD") {
                        strDob = null
                    } else{
                        var date = day.get()
                        if(date?.length == 1){
                            date = "0".plus(date)
                        }

                        var monthDob = month.get()
                        if(monthDob?.length == 1){
                            monthDob = "0".plus(monthDob)
                        }

                        strDob = year.get().toString().plus("-").plus(monthDob).plus("-").plus(date?.toString())
                    }
                    // Arguments are positional and follow buildLoginPayload's parameter order; for
                    // example, imageName lands in socialUserImage and customImageFlag in
                    // customImage. The order here must keep matching that declaration.
                    val payload = buildLoginPayload(
                        userGuid,
                        email,
                        null,
                        null,
                        null,
                        tokenValue,
                        epochTimestamp,
                        null,
                        mobile,
                        name,
                        null,
                        imageName,
                        strDob,
                        gender.get(),
                        city,
                        cityId,
                        addressLine,
                        stateId,
                        null,
                        null,
                        null,
                        customImageFlag,
                        null,
                        null)
                    updateProfile(payload)
                } else {
                    messageEvent.setValue(UiEvent.MessageEvent("Please enter 10 digit mobile no"))
                }
            } else {
                messageEvent.setValue(UiEvent.MessageEvent("Please enter valid email-ID"))
            }
        } else {
            messageEvent.setValue(UiEvent.MessageEvent("Please enter valid Full Name"))
        }
    }
}
