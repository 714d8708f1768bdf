/*
 * Binds a MessageData conversation into a DirectMessageItemBinding row and wires its taps to
 * ClipCallbacks. query is compared with member and sender ids. Members other than query supply the
 * picture, the name and the userId later passed to onMessage. The last message is bolded when
 * query sent it and it is still unread. The time column shows a clock time for today, a yesterday
 * label, or a formatted date.
 */
package ui.viewholder

import android.content.Context
import android.graphics.Typeface
import androidx.recyclerview.widget.RecyclerView
import app.base2.ShareHelper
import app.callbacks.ClipCallbacks
import app.chat.model.MessageData
import app.databinding.DirectMessageItemBinding
import app.resourceids.StringIds

class DiscoverItemViewHolder(val binding: DirectMessageItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(context: Context?, item: MessageData, position: Int, listener: ClipCallbacks, query: String?) {
        var userId = ""

        // Show the other member of the conversation
        for (user in item.members) {
            // Every member whose id differs from query overwrites the row, so when there are
            // several such members the last one wins.
            if (query != user.userId) {
                // Clearing the image for an empty URL stops a recycled row from showing the
                // previous picture.
                if (user.profileImageUrl.isEmpty()) binding.profileImage.setImageDrawable(null)
                if (user.profileImageUrl.isNotEmpty())
                    if (user.profileImageUrl != ""){
                        binding.profileImage.setImageURI(user.profileImageUrl)
                    }
                binding.nameText.text = user.fullName
                userId = user.userId
            }
        }

        binding.lastMessageText.text = item.lastMessage.message
        // The nullable equals is null-safe, so a null query always takes the normal-weight branch.
        if (query.equals(item.lastMessage.senderUserId) && !item.lastMessage.readStatus) {
            binding.lastMessageText.setTypeface(null, Typeface.BOLD)
        } else {
            binding.lastMessageText.setTypeface(null, Typeface.NORMAL)
        }

        if (ShareHelper.instance.isToday(item.lastMessage.createdAt)) {
            binding.timeText.text = ShareHelper.instance.formatTime(item.lastMessage.createdAt.toString())
        } else if(ShareHelper.instance.isYesterday(item.lastMessage.createdAt)){
            binding.timeText.text = binding.root.context.getString(StringIds.yesterday)
        }else {
            binding.timeText.text = ShareHelper.instance.formatDate(item.lastMessage.createdAt)
        }

        binding.itemLayout.setOnClickListener {
            listener.onItemRemoved(item)
        }

        // Returning true consumes the long press.
        binding.itemLayout.setOnLongClickListener {
            listener.onItemSelected(item,position)
            true
        }

        binding.profileImage.setOnClickListener {
            listener.onMessage(userId)
        }
        binding.nameText.setOnClickListener {
            listener.onMessage(userId)
        }

    }
}
