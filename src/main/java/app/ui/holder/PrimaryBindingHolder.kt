/*
 * A BindingViewHolder subclass that adds no behavior to the binding it wraps.
 */
package app.ui.holder

import androidx.databinding.ViewDataBinding
import app.base.BindingViewHolder

class PrimaryBindingHolder(binding: ViewDataBinding) : BindingViewHolder(binding)
