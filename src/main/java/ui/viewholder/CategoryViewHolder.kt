/*
 * Binds one ChatData message into a CategoryItemBinding row: text, time, a read-status icon and a
 * date header. The header reads today, yesterday or a ShareHelper-formatted date. It is shown only
 * on the first row, or when its formatted date differs from the previous entry in the itemList
 * given to the constructor.
 */
package ui.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base2.ShareHelper
import app.databinding.CategoryItemBinding
import app.resourceids.DrawableIds
import app.resourceids.StringIds
import chat.ChatData

class CategoryViewHolder(val binding: CategoryItemBinding, val itemList: List<ChatData>) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ChatData,position: Int, context: Context?) {

        binding.messageText.text  = item.message

        binding.timeText.text = ShareHelper.instance.formatTime(item.createdAt.toString())

        // Both branches set the icon, so a recycled row never keeps the previous message's read
        // state.
        if (item.read){
            binding.statusIcon.setImageResource(DrawableIds.secondId)
        }else{
            binding.statusIcon.setImageResource(DrawableIds.firstId)
        }

        if (ShareHelper.instance.isToday(item.createdAt)) {
            // With a null context the header text is set to null, which leaves it empty.
            binding.dateText.text = context?.getString(StringIds.today)
        } else if (ShareHelper.instance.isYesterday(item.createdAt)){
            binding.dateText.text = context?.getString(StringIds.yesterday)
        }else {
            binding.dateText.text = ShareHelper.instance.formatDate(item.createdAt)
        }

        // Show or hide date header based on comparison with the previous item
        if (position > 0) {
            val currentDate = ShareHelper.instance.formatDate(item.createdAt)
            val previousDate = ShareHelper.instance.formatDate(itemList[position - 1].createdAt)

            // For example, two messages that format to the same date hide the second row's header.
            // Every branch sets visibility because a recycled row keeps its last value.
            if (currentDate.equals(previousDate, ignoreCase = true)) {
                binding.dateText.visibility = View.GONE
            } else {
                binding.dateText.visibility = View.VISIBLE
            }
        } else {
            binding.dateText.visibility = View.VISIBLE
        }

    }
}
