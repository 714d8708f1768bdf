/*
 * Backs the home screen with observable fields for binding and one-shot events, filled from
 * AppRepository and the notification list handler. loadUserProfile fetches the profile, sets name,
 * expiry and email, and clears stored credentials on a 401 or 403 status. It then publishes a
 * product id, and an id of 0 triggers loadBlueCardId, which replaces it with the blue card id.
 * loadCampaigns decides whether to show the first campaign from its dates and a stored last-shown
 * date. observeNotificationCount and resetNotifications go in pairs, since a reset removes the
 * count listener.
 */
package app.home

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import analytics.CardType as BlueCardProduct
import app.analytics3.DateUtils2
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.base.UiEvent
import app.concurrent.dispatchers.Dispatchers
import app.repository.AppRepository
import com.google.gson.Gson
import com.telvora.repository.models.api.banners.Campaign
import com.telvora.repository.models.mapped.DrawerItem
import logging.Logger
import notification.feature.NotificationListHandler
import notifications.NotificationSubscriptionManager
import java.util.concurrent.TimeUnit
import zv.b_2

class HomeViewModel(
    dataManager: AppRepository,
    schedulerProvider: Dispatchers,
    notificationHandlingManager: NotificationSubscriptionManager,
    private val notificationListHandlingManager: NotificationListHandler,
    private val gson: Gson
) : BaseViewModel(dataManager, schedulerProvider) {

    private val notificationHandlingManager: NotificationSubscriptionManager

    /**
     * onCleared disposes each of these only if it is non-null. profileDisposable holds the result
     * of the latest loadUserProfile call.
     */
    private var notificationDisposable: b_2? = null
    private var profileDisposable: b_2? = null
    private var blueCardDisposable: b_2? = null
    private var campaignDisposable: b_2? = null

    val campaignLiveData: MutableLiveData<Campaign> by lazy { MutableLiveData<Campaign>() }
    val toggleEvent = SingleLiveEvent<Boolean>()

    /**
     * Read once at construction from isUserLoggedIn. The shown code never sets it again, so it
     * does not follow later login changes.
     */
    val loggedIn = ObservableField(isUserLoggedIn)

    val drawerItems: ObservableList<DrawerItem> = ObservableArrayList()

    /**
     * Receives -1 when the profile has no product id or the request fails, and the parsed id
     * otherwise. After a successful blue membership post it receives the blue card id.
     */
    val productIdLiveData: SingleLiveEvent<Int> by lazy { SingleLiveEvent<Int>() }

    // binding variables
    val bannerTitle = ObservableField("")

    val expiryDate = ObservableField("")

    val phoneNumber = ObservableField<String>()

    val notificationCount = ObservableField<String>()

    val notificationVisible = ObservableBoolean(false)

    val featureEnabled = ObservableBoolean(false)

    val premiumVisible = ObservableBoolean(false)

    val adVisible = ObservableBoolean(false)

    val bannerVisible = ObservableBoolean(false)

    val userName = ObservableField("")

    val emailLiveData: ObservableField<String> by lazy { ObservableField("") }

    val accessToken: String
        get() = dataManager.getMembershipCardUrl()

    val regionCode: String
        get() = dataManager.getUnifiedLoginUrl()


    val isUserSignedIn: Boolean
        get() = dataManager.isUserSignedIn()

    init {
        // Assigning here satisfies the val declared above without an initializer; the constructor
        // parameter itself is not a property.
        this.notificationHandlingManager = notificationHandlingManager
    }

    fun updateFeatureEnabled() {

        // Only the exact string "1" enables the feature; any other value disables it.
        if (dataManager.getFeatureFlag() == "1") {
            featureEnabled.set(true)
        } else {
            featureEnabled.set(false)
        }
    }

    fun observeNotificationCount() {

        // Replaces the handler's count listener with one that sends errors to handleError and maps
        // the count onto the badge. A count of 0 blanks the text and hides the badge, while a
        // count of 5, for example, shows "5".
        notificationListHandlingManager.setCountListener(object :
            NotificationListHandler.CountListener {
            override fun onError(throwable: Throwable) {
                handleError(throwable)
            }

            override fun onCount(count: Int) {
                if (count == 0) {
                    notificationCount?.set("")
                    notificationVisible.set(false)
                } else {
                    notificationCount?.set(count.toString())
                    notificationVisible.set(true)
                }
            }
        })
    }

    /**
     * Both listeners are cleared here, so observeNotificationCount must be called again before
     * counts reach this view model.
     */
    fun resetNotifications() {

        notificationListHandlingManager.disposables.e()
        notificationListHandlingManager.clearCountListener()
        notificationListHandlingManager.clearDataListener()
    }

    fun updateBannerVisibility() {
        adVisible.set(dataManager.isAdEnabled())
    }

    fun updateBannerTitle() {
        bannerTitle.set(dataManager.getBannerTitle())
    }

    fun setNotificationsEnabled(enabled: Boolean) {
        dataManager.setNotificationsEnabled(enabled)
    }

    fun loadUserProfile() {

        messageEvent.value = UiEvent.LoadingEvent(true)

        // The first lambda handles the response and the second the error. Both turn loading off
        // before doing anything else.
        profileDisposable = dataManager.userProfile
            .O(schedulerProvider.ioDispatcher())
            .D(schedulerProvider.computationDispatcher())
            .L({ response ->

                messageEvent.value = UiEvent.LoadingEvent(false)

                // A missing product id maps to -1, the same value the error path posts, so
                // observers see -1 in both cases.
                val productId = when {
                    response.data?.user?.productId == null -> -1
                    else -> response.data?.user?.productId?.toInt() ?: -1
                }

                val name = response.data?.user?.name ?: ""
                userName.set(name)

                val date = response.data?.user?.campaignJson?.expiryDate ?: ""
                expiryDate.set(date)

                // A status of "401" or "403" shows the server message, wipes the stored token,
                // user id, refresh token, name, phone and email, and marks the user logged out.
                // The !! holds because a non-null status came from a non-null data.
                val status = response.data?.status
                if (status == "403" || status == "401") {
                    messageEvent.value = UiEvent.MessageEvent(response.data!!.message.toString())
                    dataManager.setAccessToken("")
                    dataManager.setUserId("")
                    dataManager.setUserLoggedIn(false)
                    dataManager.setRefreshToken("")
                    dataManager.setUserName("")
                    dataManager.setPhoneNumber("")
                    dataManager.setEmailId("")
                } else {
                    // Email is stored and shown only when the status is not an auth failure and
                    // the response carries an email; otherwise the previous value stays.
                    if (response.data?.emailId != null) {

                        dataManager.setEmailId(response.data?.emailId!!)
                        emailLiveData.set(response.data?.emailId)
                    }
                }

                // Posted after the credential handling, so observers reading the repository
                // already see the cleared or updated state.
                productIdLiveData.value = productId

                // An id of 0 triggers a blue membership request whose success overrides this value
                // with the blue card id.
                if (productId == 0) {
                    loadBlueCardId()
                }
            }, { error ->
                messageEvent.value = UiEvent.LoadingEvent(false)
                productIdLiveData.value = -1
                handleError(error)
            })
    }

    private fun loadBlueCardId() {

        // The error lambda is empty, so a failed post leaves 0 as the last product id and reports
        // nothing.
        disposables.a(
            dataManager.postBlueMembership()
                .O(schedulerProvider.ioDispatcher())
                .D(schedulerProvider.computationDispatcher())
                .L({
                    productIdLiveData.value = BlueCardProduct.BLUE_CARD_ID.id
                }, {
                })
        )
    }

    fun loadCampaigns() {

        disposables.a(
            dataManager.campaigns
                .D(schedulerProvider.computationDispatcher())
                .i(4000L, TimeUnit.MILLISECONDS)
                .O(schedulerProvider.ioDispatcher())
                .L({ campaignList ->
                    if (dataManager.isCampaignEnabled()) {
                        // Only the first campaign is considered, and the list must be non-empty.
                        // Nothing is shown when isCampaignEnabled is false or when the current
                        // date is outside the campaign's start and end dates.
                        if (DateUtils2.isWithinDates(
                                campaignList[0].banner_start_date,
                                campaignList[0].banner_end_date
                            )
                        ) {
                            // An empty stored date means no banner was shown before, so the
                            // campaign is shown at once and today is recorded.
                            if (dataManager.getLastBannerDate() == "") {
                                dataManager.setLastBannerDate(DateUtils2.currentDate())
                                campaignLiveData.l(campaignList[0])
                            } else {

                                val diff =
                                    DateUtils2.daysBetween(
                                        DateUtils2.currentDate(),
                                        dataManager.getLastBannerDate()
                                    )
                                // The comparison is strict: with banner_frequency 3, a day count
                                // of 3 keeps the banner hidden, while 4 shows it and resets the
                                // stored date to today.
                                if (diff > campaignList[0].banner_frequency) {
                                    campaignLiveData.l(campaignList[0])
                                    dataManager.setLastBannerDate(DateUtils2.currentDate())
                                }
                            }
                        }
                    }
                }, { error ->
                    ignoreError(error)
                })
        )
    }

    /**
     * Clearing and then adding replaces the contents in place, so bound views keep observing the
     * same list instance.
     */
    fun setDrawerItems(menuItems: List<DrawerItem>) {
        drawerItems.clear()
        drawerItems.addAll(menuItems)
    }

    val isUserLoggedIn: Boolean
        get() = dataManager.isUserLoggedIn()

    /**
     * Passes the error to handleError and also logs it through Logger.
     */
    private fun ignoreError(e: Throwable) {
        handleError(e)
        Logger.e(e)
    }

    fun requestLogin() {
        messageEvent.value = UiEvent.LoginPromptEvent(true)
    }

    fun requestRefresh() {
        messageEvent.value = UiEvent.ProgressEvent(true)
    }

    /**
     * Calls disposables.e() on the notification handler, as resetNotifications does, then disposes
     * whichever of the four subscription fields are set.
     */
    override fun onCleared() {
        super.onCleared()

        notificationListHandlingManager.disposables.e()

        if (blueCardDisposable != null) {
            blueCardDisposable!!.dispose()
        }

        if (notificationDisposable != null) {
            notificationDisposable!!.dispose()
        }

        if (campaignDisposable != null) {
            campaignDisposable!!.dispose()
        }

        if (profileDisposable != null) {
            profileDisposable!!.dispose()
        }
    }

    /**
     * Held only in memory, so a new view model instance starts counting from zero.
     */
    private var tapCount = 0

    // Every tenth tap emits the stored token.
    fun handleRepeatedTap() {
        tapCount++

        if (tapCount == 10) {
            tapCount = 0

            messageEvent.value = UiEvent.TokenEvent(dataManager.getToken())
        }
    }

    fun requestUpgrade() {
        // The dialog event carries the login state read at call time, unlike the loggedIn field.
        messageEvent.value = UiEvent.GuestDialogEvent(true, dataManager.isUserLoggedIn())
    }
}
