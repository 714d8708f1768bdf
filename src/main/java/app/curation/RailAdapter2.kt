/*
 * Shows the items of a single rail, picking one row layout and holder for the whole rail from
 * widgetType and routing each item to that holder's bind method. addRailItems fills the list,
 * setUserConfig supplies the view model and config that challenge rows need, and every tap goes to
 * listener.onPageClick with the content type and the full item list. setUserConfig has to run
 * before any challenge row is bound, because its three fields are lateinit.
 */
package app.curation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ImageCardBinding2
import app.binding2.ImageTextBinding3
import app.binding2.ImageTextPairBinding
import app.binding2.RecyclerCardBinding
import app.binding2.SingleTextBinding
import app.binding2.TitleCardBinding
import app.config.ConfigData2
import app.discover2.CategoryViewHolder
import app.discover2.ChallengeViewHolder
import app.discover2.ContentViewHolder
import app.discover2.LikeCountViewHolder
import app.discover2.ProfileViewHolder
import app.discover2.RailTitleViewHolder
import app.listener.HashtagCallbacks
import app.permission.AppState
import app.feed.FeedViewModel
import com.app.usecase.config.ConfigModel
import com.miriria.domain.entities.curation.RailItem
import enums.ItemType

/**
 * Rail Screen Adapter
 * Populates the View under Widget View for rail items
 * e.g Hashtag, 1 line View, 2 line view, banner view
 */
class RailAdapter2(
    private val widgetType: String, private val contentType: String,
    private val context: Context,
    private val listener: HashtagCallbacks
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val railItems = mutableListOf<RailItem>()
    private lateinit var userDataInfo: FeedViewModel
    private lateinit var configResponse: ConfigData2
    private lateinit var configModel: ConfigModel

    /**
     * Bind Rail Data to the View
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // At most one branch matches, since onCreateViewHolder builds exactly one of these holder
        // types; the click handler below is attached whichever holder it is.
        val railItem = railItems[position]
        if (holder is CategoryViewHolder) holder.bind(railItem, position)
        else if(holder is ContentViewHolder) holder.bindContent(railItem, position)
        else if (holder is LikeCountViewHolder) holder.bindLikeCount(railItem, position)
        else if (holder is ProfileViewHolder) holder.bindProfile(railItem, position)
        else if (holder is ChallengeViewHolder) holder.bindChallenge(railItem, position,context,listener,userDataInfo,configResponse,configModel)
        else if (holder is RailTitleViewHolder) holder.bindRailTitle(railItem, position)
        // The position is read when the tap happens, not when the row was bound, so it matches the
        // row's current place in the adapter; railItem is the one captured at bind time.
        holder.itemView.setOnClickListener {
            listener.onPageClick( holder.bindingAdapterPosition, railItem,contentType,railItems)
        }
    }

    // onCreateViewHolder method
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types 2, 3, 4 and 6 have their own layouts; anything else, including 5 for BANNER and 1
        // for other widget types, falls through to the category layout.
        return when (viewType) {
            2 -> {
                val binding = TitleCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProfileViewHolder(binding)
            }

            3 -> {
                // The syncing flag is read when the holder is created, so holders made earlier
                // keep their layout even after the flag changes.
                if(AppState.isSyncing) {
                    val binding =
                        ImageTextPairBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    LikeCountViewHolder(binding)
                }else{
                    val binding =
                        ImageCardBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
                    ContentViewHolder(binding)
                }
            }

            4 -> {
                val binding =
                    SingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RailTitleViewHolder(binding)
            }
            6 -> {
                val binding =
                    RecyclerCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ChallengeViewHolder(binding)
            }

            else -> {
                val binding =
                    ImageTextBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
                CategoryViewHolder(binding)
            }
        }
    }

    /**
     * Assign user and configuration data to the variables
     */
    fun setUserConfig(userData: FeedViewModel, config: ConfigData2, configModelData: ConfigModel){
        userDataInfo = userData
        configResponse = config
        configModel = configModelData
    }

    /**
     * Add rail items to the list
     */
    fun addRailItems(railitem: List<RailItem>){
        // Appends after any existing items; this method sends no change notification.
        railItems.addAll(railitem)
    }

    /**
     * Returns rail item count
     */
    override fun getItemCount(): Int = railItems.size

    /**
     * Returns view type based on widget type
     */
    override fun getItemViewType(position: Int): Int {
        // The result depends only on widgetType, not on position, so every row shares one view
        // type; e.g. a VIDEO rail returns 3 for each position.
        return if (widgetType == ItemType.TOW_LINE_CIRCULAR.label) 2
        else if (widgetType == ItemType.BANNER.label) 5
        else if (widgetType == ItemType.VIDEO.label) 3
        else if (widgetType == ItemType.CHALLENGE.label) 6
        else if (widgetType == ItemType.HASHTAG.label) 4
        else 1
    }
}
