package adapter

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import ads.LinkActionListener
import app.client.model.VideoInfo
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * What the grid timeline hears from its rows (FeedAdapter): the taps on a video's buttons and the
 * row's life on screen. A row's media pages report through LinkActionListener; those calls are
 * passed to the methods of the same meaning here.
 */
interface FeedActionListener : LinkActionListener {
    /** The row's menu: position of the row, its video, the menu view and the media page shown. */
    fun onOptionsClick(position: Int, video: VideoInfo, view: ImageView, index: Int)
    /** The share button. */
    fun onCreateBottomSheet(i: Int, video: VideoInfo)
    fun onVideoAttached(video: VideoInfo)
    fun onVideoDetached(video: VideoInfo)
    /** The avatar or the name of the video's owner. */
    fun onUserClick(video: VideoInfo)
    /** The like icon or count. */
    fun onVideoLikeClick(imageView: ImageView, textView: TextView, i: Int, video: VideoInfo)
    /** The follow label, with its progress bar. */
    fun onCommentClick(video: VideoInfo, textView: TextView, progressBar: ProgressBar)
    fun onProfileClick(userId: String)
    fun onOpenVideoDetail(video: VideoInfo, position: Int)
    /** A row was bound (shown) at position i. */
    fun onViewVideo(i: Int, video: VideoInfo)
    fun onVideoTap(styledPlayerView: StyledPlayerView, video: VideoInfo)
    /** The comment icon or count, with the like count, like icon and comment count views. */
    fun onCommentsOpen(video: VideoInfo, textView: TextView, imageView: ImageView, textView2: TextView, i: Int)
    fun onVideoEnded(video: VideoInfo)
    fun onVideoPrepared(video: VideoInfo)
    fun onMentionClick(mention: String)
    fun onSoundClick(video: VideoInfo)
    fun onMuteChanged(muted: Boolean, video: VideoInfo)
    fun onFeedEnd()
    fun onDescriptionClick(video: VideoInfo)
    fun onTagClick(tag: String, video: VideoInfo)
    fun onDoubleTap()
    fun onLinkClick(url: String)
    fun onDownloadClick(video: VideoInfo)
    fun onReportClick(video: VideoInfo)
    fun onProductsClick(video: VideoInfo)
    fun onScrollIdle()

    // A media page's reports
    override fun bindPlayerView(view: StyledPlayerView, item: VideoInfo) = onVideoTap(view, item)
    override fun onItemClicked(item: VideoInfo, position: Int) = onOpenVideoDetail(item, position)
    override fun onPlaybackEnded(item: VideoInfo) = onVideoEnded(item)
    override fun onPlayerInitialized(item: VideoInfo) = onVideoPrepared(item)
    override fun onUserClick(userId: String) = onProfileClick(userId)
}
