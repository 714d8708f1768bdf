/*
 * Fetches the Firebase Messaging token, builds a NotificationPayload of per-event setting entries
 * around it, and posts that through dataManager.postNotificationSettings. subscribeNotifications
 * derives entries from the stored NotificationSettings list plus six fixed event IDs, while
 * subscribeSettings sends only the NotificationBody entries it is given. On a result, both flows
 * store settings version 81, the enabled flag and a cleared setup-pending flag before passing the
 * result to their emitter, and isNotificationEnabled reads those stored values back.
 */
package notifications

import android.content.Context
import android.provider.Settings
import app.repository.AppRepository
import app.concurrent.dispatchers.Dispatchers
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.telvora.repository.models.mapped.NotificationSettings
import com.telvora.repository.models.mapped.payloads.NotificationBody
import com.telvora.repository.models.mapped.payloads.NotificationPayload
import wv.i_2
import wv.j_2

class NotificationSubscriptionManager(
    private val dataManager: AppRepository,
    private val context: Context,
    private val schedulerProvider: Dispatchers
) {

    /**
     * Both public flows start here; the i_2.f lambda hands its emitter to obtainToken, which
     * completes it from the Firebase task listener.
     */
    private fun fetchDeviceToken(): i_2<String> {
        return i_2.f { emitter ->
            obtainToken(emitter)
        }
    }

    private fun obtainToken(emitter: j_2<String>) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task -> onTokenTaskComplete(emitter, task) }
    }

    private fun onTokenTaskComplete(emitter: j_2<String>, task: Task<String>) {
        // Failure reports the task exception's cause, or a bare Throwable when there is no
        // exception or no cause, so onError never gets null.
        if (task.isSuccessful) {
            emitter.d(task.result)
        } else {
            emitter.onError(task.exception?.cause ?: Throwable())
        }
    }

    private fun buildPayloadFromSettings(
        defaultChecked: Boolean,
        token: String,
        list: List<NotificationSettings>
    ): NotificationPayload {
        val androidId =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val notificationPayload = NotificationPayload()
        val userSettings = NotificationPayload.userSettings()
        for (it in list) {
            userSettings.settings.add(
                createSettingContent(
                    it.isChecked ?: defaultChecked,
                    it.eventId,
                    it.subId
                )
            )
        }
        // Appended even when the list already holds these event IDs, so an ID can appear twice in
        // one payload.
        userSettings.settings.add(
            createSettingContent(
                defaultChecked,
                "62", "1"
            )
        )
        userSettings.settings.add(
            createSettingContent(
                defaultChecked,
                "70", "1"
            )
        )
        userSettings.settings.add(
            createSettingContent(
                defaultChecked,
                "71", "1"
            )
        )
        userSettings.settings.add(
            createSettingContent(
                defaultChecked,
                "77", "1"
            )
        )
        userSettings.settings.add(
            createSettingContent(
                defaultChecked,
                "78", "1"
            )
        )
        userSettings.settings.add(
            createSettingContent(
                defaultChecked,
                "86", "1"
            )
        )
        // Header fields match buildPayloadFromBodies; the Android ID is read at build time and the
        // token is the one fetched for this request.
        userSettings.appID = dataManager.getAndroidNotificationAppId()
        userSettings.leagueID = "0"
        userSettings.userID = "0"
        userSettings.langID = "1"
        userSettings.deviceid = androidId
        userSettings.token = token
        notificationPayload.userSetting = userSettings
        return notificationPayload
    }

    private fun buildPayloadFromBodies(
        token: String,
        bodies: ArrayList<NotificationBody>
    ): NotificationPayload {
        val androidId =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val notificationPayload = NotificationPayload()
        val userSettings = NotificationPayload.userSettings()
        for (it in bodies) {
            // A body adds an entry only when eventId, subId and isSubscribed are all non-null;
            // others are skipped, and an empty result still carries the header fields.
            it.eventId?.let { eventId ->
                it.subId?.let { subId ->
                    it.isSubscribed?.let { subscribed ->
                        userSettings.settings.add(
                            createSettingContent(
                                subscribed,
                                eventId,
                                subId
                            )
                        )
                    }
                }
            }
        }
        userSettings.appID = dataManager.getAndroidNotificationAppId()
        userSettings.leagueID = "0"
        userSettings.userID = "0"
        userSettings.langID = "1"
        userSettings.deviceid = androidId
        userSettings.token = token
        notificationPayload.userSetting = userSettings
        return notificationPayload
    }

    private fun isOldAppVersion(): Boolean {
        // True for a stored version below 81, e.g. 80; both result handlers write 81, which makes
        // this false.
        return dataManager.getNotificationSettingsVersion() < 81
    }

    /**
     * Called only from subscribeWithToken with subscribe true; subscribeWithSettings completes the
     * emitter.
     */
    private fun updateSubscriptionObservable(
        subscribe: Boolean,
        deviceToken: String
    ): i_2<Boolean> {
        return i_2.f { emitter ->
            subscribeWithSettings(subscribe, deviceToken, emitter)
        }
    }

    private fun subscribeWithSettings(
        subscribe: Boolean,
        deviceToken: String,
        emitter: j_2<Boolean>
    ) {
        dataManager.getNotificationSettings().run {
            // The stored list reaches buildAndSendPayload inside p; L sends a Boolean to
            // emitResult and a Throwable to forwardError, both on this emitter.
            O(schedulerProvider.ioDispatcher()).p {
                buildAndSendPayload(
                    subscribe,
                    deviceToken,
                    it
                )
            }.L({ b1: Boolean -> emitResult(emitter, b1) }, { e ->
                forwardError(
                    emitter,
                    e
                )
            })
        }
    }

    /**
     * subscribe doubles as defaultChecked, so true sends every setting lacking isChecked as
     * subscribed.
     */
    private fun buildAndSendPayload(
        subscribe: Boolean,
        deviceToken: String,
        list: List<NotificationSettings>
    ) = dataManager.postNotificationSettings(
        buildPayloadFromSettings(
            subscribe,
            deviceToken,
            list
        )
    )

    private fun emitResult(emitter: j_2<Boolean>, b1: Boolean) {
        emitter.d(b1)
    }

    private fun forwardError(emitter: j_2<Boolean>, e: Throwable) {
        emitter.onError(e)
    }

    /**
     * Adds no fixed event IDs; only the caller's bodies are sent.
     */
    private fun sendSettingsBodies(
        list: ArrayList<NotificationBody>,
        token: String
    ) = dataManager.postNotificationSettings(buildPayloadFromBodies(token, list))

    fun subscribeNotifications(): i_2<Boolean> {
        return i_2.f { emitter ->
            fetchTokenAndSubscribe(emitter)
        }
    }

    private fun fetchTokenAndSubscribe(emitter: j_2<Boolean>) {
        // The token goes to subscribeWithToken in p; L routes a Boolean to onSubscriptionResult
        // and a Throwable to forwardSubscribeError.
        fetchDeviceToken()
            .O(schedulerProvider.ioDispatcher())
            .D(schedulerProvider.ioDispatcher())
            .p { s: String -> subscribeWithToken(s) }
            .L({ b1: Boolean -> onSubscriptionResult(emitter, b1) }, { e ->
                forwardSubscribeError(
                    emitter,
                    e
                )
            })
    }

    private fun subscribeWithToken(deviceToken: String) =
        updateSubscriptionObservable(true, deviceToken)

    private fun onSubscriptionResult(emitter: j_2<Boolean>, b1: Boolean) {
        // These writes run whatever b1 is, false included, and the branch below emits the same
        // value as b1; the error path writes none of them.
        dataManager.setNotificationSettingsVersion(81)
        dataManager.setNotificationsEnabled(true)
        dataManager.setNotificationSetupPending(false)
        if (b1) {
            emitter.d(true)
        } else {
            emitter.d(false)
        }
    }

    private fun forwardSubscribeError(emitter: j_2<Boolean>, e: Throwable) {
        emitter.onError(e)
    }

    fun subscribeSettings(settingViewModel: ArrayList<NotificationBody>): i_2<Boolean> {
        return i_2.f { emitter ->
            fetchTokenAndSendSettings(settingViewModel, emitter)
        }
    }

    private fun fetchTokenAndSendSettings(
        settingViewModel: ArrayList<NotificationBody>,
        emitter: j_2<Boolean>
    ) {
        fetchDeviceToken()
            .O(schedulerProvider.ioDispatcher())
            .D(schedulerProvider.ioDispatcher())
            .p { s: String -> sendSettingsWithToken(settingViewModel, s) }
            .L({ b1: Boolean -> onSettingsResult(emitter, b1) }, { e ->
                forwardSettingsError(
                    emitter,
                    e
                )
            })
    }

    private fun sendSettingsWithToken(
        settingViewModel: ArrayList<NotificationBody>,
        deviceToken: String
    ) =
        sendSettingsBodies(settingViewModel, deviceToken)

    private fun onSettingsResult(emitter: j_2<Boolean>, b1: Boolean) {
        // Same stored updates as onSubscriptionResult, written for any result but not on error.
        dataManager.setNotificationSettingsVersion(81)
        dataManager.setNotificationsEnabled(true)
        dataManager.setNotificationSetupPending(false)
        if (b1) {
            emitter.d(true)
        } else {
            emitter.d(false)
        }
    }

    private fun forwardSettingsError(emitter: j_2<Boolean>, e: Throwable) {
        emitter.onError(e)
    }

    fun createSettingContent(
        isSubscribe: Boolean,
        eventId: String,
        subId: String
    ): NotificationPayload.userSettings.SettingContent {
        val settingContent = NotificationPayload.userSettings.SettingContent()
        if (isSubscribe) {
            settingContent.opt = "I"
        } else {
            settingContent.opt = "D"
        }
        settingContent.eventID = eventId
        settingContent.value = "1111"
        settingContent.subID = subId
        settingContent.sportID = "1"
        settingContent.userSubID = "0"
        settingContent.leagueID = "ipl"
        return settingContent
    }

    fun isNotificationEnabled(): Boolean {
        // True when the enabled flag is set or the stored version is below 81, so version 80 with
        // the flag false still gives true.
        return dataManager.areNotificationsEnabled() || isOldAppVersion()
    }
}
