/*
 * Holds membership plan data and contact display values for a membership screen. The init block
 * fills four text fields from dataManager once, at creation. loadMembership raises the loading
 * state and requests the plan list; a non-empty result replaces membershipItems, posts the count
 * and opens the membership view. Helper calls publish the stored e-mail or number as one-shot
 * events, set the e-mail mode flags, and put a plan name into an alert template.
 */
package app.membership

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.base.UiEvent.LoadingEvent
import app.base.UiEvent.OpenMembershipEvent
import app.concurrent.dispatchers.Dispatchers
import app.repository.DataManager
import com.telvora.repository.models.mapped.MembershipItem
import logging.Logger

class MembershipViewModel(
        dataManager: DataManager,
        schedulerProvider: Dispatchers
) : BaseViewModel(dataManager, schedulerProvider) {

    val membershipItems = ObservableArrayList<MembershipItem>()
    val emailSelected = ObservableBoolean(false)
    /**
     * Evaluated once at construction, so it does not follow later login changes unless it is set
     * again.
     */
    val loggedIn = ObservableField(checkLoggedIn())
    private val title = ObservableField("")

    val mobileNumberEvent = SingleLiveEvent<String>()
    val emailAddressEvent = SingleLiveEvent<String>()
    val mobileNumber = ObservableField("")
    val emailAddress = ObservableField("")
    val firstName = ObservableField("")
    val phoneNumber = ObservableField("")
    val emailValid = ObservableBoolean()
    val mobileValid = ObservableBoolean()

    init {
        mobileNumber.set(dataManager.getContactUsEmail())
        emailAddress.set(dataManager.getContactUsMobile())
        firstName.set(dataManager.membershipClosedText)
        phoneNumber.set(dataManager.customerCareMembershipNote)
    }

    /**
     * Created on first access, so observers and showMembershipItems use the same instance.
     */
    val countEvent: SingleLiveEvent<Int> by lazy { SingleLiveEvent<Int>() }

    fun getSavedUserName(): String = getDataManager().getMembershipComparisonUrl()

    val isMembershipActive: Boolean
        get() = getDataManager().isBuyNowEnabled

    fun checkLoggedIn(): Boolean {
        return getDataManager().isLoggedIn

    }

    private fun showMembershipItems(
            list: List<MembershipItem>?
    ) {
        // A null list keeps the current items and count but still posts OpenMembershipEvent.
        if (list != null) {
            membershipItems.clear()
            membershipItems.addAll(list)
            countEvent.value = list.size
        }
        getMessageEvent().value = OpenMembershipEvent(true)
    }

    private fun onMembershipLoaded(list: List<MembershipItem>) {
        getMessageEvent().value = LoadingEvent(false)
        // An empty list only clears the loading state: the items stay as they were and no
        // OpenMembershipEvent is posted.
        if (list.isNotEmpty()) {
            showMembershipItems(list)
        }
    }

    private fun onMembershipError(e: Throwable) {
        getMessageEvent().value = LoadingEvent(false)
        handleError(e)
        Logger.e(e)
    }

    fun publishEmailAddress() {
        emailAddressEvent.value = emailAddress.get()
    }

    fun publishMobileNumber() {
        mobileNumberEvent.value = mobileNumber.get()
    }

    fun setEmailMode(value: Boolean) {
        emailSelected.set(value)
        // Both flags are false whenever value is false. With value true, emailAddress "a@b" and
        // phoneNumber "", emailValid becomes true and mobileValid false.
        emailValid.set(value && !emailAddress.get().isNullOrEmpty())
        mobileValid.set(value && !phoneNumber.get().isNullOrEmpty())
    }


    fun loadMembership() {
        getMessageEvent().value = LoadingEvent(true)
        getDisposables().a(
                getDataManager().membershipItems
                        .O(getSchedulerProvider().io())
                        .D(getSchedulerProvider().ui())
                        .L(
                                { it -> onMembershipLoaded(it) },
                                { it -> onMembershipError(it) }
                        )
        )
    }

    fun fillPlanTemplate(membershipCard: String): String {
        // Replaces every occurrence of the placeholder; a template without it comes back
        // unchanged.
        return dataManager.getMembershipAlertMessage().replace("{{membership_plan}}", membershipCard)
    }
}
