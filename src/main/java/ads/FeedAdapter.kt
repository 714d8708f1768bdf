/*
 * Feeds a RecyclerView of mixed rows (content posts, native ad slots and banner ad slots), all
 * stored as VideoInfo and routed to one of three view holders by each item's viewType. Content
 * rows set up a horizontal ViewPager2 over the item's contentUrl list, fill the profile, counter
 * and caption views, show or hide controls from ConfigData2 flags, and forward every tap to the
 * LinkActionListener. Each player controller made during binding is kept in videoPlayers under its
 * adapter position, so pauseAllVideos, pauseVideo, playVideo and recycling can reach it.
 * setListener and setAdProvider must be called before the first row is created or bound, because
 * both back lateinit fields read there. Ad rows request native or banner ads through the Mobile
 * Ads SDK and collapse their container when a load fails.
 */
package ads

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import player.events.PlayerEventListener
import player.events.ProductClickListener
import com.miriria.domain.entities.feed.Product
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.material.tabs.TabLayoutMediator
import app.config.ConfigData2
import app.pagination.CouponView
import app.ui.binding.AdLayoutBinding
import app.ui.binding.HomeTabsBinding
import app.ui.binding.NativeAdBinding2
import app.client.model.VideoInfo
import enums.AddType
import kotlinx.coroutines.launch
import app.linkify.LinkifyHelper
import logging.Logger
import media.MediaType2
import app.feed.player.MediaPagerAdapter
import player.VideoPlayerController
import app.sheets.DrawableIds
import app.sheets.StringIds
import app.sheets.ViewIds
import settings.SettingsRepository
import app.permission.AppState
import app.analytics2.ThemeColors
import util.clampContentHeight
import util.disableView
import util.divideFloats
import util.divideIntByFloat
import util.enableView
import util.getScreenWidth

/**
 * The constructor-held Activity, Context, FragmentManager and Lifecycle are handed to every
 * content bind. lifecycleOwner scopes the tag-list observers, and coroutineScope runs the launches
 * started from them.
 */
class FeedAdapter(
    private val activity: Activity,
    private val context: Context,
    private val actionCallback: PlayerEventListener,
    private val fragmentManager: FragmentManager,
    private val lifecycleHost: Lifecycle,
    private val lifecycleOwner: LifecycleOwner,
    private val userId: String,
    private val coroutineScope: LifecycleCoroutineScope
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ProductClickListener {
    /**
     * Receives every user action from content rows. It is lateinit, so setListener must run before
     * any bind, hashtag tap or tagged-user tap; otherwise access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: LinkActionListener
    /**
     * Refreshed from adProvider on each onCreateViewHolder call. Content binds and both ad loaders
     * read it.
     */
    private lateinit var adConfig: ConfigData2
    /**
     * Maps an adapter position to the controller produced by that row's MediaPagerAdapter. Text
     * posts add no entry, because their videoPlayer is null.
     */
    private val videoPlayers = LinkedHashMap<Int, VideoPlayerController>()
    /**
     * Holds every row, ad slots included. getItemViewType and getVideoInfo cast each entry to
     * VideoInfo, so any other type added through addItems throws ClassCastException on those
     * paths.
     */
    private val items = ArrayList<Any>()
    /**
     * Supplies ConfigData2. It is lateinit and is set through setAdProvider.
     */
    private lateinit var adProvider: SettingsRepository
    /**
     * Holds the last native ad delivered to populateNativeAdView; each delivery replaces it.
     */
    private lateinit var nativeAd: NativeAd
    /**
     * Reassigned on every product-list bind, so it refers to the adapter of the most recently
     * bound product row.
     */
    private lateinit var productAdapter: ProductListAdapter

    /**
     * State management
     */
    private val expandedStates = LinkedHashMap<String, Boolean>()

    /**
     * Content row: a ViewPager2 of media pages with a tab indicator and counter, a profile header,
     * counters, action buttons and a follow label. The pager callback and the tag observer are
     * kept in fields so that a rebind can unregister the previous ones before registering new
     * ones.
     */
    inner class VideoViewHolder(private val binding: HomeTabsBinding) : RecyclerView.ViewHolder(binding.root) {
        // Set on each bind: the pager adapter's controller for media posts, or null for text
        // posts. onBindViewHolder copies a non-null value into videoPlayers.
        var videoPlayer: VideoPlayerController? = null
        var pageCallback: ViewPager2.OnPageChangeCallback? = null
        // Observer on AppState.tagListLiveData from the last bind. It is removed before the next
        // one is added, so one holder never keeps more than one live observer.
        private var tagObserver: Observer<List<String>?>? = null

        // The visibility argument means text mode. True hides the ad container, media frame, title
        // and caption and shows tabTitleFive with the description; false does the reverse. The
        // description is set and linkified in both modes, with hashtag and tagged-user taps routed
        // to the adapter's callbacks.
        fun updateTagVisibility(videoInfo: VideoInfo, visibility: Boolean) {
            binding.nativeAdView.visibility = if (visibility) View.GONE else VISIBLE
            binding.mediaFrame.visibility = if (visibility) View.GONE else VISIBLE
            binding.titleText.visibility = if (visibility) View.GONE else VISIBLE
            binding.captionText.visibility = if (visibility) View.GONE else VISIBLE
            binding.tabTitleFive.visibility = if (visibility) View.VISIBLE else GONE
            binding.tabTitleFive.text = videoInfo.description
            LinkifyHelper.linkifyWithCallbacks(
                binding.tabTitleFive,
                videoInfo,
                ::onHashtagClick,
                ::onTaggedUserClick
            )
        }

        // Fills the row from item, which must be a VideoInfo, in a fixed order: media or text
        // layout, profile and counts, products, config-driven visibility, like icon, menu, follow
        // observer, then click listeners. The activity argument is used for sizing and tinting,
        // while the pager adapter receives the adapter's own activity field.
        fun bindVideoItem(
            activity: Activity, context: Context, fragmentManager: FragmentManager,
            lifecycle: Lifecycle, listener: LinkActionListener, item: Any,
            config: ConfigData2, playerEventListener: PlayerEventListener
        ) {
            val videoInfo = item as VideoInfo
            // Updated by the page callback and passed to onShareVideo, so the menu reports the
            // page shown at the moment of the tap. It restarts at 0 on every bind.
            var currentPosition = 0

            // Text content handling
            if (MediaType2.TEXT.value == videoInfo.contentType) {
                // Text posts get no pager, so no controller is recorded for this position.
                updateTagVisibility(videoInfo, true)
                videoPlayer = null
            } else {
                // Video content handling
                updateTagVisibility(videoInfo, false)
                // With exactly one media entry, the container height is fitted to that entry, and
                // the pager adapter is told it holds a single item.
                val singleContent = videoInfo.contentUrl.size == 1

                if (singleContent) {
                    adjustVideoHeight(videoInfo, activity, binding.nativeAdView)
                }

                val pagerAdapter = MediaPagerAdapter(
                    fragmentManager, lifecycle, item, listener, this@FeedAdapter.activity,
                    playerEventListener, isSingleContent = singleContent
                )
                // The controller returned here is what play, pause and recycling act on for this
                // row.
                this.videoPlayer = pagerAdapter.asPagerCallback()

                val maxContent = videoInfo.contentUrl.size
                // The tabs and tabTitleTwo show only with two or more entries; with 0 or 1 entries
                // both are gone.
                if (maxContent <= 1) {
                    binding.tabTitleTwo.visibility = GONE
                    binding.tabLayout.visibility = GONE
                } else {
                    binding.tabTitleTwo.visibility = VISIBLE
                    binding.tabLayout.visibility = VISIBLE
                }

                // The counter starts at the first page, e.g. 1/3 for three entries, and the page
                // callback rewrites it.
                binding.tabTitleSix.text = "1/$maxContent"
                binding.pager.adapter = pagerAdapter

                // The empty configure block leaves the tabs without text, so they only mirror the
                // pager's pages.
                TabLayoutMediator(binding.tabLayout, binding.pager) { _, _ -> }.attach()

                // Keeps one page on each side built, so the next swipe target is already laid out.
                binding.pager.offscreenPageLimit = 1
                binding.pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                // A recycled holder still carries the callback from its previous item.
                // Unregistering it first stops that callback from writing a stale counter or
                // selecting pages in an old adapter.
                pageCallback?.let { binding.pager.unregisterOnPageChangeCallback(it) }
                val callback = object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Position is zero-based, so the second page of three shows 2/3.
                        binding.tabTitleSix.text = "${position + 1}/$maxContent"
                        // Lets the pager adapter act on the newly selected page.
                        pagerAdapter.selectPosition(position)
                        currentPosition = position
                    }
                }
                pageCallback = callback
                binding.pager.registerOnPageChangeCallback(callback)

                // An id present in AppState.secondaryCache forces the liked state on before the
                // icon is chosen below. If the id is absent, the existing flag is left untouched.
                if (AppState.secondaryCache.containsKey(videoInfo.videoId)) {
                    videoInfo.isVideoLike = true
                }

                // Caption linkification goes through the deferred helper, unlike the description
                // in text mode.
                LinkifyHelper.linkifyDeferred(
                    binding.captionText,
                    videoInfo,
                    ::onHashtagClick,
                    ::onTaggedUserClick
                )
            }

            // Profile setup
            val user = videoInfo.user
            // The name and title are trimmed before display.
            binding.profileImage.setImageURI(user.profileImageUrl)
            binding.tabTitleSeven.text = user.fullName.trim()
            binding.titleText.text = videoInfo.title.trim()

            // Count validation
            if (videoInfo.likeCount <= 0) videoInfo.likeCount = 0
            // Negative counts are written back as 0 on the item itself, so later reads see the
            // clamped value too; e.g. a commentCount of -2 becomes 0 and shows as "0".
            if (videoInfo.commentCount <= 0) videoInfo.commentCount = 0
            binding.tabTitleFour.text = videoInfo.likeCount.toString()
            binding.tabTitleOne.text = videoInfo.commentCount.toString()

            // Product content
            bindVideoContent(binding, videoInfo, activity)

            // Configuration settings
            if (config.share == "true") {
                // share is compared with the string "true", so any other value, including "True",
                // hides profileIcon.
                binding.profileIcon.visibility = VISIBLE
            } else {
                binding.profileIcon.visibility = GONE
            }

            // like and comment are booleans, and each one hides its button together with its
            // counter.
            if (config.like) {
                binding.filterButton.visibility = VISIBLE
                binding.tabTitleFour.visibility = VISIBLE
            } else {
                binding.filterButton.visibility = GONE
                binding.tabTitleFour.visibility = GONE
            }

            if (config.comment) {
                binding.backButton.visibility = VISIBLE
                binding.tabTitleOne.visibility = VISIBLE
            } else {
                binding.backButton.visibility = GONE
                binding.tabTitleOne.visibility = GONE
            }

            // The liked state shows the filled icon tinted with the theme's primary color.
            // Color.parseColor throws IllegalArgumentException if that value is not a parseable
            // color string.
            if (videoInfo.isVideoLike) {
                binding.filterButton.setImageResource(DrawableIds.icLikeFilled)
                DrawableCompat.setTint(
                    binding.filterButton.drawable,
                    Color.parseColor(ThemeColors.primaryColor(activity))
                )
            } else {
                binding.filterButton.setImageResource(DrawableIds.icLike)
            }

            // The menu always shows on other users' posts. On the viewer's own post it shows only
            // when ownVideoMenu is the string "true", read freshly from adProvider.
            val menuAdsVisible = if (userId == user.userId) {
                adProvider.getConfig().ownVideoMenu == "true"
            } else true
            binding.menuButton.visibility = if (menuAdsVisible) VISIBLE else GONE

            // Observe tag list
            binding.viewModel = videoInfo
            // These are data-binding variables; executePendingBindings below applies them at once,
            // so the row is complete before onVideoBound fires.
            binding.pageIndex = bindingAdapterPosition
            tagObserver?.let { AppState.tagListLiveData.removeObserver(it) }
            // Runs on every tag-list change while lifecycleOwner is at least started.
            tagObserver = Observer<List<String>?> { value ->
                // The creator counts as followed when listed or when it is the current user
                val notFollowing = value?.contains(videoInfo.creatorId) != true
                // A null list counts as not listed. Example: a creator absent from the list who is
                // not the current user gives isFollowing false, while a creator equal to userId
                // gives true whatever the list holds.
                val isFollowing = !(notFollowing && userId != videoInfo.creatorId)

                // A followed creator shows the following text only when expandedStates has a key
                // for creatorId, and then FeedVideoHideLoader is launched in coroutineScope.
                // Otherwise the label is disabled and hidden.
                if (isFollowing) {
                    if (expandedStates.containsKey(videoInfo.creatorId)) {
                        binding.tabTitleThree.text = binding.root.context.getString(StringIds.following)
                        disableView(binding.tabTitleThree)
                        coroutineScope.launch(block = FeedVideoHideLoader(binding, this@FeedAdapter, videoInfo))
                    } else {
                        disableView(binding.tabTitleThree)
                        binding.tabTitleThree.visibility = GONE
                    }
                } else {
                    // Not followed: shows the follow text and re-enables the label, undoing a
                    // disabled state left by a previous item in this recycled holder.
                    binding.tabTitleThree.text = binding.root.context.getText(StringIds.follow)
                    binding.tabTitleThree.visibility = VISIBLE
                    enableView(binding.tabTitleThree)
                }
            }.also { AppState.tagListLiveData.observe(lifecycleOwner, it) }

            binding.executePendingBindings()
            // Reports the bound position and item to the listener once the views are final.
            listener.onVideoBound(bindingAdapterPosition, videoInfo)

            // Click listeners
            binding.filterButton.setOnClickListener {
                // The icon and its count both call onCommentVideo with the same views, so tapping
                // either does the same thing.
                listener.onCommentVideo(
                    binding.filterButton,
                    binding.tabTitleFour,
                    bindingAdapterPosition,
                    videoInfo
                )
            }
            binding.tabTitleFour.setOnClickListener {
                listener.onCommentVideo(
                    binding.filterButton,
                    binding.tabTitleFour,
                    bindingAdapterPosition,
                    videoInfo
                )
            }
            binding.backButton.setOnClickListener {
                // Only this path stores the pager's current page on the item before
                // onDownloadVideo; the tabTitleOne tap below passes the item without updating it.
                videoInfo.currentContentPosition = binding.pager.currentItem
                listener.onDownloadVideo(
                    videoInfo,
                    binding.tabTitleOne, binding.filterButton, binding.tabTitleFour, bindingAdapterPosition
                )
            }
            binding.tabTitleOne.setOnClickListener {
                listener.onDownloadVideo(
                    videoInfo, binding.tabTitleOne,
                    binding.filterButton,
                    binding.tabTitleFour,
                    bindingAdapterPosition
                )
            }
            binding.profileIcon.setOnClickListener {
                listener.onLikeVideo(
                    bindingAdapterPosition,
                    videoInfo
                )
            }
            // The avatar and the name both go to onFollowUser.
            binding.profileImage.setOnClickListener {
                listener.onFollowUser(
                    videoInfo
                )
            }
            binding.tabTitleSeven.setOnClickListener {
                listener.onFollowUser(
                    videoInfo
                )
            }
            // Passes the label and the progress bar so the listener can update them itself.
            binding.tabTitleThree.setOnClickListener {
                listener.onSaveVideo(
                    videoInfo,
                    binding.tabTitleThree,
                    binding.progressBar
                )
            }
            // bindingAdapterPosition is read at tap time, not at bind time, so it reflects moves
            // since binding. It is NO_POSITION (-1) once the holder has left the adapter.
            binding.menuButton.setOnClickListener {
                listener.onShareVideo(
                    bindingAdapterPosition,
                    videoInfo, binding.menuButton,
                    currentPosition
                )
            }
        }

        // Sets the container height from the first media entry: the screen width divided by a
        // ratio, truncated, then bounded by clampContentHeight. Images always use a ratio of 1.0,
        // so their unbounded height equals the screen width, e.g. 1080.
        private fun adjustVideoHeight(
            videoInfo: VideoInfo,
            activity: Activity,
            nativeAdView: ConstraintLayout
        ) {
            val aspectRatio = divideFloats(videoInfo.contentUrl[0].width, videoInfo.contentUrl[0].height)
            val orientation = if (videoInfo.contentType == "image") 1.0f else aspectRatio

            Logger.debug(
                "%s%s",
                "FeedVideoAdapter video Height" + videoInfo.contentUrl[0].height.toFloat() + "video width",
                videoInfo.contentUrl[0].width.toFloat()
            )

            val screenWidth = getScreenWidth(activity)
            Logger.debug("FeedVideoAdapter screenWidth ->%s", getScreenWidth(activity))

            // toInt truncates the fractional part before the clamp.
            val calculatedHeight = divideIntByFloat(screenWidth, orientation).toInt()

            Logger.debug("FeedVideoAdapter aspectRatioOfVideo ->" + orientation)
            val boundedHeight = clampContentHeight(activity, calculatedHeight)

            Logger.debug("FeedVideoAdapter height:$boundedHeight" + "calculatedHeight " + calculatedHeight)
            // Writes into the existing layoutParams; the new height applies when the row is next
            // laid out.
            nativeAdView.layoutParams.height = boundedHeight
        }

        // Moves the pager to a zero-based page index.
        fun setCurrentPage(currentPageIndex: Int) {
            binding.pager.currentItem = currentPageIndex
        }
    }

    /**
     * Product area for shoppable posts. No products hides both the list and the call-to-action
     * label. Exactly one product that has a call to action but no name, a zero mrp and no image
     * shows only the label. Every other case shows the horizontal product list, and non-shoppable
     * posts hide both views.
     */
    private fun bindVideoContent(binding: HomeTabsBinding, videoInfo: VideoInfo, activity: Activity) {
        if (videoInfo.isShoppable) {
            if (videoInfo.products.isEmpty()) {
                // feedList and boldTitleText are nullable bindings, so each access is a safe call
                // that does nothing when the layout lacks the view.
                binding.feedList?.visibility = GONE
                binding.boldTitleText?.visibility = GONE
            } else if (videoInfo.products.size == 1) {
                val product = videoInfo.products[0]
                if (product.callToAction.isNotEmpty() && product.productName.isEmpty() && product.mrp == 0 && product.imageUrl.isEmpty()) {
                    bindSingleProduct(product, binding)
                } else {
                    bindProductList(videoInfo.products, binding, activity)
                }
            } else {
                bindProductList(videoInfo.products, binding, activity)
            }
        } else {
            binding.feedList?.visibility = GONE
            binding.boldTitleText?.visibility = GONE
        }
    }

    /**
     * Native ad slot; every bind starts a new ad request.
     */
    inner class ContentViewHolder(val binding: NativeAdBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindContent(activity: Activity) {
            loadNativeAd(binding, activity)
        }
    }

    /**
     * Banner slot; every bind builds a new AdView when banners are enabled.
     */
    inner class AdViewHolder(val binding: AdLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindAd(activity: Activity) {
            showBannerAd(binding, activity)
        }
    }

    /**
     * Reads adConfig here, so adProvider must already be set. View types 1, 2 and 3 match what
     * getItemViewType returns, and any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        adConfig = adProvider.getConfig()
        return when (viewType) {
            0x1 -> {
                VideoViewHolder(HomeTabsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            0x2 -> {
                ContentViewHolder(NativeAdBinding2.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            0x3 -> {
                AdViewHolder(AdLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VideoViewHolder -> {
                holder.bindVideoItem(
                    activity, context, fragmentManager, lifecycleHost,
                    listener, items[position], adConfig, actionCallback
                )
                // Keyed by the position at bind time, so a rebind at the same position replaces
                // the entry.
                holder.videoPlayer?.let { videoPlayers[position] = it }
            }
            is ContentViewHolder -> holder.bindContent(activity)
            is AdViewHolder -> holder.bindAd(activity)
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Appends to the end and notifies only the new range, so existing rows and their recorded
     * players stay as they are. An empty list notifies a zero-length range.
     */
    fun addItems(newItems: List<Any>) {
        val startPosition = items.size
        items.addAll(newItems)
        notifyItemRangeInserted(startPosition, newItems.size)
    }

    /**
     * Every item, ads included, is cast to VideoInfo and sorted by its viewType: the native marker
     * gives 2, the banner marker gives 3, and anything else gives 1.
     */
    override fun getItemViewType(position: Int): Int {
        val videoInfo = items[position] as VideoInfo
        val currentType = videoInfo.viewType
        return when {
            currentType == AddType.NativeAddType.value -> 0x2
            currentType == AddType.BannerAddType.value -> 0x3
            else -> 0x1
        }
    }

    /**
     * Pauses the player recorded at the holder's position when a content row is recycled; the map
     * entry itself is kept. A position of NO_POSITION (-1) matches no key, so nothing is paused.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is VideoViewHolder) {
            val pos = holder.bindingAdapterPosition
            if (videoPlayers.containsKey(pos)) {
                videoPlayers.getValue(pos).pause()
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val position = holder.bindingAdapterPosition
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Shows the call-to-action text as the whole product area. A tap reports the product with
     * action id 1 through onProductClick.
     */
    private fun bindSingleProduct(product: Product, binding: HomeTabsBinding) {
        binding.boldTitleText?.text = product.callToAction
        binding.feedList?.visibility = GONE
        binding.boldTitleText?.visibility = VISIBLE
        binding.boldTitleText?.setOnClickListener {
            onProductClick(product, 1)
        }
    }

    /**
     * Builds a new horizontal list adapter on each bind and installs it in the row's feedList,
     * replacing the previous one.
     */
    private fun bindProductList(list: List<Product>, binding: HomeTabsBinding, activity: Activity) {
        productAdapter = ProductListAdapter(this)
        productAdapter.setProducts(list)
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        binding.feedList?.layoutManager = layoutManager
        binding.feedList?.adapter = productAdapter
        binding.feedList?.visibility = VISIBLE
        binding.boldTitleText?.visibility = GONE
    }

    /**
     * The single-product label and ProductListAdapter, which gets this adapter as its click
     * listener, both end here and forward to actionCallback.
     */
    override fun onProductClick(product: Product, actionId: Int) {
        actionCallback.onProductClick(product, actionId)
    }

    fun onPlayerEvent(listeners: CouponView) {}

    /**
     * Must be called before any row is bound.
     */
    fun setListener(callbacks: LinkActionListener) {
        this.listener = callbacks
    }

    /**
     * Expand state functions
     */
    fun markExpanded(videoId: String) {
        // Only ever stores true. The content bind checks whether a creatorId key is present, not
        // what the value is.
        expandedStates[videoId] = true
    }

    /**
     * Helper functions
     */
    fun getVideoInfo(position: Int): VideoInfo? {
        // Out-of-range positions, negatives included, return null instead of throwing; an in-range
        // item is still cast to VideoInfo.
        return if (position in items.indices) {
            items[position] as VideoInfo
        } else {
            null
        }
    }

    /**
     * Returns the live map itself, so later markExpanded calls show through it.
     */
    fun getExpandedStates(): Map<String, Boolean> {
        return expandedStates
    }

    /**
     * Each call builds a loader with the native ad unit from adConfig and asks for video to start
     * muted. A successful load shows contentContainer; a failure hides it and sets its size to 0,
     * so the slot takes no space in the list.
     */
    private fun loadNativeAd(binding: NativeAdBinding2, activity: Activity) {
        val adLoader = AdLoader.Builder(activity, adConfig.ads.nativeConfig.adUnit.id)
            .forNativeAd { nativeAd ->
                populateNativeAdView(activity, this, binding, nativeAd)
            }
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
                    .build(),
            )
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    binding.contentContainer.visibility = GONE
                    binding.contentContainer.layoutParams.height = 0
                    binding.contentContainer.layoutParams.width = 0
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    binding.contentContainer.visibility = VISIBLE
                }
            })
            .build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    private fun showBannerAd(binding: AdLayoutBinding, activity: Activity) {
        // Does nothing when banners are disabled. Otherwise MobileAds.initialize runs on each
        // bind, and its completion callback puts a new BANNER AdView in place of whatever the slot
        // held before, so a recycled slot never stacks banners.
        if (adConfig.ads.bannerConfig.enabled) {
            MobileAds.initialize(activity) { initializationStatus: InitializationStatus ->
                val newAd = AdView(this@FeedAdapter.activity)
                newAd.setAdSize(AdSize.BANNER)
                newAd.adUnitId = adConfig.ads.bannerConfig.adUnit.id
                binding.root.removeAllViews()
                binding.root.addView(newAd)
                newAd.adListener = object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        newAd.visibility = GONE
                        // The zero size keeps a failed banner from leaving a gap in the list.
                        newAd.layoutParams.height = 0
                        newAd.layoutParams.width = 0
                    }

                    override fun onAdLoaded() {
                        newAd.visibility = VISIBLE
                    }
                }
                newAd.loadAd(AdRequest.Builder().build())
            }
        }
    }

    companion object {
        /**
         * Runs when the loader delivers an ad. If the activity is already destroyed, the ad is
         * destroyed and nothing is shown. Otherwise each asset view is looked up and registered on
         * the NativeAdView, each optional asset is shown or hidden by whether the ad has it, and
         * setNativeAd is called once the assets are filled.
         */
        private fun populateNativeAdView(
            activity: Activity,
            adapter: FeedAdapter,
            binding: NativeAdBinding2, nativeAd: NativeAd
        ) {
            if (activity.isDestroyed) {
                nativeAd.destroy()
                return
            }

            adapter.nativeAd = nativeAd
            val adView = binding.nativeAdView
            // Registering the asset views tells the SDK which views show the headline, body, media
            // and other assets.
            adView.mediaView = adView.findViewById(ViewIds.adMedia)
            adView.headlineView = adView.findViewById(ViewIds.adHeadline)
            adView.bodyView = adView.findViewById(ViewIds.adBody)
            adView.callToActionView = adView.findViewById(ViewIds.adCallToAction)
            adView.iconView = adView.findViewById(ViewIds.adIcon)
            adView.priceView = adView.findViewById(ViewIds.adPrice)
            adView.starRatingView = adView.findViewById(ViewIds.adStars)
            adView.storeView = adView.findViewById(ViewIds.adStore)
            adView.advertiserView = adView.findViewById(ViewIds.adAdvertiser)
            (adView.headlineView as TextView).text = nativeAd.headline
            adView.mediaView?.mediaContent = nativeAd.mediaContent

            if (nativeAd.body == null) {
                adView.bodyView?.visibility = GONE
            } else {
                adView.bodyView?.visibility = VISIBLE
                (adView.bodyView as TextView).text = nativeAd.body
            }

            // A missing call to action or rating uses INVISIBLE, which keeps its space; a missing
            // body, icon or advertiser uses GONE.
            if (nativeAd.callToAction == null) {
                adView.callToActionView?.visibility = View.INVISIBLE
            } else {
                adView.callToActionView?.visibility = VISIBLE
                (adView.callToActionView as Button).text = nativeAd.callToAction
            }

            if (nativeAd.icon == null) {
                adView.iconView?.visibility = GONE
            } else {
                (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
                adView.iconView?.visibility = VISIBLE
            }

            // starRating is a Double and is converted to Float for the RatingBar.
            if (nativeAd.starRating == null) {
                adView.starRatingView?.visibility = View.INVISIBLE
            } else {
                (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
                adView.starRatingView?.visibility = VISIBLE
            }

            if (nativeAd.advertiser == null) {
                adView.advertiserView?.visibility = GONE
            } else {
                (adView.advertiserView as TextView).text = nativeAd.advertiser
                adView.advertiserView?.visibility = VISIBLE
            }

            // Called after the assets are set, so the ad is registered with filled views.
            adView.setNativeAd(nativeAd)

            // Video lifecycle callbacks are attached only when the media actually has video.
            val vc = nativeAd.mediaContent?.videoController
            if (vc != null && vc.hasVideoContent()) {
                vc.setVideoLifecycleCallbacks(NativeAdVideoCallbacks())
            }
        }
    }

    /**
     * Must be called before the first onCreateViewHolder.
     */
    fun setAdProvider(provider: SettingsRepository) {
        this.adProvider = provider
    }

    /**
     * Reached from the linkify helper for captions and descriptions, and forwards unchanged to the
     * listener.
     */
    fun onHashtagClick(hashtag: String, isHashtag: Boolean, content: String, videoId: VideoInfo) {
        listener.onHashtagSelected(hashtag, isHashtag, content, videoId)
    }

    fun onTaggedUserClick(taggedUserId: String) {
        listener.onTaggedUserSelected(taggedUserId)
    }

    /**
     * Pauses every recorded controller, including those for rows no longer on screen.
     */
    fun pauseAllVideos() {
        for ((_, player) in videoPlayers) {
            player.pause()
        }
    }

    /**
     * Positions with no recorded controller are ignored; ad slots never get one.
     */
    fun pauseVideo(position: Int) {
        if (videoPlayers.containsKey(position)) {
            videoPlayers.getValue(position).pause()
        }
    }

    /**
     * Same lookup as pauseVideo; an unknown position does nothing.
     */
    fun playVideo(position: Int) {
        if (videoPlayers.containsKey(position)) {
            videoPlayers.getValue(position).play()
        }
    }

    /**
     * Empties the items and the player map together and redraws every row. The players are not
     * paused here, and expandedStates is left as it is.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clearItems() {
        items.clear()
        videoPlayers.clear()
        notifyDataSetChanged()
    }
}
