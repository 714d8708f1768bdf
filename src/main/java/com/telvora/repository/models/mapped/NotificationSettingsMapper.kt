/*
 * Builds the full list of settings to show, with one entry for each NotificationEventType except
 * unknown, in enum order. Service items and previously stored settings are each indexed by event
 * ID, and each entry's fields are looked up by its event key. Title and active state prefer the
 * service entry. Event types found in neither source still appear: checked, with an empty title,
 * and inactive.
 */
package com.telvora.repository.models.mapped

import app.notifications.NotificationEventType
import com.telvora.repository.models.api.notificationsettings.NotificationSettingsItem

class NotificationSettingsMapper(private val storedNotificationSettingsList: List<NotificationSettings>) : Mapper<List<NotificationSettingsItem>?, List<NotificationSettings>> {

    override fun mapFrom(from: List<NotificationSettingsItem>?): List<NotificationSettings> {

        var inServicesM = mutableMapOf<String, NotificationSettings>()
        from?.forEach {
            val notificationSetting = NotificationSettings()
            notificationSetting.title = it.eventName ?: ""
            notificationSetting.eventId = it.eventID ?: ""
            notificationSetting.assetType = it.assetType
            notificationSetting.isActive = it.isActive ?: false
            // When IDs repeat, the last item wins, and every item with a null ID shares the empty
            // key.
            inServicesM[notificationSetting.eventId] = notificationSetting
        }

        val gMobileNotificationSettings: ArrayList<NotificationSettings> = arrayListOf()

        val everyMNotifications = NotificationEventType.values()

        val storedEveryNotificationSettings = mutableMapOf<String, NotificationSettings>()
        storedNotificationSettingsList.forEach {

            storedEveryNotificationSettings[it.eventId] = it
        }

        it@ for (eventMNotification in everyMNotifications) {
            if (eventMNotification == NotificationEventType.unknown) continue@it
            val notificationSetting = NotificationSettings()

            notificationSetting.eventId = eventMNotification.key
            notificationSetting.assetType = eventMNotification.channel

            // stored user choice wins over the service value, default is checked
            val isChecked = if (storedEveryNotificationSettings.containsKey(eventMNotification.key))
                storedEveryNotificationSettings[eventMNotification.key]?.isChecked ?: true
            else if (inServicesM.containsKey(eventMNotification.key))
                // Service entries built above never set isChecked, so it stays at its default true
                // and this branch always yields true.
                inServicesM[eventMNotification.key]?.isChecked ?: true
            else true

            notificationSetting.isChecked = isChecked

            // Example: a key found only in the stored list takes its stored title, and a key found
            // in neither source gets an empty title.
            notificationSetting.title = if (inServicesM.containsKey(eventMNotification.key))
                inServicesM[eventMNotification.key]?.title ?: ""
            else if (storedEveryNotificationSettings.containsKey(eventMNotification.key))
                storedEveryNotificationSettings[eventMNotification.key]?.title ?: ""
            else ""

            // Active state comes only from the service, so a stored entry alone never makes a
            // setting active.
            notificationSetting.isActive = if (inServicesM.containsKey(eventMNotification.key))
                inServicesM[eventMNotification.key]?.isActive ?: false
            else false

            gMobileNotificationSettings.add(notificationSetting)
        }

        return gMobileNotificationSettings
    }

}
