package common

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.client.model.VideoInfo
import com.miriria.feed.square.FullScreenPlayerActivity

/** A hashtag in the full-screen player's caption: opens the video's hashtag i (a challenge by its id, another by its title). */
class HashtagClickSpan(
    private val video: VideoInfo,
    private val index: Int,
    private val activity: FullScreenPlayerActivity
) : ClickableSpan() {
    override fun onClick(widget: View) {
        val hashtag = video.hashtags[index]
        activity.openHashtag(hashtag.hashtagId, hashtag.isChallenge == 1, hashtag.title)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}

/** A mention in the full-screen player's caption: opens the profile of the video's tagged user i. */
class MentionClickSpan(
    private val video: VideoInfo,
    private val index: Int,
    private val activity: FullScreenPlayerActivity
) : ClickableSpan() {
    override fun onClick(widget: View) {
        activity.openUserById(video.taggedUsers[index].userId)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
