package com.miriria.creator.ui.vertical

import analytics.AnalyticsEvents
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/*
 * What the vertical camera screen reports about where a post's content comes from (the host's
 * analytics callback): "camera-upload" for a recording, "gallery-upload" for a picked video.
 */
internal fun VerticalCreatorFragment.trackUpload(source: String) {
    val callback = analyticsCallback ?: return
    val hashtag = activity?.intent?.getStringExtra("hashtag_title") ?: ""
    lifecycleScope.launch {
        callback.log(
            AnalyticsEvents(
                "content_creation",
                mutableMapOf<String, Any>("page_name" to "CreatorCamera", "source" to source, "hashtag" to hashtag)
            ).addDefaultEvents()
        )
    }
}
