/*
 * Opens a deep-linked screen when an item in a discover fragment's auto-suggestion list is tapped.
 * The tapped entry is looked up by position in the adapter's items, and its runtime type picks the
 * route: video items open a video link, and hashtag items open a challenge or hashtag link. Each
 * link is read from string resources, expanded with the fragment's config, parsed into a Uri and
 * launched as a new-task ACTION_VIEW intent. The target screen receives its context through
 * extras.
 */
package app.discover

import android.content.Intent
import android.net.Uri
import app.analytics2.prefixWithPackage
import app.client.model.VideoInfo
import app.discover.analytics.AppStringUtils
import app.discover.analytics.IntentUtils
import listeners.OnItemClickListener
import app.permission.AppState
import app.video2.HashtagItem
import com.miriria.discover.fragment.DiscoverFragment
import res.StringRes

class DiscoverItemClickListener(private val fragment: DiscoverFragment) : OnItemClickListener {
    override fun onItemClick(position: Int) {
        val list = fragment.autoSuggestionAdapter.getItems()
        // A position past the end of the list is ignored; for example, position 5 on a five-item
        // list opens nothing.
        if (list.size > position) {
            when (list[position]) {
                is VideoInfo -> {
                    val intent = IntentUtils.createIntentWithFlags(Intent.ACTION_VIEW, Intent.FLAG_ACTIVITY_NEW_TASK)
                    // While AppState.isSyncing is set, videos open through a separate syncing
                    // link. The extras put on the intent are the same in both cases.
                    if (AppState.isSyncing) {
                        intent.data = Uri.parse(fragment.context?.getString(StringRes.syncingVideoDeepLink)?.let { it.prefixWithPackage(fragment.config.value.configModel.appContext) })
                    } else {
                        intent.data = Uri.parse(fragment.context?.getString(StringRes.videoDeepLink)?.let { it.prefixWithPackage(fragment.config.value.configModel.appContext) })
                    }
                    // The target gets the fragment's whole video list and the search query, not
                    // just the tapped video. The passed position is this adapter position.
                    intent.putExtra("video_list", fragment.videoList)
                    intent.putExtra("VIDEO_ID", (list[position] as VideoInfo).videoId)
                    intent.putExtra("from", "all video")
                    intent.putExtra("search_param", fragment.searchQuery)
                    intent.putExtra("VIDEO_POSITION", position)
                    fragment.context?.startActivity(intent)
                }
                is HashtagItem -> {
                    val item = list[position] as HashtagItem
                    // Only isChallenge values 1 and 0 open anything. Any other value makes the tap
                    // do nothing.
                    if (item.isChallenge == 1) {
                        val intent = IntentUtils.createIntentWithFlags(Intent.ACTION_VIEW, Intent.FLAG_ACTIVITY_NEW_TASK)
                        // Challenge links are expanded with AppStringUtils.getAppString and the
                        // whole config value. The video and hashtag links instead use
                        // prefixWithPackage with the config's appContext.
                        intent.data = Uri.parse(fragment.context?.getString(StringRes.challengeDeepLink)?.let { AppStringUtils.getAppString(fragment.config.value, it) })
                        intent.putExtra("hashtag_id", item.hashtagId)
                        fragment.context?.startActivity(intent)
                    } else if (item.isChallenge == 0) {
                        val intent = IntentUtils.createIntentWithFlags(Intent.ACTION_VIEW, Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.data = Uri.parse(fragment.context?.getString(StringRes.hashtagDeepLink)?.let { it.prefixWithPackage(fragment.config.value.configModel.appContext) })
                        intent.putExtra("hashtag_title", item.title)
                        fragment.context?.startActivity(intent)
                    }
                }
            }
        }
    }
}
