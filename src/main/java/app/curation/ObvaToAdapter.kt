package app.curation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.RecyclerCardBinding
import app.common.util.createRoundedButtonGradient
import app.common.util.resolveUgcType
import app.config.ConfigData2
import app.discover3.HashtagCard
import app.feed.FeedViewModel
import app.listener.HashtagCallbacks
import app.ugc.UgcLayoutType
import com.app.usecase.config.ConfigModel

/**
 * The challenges discover search finds (its first tab's challenge rail, isRail, and its challenges
 * tab): each challenge's card with its picture, #title and video count, and its join button where
 * the project opens the full community to the user (resolveUgcType). A tap on the card opens the
 * challenge by its hashtag id (onHashtagSelected); the join button goes by its title
 * (onSuggestionClick), as the curated challenge rail's cards do (ChallengeViewHolder).
 */
class ObvaToAdapter(
    items: List<HashtagCard>,
    private val context: Context,
    private val isRail: Boolean,
    private val userDataInfo: FeedViewModel,
    private val configData: ConfigData2,
    private val configModel: ConfigModel
) : RecyclerView.Adapter<ObvaToAdapter.CardHolder>() {

    /** The rail's form: made empty, filled by setItems once the search answers. */
    constructor(
        context: Context,
        isRail: Boolean,
        userDataInfo: FeedViewModel,
        configData: ConfigData2,
        configModel: ConfigModel
    ) : this(emptyList(), context, isRail, userDataInfo, configData, configModel)

    private val cards = items.toMutableList()
    private var listener: HashtagCallbacks? = null

    class CardHolder(val binding: RecyclerCardBinding) : RecyclerView.ViewHolder(binding.root)

    fun setClickListener(clickListener: HashtagCallbacks) {
        listener = clickListener
    }

    fun setItems(newItems: List<HashtagCard>) {
        cards.clear()
        cards.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder {
        val binding = RecyclerCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The rail scrolls sideways, so its cards keep their width; the tab's list fills the width.
        if (!isRail) binding.root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        return CardHolder(binding)
    }

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val card = cards[position]
        holder.binding.apply {
            val image = card.backgroundImage.ifEmpty { card.image }
            photoView.setImageURI(image.ifEmpty { null })
            subtitleView.text = "#" + card.title
            captionView.text = card.videoCount.toString()
            titleView.background = context.createRoundedButtonGradient(50f)
            titleView.visibility = when (resolveUgcType(configData, configModel, userDataInfo)) {
                UgcLayoutType.FULL_UGC -> View.VISIBLE
                else -> View.GONE
            }
            titleView.setOnClickListener { listener?.onSuggestionClick(holder.bindingAdapterPosition, card.title) }
            cardView.setOnClickListener { listener?.onHashtagSelected(holder.bindingAdapterPosition, card.hashtagId) }
        }
    }

    override fun getItemCount(): Int = cards.size
}
