package feed

import android.content.Context
import app.client.model.VideoInfo
import app.video.MetakeyData
import com.telvora.R

/**
 * A video as the feed's user events carry it: the event a like toggle sends and the metadata the
 * event and a comment travel with.
 */
object VideoMapper {
    /** The user event of a like toggle: "like" once the video is liked, "unlike" once it is not. */
    fun getLikeType(context: Context, isLiked: Boolean): String =
        context.getString(if (isLiked) R.string.video_like_event else R.string.video_unlike_event)

    fun mapToVideoMeta(video: VideoInfo): MetakeyData = MetakeyData(
        video.commentCount, video.description, video.likeCount, video.thumbnailUrl, video.title,
        video.topicId, video.user, video.userId, video.videoId, video.viewsCount, video.taggedUsers,
        video.hashtagTitles, video.hashtags, video.status, video.isVideoLike, video.shoppable,
        video.products
    )
}
