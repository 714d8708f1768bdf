/*
 * Lets a layout's settingsList attribute push a list into the RecyclerView's
 * NotificationSettingsAdapter; with no adapter, or one of another type, the as? cast yields null
 * and nothing happens.
 */
package app.notificationsettings

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telvora.repository.models.mapped.NotificationSettings
import app.ui.notifications.NotificationSettingsAdapter

@BindingAdapter("settingsList")
fun bindSettingsList(recyclerView: RecyclerView, settingsList: List<NotificationSettings>) {
    (recyclerView.adapter as? NotificationSettingsAdapter)?.updateSettings(settingsList)
}
