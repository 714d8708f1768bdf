package app.curation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AdBannerBinding
import app.binding2.RecyclerTextBinding2
import app.config.ConfigData2
import app.discover2.AdViewHolder
import app.discover2.RailViewHolder2
import app.listener.HashtagCallbacks
import app.feed.FeedViewModel
import com.app.usecase.config.ConfigModel
import com.miriria.domain.entities.curation.WidgetData
import enums.AddType

/***
 * Widget Screen Adapter
 * Populates the View for widget list items e.g Suggestions, search, for you, group
 */
class WidgetAdapter(
    private val context: Context, private val userDataInfo: FeedViewModel,
    private val configModel: ConfigModel,
    private val configStorage: ConfigData2
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set through setDiscoverClickListener before any rail row is bound. RailViewHolder2 receives
     * it at bind time.
     */
    lateinit var listener: HashtagCallbacks

    private val widgets = mutableListOf<WidgetData>()

    /**
     * Bind Widget list items with UI View
     * Rail Item: Suggestions items, e.g. Hashtag, creators, user
     * Ad View Item
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rail rows get their widget plus the whole widget list. Ad rows read only configuration,
        // never widgets[position].
        when (holder) {
            // Bind widget data with the view based on view type
            is RailViewHolder2 -> {
                val dataStore = widgets[position]
                holder.bindRail(
                    context, dataStore, position, listener, widgets, userDataInfo,
                    configModel, configStorage
                )
            }

            is AdViewHolder -> {
                holder.bindAd(context, configStorage)
            }

            else -> {
                // Only the two holder types created below can reach here.
                throw IllegalArgumentException()
            }

        }
    }

    /**
     * Creates new ViewHolder based on item viewType
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view types come from getItemViewType: 1 for a rail, 3 for a banner ad.
        return when (viewType) {
            1 -> {
                val binding = RecyclerTextBinding2.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                RailViewHolder2(binding)
            }

            3 -> {
                val binding = AdBannerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                AdViewHolder(binding)
            }

            else -> {
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    /**
     * Add/Update widget data
     */
    fun addData(newWidgets: List<WidgetData>) {
        // An empty batch changes nothing and triggers no refresh.
        if (newWidgets.isNotEmpty()) {
            widgets.addAll(newWidgets)
            // Appends to the existing widgets, then redraws every row.
            notifyDataSetChanged()
        }
    }

    fun isWidgetsEmpty(): Boolean = widgets.isEmpty()

    fun setDiscoverClickListener(discoverClickListener: HashtagCallbacks) {
        listener = discoverClickListener
    }

    /**
     * Returns item size
     */
    override fun getItemCount() = widgets.size

    /**
     * Returns view type based on the widget's ad type
     */
    override fun getItemViewType(position: Int): Int {
        // A widget whose viewType equals the banner ad value becomes an ad row (3). Every other
        // widget becomes a rail row (1).
        val viewType = if (widgets[position].viewType == AddType.BannerAddType.value) {
            3
        } else {
            1
        }
        return viewType
    }
}
