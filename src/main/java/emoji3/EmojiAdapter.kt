package emoji3

import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import app.base.ShareListener
import com.telvora.R
import com.telvora.repository.models.mapped.EmojiItem
import listeners.EmojiListener

/**
 * The emoji detail list of the Kotlin screen set (emoji2.EmojiDetailFragment, filled by the
 * emoji-list binding adapter through replaceItems): a header row per section, the player's emojis
 * and stickers in their own row layouts. A row's save or share tap goes to the screen's
 * ShareListener. Used by EmojiModule, EmojiBindings and EmojiDetailFragment.
 */
class EmojiAdapter(private val emojis: MutableList<EmojiItem>) : BaseBindingAdapter<EmojiItem>(), EmojiListener {

    var listener: ShareListener? = null

    /** View type 0 is a section header, 2 a sticker, any other an emoji. */
    override fun getLayoutForViewType(position: Int): Int = when (emojis[position].viewType) {
        0 -> R.layout.emoji_detail_header
        2 -> R.layout.emoji_sticker_item
        else -> R.layout.emoji_detail_item
    }

    override fun getItemCount(): Int = emojis.size

    fun replaceItems(items: List<EmojiItem>) {
        emojis.clear()
        emojis.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = emojis[position]
        item.listener = this
        if (!holder.binding.setVariable(com.telvora.BR.viewModel, item)) {
            throw IllegalStateException("Binding ${holder.binding} viewModel variable name should be 'viewModel'")
        }
        holder.binding.executePendingBindings()
    }

    override fun onItemClick(name: String, path: String, share: Boolean) {
        listener?.onShare(name, path, share)
    }
}
