/*
 * Shows a searchable list of music tracks, plays short previews with a MediaPlayer, and downloads
 * a chosen track before closing the screen. onViewCreated wires the list and search controls, then
 * loads with an empty query; each load asks MusicViewModel for a page and collects its
 * musicListFlow into renderMusicState. Every non-empty text change rebuilds the adapter and
 * reloads. Preview state is shared through musicList's isPlaying flags, playingPosition and the
 * single mediaPlayer, which stopPreview releases. A download publishes the title to SelectedMusic,
 * notifies CreatorHost and pops the back stack.
 */
package com.miriria.creator.ui

import app.state.MusicListState as MusicState
import android.annotation.SuppressLint
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import dialog.LoadingDialog as ProgressBarHelper
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import analytics.events.CompositeEventListener as CreatorAnalyticsCallback
import ui.DialogUtils
import host.CreatorHost
import session.UserSession
import app.creator.ui.MusicAdapter
import app.common.util.getAppDirPath
import app.common.util.getSelectedAudioFileName
import usecase.MusicListUseCase as MusicRepository
import app.camera.CameraFragment as SelectedMusic
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import music.MusicInfo
import music.MusicParams as MusicSearchParams
import callbacks.MusicClickListener as OnMusicItemClickListener
import download.DownloadCancelListener
import com.telvora.R
import app.binding4.SearchShimmerBinding as FragmentAddMusicBinding
import flags.FeatureFlags
import app.session.SessionConfig as ConfigModule
import app.postvideo.MusicViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import timber.log.Timber
import java.io.File

class AddMusicFragment : Fragment(), OnMusicItemClickListener {
    /**
     * Neither mLimit nor mPageNumber is changed in this class, so every load requests 100 items
     * for page 1.
     */
    private var mLimit: Int = 100
    private var mPageNumber: Int = 1
    private var linearLayoutManager: LinearLayoutManager? = null
    private var musicAdapter: MusicAdapter? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * -1 means no row has been previewed yet; only playPreview sets it, and stopPreview does not
     * reset it, so it keeps naming the last previewed row.
     */
    private var playingPosition: Int = -1
    /**
     * onMusicItemClick indexes this list by adapter position, so it must hold the same items the
     * adapter shows; renderMusicState replaces it on Success and refresh paths clear it.
     */
    private var musicList: ArrayList<MusicInfo> = ArrayList()

    private var binding: FragmentAddMusicBinding? = null

    private var analyticsCallback: CreatorAnalyticsCallback? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null

    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Resolved lazily from Koin with the "config_module" qualifier; onCreate and onViewCreated
     * read it.
     */
    private val appConfig: Lazy<ConfigModule> =
        KoinJavaComponent.inject(ConfigModule::class.java, named("config_module"))

    private val viewModel: Lazy<MusicViewModel> = viewModel()

    private val analyticsRepository: Lazy<UserSession> = inject()

    private val musicRepository: Lazy<MusicRepository> = inject()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when it is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this,
            object : androidx.activity.OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity?.supportFragmentManager?.popBackStack()
                }
            },
        )
        // Hard cast, so attaching this fragment to any other activity throws ClassCastException
        // here.
        val activityCallback = requireActivity() as CreatorActivity
        activityCallback.contentController?.let {
            this.analyticsCallback = it
        }
        // Runs after the contentController assignment, so a non-null callback from the config
        // replaces it.
        appConfig.value
            .configModel
            .getMiriRiaAnalyticsCallback()?.let { it ->
            this.analyticsCallback = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        this.binding = FragmentAddMusicBinding.inflate(inflater, container, false)
        // API 30 and above use the insets controller to show the status bar; older versions clear
        // the fullscreen window flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.insetsController?.show(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        return this.binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // stopPreview does nothing once mediaPlayer is null, so running it from both onStop and
        // onDestroy is harmless.
        stopPreview()
    }

    override fun onStop() {
        super.onStop()
        stopPreview()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onMusicItemClick(
        v: View?,
        position: Int,
        item: MusicInfo?,
    ) {
        // leadingImage downloads the track, secondaryImage toggles its preview, and any other view
        // id is ignored.
        if (v?.id == R.id.leadingImage) {
            stopPreview()
            downloadMusic(item)
        } else if (v?.id == R.id.secondaryImage) {
            // A tap on the row last previewed flips its flag: the first tap starts a preview, the
            // second stops it, and the third creates a new player because stopPreview released the
            // old one.
            if (playingPosition == position) {
                if (musicList[position].isPlaying) {
                    musicList[position].isPlaying = false
                    stopPreview()
                } else {
                    musicList[position].isPlaying = true
                    playPreview(position, musicList[position].soundUrl)
                }
            } else {
                // Throws if the clicked view is not an ImageView.
                val playIcon = (v as ImageView)
                playIcon.let {
                    if (playingPosition != -1) {
                        // The catch covers an old playingPosition that no longer fits musicList
                        // after a reload replaced it with a shorter list.
                        try {
                            musicList[playingPosition].isPlaying = false
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    stopPreview()
                    musicList[position].isPlaying = true
                    it.setImageResource(R.drawable.creator_music_playing)
                    playPreview(position, musicList[position].soundUrl)
                }
            }
            // Full refresh so the adapter redraws every row's icon from its isPlaying flag.
            musicAdapter?.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        if (FeatureFlags.isThemeEnabled()) {
            this.binding?.coverView?.apply {
                this.setImageResource(R.drawable.ic_close)
                this.alpha = 1f
            }
        }
        firebaseAnalytics = appConfig.value.configModel.firebaseAnalytics
        // Screen tracking and the first load run as separate coroutines, so neither waits on the
        // other.
        lifecycleScope.launch {
            trackScreenOpened()
        }
        setupRecyclerView()
        setupSearchListeners()
        lifecycleScope.launch {
            loadMusicPage("", mLimit, mPageNumber)
        }
        setupClearButton()
    }

    fun stopPreview() {
        if (mediaPlayer != null) {
            try {
                // stop throws IllegalStateException when the player was never prepared, for
                // example while prepareAsync is still pending; release and nulling still run, so
                // the next preview gets a fresh player.
                mediaPlayer!!.stop()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            mediaPlayer!!.release()
            mediaPlayer = null
        }
    }

    @SuppressLint("NewApi")
    fun playPreview(
        position: Int,
        preview: String,
    ) {
        // setDataSource is only valid on an idle player, so this relies on callers having run
        // stopPreview first, which leaves the field null.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
        }
        mediaPlayer!!.setAudioAttributes(
            AudioAttributes
                .Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build(),
        )
        try {
            mediaPlayer!!.setDataSource(preview)
        } catch (e: IOException) {
            e.printStackTrace()
            mediaPlayer!!.release()
            mediaPlayer = null
            // playingPosition is still recorded when the source fails, so the next tap on this row
            // follows the same-row toggle path.
            this.playingPosition = position
            return
        }
        mediaPlayer!!.setVolume(0.5f, 0.5f)
        mediaPlayer!!.isLooping = false
        // prepareAsync returns at once; playback starts from the prepared listener when the
        // stream at preview is ready.
        mediaPlayer!!.setOnPreparedListener { it.start() }
        mediaPlayer!!.prepareAsync()
        this.playingPosition = position
    }

    fun downloadMusic(item: MusicInfo?) {
        // The loading dialog is hidden in both onDownloadComplete and onError.
        ProgressBarHelper.show(requireActivity())
        val audioResourceUrl = item?.soundUrl
        // The file goes into the "sound" subdirectory of the app directory, named by
        // getSelectedAudioFileName; if the activity or that directory is null, the directory
        // argument is null.
        PRDownloader
            .download(audioResourceUrl, activity?.let {
                getAppDirPath(
                    it,
                )?.let { dir -> File(dir, "sound").absolutePath }
            }, getSelectedAudioFileName())
            .build()
            .setOnStartOrResumeListener { }
            .setOnPauseListener { }
            .setOnCancelListener(DownloadCancelListener())
            .setOnProgressListener { }
            .start(object : OnDownloadListener {
                // Steps run in order: hide the dialog, store and post the title, start a search on
                // it, notify the host, then leave the screen.
                override fun onDownloadComplete() {
                    ProgressBarHelper.hide()
                    // If item is null, the title stored and passed on is the string "null".
                    SelectedMusic.soundTitle = item?.title.toString()
                    SelectedMusic
                        .soundTitleData
                        .postValue(SelectedMusic.soundTitle)
                    searchMusic(SelectedMusic.soundTitle)
                    val activity = this@AddMusicFragment.activity as? CreatorHost
                    activity?.let {
                        it.onSoundSelected(
                            item?.title.toString(),
                        )
                    }
                    this@AddMusicFragment.activity?.supportFragmentManager?.popBackStack()
                }

                override fun onError(error: com.downloader.Error?) {
                    ProgressBarHelper.hide()
                    Timber.e("Music download failed: %s", error?.serverErrorMessage)
                    // The download can outlive the screen, so the error dialog appears only while
                    // the fragment is attached and its state is not yet saved.
                    if (isAdded && !isStateSaved) {
                        DialogUtils.show(this@AddMusicFragment, getString(R.string.something_went_wrong))
                    }
                }
            })
    }

    private fun searchMusic(query: String) {
        // Runs in lifecycleScope, so the search is cancelled if the fragment is destroyed first.
        lifecycleScope.launch {
            runSearch(query)
        }
    }

    private suspend fun runSearch(query: String) {
        musicRepository.value.searchMusic(query)
    }

    private suspend fun trackScreenOpened() {
        analyticsRepository.value.logScreenView(analyticsCallback, firebaseAnalytics)
    }

    private suspend fun loadMusicPage(
        query: String,
        limit: Int,
        pageNumber: Int,
    ) {
        // collect suspends until the flow completes or lifecycleScope is cancelled, and each load
        // starts another collector on the view model's flow.
        buildSearchFlow(query, limit, pageNumber).collect { renderMusicState(it) }
    }

    private fun onCloseClicked(view: View) {
        activity?.supportFragmentManager?.popBackStack()
    }

    private fun onSearchRefresh(view: View) {
        // logoView acts as the clear button and avatarView as the refresh button, so a refresh
        // shows the first and hides the second.
        this.binding?.logoView?.visibility = View.VISIBLE
        this.binding?.avatarView?.visibility = View.GONE
        musicList.clear()
        stopPreview()
        setupRecyclerView()
        val query = this.binding?.searchInput?.text.toString()
        val limit = mLimit
        val pageNo = mPageNumber
        lifecycleScope.launch {
            loadMusicPage(query, limit, pageNo)
        }
    }

    /**
     * Setting empty text also fires onTextChanged with length 0, which applies the same visibility
     * change; the list is not reloaded.
     */
    private fun onClearSearchClicked(
        viewBinding: FragmentAddMusicBinding,
        it: View,
    ) {
        viewBinding.avatarView.visibility = View.VISIBLE
        viewBinding.searchInput.setText(Editable.Factory.getInstance().newEditable(""))
        viewBinding.logoView.visibility = View.GONE
        viewBinding.searchInput.isEnabled = true
    }

    private fun buildSearchFlow(
        query: String,
        limit: Int,
        pageNumber: Int,
    ): Flow<MusicState> {
        // The constructor gets limit and pageNumber, and they are set again afterwards, with the
        // page number used as offset, so page 1 gives offset 1.
        viewModel.value.getMusicList(
            MusicSearchParams(query, limit, pageNumber).also {
                it.limit = limit
                it.offset = pageNumber
            },
        )
        // The returned flow belongs to the view model and is not tied to this request, so it may
        // also carry states from earlier requests.
        return viewModel.value.musicListFlow
    }

    /** Render each MusicState variant in the UI. */
    private fun renderMusicState(state: MusicState) {
        when (state) {
            is MusicState.Loading -> {
                binding?.shimmerLayout?.visibility = View.VISIBLE
                binding?.shimmerLayout?.startShimmer()
            }

            is MusicState.Success -> {
                binding?.shimmerLayout?.visibility = View.GONE
                binding?.shimmerLayout?.stopShimmer()
                binding?.listView?.visibility = View.VISIBLE

                // The cast throws ClassCastException if listMusic is not an ArrayList.
                musicList = state.musicList.listMusic as ArrayList<MusicInfo>
                musicAdapter?.clearItems()
                musicAdapter?.addItems(musicList)

            }

            is MusicState.Failure -> {
                binding?.shimmerLayout?.visibility = View.GONE
                binding?.shimmerLayout?.stopShimmer()
                val err = state.throwable
                // Unknown-host and connection failures show badgeView and hide the content; any
                // other error is logged and shown in a dialog.
                if (err is UnknownHostException || err is ConnectException) {
                    binding?.badgeView?.visibility = View.VISIBLE
                    binding?.contentLayout?.visibility = View.GONE
                } else {
                    Timber.e(err)
                    DialogUtils.show(this, getString(R.string.something_went_wrong))
                }
            }

            else -> {
            }
        }
    }

    fun setupSearchListeners() {
        // avatarView reloads with the current text and coverView closes the screen.
        binding?.avatarView?.setOnClickListener { onSearchRefresh(it) }
        binding?.coverView?.setOnClickListener { onCloseClicked(it) }
        binding?.searchInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                val length = s.toString().length
                // Each edit that leaves text reloads, so typing "rock" starts four loads, each
                // with a fresh adapter.
                if (length > 0) {
                    refreshSearch()
                } else {
                    if (s?.count() == 0) {
                        binding?.avatarView?.visibility = View.VISIBLE
                        binding?.logoView?.visibility = View.GONE
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun refreshSearch() {
        musicList.clear()
        stopPreview()
        // The new adapter starts empty, so the list stays blank until a Success state arrives.
        setupRecyclerView()
        val query = this.binding?.searchInput?.text.toString()
        val limit = mLimit
        val pageNo = mPageNumber
        lifecycleScope.launch {
            loadMusicPage(query, limit, pageNo)
        }
    }

    fun setupRecyclerView() {
        // A new adapter and layout manager replace the old ones on every call, so previous rows
        // and listeners are dropped.
        musicAdapter = MusicAdapter()
        musicAdapter?.setListener(this)
        linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager!!.orientation = LinearLayoutManager.VERTICAL
        binding?.listView?.layoutManager = linearLayoutManager
        binding?.listView?.adapter = musicAdapter
    }

    fun setupClearButton() {
        // Returns without wiring anything if the view has not been inflated.
        val viewBinding = binding ?: return
        viewBinding.logoView.setOnClickListener { onClearSearchClicked(viewBinding, it) }
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    companion object Factory {
        fun newInstance(): AddMusicFragment = AddMusicFragment()
    }
}
