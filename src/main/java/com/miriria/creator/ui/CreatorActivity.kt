/*
 * Hosts the creator flow in one activity: it loads dependency modules at construction, checks SDK
 * validation and login in onCreate, then picks the first screen from the "contentType" intent
 * extra and puts it in the content container. Cover events from FeatureFlags LiveData are passed
 * to overridable hooks that only log here. Their observers are added in onCreate and removed in
 * onDestroy, so those two must stay paired. In SDK launch mode it also watches API error codes and
 * shows a deactivation dialog for two of them. The other host callbacks are empty or only log, so
 * subclasses can override them.
 */
package com.miriria.creator.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import media.SourceType
import com.facebook.drawee.backends.pipeline.Fresco
import com.miriria.creator.R
import com.miriria.creator.base.PermissionsFragment
import com.miriria.creator.ui.square.PostVideoFragment
import app.base2.BaseActivity
import common.FragmentNavigator
import app.session.SessionConfig as ConfigModule
import analytics.events.CompositeEventListener as ContentController
import app.error.ApiErrorNotifier
import di.AppComponent
import dialog.ApiDeactivateDialog
import host.CreatorHost
import app.launch.LaunchType
import listener.ApiDeactivateListener
import logging.Logger
import media.MediaType
import module.AppModule
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import app.miriria.sdk.SdkInitializer
import tokenstorage.TokenStorage as LoginSession
import app.camera.CameraFragment as SoundSelectionFragment
import flags.FeatureFlags
import api.codes.ApiErrorCode as StatusCode
import source.FrameSource as ThumbnailType
import com.miriria.presentation.R as PresentationR

open class CreatorActivity : BaseActivity(), CreatorHost {
    /**
     * Resolved lazily under the "config_module" qualifier, so the first read in onCreate comes
     * after init has loaded the modules.
     */
    private val configModule: ConfigModule by KoinJavaComponent.inject(ConfigModule::class.java, named("config_module"))
    private val loginSession: LoginSession by KoinJavaComponent.inject(LoginSession::class.java)
    var fragmentSwitchEnabled: Boolean = true
    var contentController: ContentController? = null
    /**
     * Each observer is kept in a field so that onDestroy can pass the same instance to
     * removeObserver; a new lambda there would not match and the observer would stay registered.
     */
    private val resetThumbnailObserver = Observer<Any?> { onResetThumbnail() }
    private val thumbnailSelectedObserver = Observer<ThumbnailType> { item -> onThumbnailSelected(item) }
    private val thumbnailUpdatedObserver = Observer<String> { item -> onThumbnailUpdated(item) }

    init {
        // Runs at construction, before onCreate, so both module lists are loaded before either
        // lazy injection is first read.
        loadKoinModules(AppComponent.get() + AppModule.get())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        application?.let {
            // SdkInitializer is called only when Fresco reports it has not been initialized, so
            // creating the activity again does not repeat it.
            if (!Fresco.hasBeenInitialized()) {
                SdkInitializer.initialize(it)
            }
            // These use observeForever, so the thumbnail hooks fire whatever this activity's
            // lifecycle state is, until it is destroyed.
            observeThumbnailEvents()
        }
        setContentView(R.layout.we_activity_creator)

        // Validation is checked for every launch type and comes first; the login check applies
        // only when launchType is LaunchType.SDK.
        if (!configModule.configModel.isSDKValidated)
            throw Throwable("SDK is not validated. Please validate the SDK with API and Secret Key")
        else if (configModule.configModel.launchType == LaunchType.SDK) {
            if (!loginSession.isLoggedIn())
                throw Throwable("You are not a logged-in user. Please login first")
        }
        val selectSoundTitle = resources.getString(R.string.creator_select_sound)
        // Stored on SoundSelectionFragment itself rather than on one instance, and set before any
        // fragment is loaded.
        SoundSelectionFragment.soundTitle = selectSoundTitle

        val intent = this.intent
        val contentType = intent?.getStringExtra("contentType")
        // Only an extra equal to MediaType.TEXT.label() skips the permissions screen; a missing or
        // different value loads PermissionsFragment. The intent extras then replace the arguments
        // that newInstance built from blank strings.
        if (MediaType.TEXT.label() == contentType) {
            val updatedBundle = intent?.extras
            val fragment = PostVideoFragment.newInstance("", "", "")
            fragment.arguments = updatedBundle
            loadFragment(fragment)
        } else
            loadFragment(PermissionsFragment.newInstance())
        // Called last in onCreate, after the first fragment has been requested.
        observeDeactivation()
    }

    private fun observeThumbnailEvents() {
        FeatureFlags.isDefaultCover.observeForever(resetThumbnailObserver)
        FeatureFlags.coverSource.observeForever(thumbnailSelectedObserver)
        FeatureFlags.coverPath.observeForever(thumbnailUpdatedObserver)
    }

    override fun onDestroy() {
        FeatureFlags.isDefaultCover.removeObserver(resetThumbnailObserver)
        FeatureFlags.coverSource.removeObserver(thumbnailSelectedObserver)
        FeatureFlags.coverPath.removeObserver(thumbnailUpdatedObserver)
        super.onDestroy()
    }

    open fun onResetThumbnail() {
        Logger.log("onResetThumbnail")
    }

    open fun onThumbnailSelected(thumbnailType: ThumbnailType) {
        Logger.log("onThumbnailSelected")
    }

    open fun onThumbnailUpdated(path: String) {
        Logger.log("onThumbnailUpdated")
    }

    private fun observeDeactivation() {
        if (configModule.configModel.launchType == LaunchType.SDK) {
            // Unlike the cover observers, this one is tied to the activity lifecycle, and it is
            // registered only in SDK launch mode. Other error codes do nothing.
            ApiErrorNotifier.errorLiveData.observe(this) { errorCode ->
                when (errorCode) {
                    StatusCode.BUSINESS_NOT_FOUND.code -> {
                        val messageDescription = getString(PresentationR.string.deactivate_msg)
                        showApiDeactivateDialog(messageDescription, errorCode)
                    }
                    StatusCode.ACCOUNT_DEACTIVATE.code -> {
                        val messageDescription = getString(PresentationR.string.deactivate_user_msg)
                        showApiDeactivateDialog(messageDescription, errorCode)
                    }
                }
            }
        }
    }

    private fun showApiDeactivateDialog(msg: String, code: Int) {
        // The listener gets the error code and this activity.
        val dialogFragment = ApiDeactivateDialog(msg, ApiDeactivateListener(code, this))
        dialogFragment.show(supportFragmentManager, "APIDeactivateDialog")
    }

    override fun onContentCreated(
        isSuccess: Boolean,
        assetPath: String,
        assetType: SourceType
    ) {
        Logger.log("onContentCreated")
    }

    override fun onStartContentUpdate() {
        Logger.log("onStartContentUpdate")
    }

    /**
     * Uses the same container as loadFragment and goes onto the back stack unless the caller
     * passes false.
     */
    fun addFragment(fragment: Fragment, shouldAddToStack: Boolean = true) {
        FragmentNavigator.addFragment(
            this,
            fragment,
            R.id.we_creator_content,
            shouldAddToStack
        )
    }

    fun loadFragment(fragment: Fragment, shouldAddToStack: Boolean = true) {
        FragmentNavigator.replaceFragment(
            this,
            fragment,
            R.id.we_creator_content,
            shouldAddToStack
        )
    }

    /**
     * Overridable no-ops for the recording and preview screens.
     */
    open fun onPreviewDismissed() {}
    open fun onRecordingFinished() {}
    /** The post screen's hooks: a post went up; the creator goes back to the camera to add content. */
    open fun onPostUploaded() {}
    open fun onAddMoreContent() {}
    override fun onVideoPathSelected(path: String) {}
    override fun onCountdownFinished() {}
    override fun onRecordingPaused() {}
    override fun onStartRecording() {
        Logger.log("start Recording")
    }

    override fun onFlashToggled(isFlashOn: Boolean) {}
    override fun onSoundSelected(nameOfSound: String) {}

}
