/*
 * Binds one ChatData message into a ConversationHeaderBinding row, using the caller's userFullName
 * and imageUrl for the sender. It fills in the text, the time and a header that reads today,
 * yesterday or a formatted date. The header is hidden when the previous entry in itemList has the
 * same formatted date. Taps on the picture or the name pass the message's senderUserId to
 * ClipCallbacks.onMessage.
 */
package ui.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base2.ShareHelper
import app.callbacks.ClipCallbacks
import app.databinding.ConversationHeaderBinding
import app.resourceids.StringIds
import chat.ChatData

class UserItemViewHolder(val binding: ConversationHeaderBinding, val itemList: List<ChatData>) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ChatData, position: Int, context: Context?, imageUrl: String?, listener: ClipCallbacks, userFullName: String) {

        binding.messageText.text = item.message
        binding.nameText.text  = userFullName
        // imageUrl is applied as given on every bind, so each row shows whatever the caller
        // passes.
        binding.profileImage.setImageURI(imageUrl)

        binding.timeText.text = ShareHelper.instance.formatTime(item.createdAt.toString())

        if (ShareHelper.instance.isToday(item.createdAt)) {
            binding.dateText.text = binding.root.context.getString(StringIds.today)
        } else if (ShareHelper.instance.isYesterday(item.createdAt)){
            binding.dateText.text = binding.root.context.getString(StringIds.yesterday)
        }else {
            binding.dateText.text = ShareHelper.instance.formatDate(item.createdAt)
        }

        // Show or hide date header based on comparison with the previous item
        if (position > 0) {
            val currentDate = ShareHelper.instance.formatDate(item.createdAt)
            val previousDate = ShareHelper.instance.formatDate(itemList[position - 1].createdAt)

            // Visibility is set in every branch because a recycled row keeps its last value.
            if (currentDate.equals(previousDate, ignoreCase = true)) {
                binding.dateText.visibility = View.GONE
            } else {
                binding.dateText.visibility = View.VISIBLE
            }
        } else {
            binding.dateText.visibility = View.VISIBLE
        }


        binding.profileImage.setOnClickListener {
            listener.onMessage(item.senderUserId)
        }

        binding.nameText.setOnClickListener {
            listener.onMessage(item.senderUserId)
        }

    }
}
