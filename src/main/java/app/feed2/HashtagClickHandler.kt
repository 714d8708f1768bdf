package app.feed2

import app.client.model.VideoInfo

/**
 * Adapter class to convert method reference to function type
 */
internal class HashtagClickHandler(
    private val receiver: PlayerFragment
) : (String, Boolean, String?, VideoInfo?) -> Unit {
    /**
     * Forwards all four arguments unchanged to the receiver's onHashTagClick.
     */
    override fun invoke(
        hashtag: String,
        isPrivate: Boolean,
        growth: String?,
        video: VideoInfo?
    ) = receiver.onHashTagClick(hashtag, isPrivate, growth, video)
}
