package ads

import android.view.View
import app.client.model.VideoInfo
import app.ui.binding.HomeTabsBinding
import kotlinx.coroutines.delay

// Hides the view after three seconds and drops the entry kept for the video's user
suspend fun hideFeedLabelAfterDelay(binding: HomeTabsBinding, adapter: FeedAdapter, content: VideoInfo) {
   // If the calling scope is cancelled during the delay, the view stays visible and the entry is
   // kept.
   delay(3000L)
   binding.tabTitleThree.visibility = View.GONE

   if (adapter.expandedStates.containsKey(content.userId)) {
      adapter.expandedStates.remove(content.userId)
   }
}
