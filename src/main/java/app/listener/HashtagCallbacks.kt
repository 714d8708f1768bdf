package app.listener

import app.client.model.VideoInfo
import com.miriria.domain.entities.curation.RailItem
import com.miriria.domain.entities.curation.WidgetData

/**
 * What discover's lists report to their screen: a hashtag, a suggestion or query, a video, a user, a rail page or widget
 * tapped. The challenge cards (ChallengeViewHolder, ObvaToAdapter) report a tap on the card as onHashtagSelected (the
 * challenge's hashtag id) and a tap on their join button as onSuggestionClick (its title); a challenge card's video as
 * onHashtagClick (the hashtag id); a rail's item as onPageClick and a rail's see-all as onWidgetClick.
 */
interface HashtagCallbacks {
    fun onHashtagSelected(position: Int, hashtag: String)

    fun onHashtagClick(position: Int, hashtag: String)

    fun onSuggestionClick(position: Int, data: String)

    fun onQueryClick(position: Int, data: String)

    fun onItemClick(position: Int, data: VideoInfo, wIndex: Int)

    fun onUserClick(position: Int, userId: String)

    fun onPageClick(position: Int, data: RailItem, contentType: String, listOfRail: List<RailItem>)

    fun onWidgetClick(position: Int, data: WidgetData)
}
