/*
 * Base RecyclerView adapter whose view types are the layout resource IDs themselves, so each view
 * type inflates straight into a BindingViewHolder.
 */
package app.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseBindingAdapter<T> : RecyclerView.Adapter<BindingViewHolder>() {


    /**
     * viewType is the layout ID returned by getLayoutForViewType. attachToParent is false because
     * RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context),
                viewType, parent, false)

        return BindingViewHolder(binding)
    }

    /**
     * Positions that return the same layout share a view type and can reuse each other's holders.
     */
    override fun getItemViewType(position: Int): Int {
        return getLayoutForViewType(position)
    }

    @LayoutRes
    abstract fun getLayoutForViewType(position: Int): Int
}
