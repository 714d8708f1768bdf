/*
 * RecyclerView adapter that binds each Emojis item to the emoji_item layout and registers itself
 * as the item's share listener. A share on any row opens the emoji detail page through the
 * navigator. setItems replaces the whole list and redraws every row.
 */
package emoji

import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import app.base.ShareListener
import app.emojis.EmojiNavigator
import app.home.MainNavigator
import com.telvora.R
import com.telvora.repository.models.mapped.Emojis

class EmojiAdapter(
    listOfEmojis: MutableList<Emojis>,
    private val mainNavigator: MainNavigator,
    private val emojiPageNavigator: EmojiNavigator
) : BaseBindingAdapter<Emojis>(), ShareListener {

  /**
   * Each share opens the emoji detail page in main_fragment_container with animation, using the
   * given id and name.
   */
  override fun onShare(playerId: String, playerName: String, isSelected: Boolean) {
    emojiPageNavigator.openEmojiDetail(
        true,
        R.id.main_fragment_container,
        playerId,
        playerName
    )
  }

  /**
   * The constructor's list is stored as is, not copied, so setItems also changes the caller's
   * list.
   */
  private val emojis: MutableList<Emojis> = listOfEmojis

  fun setItems(items: List<Emojis>) {
    emojis.clear()
    emojis.addAll(items)
    notifyDataSetChanged()
  }

  fun getItem(position: Int) = emojis[position]

  override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
    getItem(position)?.let {
      // 52 is the binding's id of the item's viewModel variable
      val bound = holder.binding.setVariable(52, it)
      // Registering the adapter makes share events from this item arrive at onShare.
      it.listener = this
      // Throws IllegalStateException when the layout has no variable with id 52; the listener has
      // already been set by then.
      check(bound) { "Binding ${holder.binding} viewModel variable name should be 'viewModel'" }
      holder.binding.r()
    }
  }

  override fun getItemCount() = emojis.size

  override fun getLayoutForViewType(position: Int) = R.layout.emoji_item
}
