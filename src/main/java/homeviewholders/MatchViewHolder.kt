package homeviewholders

import androidx.databinding.ViewDataBinding
import app.base.BindingViewHolder

/**
 * Holds a recent match card of the home tab's top list (home_recent_fixtures_item); HomeAdapter binds its item through the binding.
 */
class MatchViewHolder(binding: ViewDataBinding) : BindingViewHolder(binding)
