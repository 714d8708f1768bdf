/*
 * Backs a membership checkout screen: it holds the form fields, prices and state flags that the
 * layout binds to, checks the input, and sends the order through AppRepository. loadStates
 * pre-fills billing details and then loads states and cities. sendOtp leads to requestOtp, and
 * submitOtp leads to verifyOtp, with isOtpVerified as the result. The pincode check sets
 * isPincodeValid. validateAndProceed locks the form for confirmation, and confirmMembership builds
 * the payload from the same fields and posts it. Each request shows loading through messageEvent
 * before it starts, and its result or error handler hides loading again.
 */
package app.membership

import android.util.Patterns
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import analytics.CardType as BlueCardProduct
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.base.UiEvent.LoadingEvent
import app.base.UiEvent.MessageEvent
import app.base.UiEvent.NavigateBackEvent
import app.base.UiEvent.ProceedToPaymentEvent
import app.concurrent.dispatchers.Dispatchers
import app.repository.AppRepository
import app.util.Logger
import com.telvora.repository.models.api.membershipForm.MembershipFormResponse
import com.telvora.repository.models.api.otp.OtpResponse
import com.telvora.repository.models.api.pincode.PincodeResponse
import com.telvora.repository.models.api.shipmentDetails.ShipmentDetailsResponse
import com.telvora.repository.models.mapped.CartItem
import com.telvora.repository.models.mapped.Cities
import com.telvora.repository.models.mapped.JerseyDetailsItem
import com.telvora.repository.models.mapped.MembershipItem
import com.telvora.repository.models.mapped.SizeItem
import com.telvora.repository.models.mapped.States
import com.telvora.repository.models.mapped.payloads.MembershipFormPayload
import com.telvora.repository.models.mapped.payloads.SendOtpPayload
import com.telvora.repository.models.mapped.payloads.ShipmentAddressPayload
import com.telvora.repository.models.mapped.payloads.VerifyOtpPayload
import io.reactivex.Observable
import java.util.regex.Pattern

/**
 * dataManager, schedulerProvider, disposables, messageEvent and handleError all come from
 * BaseViewModel. Every request below is added to disposables and reports back through
 * messageEvent.
 */
class MembershipCheckoutViewModel(
    dataManager: AppRepository,
    schedulerProvider: Dispatchers
) : BaseViewModel(dataManager, schedulerProvider) {

    internal fun getUserToken(): String {
        return dataManager.sizeChartUrl
    }

    // ==================== Observables ====================

    // Jersey customization items
    val jerseyItems = ObservableArrayList<JerseyDetailsItem>()

    // Form fields
    val fullName: ObservableField<String> = ObservableField("")

    // Jersey/kit customization
    val jerseyName: ObservableField<String> = ObservableField("")
    val jerseyNumber: ObservableField<String> = ObservableField("")
    /**
     * Starts as null. selectMembershipCard sets it to 0 and selectJerseyPrice sets it to 1. A
     * value of 1 makes validateAndProceed require a jersey name and number, and the value is sent
     * as personalised.
     */
    val personalisationType: ObservableField<Int> = ObservableField()
    val email: ObservableField<String> = ObservableField("")
    val mobileNumber: ObservableField<String> = ObservableField("")
    /**
     * onOtpRequested changes this to "Resend OTP" after a successful request. Nothing in this
     * class sets it back.
     */
    val sendOtpLabel: ObservableField<String> = ObservableField("Send OTP")
    val otp: ObservableField<String> = ObservableField("")
    val nameOnCard: ObservableField<String> = ObservableField("")
    val addressLineOne: ObservableField<String> = ObservableField("")
    val addressLineTwo: ObservableField<String> = ObservableField("")
    val area: ObservableField<String> = ObservableField("")

    // Location
    val landmark: ObservableField<String> = ObservableField("")
    /**
     * validateAndProceed requires exactly 6 characters here, and verifyPincode checks the same
     * text against the server.
     */
    val pincodeField: ObservableField<String> = ObservableField("")
    /**
     * Ids are kept as text so they can bind to views. An empty value, a non-numeric value or "0"
     * all count as no state chosen in validateAndProceed.
     */
    val selectedStateId: ObservableField<String> = ObservableField("")
    val selectedCityId: ObservableField<String> = ObservableField("")

    // Membership details
    val membershipOwner: ObservableField<String> = ObservableField("")

    // LiveData for dynamic lists
    val statesLiveData: MutableLiveData<List<States>> by lazy { MutableLiveData() }
    /**
     * Filled by onCitiesLoaded, either from the pre-filled state in loadStates or from
     * fetchCitiesByState.
     */
    val citiesLiveData: MutableLiveData<List<Cities>> by lazy { MutableLiveData() }

    // ==================== UI State ====================
    private val membershipCardPrice: ObservableField<Int> = ObservableField()
    /**
     * Starts at 0 so that the gold check and the total can run before any jersey items arrive.
     * setJerseyItems replaces it with the first item's customizePrice.
     */
    private val customizePrice: ObservableField<Int> = ObservableField(0)
    /**
     * Set by populateFromMembership. It is compared with GOLD_CARD_ID to decide whether
     * personalisation is shown, and sent as the payload's productId.
     */
    private val membershipProductId: ObservableField<Int> = ObservableField()
    /**
     * Always customizePrice plus membershipCardPrice, recomputed by updateTotalPrice. For example,
     * 500 + 1000 gives 1500.
     */
    val totalPrice: ObservableField<Int> = ObservableField()

    val couponCode: ObservableField<String> = ObservableField("")

    /**
     * validateAndProceed sets these three to false, true and false. cancelConfirmation sets them
     * back to true, false and true.
     */
    val isFormEditable: ObservableBoolean = ObservableBoolean(true)
    /**
     * Stays true except while a pincode request is running, when verifyPincode sets it to false.
     * Both the success and the error handler set it to true again.
     */
    val isPincodeChecked: ObservableBoolean = ObservableBoolean(true)
    val isConfirmVisible: ObservableBoolean = ObservableBoolean(false)
    val isEditButtonVisible: ObservableBoolean = ObservableBoolean(true)
    val isJerseyEditEnabled: ObservableBoolean = ObservableBoolean(true)
    /**
     * Only onPincodeVerified sets this to true, and validateAndProceed refuses to continue while
     * it is false.
     */
    val isPincodeValid: ObservableBoolean = ObservableBoolean(false)
    /**
     * True only when the membership item arrives without a mobile number. In that case the user
     * must get and verify an OTP, and the jersey lock follows the confirm and cancel steps.
     */
    val isOtpRequired: ObservableBoolean = ObservableBoolean(false)

    /**
     * Holds the card name, with "Confirm Details For " added in front while the user confirms.
     * onMembershipFormSubmitted forces it non-null when it sends the payment event.
     */
    val confirmDetailsTitle: ObservableField<String> = ObservableField("")
    private val membershipCardName: ObservableField<String> = ObservableField("")

    // Discount pricing
    val isDiscountedMembership: ObservableBoolean = ObservableBoolean(false)
    private val displayPrice: ObservableField<String> = ObservableField("")
    private val discountedPrice: ObservableField<String> = ObservableField("")
    private val discountPercent: ObservableField<String> = ObservableField("")

    // OTP state
    private val isOtpVerified: ObservableBoolean = ObservableBoolean(false)

    // Kit instructions
    val instructions = ObservableArrayList<String>()

    // Checkboxes
    private val isTermsAccepted: ObservableField<Boolean> = ObservableField(false)
    /**
     * buildMembershipPayload reads this flag directly instead of taking it as a parameter. When
     * the flag is false, whatsappConsent stays unset.
     */
    private val isWhatsappConsent: ObservableField<Boolean> = ObservableField(false)

    // Events
    val showDialogEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Emits the price of the option just chosen: the card price on start and from
     * selectMembershipCard, or the jersey price from selectJerseyPrice.
     */
    val membershipPriceEvent: SingleLiveEvent<Int> = SingleLiveEvent()
    /**
     * Shows the same number as text. A null price turns into the text "null" through toString.
     */
    val priceLabel = ObservableField("")

    // Gold card — visible only when membership is gold AND jersey price > 0
    val isGoldPersonalisationVisible = ObservableBoolean(false)

    /**
     * Kotlin's split(String) matches the text literally, so this splits on the two-character
     * sequence of backslash and n, not on real line breaks. Each piece is then trimmed.
     */
    init {
        // Parse kit message into individual lines
        instructions.addAll(
            dataManager.membershipKitMessage
                .split("\\n")
                .map { it.trim() }
        )
    }

    // ==================== Helper Functions ====================

    private fun createVerifyOtpPayload(mobileNumber: String, otp: String): VerifyOtpPayload {
        // Wraps the number and the OTP in the nested Data object that postVerifyOtp expects.
        val payload = VerifyOtpPayload()
        val data = VerifyOtpPayload.Data()
        data.mobileNumber = mobileNumber
        data.otp = otp
        payload.data = data
        return payload
    }

    private fun createSendOtpPayload(mobileNumber: String): SendOtpPayload {
        val payload = SendOtpPayload()
        val data = SendOtpPayload.Data()
        data.mobileNumber = mobileNumber
        payload.data = data
        return payload
    }

    /**
     * Copies each jersey item field by field into a CartItem. Changes made through
     * updateJerseyCategory and updateJerseySize therefore show up in the submitted cart.
     */
    private fun buildCartItems(): ArrayList<CartItem> {
        return jerseyItems.map { jerseyItem ->
            CartItem().apply {
                productId = jerseyItem.productId
                category = jerseyItem.category
                customizeText = jerseyItem.customizeText
                customizeTypeId = jerseyItem.customizeTypeId
                productPrice = jerseyItem.productPrice
                quantity = jerseyItem.quantity
                size = jerseyItem.size
                productSkuId = jerseyItem.productSkuId
            }
        } as ArrayList<CartItem>
    }

    /**
     * Parameter names do not match the fields they fill. confirmMembership passes the state id as
     * alternateMobileNo, which is written to stateId. It passes the city id as
     * specialHandlingAmount, written to cityId, and the pincode as billingMobileNumber, written to
     * pincode. Any change to the argument order must keep these pairs.
     */
    private fun buildMembershipPayload(
        userFullName: String?,
        allInclusiveTotalPrice: Int?,
        alternateMobileNo: Int?,
        specialHandlingAmount: Int?,
        billingMobileNumber: String?,
        billingAddress1: String?,
        billingAddress2: String?,
        billingDistrict: String?,
        billingLandmark: String?,
        membershipProductId: Int?,
        membershipOwner: String?,
        nameOnCard: String?,
        cartDetails: ArrayList<CartItem>,
        isDiscountedEligible: Boolean,
        personalisedName: String?,
        personalisedNumber: String?,
        personalised: Int?
    ): MembershipFormPayload {
        val shipmentDetails = ShipmentAddressPayload().apply {
            name = userFullName
            totalAmount = allInclusiveTotalPrice
            cityId = specialHandlingAmount
            pincode = billingMobileNumber
            // Uses the same value 101 that prefillBillingDetails passes to getStates.
            countryId = "101"
            addressLineOne = billingAddress1
            addressLineTwo = billingAddress2
            district = billingDistrict
            landmark = billingLandmark
            stateId = alternateMobileNo
            shipmentAddressSame = 1
            this.nameOnCard = nameOnCard
            // Consent is sent as "1" only when given. Otherwise the field is left at its default
            // and not set to "0", unlike discountUser on the next line.
            if (isWhatsappConsent.get() == true) this.whatsappConsent = "1"
            discountUser = if (isDiscountedEligible) "1" else "0"
            this.membershipOwner = membershipOwner
            this.personalisedName = personalisedName
            this.personalisedNumber = personalisedNumber
            this.personalised = personalised
        }

        // The outer payload carries the product id, the cart and the address. loginUser is always
        // "1".
        return MembershipFormPayload().apply {
            this.productId = membershipProductId
            loginUser = "1"
            this.cartDetails = cartDetails
            shipmentAddressPayload = shipmentDetails
        }
    }

    // ==================== Error Handlers ====================

    private fun onLoadStatesError(throwable: Throwable) {
        messageEvent.value = LoadingEvent(false)
        handleError(throwable)
        Logger.e(throwable)
    }

    private fun onCitiesLoadError(throwable: Throwable) {
        messageEvent.value = LoadingEvent(false)
        handleError(throwable)
        Logger.e(throwable)
    }

    private fun onOtpSendError(throwable: Throwable) {
        messageEvent.value = LoadingEvent(false)
        handleError(throwable)
        Logger.e(throwable)
    }

    private fun onOtpRequestError(throwable: Throwable) {
        messageEvent.value = LoadingEvent(false)
        handleError(throwable)
        Logger.e(throwable)
    }

    private fun onOtpVerifyError(throwable: Throwable) {
        messageEvent.value = LoadingEvent(false)
        handleError(throwable)
        Logger.e(throwable)
    }

    /**
     * Besides the common steps of the other handlers, this marks the pincode invalid and ends the
     * checking state, so a failed request still blocks validateAndProceed.
     */
    private fun onPincodeVerifyError(throwable: Throwable) {
        isPincodeValid.set(false)
        isPincodeChecked.set(true)
        handleError(throwable)
        Logger.e(throwable)
        messageEvent.value = LoadingEvent(false)
    }

    private fun onMembershipFormError(throwable: Throwable) {
        messageEvent.value = LoadingEvent(false)
        handleError(throwable)
        Logger.e(throwable)
    }

    // ==================== Responses ====================

    private fun prefillBillingDetails(response: ShipmentDetailsResponse?): Observable<List<States>> {
        // Fields are overwritten only when the response, its content and paymentDetails are all
        // non-null. In every case the chain goes on to load the states.
        response?.content?.paymentDetails?.let { paymentDetails ->
            fullName.set(paymentDetails.billingName)
            email.set(paymentDetails.billingEmailId)
            mobileNumber.set(paymentDetails.billingMobileNumber)
            addressLineOne.set(paymentDetails.billingAddress1)
            addressLineTwo.set(paymentDetails.billingAddress2)
            pincodeField.set(paymentDetails.billingPincode)
            nameOnCard.set(paymentDetails.nameOnCard)
            area.set(paymentDetails.billingDistrict)
            landmark.set(paymentDetails.billingLandmark)
            // A null id becomes an empty string, which onLoadCities treats as no state. It then
            // loads no cities.
            selectedStateId.set((paymentDetails.billingStateId ?: "").toString())
            selectedCityId.set((paymentDetails.billingCityId ?: "").toString())
        }
        return dataManager.getStates(101)
    }

    /**
     * The parameter holds the states list from getStates. It is published first so that the state
     * spinner can fill before the cities request returns.
     */
    private fun onLoadCities(cities: List<States>): Observable<List<Cities>> {
        statesLiveData.value = cities
        // Fetches cities only for a pre-filled state. toInt throws on non-numeric text, and inside
        // flatMap that error goes to onLoadStatesError.
        return if (!selectedStateId.get().isNullOrEmpty()) {
            dataManager.getCities(selectedStateId.get()?.toInt())
        } else {
            // Gives an empty list, so onCitiesLoaded still runs and hides the loading indicator.
            Observable.fromArray(ArrayList())
        }
    }

    /**
     * The final step of both loadStates and fetchCitiesByState, and the only place where their
     * success paths hide loading.
     */
    private fun onCitiesLoaded(data: List<Cities>) {
        citiesLiveData.value = data
        messageEvent.value = LoadingEvent(false)
    }

    private fun onPincodeVerified(pincodeValue: String, response: PincodeResponse?) {
        isPincodeChecked.set(true)
        messageEvent.value = LoadingEvent(false)

        // A missing pincode in the response becomes "", which can never equal the entered value.
        // For example, entering 123456 and getting nothing back marks the pincode invalid and
        // shows the message.
        val returnedPincode = response?.content?.pincodedata?.pincode ?: ""
        if (returnedPincode == pincodeValue) {
            isPincodeValid.set(true)
        } else {
            isPincodeValid.set(false)
            messageEvent.value = MessageEvent("Pincode is invalid")
        }
    }

    private fun onOtpSent(mobileNumber: String, response: OtpResponse?) {
        messageEvent.value = LoadingEvent(false)

        // A status of "1" from the mobile-number check chains straight into requestOtp with the
        // same number. Any other status shows the server's message, and a null message is shown as
        // the text "null".
        when (response?.data?.status) {
            "1" -> requestOtp(createSendOtpPayload(mobileNumber))
            else -> messageEvent.value = MessageEvent(response?.data?.message.toString())
        }
    }

    private fun onOtpRequested(response: OtpResponse?) {
        messageEvent.value = LoadingEvent(false)

        when (response?.data?.status) {
            "1" -> {
                // The status must be exactly the string "1". A null response or any other value
                // gives "OTP request failed".
                sendOtpLabel.set("Resend OTP")
                messageEvent.value = MessageEvent("OTP has been sent to your registered mobile number")
            }
            else -> messageEvent.value = MessageEvent("OTP request failed")
        }
    }

    /**
     * Only status "1" sets isOtpVerified. A failure clears it, so an earlier success is not kept
     * after a later failed attempt.
     */
    private fun onOtpVerified(response: OtpResponse?) {
        messageEvent.value = LoadingEvent(false)

        when (response?.data?.status) {
            "1" -> isOtpVerified.set(true)
            else -> {
                isOtpVerified.set(false)
                messageEvent.value = MessageEvent("OTP verification failed")
            }
        }
    }

    /**
     * A missing cart id defaults to -1. Only a positive id, for example 42, moves on to payment.
     * Zero or a missing value shows the retry message.
     */
    private fun onMembershipFormSubmitted(response: MembershipFormResponse?) {
        messageEvent.value = LoadingEvent(false)

        val cartId = response?.content?.data?.productCartId ?: -1

        if (cartId > 0) {
            messageEvent.value = ProceedToPaymentEvent(cartId, confirmDetailsTitle.get()!!)
        } else {
            messageEvent.value = MessageEvent(
                "Your last transaction was not complete, please try again in sometime."
            )
        }
    }

    // ==================== Functions ====================

    fun loadStates() {
        // Starts one chain: getShipmentDetails, then prefillBillingDetails, which returns
        // getStates, then onLoadCities, which returns getCities, then onCitiesLoaded. Loading is
        // hidden only at the end or in onLoadStatesError.
        messageEvent.value = LoadingEvent(true)

        disposables.add(
            dataManager.getShipmentDetails()
                .subscribeOn(schedulerProvider.ioDispatcher())
                .observeOn(schedulerProvider.computationDispatcher())
                .flatMap { prefillBillingDetails(it) }
                .observeOn(schedulerProvider.computationDispatcher())
                .flatMap { onLoadCities(it) }
                .observeOn(schedulerProvider.computationDispatcher())
                .subscribe({ onCitiesLoaded(it) }, { onLoadStatesError(it) })
        )
    }

    /**
     * Scans the loaded states for the first match and returns from inside the inline
     * forEachIndexed lambda. It gives null when the list is not loaded yet or no state has that
     * id. findCityIndex below does the same for cities.
     */
    fun findStateIndex(stateId: Int): Int? {
        statesLiveData.value?.forEachIndexed { index, states ->
            if (states?.stateId == stateId) {
                return index
            }
        }
        return null
    }

    fun findCityIndex(cityId: Int): Int? {
        citiesLiveData.value?.forEachIndexed { index, cities ->
            if (cities?.cityId == cityId) {
                return index
            }
        }
        return null
    }

    /**
     * Both values are forced non-null. populateFromMembership must set a non-null card price
     * before this runs, including the indirect calls from setJerseyItems and
     * updateGoldPersonalisation.
     */
    fun updateTotalPrice() {
        totalPrice.set(customizePrice.get()!! + membershipCardPrice.get()!!)
    }

    /**
     * Chooses the plain card: personalisationType 0, so validateAndProceed skips the jersey
     * checks.
     */
    fun selectMembershipCard() {
        personalisationType.set(0)
        membershipPriceEvent.value = membershipCardPrice.get()
        priceLabel.set(membershipCardPrice.get().toString())
    }

    fun verifyPincode() {
        isPincodeChecked.set(false)
        messageEvent.value = LoadingEvent(true)

        // The text is captured once and passed on, so the server's answer is compared with the
        // value that was actually sent, even if the field changes meanwhile.
        val pincodeValue = pincodeField.get().toString()
        disposables.add(dataManager.checkPincodeExists(pincodeValue)
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.computationDispatcher())
            .subscribe({ response ->
                onPincodeVerified(pincodeValue, response)
            }, { throwable -> onPincodeVerifyError(throwable) }))
    }

    /**
     * Chooses the jersey option: personalisationType 1, which makes jersey name and number
     * required.
     */
    fun selectJerseyPrice() {
        personalisationType.set(1)
        membershipPriceEvent.value = customizePrice.get()
        priceLabel.set(customizePrice.get().toString())
    }

    /**
     * Called when the user picks a state. onCitiesLoaded replaces the whole cities list.
     */
    fun fetchCitiesByState(stateId: Int?) {
        messageEvent.value = LoadingEvent(true)

        disposables.add(
            dataManager.getCities(stateId)
                .subscribeOn(schedulerProvider.ioDispatcher())
                .observeOn(schedulerProvider.computationDispatcher())
                .subscribe({ onCitiesLoaded(it) }, { onCitiesLoadError(it) })
        )
    }

    private fun isValidName(name: String): Boolean {
        // Allows only Unicode letters, spaces, dots, apostrophes and hyphens, and at least one
        // character. For example, "Anne-Marie O'Neil" passes and "Sam2" fails.
        val pattern = Pattern.compile("^[\\p{L} .'-]+$")
        val matcher = pattern.matcher(name)
        return matcher.matches()
    }

    private fun isValidEmail(email: String): Boolean {
        return (email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches())
    }

    /**
     * Checks run in this fixed order, and only the first failing one shows its message. For
     * example, a 5-digit mobile number is reported before a missing OTP or address.
     */
    fun validateAndProceed() {
        when {
            fullName.get()?.isBlank() == true -> {
                messageEvent.value = MessageEvent("Please enter Your fullName")
                return
            }
            email.get()?.isBlank() == true || email.get()?.let { !isValidEmail(it) } == true -> {
                messageEvent.value = MessageEvent("Please enter your email id")
                return
            }
            // A null number has a null length, which is not 10, so it is rejected too.
            mobileNumber.get() == null || mobileNumber.get()?.length != 10 -> {
                messageEvent.value = MessageEvent("Please enter 10 digit mobile number")
                return
            }
            // The OTP text is required only when isOtpRequired is set. The verification itself is
            // checked later, through isOtpVerified.
            isOtpRequired.get() && otp.get()?.isEmpty() == true -> {
                messageEvent.value = MessageEvent("Please enter OTP")
                return
            }
            nameOnCard.get()?.isEmpty() == true -> {
                messageEvent.value = MessageEvent("Please enter name on membership card")
                return
            }
            !isValidName(nameOnCard.get().toString()) -> {
                messageEvent.value =
                    MessageEvent("Card name should not contain numbers & special characters")
                return
            }
            addressLineOne.get()?.isBlank() == true -> {
                messageEvent.value = MessageEvent("Please enter address line one")
                return
            }
            addressLineTwo.get()?.isBlank() == true -> {
                messageEvent.value = MessageEvent("Please enter address line two")
                return
            }
            area.get()?.isBlank() == true -> {
                messageEvent.value = MessageEvent("Please enter your area")
                return
            }
            landmark.get()?.isBlank() == true -> {
                messageEvent.value = MessageEvent("Please enter landmark")
                return
            }
            // Both ids must parse as integers and must not be "0". confirmMembership relies on
            // this when it calls toInt.
            selectedStateId.get()?.toIntOrNull() == null || selectedStateId.get() == "0" -> {
                messageEvent.value = MessageEvent("Please select state")
                return
            }
            selectedCityId.get()?.toIntOrNull() == null || selectedCityId.get() == "0" -> {
                messageEvent.value = MessageEvent("Please select city")
                return
            }
            // The length check also rejects a null field, because null is not equal to 6.
            pincodeField.get()?.isBlank() == true || pincodeField.get()?.length != 6 -> {
                messageEvent.value = MessageEvent("Please enter 6 digit pincode")
                return
            }
            // The terms, pincode and OTP flags are checked only after all the text fields are
            // filled.
            isTermsAccepted.get() == false -> {
                messageEvent.value = MessageEvent("Please accept terms and conditions")
                return
            }
            !isPincodeValid.get() -> {
                messageEvent.value = MessageEvent("Please enter valid pincode")
                return
            }
            !isOtpVerified.get() -> {
                messageEvent.value = MessageEvent("Please verify your OTP")
                return
            }
            // Jersey fields are forced non-null. They start as "" and are only read here and in
            // confirmMembership.
            personalisationType.get() == 1 -> {
                when {
                    jerseyName.get()!!.isBlank() -> {
                        messageEvent.value = MessageEvent("Please enter Name on jersey")
                        return
                    }
                    jerseyNumber.get()!!.isBlank() -> {
                        messageEvent.value = MessageEvent("Please enter Number on jersey")
                        return
                    }
                }
            }
        }

        // This point is reached only when no check failed. It locks the form and shows the confirm
        // step.
        isFormEditable.set(false)
        isConfirmVisible.set(true)
        isEditButtonVisible.set(false)

        // The jersey lock changes only when OTP was required. Otherwise populateFromMembership
        // already set it to false.
        if (isOtpRequired.get()) {
            isJerseyEditEnabled.set(false)
        }

        confirmDetailsTitle.set("Confirm Details For " + membershipCardName.get())
        for (item in jerseyItems) {
            item.isEnabled.set(false)
        }
    }

    /**
     * Undoes validateAndProceed step by step: title back to the card name, buttons and items
     * enabled again, and the jersey lock released only when OTP was required.
     */
    fun cancelConfirmation() {
        confirmDetailsTitle.set(membershipCardName.get())
        isEditButtonVisible.set(true)
        isFormEditable.set(true)
        isConfirmVisible.set(false)

        for (item in jerseyItems) {
            item.isEnabled.set(true)
        }

        if (isOtpRequired.get()) {
            isJerseyEditEnabled.set(true)
        }
    }

    /**
     * Expects validateAndProceed to have passed first. The state and city ids are parsed with
     * toInt, which throws on text that was not checked.
     */
    fun confirmMembership() {
        val name = fullName.get()
        val amount = membershipCardPrice.get()
        val product = membershipProductId.get()
        val addr1 = addressLineOne.get()
        val addr2 = addressLineTwo.get()
        val areaValue = area.get()
        val landmarkValue = landmark.get()
        val pin = pincodeField.get()
        val stateId = selectedStateId.get()?.toInt()
        val cityId = selectedCityId.get()?.toInt()
        val owner = membershipOwner.get()
        val card = nameOnCard.get()
        // Built from the current jerseyItems, including any category and size edits.
        val cart = buildCartItems()

        // Arguments are positional, so the order below sets which payload field each value ends up
        // in. See buildMembershipPayload.
        val payload = buildMembershipPayload(
            name,
            amount,
            stateId,
            cityId,
            pin,
            addr1,
            addr2,
            areaValue,
            landmarkValue,
            product,
            owner,
            card,
            cart,
            isDiscountedMembership.get(),
            jerseyName.get(),
            jerseyNumber.get(),
            personalisationType.get()
        )

        submitMembershipForm(payload)
    }

    /**
     * A null value counts as false, so the first toggle always sets it to true.
     */
    fun toggleTermsAccepted() {
        isTermsAccepted.set(if (isTermsAccepted.get() == true) false else true)
    }

    /**
     * Only the length of 10 is checked before the request. The number is not checked for digits
     * here.
     */
    fun requestOtpIfValid() {
        if (mobileNumber.get()?.length != 10) {
            messageEvent.value = MessageEvent("Phone Number is not valid")
            return
        }

        sendOtp()
    }

    fun navigateBack() {
        messageEvent.value = NavigateBackEvent
    }

    fun emitShowDialog() {
        showDialogEvent.value = true
    }

    /**
     * The same length rule as requestOtpIfValid, plus a non-blank OTP, before posting the check.
     */
    fun submitOtp() {
        if (mobileNumber.get()?.length != 10) {
            messageEvent.value = MessageEvent("Phone Number is not valid")
            return
        } else if (otp.get()?.isBlank() == true) {
            messageEvent.value = MessageEvent("Enter OTP")
            return
        } else {
            verifyOtp(createVerifyOtpPayload(mobileNumber.get() ?: "", otp.get() ?: ""))
        }
    }

    fun toggleWhatsappConsent() {
        isWhatsappConsent.set(if (isWhatsappConsent.get() == true) false else true)
    }

    /**
     * Returns the repository's size map for the product without changing it.
     */
    fun getSizeMap(productId: Int): HashMap<String, ArrayList<SizeItem>> =
        dataManager.getJerseySizes(productId)

    /**
     * Call this before setJerseyItems, because the total forces membershipCardPrice non-null. It
     * also emits the first price and decides whether OTP is needed.
     */
    fun populateFromMembership(membershipItem: MembershipItem, productId: Int) {
        membershipCardPrice.set(membershipItem.membershipCardPrice?.toInt())
        confirmDetailsTitle.set(membershipItem.membershipCardName)
        membershipCardName.set(membershipItem.membershipCardName)
        membershipProductId.set(membershipItem.membershipProductId)
        email.set(membershipItem.userEmailId)
        mobileNumber.set(membershipItem.userMobileNumber)
        fullName.set(membershipItem.userFullName)

        isDiscountedMembership.set(membershipItem.isDiscountedMembership)
        this.displayPrice.set(membershipItem.membershipDisplayPrice)
        this.discountedPrice.set(membershipItem.membershipDiscountedPrice)
        this.discountPercent.set(membershipItem.membershipDiscountPercent)

        membershipPriceEvent.value = membershipCardPrice.get()
        priceLabel.set(membershipCardPrice.get().toString())

        // No mobile number means the user must verify one, so OTP is required and jersey editing
        // stays open. A known number counts as already verified.
        if (membershipItem.userMobileNumber.isNullOrEmpty()) {
            isOtpRequired.set(true)
            isJerseyEditEnabled.set(true)
        } else {
            isJerseyEditEnabled.set(false)
            isOtpVerified.set(true)
            isOtpRequired.set(false)
        }
    }

    // Personalisation is offered only for the gold card with a positive jersey price
    fun updateGoldPersonalisation() {
        // The check needs both conditions. For example, the gold id with a jersey price of 0 still
        // hides personalisation.
        val isGoldCard = membershipProductId.get() == BlueCardProduct.GOLD_CARD_ID.id
        isGoldPersonalisationVisible.set(isGoldCard && customizePrice.get()!! > 0)
        updateTotalPrice()
    }

    /**
     * A null list leaves the current items and price unchanged but still recomputes visibility and
     * total. A non-empty list takes its price from the first item; an empty list keeps the
     * current price.
     */
    fun setJerseyItems(items: List<JerseyDetailsItem>?) {
        items?.let {
            jerseyItems.clear()
            jerseyItems.addAll(it)
            if (it.isNotEmpty()) customizePrice.set(it[0].customizePrice)
        }
        // Runs even for a null list, so the gold flag and total are always recomputed. This needs
        // a card price to be set.
        updateGoldPersonalisation()
    }

    /**
     * Only the first item with the same customizeTypeId changes. When no item matches, nothing
     * happens. updateJerseySize works the same way.
     */
    fun updateJerseyCategory(item: JerseyDetailsItem, value: String) {
        for (jerseyItem in jerseyItems) {
            if (jerseyItem.customizeTypeId == item.customizeTypeId) {
                jerseyItem.category = value
                break
            }
        }
    }

    fun updateJerseySize(item: JerseyDetailsItem, value: String) {
        for (jerseyItem in jerseyItems) {
            if (jerseyItem.customizeTypeId == item.customizeTypeId) {
                jerseyItem.size = value
                break
            }
        }
    }

    /**
     * Step one of the OTP flow: it checks the number with the server, and onOtpSent goes on to
     * requestOtp when the status is "1".
     */
    private fun sendOtp() {
        messageEvent.value = LoadingEvent(true)

        // Callers check the length first, so this is the 10-character text from the field. The
        // same string is passed on to onOtpSent.
        val mobileNo = "${mobileNumber.get()}"
        disposables.add(dataManager.checkMobileNumberExists(mobileNo)
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.computationDispatcher())
            .subscribe({ response -> onOtpSent(mobileNo, response) }, { throwable ->
                onOtpSendError(throwable)
            }))
    }

    /**
     * Step two: it asks the server to send the code, and onOtpRequested updates the button label.
     */
    private fun requestOtp(payload: SendOtpPayload) {
        messageEvent.value = LoadingEvent(true)

        disposables.add(
            dataManager.postSendOtp(payload)
                .subscribeOn(schedulerProvider.ioDispatcher())
                .observeOn(schedulerProvider.computationDispatcher())
                .subscribe({ onOtpRequested(it) }, { onOtpRequestError(it) })
        )
    }

    /**
     * onOtpVerified sets or clears isOtpVerified, which validateAndProceed checks.
     */
    private fun verifyOtp(payload: VerifyOtpPayload) {
        messageEvent.value = LoadingEvent(true)

        disposables.add(
            dataManager.postVerifyOtp(payload)
                .subscribeOn(schedulerProvider.ioDispatcher())
                .observeOn(schedulerProvider.computationDispatcher())
                .subscribe({ onOtpVerified(it) }, { onOtpVerifyError(it) })
        )
    }

    /**
     * The result goes to onMembershipFormSubmitted, which either moves on to payment with the cart
     * id or shows the retry message.
     */
    private fun submitMembershipForm(payload: MembershipFormPayload) {
        messageEvent.value = LoadingEvent(true)

        disposables.add(
            dataManager.postMembershipForm(payload)
                .subscribeOn(schedulerProvider.ioDispatcher())
                .observeOn(schedulerProvider.computationDispatcher())
                .subscribe({ onMembershipFormSubmitted(it) }, { onMembershipFormError(it) })
        )
    }

}
