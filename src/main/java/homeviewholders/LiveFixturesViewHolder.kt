package homeviewholders

import androidx.databinding.ViewDataBinding
import app.base.BindingViewHolder

/**
 * Holds a live match card of the home tab's top list; HomeAdapter binds its item through the binding.
 */
class LiveFixturesViewHolder(binding: ViewDataBinding) : BindingViewHolder(binding)
