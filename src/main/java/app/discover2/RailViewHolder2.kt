/*
 * Binds one horizontal rail. It sets the rail name, chooses a layout manager from widget.type,
 * creates a new RailAdapter2 for the widget and hands it the items and the user config. The
 * firstText header is hidden by default and shown only for CHALLENGE and HASHTAG rails, where a
 * tap goes through onWidgetClick to the shared HashtagCallbacks with the whole WidgetData.
 */
package app.discover2

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.RecyclerTextBinding2
import app.config.ConfigData2
import app.curation.RailAdapter2
import com.app.usecase.config.ConfigModel
import com.miriria.domain.entities.curation.WidgetData
import enums.ItemType
import app.listener.HashtagCallbacks
import app.feed.FeedViewModel

class RailViewHolder2(val binding: RecyclerTextBinding2) :
    RecyclerView.ViewHolder(binding.getRoot()) {

    var listener: HashtagCallbacks? = null
    var layoutManager: LinearLayoutManager? = null
    /**
     * Rebuilt on every bind, so a recycled holder never reuses the previous rail's adapter or
     * items.
     */
    lateinit var railAdapter: RailAdapter2

    public fun bindRail(
        context: Context,
        widget: WidgetData,
        position: Int,
        listener: HashtagCallbacks,
        widgetData: List<WidgetData>,
        userDataInfo: FeedViewModel,
        configModel: ConfigModel,
        configData: ConfigData2

    ) {
        this.listener = listener

        binding.apply {
            val items = widget.data
            secondText.text = widget.railName
            // Reset to visible first so a holder hidden for an empty challenge rail shows again
            // when reused for another rail.
            root.visibility = View.VISIBLE
            firstText.visibility = View.GONE
            firstText.setOnClickListener {
                onWidgetClick(listener, position, widget, it)
            }
            if (widget.type == ItemType.TOW_LINE_CIRCULAR.label) {
                // With HORIZONTAL orientation the span count of 2 is the number of rows, giving a
                // two-row grid that scrolls sideways.
                layoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
            } else if (widget.type == ItemType.CHALLENGE.label) {
                firstText.visibility = View.VISIBLE
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

                // Only challenge rails are hidden when they have no data; other rail types stay
                // visible even with an empty list.
                if (widget.data.isEmpty()) {
                    root.visibility = View.GONE
                } else {
                    root.visibility = View.VISIBLE
                }
            } else if (widget.type == ItemType.VIDEO.label
                || widget.type == ItemType.BANNER.label
            ) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            } else if (widget.type == ItemType.HASHTAG.label) {
                firstText.visibility = View.VISIBLE
                layoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
            } else {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }

            railAdapter = RailAdapter2(widget.type, widget.contentType, context, listener)

            // Every branch above assigns a layout manager, so this block runs on each bind; the
            // adapter is attached to the list before the items and config are passed to it.
            layoutManager?.let {
                binding.list.layoutManager = it
                binding.list.adapter = railAdapter
                railAdapter!!.addRailItems(items)
                railAdapter!!.setUserConfig(userDataInfo, configData, configModel)

            }
        }


    }

    companion object {
        fun onWidgetClick(
            listener: HashtagCallbacks,
            position: Int,
            item: WidgetData,
            view: View
        ) {
            listener.onWidgetClick(position, item);
        }
    }

}
