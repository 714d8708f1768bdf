package com.miriria.creator.ui

import aa.MusicState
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
import b9.ProgressBarHelper
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import m9.CreatorAnalyticsCallback
import nf.DialogUtils
import o9.CreatorHost
import oa.UserSession
import app.creator.ui.MusicAdapter
import pf.Helper
import q9.MusicRepository
import r9.SelectedMusic
import music.MusicInfo
import sb.MusicSearchParams
import callbacks.MusicClickListener as OnMusicItemClickListener
import u9.DownloadCancelListener
import we.R
import xe.FragmentAddMusicBinding
import y8.FeatureFlags
import z1.ConfigModule
import z9.MusicViewModel

class AddMusicFragment : Fragment(), OnMusicItemClickListener {
    private var mLimit: Int = 100
    private var mPageNumber: Int = 1
    private var linearLayoutManager: LinearLayoutManager? = null
    private var musicAdapter: MusicAdapter? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * -1 means no row has been played yet. stopPreview does not reset this value.
     */
    private var playingPosition: Int = -1
    private var musicList: ArrayList<MusicInfo> = ArrayList()

    private var binding: FragmentAddMusicBinding? = null

    private var analyticsCallback: CreatorAnalyticsCallback? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null

    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    private val appConfig: Lazy<ConfigModule> =
        sz.a_2.d(ConfigModule::class.java, mz.b_2.b("config_module"))

    private val viewModel: Lazy<MusicViewModel> =
        lazy(LazyThreadSafetyMode.NONE) {
            zy.b_2.a(
                this,
                null,
                null,
                {
                    xy.a_2.a(this, this)
                },
                MusicViewModel::class,
                null,
            )
        }

    private val analyticsRepository: Lazy<UserSession> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            vy.a_2
                .a(this)
                .e()
                .i()
                .g(UserSession::class, null, null)
        }

    private val musicRepository: Lazy<MusicRepository> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            vy.a_2
                .a(this)
                .e()
                .i()
                .g(MusicRepository::class, null, null)
        }


    override fun H2(savedInstanceState: Bundle?) {
        super.H2(savedInstanceState)
        // A back press takes the same exit path as the close button and a finished download.
        v1()?.Q()?.b(this,
            object : androidx.activity.g_2(true) {
                override fun b() {
                    v1()?.T0()?.X0()
                }
            },
        )
        // Hard cast: this fragment must be hosted by CreatorActivity.
        val activityCallback = K3() as CreatorActivity
        activityCallback.getContentController()?.let {
            this.analyticsCallback = it
        }
        // Runs after the activity lookup, so a callback from the config, when present, takes
        // precedence over the activity's content controller.
        appConfig.value
            .getConfig()
            .miriRiaAnalyticsCallback?.let { it ->
            this.analyticsCallback = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        this.binding = FragmentAddMusicBinding.inflate(inflater, container, false)
        // From API 30 the status bar is shown through the insets controller. Older versions clear
        // the fullscreen flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            K3().window.insetsController?.show(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            K3().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        return this.binding?.root
    }

    /**
     * stopPreview is also called here, so no MediaPlayer is left playing once this callback has
     * run.
     */
    override fun M2() {
        super.M2()
        stopPreview()
    }

    override fun X2() {
        super.X2()
        stopPreview()
    }

    override fun O2() {
        super.O2()
        clearViewCache()
    }

    override fun onMusicItemClick(
        v: View?,
        position: Int,
        item: MusicInfo?,
    ) {
        // The preview is stopped first so that it does not keep playing during the download.
        if (v?.id == R.id.btn_use_music) {
            stopPreview()
            downloadMusic(item)
        } else if (v?.id == R.id.iv_play_music) {
            // A tap on the same row toggles its isPlaying flag. Restarting calls playPreview after
            // the player was released, so the preview starts again from the beginning.
            if (playingPosition == position) {
                if (musicList[position].isPlaying) {
                    musicList[position].isPlaying = false
                    stopPreview()
                } else {
                    musicList[position].isPlaying = true
                    playPreview(position, musicList[position].audioUrl)
                }
            } else {
                // The play control must be an ImageView, so its icon can switch to pause before
                // playback starts.
                val playIcon = (v as ImageView)
                playIcon.let {
                    if (playingPosition != -1) {
                        try {
                            // playingPosition is kept across list clears and replacements, so the
                            // old index may no longer exist in the current list; the catch covers
                            // that case.
                            musicList[playingPosition].isPlaying = false
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    stopPreview()
                    musicList[position].isPlaying = true
                    it.setImageResource(R.drawable.ic_pause_music)
                    playPreview(position, musicList[position].audioUrl)
                }
            }
            musicAdapter?.v()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        if (FeatureFlags.isThemeEnabled()) {
            this.binding?.closeButton?.apply {
                this.setImageResource(R.drawable.ic_close)
                this.alpha = 1f
            }
        }
        firebaseAnalytics = appConfig.value.getConfig().firebaseAnalytics
        lifecycleScope.launch {
            trackScreenOpened()
        }
        // The adapter must exist before any state is rendered; otherwise the Success branch would
        // write into a null adapter and show nothing.
        setupRecyclerView()
        setupSearchListeners()
        // Collecting suspends for as long as the flow emits, so the load runs in its own
        // coroutine, apart from the analytics call.
        lifecycleScope.launch {
            loadMusicPage("", mLimit, mPageNumber)
        }
        setupClearButton()
    }

    fun stopPreview() {
        if (mediaPlayer != null) {
            mediaPlayer!!.stop()
            mediaPlayer!!.release()
            mediaPlayer = null
        }
    }

    @SuppressLint("NewApi")
    fun playPreview(
        position: Int,
        preview: String,
    ) {
        // An existing player is reused only when stopPreview has not run. Every path that switches
        // rows releases the player first.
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
            // prepare() is the blocking variant, so the click handler waits here until the stream
            // at preview is ready.
            mediaPlayer!!.prepare()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        mediaPlayer!!.setVolume(0.5f, 0.5f)
        mediaPlayer!!.isLooping = false
        mediaPlayer!!.start()
        this.playingPosition = position
    }

    fun downloadMusic(item: MusicInfo?) {
        // The progress indicator shown here is hidden on both the success path and the error path
        // of the download.
        ProgressBarHelper.showProgress(C1())
        val audioResourceUrl = item?.audioUrl
        s4.g_2
            .a(audioResourceUrl, v1()?.let {
                Helper.getAudioDirPath(
                    it,
                )
            }, Helper.getAudioFileName())
            .a()
            .F { }
            .D { }
            .C(DownloadCancelListener())
            .E { }
            .K(object : s4.c_2 {
                override fun a() {
                    ProgressBarHelper.hideProgress()
                    // If item is null, the id stored and passed on is the string "null".
                    SelectedMusic.setMusicId(item?.musicId.toString())
                    SelectedMusic
                        .musicIdData()
                        .n(SelectedMusic.getMusicId())
                    searchMusic(SelectedMusic.getMusicId())
                    // A safe cast: if the host is not a CreatorHost, no selection is reported, but
                    // the screen still exits.
                    val activity = v1() as? CreatorHost
                    activity?.let {
                        it.onMusicSelected(
                            item?.musicId.toString(),
                        )
                    }
                    v1()?.T0()?.X0()
                }

                override fun b(error: s4.a_2?) {
                    ProgressBarHelper.hideProgress()
                }
            })
    }

    private fun searchMusic(query: String) {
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
        buildSearchFlow(query, limit, pageNumber).collect { renderMusicState(it) }
    }

    private fun onCloseClicked(view: View) {
        v1()?.T0()?.X0()
    }

    private fun onSearchRefresh(view: View) {
        this.binding?.clearButton?.visibility = View.VISIBLE
        this.binding?.searchButton?.visibility = View.GONE
        musicList.clear()
        stopPreview()
        setupRecyclerView()
        val query = this.binding?.searchEditText?.text.toString()
        // mLimit and mPageNumber never change here, so every search asks for page 1 with 100
        // items.
        val limit = mLimit
        val pageNo = mPageNumber
        lifecycleScope.launch {
            loadMusicPage(query, limit, pageNo)
        }
    }

    private fun onClearSearchClicked(
        viewBinding: FragmentAddMusicBinding,
        it: View,
    ) {
        viewBinding.searchButton.visibility = View.VISIBLE
        // Setting empty text fires the watcher with length 0, which shows the search button
        // without starting a reload.
        viewBinding.searchEditText.setText(Editable.Factory.getInstance().newEditable(""))
        viewBinding.clearButton.visibility = View.GONE
        viewBinding.searchEditText.isEnabled = true
    }

    private fun buildSearchFlow(
        query: String,
        limit: Int,
        pageNumber: Int,
    ): Flow<MusicState> {
        viewModel.value.searchMusic(
            MusicSearchParams(query, limit, pageNumber).also {
                it.limit = limit
                it.pageNumber = pageNumber
            },
        )
        return viewModel.value.musicStateFlow()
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
                binding?.musicRecyclerView?.visibility = View.VISIBLE

                // The list object is replaced, so the isPlaying flags now live on the new items.
                // The cast expects the result list to be an ArrayList.
                musicList = state.data.musicList as ArrayList<MusicInfo>
                musicAdapter?.clearItems()
                musicAdapter?.addItems(musicList)

            }

            is MusicState.Error -> {
                binding?.shimmerLayout?.visibility = View.GONE
                binding?.shimmerLayout?.stopShimmer()
                val err = state.error
                // Only unresolved hosts and refused connections switch to the offline layout.
                // Every other error is logged and reported with a generic message.
                if (err is UnknownHostException || err is ConnectException) {
                    binding?.noInternetLayout?.visibility = View.VISIBLE
                    binding?.contentLayout?.visibility = View.GONE
                } else {
                    j00.a_2.e(err)
                    DialogUtils.showMessage(this, f2(R.string.something_went_wrong))
                }
            }

            else -> {
            }
        }
    }

    fun setupSearchListeners() {
        binding?.searchButton?.setOnClickListener { onSearchRefresh(it) }
        binding?.closeButton?.setOnClickListener { onCloseClicked(it) }
        binding?.searchEditText?.addTextChangedListener(object : TextWatcher {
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
                if (length > 0) {
                    // Every non-empty edit reloads at once, one request per keystroke. Clearing
                    // the text only restores the buttons and leaves the current results in place.
                    refreshSearch()
                } else {
                    if (s?.count() == 0) {
                        binding?.searchButton?.visibility = View.VISIBLE
                        binding?.clearButton?.visibility = View.GONE
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Unlike onSearchRefresh, this leaves the search and clear buttons unchanged, so typing alone
     * never shows the clear button.
     */
    private fun refreshSearch() {
        musicList.clear()
        stopPreview()
        setupRecyclerView()
        val query = this.binding?.searchEditText?.text.toString()
        val limit = mLimit
        val pageNo = mPageNumber
        lifecycleScope.launch {
            loadMusicPage(query, limit, pageNo)
        }
    }

    fun setupRecyclerView() {
        // A new adapter for each search drops the old rows before the new results arrive.
        musicAdapter = MusicAdapter()
        musicAdapter?.setItemClickListener(this)
        linearLayoutManager = LinearLayoutManager(C1())
        linearLayoutManager!!.z2(LinearLayoutManager.VERTICAL)
        binding?.musicRecyclerView?.layoutManager = linearLayoutManager
        binding?.musicRecyclerView?.adapter = musicAdapter
    }

    fun setupClearButton() {
        // The binding is captured once, so the listener does not depend on the nullable field
        // later.
        val viewBinding = binding ?: return
        viewBinding.clearButton.setOnClickListener { onClearSearchClicked(viewBinding, it) }
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    companion object Factory {
        fun newInstance(): AddMusicFragment = AddMusicFragment()
    }
}
