/*
 * Supplies the dropdown rows of a suggestion list that can mix hashtag suggestions and people to
 * mention. getCount and getItem read displayItems instead of the ArrayAdapter's own list, so
 * displayItems decides what is shown. It starts as a copy of the constructor list and changes
 * through setItems and clearItems. getView draws a hashtag as a #title row with its video count
 * and a TagFriendInfo through ContentAdapter's holders, and both kinds report taps by position to
 * onItemClickListener.
 */
package app.creator.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.autosuggest.AutoSuggestionHashtagItem
import app.binding4.ProfileFooterBinding
import app.binding4.ProfileHeaderBinding
import app.binding4.SimpleTextBinding
import app.permission.AppState
import app.resources2.DrawableRes
import app.resources2.ViewIds
import listeners.OnItemClickListener
import tag.friend.TagFriendInfo
import java.text.MessageFormat

class ItemAdapter(
    context: Context,
    resource: Int,
    textViewResourceId: Int,
    private val items: ArrayList<Any>,
    private val onItemClickListener: OnItemClickListener
) : ArrayAdapter<Any>(context, resource, textViewResourceId, items) {


    private val displayItems: ArrayList<Any> = ArrayList(items)

    fun setItems(list: ArrayList<Any>) {
        // The caller's list is copied in, so later changes to it show up only when setItems is
        // called again.
        displayItems.clear()
        displayItems.addAll(list)
        notifyDataSetChanged()
    }

    fun clearItems() {
        displayItems.clear()
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return displayItems.size
    }

    override fun getItem(position: Int): Any {
        return displayItems[position]
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables", "NewApi")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var v = convertView
        var rootLayout: ConstraintLayout? = null

        // A new row is inflated only when there is no recycled hashtag row to reuse.
        if (v == null || v.findViewById<TextView>(ViewIds.hashtag_name) == null) {
            val binding = SimpleTextBinding.inflate(
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                parent,
                false
            )
            v = binding.root
        }

        val item = displayItems[position]
        if (item is AutoSuggestionHashtagItem) {

            val id = v.findViewById<TextView>(ViewIds.hashtag_name)!!

            val videoCount = v.findViewById<TextView>(ViewIds.plus_saw_creator_count)!!
            rootLayout = v.findViewById(ViewIds.hashtag_item_root)
            // Clears any compound drawables that a reused row may still carry.
            id.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            id.text = MessageFormat.format("#{0}", item.title)
            videoCount.text = item.videoCount.toString()
            val drawable = DrawableRes.ic_video_count
            // Set the drawable to the left
            videoCount.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
        } else if (item is TagFriendInfo) {
            // A person to mention is drawn as the tag-people list draws a person (ContentAdapter's rows).
            val inflater = LayoutInflater.from(context)
            v = if (AppState.isSyncing) {
                // A fresh row is inflated for every person, so convertView is not reused for these
                // rows, and the holder's bind runs at once with this adapter's context.
                ProfileFooterBinding.inflate(inflater).also { ContentAdapter.CreatorViewHolder(it).bind(item, context) }.root
            } else {
                ProfileHeaderBinding.inflate(inflater).also { ContentAdapter.ItemViewHolder(it).bind(item, context) }.root
            }
            // position is captured now, so a tap reports the index into displayItems as it stood
            // when this row was drawn.
            v.setOnClickListener { onItemClickListener.onItemClick(position) }
        }
        // rootLayout stays null for items that are not hashtag suggestions; a person's row has its own listener.
        rootLayout?.setOnClickListener { onItemClickListener.onItemClick(position) }
        return v
    }
}
