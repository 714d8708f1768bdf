/*
 * Shows a list of taggable friends in a RecyclerView, each row bound from a TagFriendInfo with
 * avatar, full name, @handle and a tag action label. Rows come from addItems, which appends, or
 * replaceItems, which swaps in the caller's list, and both redraw the whole list. The layout for
 * each new row is picked from the global AppState.isSyncing flag, not from the view type. A click
 * on any row goes to the listener given to setListener, which must be set before the first click.
 */
package app.creator.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding4.ProfileFooterBinding
import app.binding4.ProfileHeaderBinding
import app.common.util.createRoundedButtonGradient
import app.permission.AppState
import app.resources2.StringRes
import tag.friend.TagFriendInfo
import listeners.TagFriendClickListener

class ContentAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set only through setListener; a row click before that throws, because the lateinit property
     * is still unset.
     */
    private lateinit var listener: TagFriendClickListener
    private var items = ArrayList<TagFriendInfo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder: RecyclerView.ViewHolder
        // Every holder made while the flag is true uses the footer layout and the others use the
        // header layout; holders already created keep their layout if the flag later changes.
        if (AppState.isSyncing) {
            val binding = ProfileFooterBinding.inflate(inflater)
            viewHolder = CreatorViewHolder(binding)
        } else {
            val binding = ProfileHeaderBinding.inflate(inflater)
            viewHolder = ItemViewHolder(binding)
        }

        return viewHolder
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val userInfo = items[position]
        if (holder is CreatorViewHolder) {
            holder.bind(items[position], context)
            // The lambda reads items[position] at click time, so it uses the position this holder
            // was bound at.
            holder.itemView.setOnClickListener { listener.onFriendClick(items[position]) }
        } else if (holder is ItemViewHolder) {
            holder.bind(items[position], context)
            holder.itemView.setOnClickListener { listener.onFriendClick(items[position]) }
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addItems(users: List<TagFriendInfo>) {
        items.addAll(users)
        notifyDataSetChanged()

    }

    fun setListener(listener: TagFriendClickListener) {
        this.listener = listener
    }


    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(temp: ArrayList<TagFriendInfo>) {
        // The adapter keeps the caller's list itself, not a copy, so later addItems calls also add
        // to that list.
        items = temp
        notifyDataSetChanged()
    }

    class ItemViewHolder(private val binding: ProfileHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(userInfo: TagFriendInfo, context: Context) {
            binding.imageAvatar.setImageURI(userInfo.profileImageUrl)
            binding.textSecond.text = userInfo.fullName
            binding.textFirst.background = context.createRoundedButtonGradient(50f)
            binding.textThird.text = "@${userInfo.userName}"
            val string = context.getString(StringRes.tag_action)
            binding.textFirst.text = string
        }
    }

    class CreatorViewHolder(private val binding: ProfileFooterBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(userInfo: TagFriendInfo, context: Context) {
            binding.imageAvatar.setImageURI(userInfo.profileImageUrl)
            binding.textFirst.background = context.createRoundedButtonGradient(50f)
            binding.textSecond.text = userInfo.fullName
            binding.textThird.text = "@${userInfo.userName}"
            val string = context.getString(StringRes.tag_action)
            binding.textFirst.text = string
        }
    }
}
