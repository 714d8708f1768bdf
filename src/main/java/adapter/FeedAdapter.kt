/*
 * Shows a growing, paged list of videos as rows, each with its own horizontally paged media
 * (MediaPagerAdapter), the owner's follow label and the like, comment and share buttons. setItems
 * appends pages of videos. onBindViewHolder binds a row, keeps the row's page adapter under its
 * position as the player that playAt and releasePlayerAt use, and reports the view. removeUsers
 * drops rows and moves those player entries down to match. Taps go to the FeedActionListener
 * together with the views the screen updates; setAccount should run before rows bind, since bind
 * reads the settings each time.
 */
package adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.analytics2.getTabBarColor
import app.client.model.VideoInfo
import app.config.ConfigData
import app.feed.player.MediaPagerAdapter
import app.linkify.LinkifyHelper
import app.permission.AppState
import callback.FeedAdapterListener
import com.facebook.drawee.view.SimpleDraweeView
import com.telvora.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import player.VideoPlayerController

/**
 * The grid timeline's rows: one video each, its media pages played by MediaPagerAdapter, with the
 * owner, a follow label, a menu and the like, comment and share buttons. Taps go to the
 * FeedActionListener, the players' events to the FeedAdapterListener.
 */
class FeedAdapter(
    private val fragmentManager: FragmentManager,
    private val lifecycle: Lifecycle,
    private val actionListener: FeedActionListener,
    private val playerListener: FeedAdapterListener,
    private val currentUserId: String,
    private val scope: LifecycleCoroutineScope,
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<FeedAdapter.ViewHolder>() {

    /**
     * The videos in shown order. setItems only appends and removeUsers only removes, so an index
     * here is the row's adapter position.
     */
    private val items = ArrayList<VideoInfo>()
    /** The players of the rows bound so far, by adapter position. */
    private val players = LinkedHashMap<Int, VideoPlayerController>()
    /** Owners followed from this screen; their label reads "following" for a moment, then goes. */
    private val justFollowed = HashSet<String>()
    /**
     * Stays null until setAccount is called; while it is null, bind shows the like, comment and
     * share buttons.
     */
    private var settings: ConfigData? = null
    /** Set by the last setItems call: the list has no further page. */
    var isLastPage = false
        private set

    /**
     * A holder can be bound again for another video, so each bind replaces the click listeners,
     * the page adapter and the page callback.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: SimpleDraweeView = view.requireViewById(R.id.timelineAvatar)
        val userName: TextView = view.requireViewById(R.id.timelineUserName)
        val follow: TextView = view.requireViewById(R.id.timelineFollow)
        val followProgress: ProgressBar = view.requireViewById(R.id.timelineFollowProgress)
        val menu: ImageView = view.requireViewById(R.id.timelineMenu)
        val mediaPager: ViewPager2 = view.requireViewById(R.id.timelineMediaPager)
        val pageIndicator: TextView = view.requireViewById(R.id.timelinePageIndicator)
        val title: TextView = view.requireViewById(R.id.timelineTitle)
        val caption: TextView = view.requireViewById(R.id.timelineCaption)
        val likeIcon: ImageView = view.requireViewById(R.id.timelineLikeIcon)
        val likeCount: TextView = view.requireViewById(R.id.timelineLikeCount)
        val commentIcon: ImageView = view.requireViewById(R.id.timelineCommentIcon)
        val commentCount: TextView = view.requireViewById(R.id.timelineCommentCount)
        val share: ImageView = view.requireViewById(R.id.timelineShare)
        /**
         * Made by the last bind. The adapter keeps it as the row's player and pauses it when the
         * row leaves the window or is recycled.
         */
        var pagerAdapter: MediaPagerAdapter? = null
        /**
         * Kept so that the next bind can unregister it before registering its own.
         */
        var pageCallback: ViewPager2.OnPageChangeCallback? = null

        /** Shows the media page at pagerPosition (the page a comment screen came back from). */
        fun setPosition(pagerPosition: Int) {
            // With no page adapter the range is empty and nothing changes. With three pages, 3 or
            // -1 is ignored and 2 shows the last page.
            if (pagerPosition in 0 until (pagerAdapter?.itemCount ?: 0)) {
                mediaPager.currentItem = pagerPosition
            }
        }

        fun bind(video: VideoInfo) {
            avatar.setImageURI(video.user.profileImageUrl)
            userName.text = video.user.fullName.trim()
            title.text = video.title.trim()
            LinkifyHelper.linkifyWithCallbacks(caption, video, actionListener::onHashtagClick, actionListener::onProfileClick)
            // Negative counts are written back as 0 on the video itself, so the count views and
            // any later reader of the video see 0.
            if (video.likeCount < 0) video.likeCount = 0
            if (video.commentCount < 0) video.commentCount = 0
            likeCount.text = video.likeCount.toString()
            commentCount.text = video.commentCount.toString()
            // A like held in AppState.secondaryCache under the video id counts even when the video
            // says it is not liked. The flag is then set on the video, so later binds and taps
            // agree.
            if (video.isVideoLike || AppState.secondaryCache.containsKey(video.videoId)) {
                video.isVideoLike = true
                likeIcon.setImageResource(R.drawable.ic_liked)
                // mutate() gives this icon its own drawable state, so the tint does not reach
                // other views that use the same drawable.
                DrawableCompat.setTint(likeIcon.drawable.mutate(), Color.parseColor(activity.getTabBarColor()))
            } else {
                likeIcon.setImageResource(R.drawable.ic_like)
            }
            // The project's settings decide which buttons a video shows
            val config = settings
            // A setting with no config counts as on. Share is on only when its value is exactly
            // the string "true".
            val likeOn = config?.like ?: true
            val commentOn = config?.comment ?: true
            val shareOn = config == null || config.share == "true"
            likeIcon.visibility = if (likeOn) View.VISIBLE else View.GONE
            // Each count follows its icon, so hiding a button also hides its count.
            likeCount.visibility = likeIcon.visibility
            commentIcon.visibility = if (commentOn) View.VISIBLE else View.GONE
            commentCount.visibility = commentIcon.visibility
            share.visibility = if (shareOn) View.VISIBLE else View.GONE
            bindFollow(video)

            // A new page adapter is built for this video on every bind, starting unmuted.
            val pages = MediaPagerAdapter(fragmentManager, lifecycle, video, actionListener, activity, playerListener, muted = false)
            pagerAdapter = pages
            mediaPager.adapter = pages
            // Keeps one page on each side of the shown page created.
            mediaPager.offscreenPageLimit = 1
            val count = video.contentUrl.size
            // The indicator appears only for two or more pages. For example, three content URLs
            // give "1/3", and selecting the second page makes it "2/3".
            pageIndicator.visibility = if (count > 1) View.VISIBLE else View.GONE
            pageIndicator.text = "1/$count"
            // The page that a menu tap reports. It starts at the first page and is updated by the
            // page callback.
            var shownPage = 0
            // Without this, a holder rebound for another video would keep the earlier callback,
            // which writes the old count and selects on the old page adapter.
            pageCallback?.let { mediaPager.unregisterOnPageChangeCallback(it) }
            val callback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    pageIndicator.text = "${position + 1}/$count"
                    // Tells the page adapter which page is now shown.
                    pages.selectPosition(position)
                    shownPage = position
                }
            }
            pageCallback = callback
            mediaPager.registerOnPageChangeCallback(callback)

            avatar.setOnClickListener { actionListener.onUserClick(video) }
            userName.setOnClickListener { actionListener.onUserClick(video) }
            follow.setOnClickListener { actionListener.onCommentClick(video, follow, followProgress) }
            // bindingAdapterPosition is read at tap time, so the position is still right after
            // rows above this one were removed.
            menu.setOnClickListener { actionListener.onOptionsClick(bindingAdapterPosition, video, menu, shownPage) }
            likeIcon.setOnClickListener { actionListener.onVideoLikeClick(likeIcon, likeCount, bindingAdapterPosition, video) }
            likeCount.setOnClickListener { actionListener.onVideoLikeClick(likeIcon, likeCount, bindingAdapterPosition, video) }
            // The comment screen hands back the like and comment counts, so their views go with it
            val openComments = View.OnClickListener {
                // The shown page is stored on the video, so setPosition can bring the row back to
                // it after the comment screen.
                video.currentContentPosition = mediaPager.currentItem
                actionListener.onCommentsOpen(video, commentCount, likeIcon, likeCount, bindingAdapterPosition)
            }
            commentIcon.setOnClickListener(openComments)
            commentCount.setOnClickListener(openComments)
            share.setOnClickListener { actionListener.onCreateBottomSheet(bindingAdapterPosition, video) }
        }

        /**
         * Sets the follow label from the followed ids in AppState.tagListLiveData and from
         * justFollowed. A null value there counts as not followed. The progress bar of a follow
         * tap is hidden on every bind.
         */
        fun bindFollow(video: VideoInfo) {
            followProgress.visibility = View.GONE
            val followed = AppState.tagListLiveData.value?.contains(video.userId) == true
            when {
                // The viewer's own videos never show the label.
                video.userId == currentUserId -> follow.visibility = View.GONE
                // An owner followed from this screen shows a disabled "following" label for 3
                // seconds. After that the owner leaves justFollowed, and the label is hidden only
                // if the row still shows a video of that owner. A row with no position gets null
                // from getItem and keeps the label.
                followed && justFollowed.contains(video.userId) -> {
                    follow.visibility = View.VISIBLE
                    follow.isEnabled = false
                    follow.text = follow.context.getString(R.string.following)
                    scope.launch {
                        delay(3000L)
                        justFollowed.remove(video.userId)
                        if (getItem(bindingAdapterPosition)?.userId == video.userId) follow.visibility = View.GONE
                    }
                }
                // An owner followed elsewhere, or after the 3 seconds, shows no label.
                followed -> follow.visibility = View.GONE
                else -> {
                    follow.visibility = View.VISIBLE
                    follow.isEnabled = true
                    follow.text = follow.context.getString(R.string.follow)
                }
            }
        }
    }

    /** Makes the shared video cache the rows' players read through. */
    fun initialize(context: Context) {
        MediaPagerAdapter.ensureCache(context)
    }

    /** The project's settings (like, comment, share) the rows follow. */
    fun setAccount(config: ConfigData) {
        settings = config
    }

    /**
     * Adds a page of videos after those shown; a video already in the list is not added twice.
     * isLastPage says whether more pages follow.
     */
    fun setItems(list: List<VideoInfo>, isLastPage: Boolean) {
        // isLastPage is taken from every call, even one that adds no video.
        this.isLastPage = isLastPage
        val known = items.map { it.videoId }.toHashSet()
        // known.add returns false for an id already shown or already seen earlier in the same
        // page, so both kinds of repeat are dropped. For example, with a and b shown, a page of b,
        // c, c adds only c, inserted at position 2.
        val fresh = list.filter { known.add(it.videoId) }
        val start = items.size
        items.addAll(fresh)
        // Only the new range is announced, so rows already shown are not rebound.
        notifyItemRangeInserted(start, fresh.size)
    }

    /**
     * Returns null for any position out of range, including RecyclerView.NO_POSITION (-1).
     */
    fun getItem(position: Int): VideoInfo? = items.getOrNull(position)

    /** Drops the videos of the given owners (blocked users). */
    fun removeUsers(userIds: Collection<String>) {
        if (userIds.isEmpty()) return
        var i = 0
        // The index moves on only when nothing was removed, because removeAt brings the next video
        // to i. For example, a, x, x, b with owner x removes at index 1 twice and leaves a, b.
        while (i < items.size) {
            if (userIds.contains(items[i].userId)) {
                items.removeAt(i)
                notifyItemRemoved(i)
                shiftPlayersAfter(i)
                continue
            }
            i++
        }
    }

    /**
     * Keeps the players map in line with the positions once the row at removed is gone. That entry
     * is dropped and every higher key moves down by one, so keys 2, 3, 5 with 3 removed become 2
     * and 4. All higher entries are taken out before being put back, so a moved entry never
     * overwrites one still waiting to move.
     */
    private fun shiftPlayersAfter(removed: Int) {
        players.remove(removed)
        val moved = players.filterKeys { it > removed }
        moved.keys.forEach { players.remove(it) }
        moved.forEach { (key, player) -> players[key - 1] = player }
    }

    /**
     * Starts the player kept for that position if its row has been bound; otherwise it does
     * nothing.
     */
    fun playAt(position: Int) {
        players[position]?.play()
    }

    /**
     * Only pauses the player; its entry stays in the map.
     */
    fun releasePlayerAt(position: Int) {
        players[position]?.pause()
    }

    /** The owner was followed from this screen: the rows of that owner say so, then drop the label. */
    fun onUserFollowed(userId: String) {
        // Rebinding each row of this owner makes bindFollow show the short "following" label.
        justFollowed.add(userId)
        items.forEachIndexed { index, video ->
            if (video.userId == userId) notifyItemChanged(index)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.sdkplayer_timeline_row, parent, false))

    override fun getItemCount(): Int = items.size

    /**
     * bind must come first: it makes the page adapter that is then kept as this position's player,
     * replacing any earlier one there.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val video = items[position]
        holder.bind(video)
        holder.pagerAdapter?.let { players[position] = it.asPagerCallback() }
        actionListener.onViewVideo(position, video)
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The video is looked up by the holder's current position; with no position nothing is
        // reported.
        getItem(holder.bindingAdapterPosition)?.let { actionListener.onVideoAttached(it) }
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        // The detach is reported before the pages are paused.
        getItem(holder.bindingAdapterPosition)?.let { actionListener.onVideoDetached(it) }
        holder.pagerAdapter?.pause()
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Pausing here stops a recycled row's video before the holder is bound to another.
        holder.pagerAdapter?.pause()
    }
}
