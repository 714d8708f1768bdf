/*
 * Binds a NotificationRailItem into a promo card. It picks an avatar or a thumbnail image, builds
 * a subtitle of relative time and day-month date, shades the background by read state, and sets
 * the icon and the avatar or text layout from assetType. A click first switches the card to the
 * default (read) background and then passes the position to NotificationListener. That goes to
 * onRailItemClick, or to onNotificationItemClick for events marked "inactive".
 */
package notifications2

import android.content.Context
import android.graphics.Color
import android.text.format.DateFormat
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base2.TimeAgoFormatter
import app.comment2.NotificationRailItem
import app.common.util.getDefaultColor
import app.common.util.getDisableBackgroundColor
import app.ui.binding2.PromoCardBinding
import icons.NotificationIcons
import notification.listener.NotificationListener
import java.util.Calendar
import java.util.Locale

class NotificationViewHolder(
    val context: Context,
    val binding: PromoCardBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Uses the same default color as a read item, so the card looks read at once, without waiting
     * for a rebind.
     */
    private fun onNotificationClick(
        notificationListener: NotificationListener, position: Int
    ) {
        binding.contentLayout.setBackgroundColor(Color.parseColor(context.getDefaultColor()))
        notificationListener.onNotificationItemClick(position)
    }

    private fun onRailItemClick(
        railItem: NotificationRailItem, position: Int, notificationListener: NotificationListener
    ) {
        binding.contentLayout.setBackgroundColor(Color.parseColor(context.getDefaultColor()))
        notificationListener.onRailItemClick(railItem, position)

    }


    fun bindRailItem(
        railItem: NotificationRailItem,
        position: Int,
        notificationListener: NotificationListener
    ) {
        // Resets the avatar's background and visibility and hides innerLayout on every bind,
        // because the "text" branch below changes all three. Without this, a recycled holder would
        // keep the text layout.
        binding.apply {
            imageAvatar.background = null
            imageAvatar.visibility = View.VISIBLE
            innerLayout.visibility = View.GONE
            if (!railItem.assetType.isBlank()) {
                // This match is case-sensitive, unlike the later assetType checks. A "user" item
                // shows the acting user's profile image and clears imageIcon, but only when that
                // image URI is not blank.
                if (railItem.assetType == "user") {
                    if (!railItem.actingUserProfileImage.isBlank()) {
                        imageAvatar.setImageURI(railItem.actingUserProfileImage)
                        imageIcon.setImageDrawable(null)
                    }
                }else {
                    if (!railItem.videoThumbnail.isBlank()){
                        imageAvatar.setImageURI(railItem.videoThumbnail)
                    }

                }
            }
        }

        binding.apply {
            val createdAt = railItem.createdAt
            val calendar = Calendar.getInstance(Locale.getDefault())
            // createdAt must be epoch milliseconds in text form, because toLong throws
            // NumberFormatException on any other value.
            calendar.timeInMillis = createdAt.toLong()
            // The pattern gives a two-digit day and a short month name in the default locale, for
            // example "05 Mar".
            val date = DateFormat.format("dd MMM", calendar).toString()
            val time = createdAt.toLongOrNull()?.let { millis ->
                TimeAgoFormatter.formatRelativeTime(millis)
            }
            subtitleText.text = "$time | $date"
            titleText.text = railItem.description

            // Only the exact string "1" counts as read. Any other value, including an empty one,
            // gets the disabled background color.
            if (railItem.isRead == "1") {
                contentLayout.setBackgroundColor(Color.parseColor(context.getDefaultColor()))
            } else {
                contentLayout.setBackgroundColor(Color.parseColor(context.getDisableBackgroundColor()))
            }

            cardView.setOnClickListener {
                onRailItemClick(
                    railItem, position, notificationListener
                )
            }

            // Inactive notifications replace the rail item click handler
            if (railItem.event == "inactive") {
                cardView.setOnClickListener {
                    onNotificationClick(notificationListener, position)
                }
            }

            // Case is ignored here. A value that matches none of these branches, such as "user",
            // leaves imageIcon as it was set above or as the recycled view held it.
            if(railItem.assetType.isNotEmpty())
            {

                val assetType =  railItem.assetType
                if (assetType.equals("multi", ignoreCase = true))
                {
                    imageIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context,NotificationIcons.MULTI))
                    imageAvatar.visibility = View.VISIBLE
                    innerLayout.visibility = View.GONE
                }
                else if(assetType.equals("video", ignoreCase = true))
                {
                    imageIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context,NotificationIcons.VIDEO))
                    imageAvatar.visibility = View.VISIBLE
                    innerLayout.visibility = View.GONE
                }
                else if(assetType.equals("image", ignoreCase = true) || assetType.equals("gif",ignoreCase = true))
                {
                    imageIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context,NotificationIcons.IMAGE))
                    imageAvatar.visibility = View.VISIBLE
                    innerLayout.visibility = View.GONE
                }
                else if(assetType.equals("text", ignoreCase = true))
                {
                    imageIcon.setImageDrawable(null)
                    // The "text" branch shows the TEXT drawable as the avatar's background, hides
                    // the avatar and shows innerLayout. The reset at the top of bindRailItem
                    // undoes this on the next bind.
                    imageAvatar.background =ContextCompat.getDrawable(binding.root.context,NotificationIcons.TEXT)
                    imageAvatar.visibility = View.GONE
                    innerLayout.visibility = View.VISIBLE
                }
            }
        }
    }


}
