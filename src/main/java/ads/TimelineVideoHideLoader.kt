package ads

import android.view.View
import app.client.model.VideoInfo
import app.ui.binding.FragmentDiscoverBinding
import kotlinx.coroutines.delay

// Hides the view after three seconds and drops the entry kept for the video's user
suspend fun hideTimelineLabelAfterDelay(binding: FragmentDiscoverBinding, adapter: FeedAdapter2, content: VideoInfo) {
   // If the calling scope is cancelled during the delay, the view stays visible and the entry is
   // kept.
   delay(3000L)
   binding.statsText3.visibility = View.GONE

   if (adapter.expandedTags.containsKey(content.userId)) {
      adapter.expandedTags.remove(content.userId)
   }
}
