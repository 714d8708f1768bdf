/*
 * Lists named filters as image cards and reports which one was tapped. Names and images are
 * parallel collections read at the same position. filterNames must therefore hold at least as many
 * entries as filterImages, whose size sets the row count.
 */
package app.creator.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding4.CardItemBinding
import app.cover.FilterListener
import app.resources2.ViewIds

internal class FilterAdapter constructor(
    private var filterNames: Array<CharSequence>,

    var listener: FilterListener,
    var filterImages: ArrayList<*>,
) :
    RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {
    var selectedPosition = -1

    override fun onBindViewHolder(viewHolder: FilterViewHolder, position: Int) {
        viewHolder.bind(filterNames[position])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): FilterViewHolder {
        val item = CardItemBinding.inflate(
            LayoutInflater.from(
                viewGroup.context
            )
        )
        return FilterViewHolder(item)
    }


    override fun getItemCount(): Int {
        return filterImages.size
    }

    inner class FilterViewHolder(private val binding: CardItemBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        fun bind(name: CharSequence) {
            // Each element of filterImages is cast to Int and used as a drawable resource id, so
            // an element that is not an Int throws here.
            binding.imageView.setImageResource((filterImages[adapterPosition]) as Int)
            binding.contentLayout.setOnClickListener(this)
            binding.labelText.text = name.toString()
            if (selectedPosition == adapterPosition) {
            }

        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onClick(view: View?) {
            when (view?.id) {
                ViewIds.content_layout -> {
                    listener.onFilterSelected(view, adapterPosition, filterNames)
                    // After the listener gets the tapped position and all the names, every row is
                    // rebound.
                    notifyDataSetChanged()
                }
            }


        }

    }
}
