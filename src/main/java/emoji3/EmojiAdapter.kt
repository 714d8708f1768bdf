package emoji3

import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import app.base.ShareListener
import com.telvora.R
import com.telvora.repository.models.mapped.EmojiItem

class EmojiAdapter(private val listOfEmojis: MutableList<EmojiItem>)
    : BaseBindingAdapter<EmojiItem>(), ShareListener {

    private var listener: ShareListener? = null

    /**
     * Forwards to the outer listener; does nothing while none is set.
     */
    override fun onShare(playerName: String, imagePath: String, flag: Boolean) {
        listener?.onShare(playerName,imagePath,flag)
    }


    /**
     * Any viewType other than 0, 1 or 2 falls back to the detail item layout.
     */
    override fun getLayoutForViewType(position: Int): Int {

        val viewType: Int=listOfEmojis[position].viewType
        return when (viewType) {
            0 -> {
                R.layout.emoji_detail_header
            }
            1 -> {
                R.layout.emoji_detail_item
            }
            2 -> {
                R.layout.emoji_sticker_item
            }
            else -> {
                R.layout.emoji_detail_item
            }
        }
    }

    /**
     * The constructor's list is cleared and refilled in place, so the caller's list changes too.
     */
    override fun replaceItems(items: List<EmojiItem>) {
        listOfEmojis.clear()
        listOfEmojis.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Any? {
        return listOfEmojis[position]
    }

    fun setListener4(listener: ShareListener?) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val obj = getItem(position)
        // Each bound item reports shares to this adapter, which passes them on.
        obj?.let {
            (obj as EmojiItem).setListener(this)
            // 52 is the binding id of the "viewModel" variable
            if (!holder.binding.R(52, obj)) {
                throw IllegalStateException("Binding " + holder.binding + " viewModel variable name should be 'viewModel'")
            }
            holder.binding.r()
        }
    }

    override fun getItemCount(): Int {
        return listOfEmojis.size
    }

}
