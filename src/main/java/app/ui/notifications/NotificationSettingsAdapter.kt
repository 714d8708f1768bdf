/*
 * Shows notification settings as a RecyclerView list, binding each NotificationSettings entry to a
 * data-binding row and reporting switch changes to a SettingClickListener. The adapter keeps the
 * list passed to it and changes it in place: updateSettings replaces its contents, and binding
 * marks alternate rows. setClickListener must run before any switch is toggled.
 */
package app.ui.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import app.di.providers.LandingPageNavigator
import app.setup.ViewIds
import app.ui.notifications.holders.NotificationSettingViewHolder
import com.telvora.BR
import com.telvora.R
import com.telvora.repository.models.mapped.NotificationSettings

class NotificationSettingsAdapter constructor(
    private val settingsList: MutableList<NotificationSettings>,
    private val landingPageNavigator: LandingPageNavigator
) :
    BaseBindingAdapter<NotificationSettings>() {

    /**
     * This is lateinit, so a toggle that arrives before setClickListener throws
     * UninitializedPropertyAccessException.
     */
    lateinit var settingsClickListener: SettingClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // viewType is used directly as the layout resource to inflate, and the row is not attached
        // to parent.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater, viewType, parent, false
        )
        return NotificationSettingViewHolder(binding)
    }

    private fun onSettingToggled(
        position: Int, button: CompoundButton,
        isChecked: Boolean
    ) {
        settingsClickListener.onSettingChanged(settingsList[position], isChecked)
    }

    fun getItem(position: Int): Any {
        return settingsList[position]
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
       val obj = getItem(position)
        if (obj != null) {
            var handled = false
            handled = handled || holder.binding.setVariable(BR.viewModel, obj)
            // The listener captures the position at bind time. The switch must exist in the row,
            // or the !! throws.
            holder.itemView.findViewById<SwitchCompat>(ViewIds.settingsSwitch)!!
                .setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { button, sb ->
                    onSettingToggled(
                        position,
                        button,
                        sb
                    )
                })
            // Flags odd positions: position 1 gives even = true, and position 0 gives false.
            settingsList[position].even = position % 2 != 0
            // setVariable returns false when the layout has no viewModel variable, and that
            // mismatch is treated as fatal.
            if (!handled) {
                throw IllegalStateException("Binding " + holder.binding + " viewModel variable name should be 'viewModel'")
            }
            holder.binding.executePendingBindings()
        }
    }

    override fun getLayoutForViewType(viewType: Int): Int {
        return R.layout.notification_settings_item
    }

    override fun getItemCount(): Int {
        return settingsList.size
    }

    fun setClickListener(callBack: SettingClickListener) {
        settingsClickListener = callBack
    }

    /**
     * Replaces the held list in place and redraws every row, because no diff is computed.
     */
    fun updateSettings(items: List<NotificationSettings>) {
        settingsList.clear()
        settingsList.addAll(items)
        notifyDataSetChanged()
    }

    interface SettingClickListener {
        fun onSettingChanged(notificationSettings: NotificationSettings, isEnabled: Boolean)
    }
}
