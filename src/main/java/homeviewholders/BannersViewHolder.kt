package homeviewholders

import androidx.databinding.ViewDataBinding
import app.base.BindingViewHolder

/**
 * Holds a banner of the home tab's top list (banners_layout); HomeAdapter binds its item through the binding.
 */
class BannersViewHolder(binding: ViewDataBinding) : BindingViewHolder(binding)
