/*
 * Binds one challenge card in a rail. It fills a cover photo, a "#"-prefixed title and the video
 * count from item.challenge, then nests a three-column grid of that challenge's videos through a
 * new VideoListAdapter. Two click targets reach the shared HashtagCallbacks through the companion
 * functions: the title view reports the item's displayName as a suggestion, and the card reports
 * the challenge hashtagId. Whether the title view shows at all depends on the layout type that
 * resolveUgcType derives from the two config objects and the FeedViewModel.
 */
package app.discover2

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.RecyclerCardBinding
import app.common.util.createRoundedButtonGradient
import app.common.util.resolveUgcType
import app.config.ConfigData2
import app.curation.VideoListAdapter
import com.app.usecase.config.ConfigModel
import com.miriria.domain.entities.curation.RailItem
import app.listener.HashtagCallbacks
import app.ugc.UgcLayoutType
import app.feed.FeedViewModel

class ChallengeViewHolder(val binding: RecyclerCardBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * Passes the adapter position and the challenge hashtagId, not the rail item's
         * displayName, to onHashtagSelected; the view argument is not read.
         */
        fun onHashtagClick(
            item: RailItem,
            listener: HashtagCallbacks,
            position: Int,
            view: View
        ) {
            listener.onHashtagSelected(position, item.challenge.hashtagId)
        }

        fun onChallengeClick(
            listener: HashtagCallbacks,
            position: Int,
            item: RailItem,
            view: View
        ) {
            listener.onSuggestionClick(position, item.displayName)
        }
    }

    @SuppressLint("SetTextI18n")
    public fun bindChallenge(
        item: RailItem,
        position: Int,
        context: Context?,
        listener: HashtagCallbacks,
        userDataInfo: FeedViewModel,
        configResponse: ConfigData2,
        configModel:ConfigModel
    ) {
        // Without a context no drawable is built, so the title view's background is set to null
        // rather than kept from an earlier bind.
        val background = if(context!=null)context.createRoundedButtonGradient(
            50f,
            ) else null;

        binding.titleView.background=background

        val videos = item.challenge.videos
        val imageUrl = item.challenge.backgroundImage
        val title = item.challenge.title
        if (imageUrl.isNotEmpty()) {
            binding.photoView.setImageURI(imageUrl)
        }
        if (title.isNotEmpty()) {
            // A title of "dance" shows as "#dance"; an empty title skips this assignment.
            binding.subtitleView.text = "#" + title
        }

        binding.captionView.text = item.challenge.videoCount.toString()


        val adapter = VideoListAdapter(videos, item.challenge.hashtagId)
        val view = binding.titleView
        // Only FULL_UGC shows the title view, which is also the suggestion click target set below;
        // every other layout type hides it with GONE.
        when (resolveUgcType(configResponse,configModel, userDataInfo)) {
            UgcLayoutType.FULL_UGC -> view.visibility = View.VISIBLE
            else -> view.visibility = View.GONE
        }

        adapter.setClickListener(listener)
        val layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.titleView.setOnClickListener{onChallengeClick(listener,position,item,it)}
        binding.cardView.setOnClickListener { onHashtagClick(item,listener,position,it) }
    }

}
