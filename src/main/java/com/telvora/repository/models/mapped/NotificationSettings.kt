/*
 * Holds one notification setting and copies an API item into itself; mapFrom returns this same
 * instance, so reusing an instance overwrites its earlier values.
 */
package com.telvora.repository.models.mapped

import app.base2.ItemCallback2
import com.telvora.repository.models.api.notificationsettings.NotificationSettingsItem

class NotificationSettings : Mapper<NotificationSettingsItem, NotificationSettings> {
    lateinit var title: String
    var assetType: Int = 0
    var isActive: Boolean? = false
    lateinit var eventId: String
    var eventName: String = ""
    var isChecked: Boolean? = true
    var even: Boolean = false
    lateinit var subId: String
    var listener : ItemCallback2? = null

    override fun mapFrom(t: NotificationSettingsItem): NotificationSettings {
        title = t.eventName
        isActive = t.isActive
        // A null ID becomes empty so the lateinit field is always set, while isChecked keeps its
        // default true.
        eventId = t.eventID ?: ""
        assetType = t.assetType
        eventName = t.eventName

        return this
    }

}
