package app.ui.notifications.holders

import androidx.databinding.ViewDataBinding
import app.base.BindingViewHolder

/**
 * The row holder NotificationSettingsAdapter makes for each notification setting; the adapter sets
 * the row's variable and switch listener through the binding it keeps.
 */
class NotificationSettingViewHolder(binding: ViewDataBinding) : BindingViewHolder(binding)
