/*
 * Another BindingViewHolder subclass adding nothing to the base holder's binding.
 */
package app.ui.holder

import androidx.databinding.ViewDataBinding
import app.base.BindingViewHolder

class SecondaryBindingHolder(binding: ViewDataBinding) : BindingViewHolder(binding)
