package homeviewholders

import androidx.databinding.ViewDataBinding
import app.base.BindingViewHolder

/**
 * Holds an upcoming match card of the home tab's top list; HomeAdapter binds its item through the binding.
 */
class UpcomingFixturesViewHolder(binding: ViewDataBinding) : BindingViewHolder(binding)
