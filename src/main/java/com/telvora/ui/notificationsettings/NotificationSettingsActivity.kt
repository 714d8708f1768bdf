/*
 * Hosts the notification settings screen. onCreate keeps the base class's data binding, has the
 * injected navigator put the settings page into its container, and subscribes to the view model's
 * event stream. Reading viewModel fetches the view model scoped to this activity and caches it in
 * settingsViewModel, which the observer and toolbar code then use. Events go from liveEvent to
 * handleViewEvent, and each resume logs a page view.
 */
package com.telvora.ui.notificationsettings

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base2.BaseDeepLinkActivity
import app.base2.ScreenEvent as UiEvent
import app.databinding.ToolbarBinding as NotificationSettingsBinding
import app.di.main.MainNavigator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.telvora.R
import com.telvora.repository.models.mapped.ToolbarProperty
import dagger.android.DispatchingAndroidInjector
import analytics.AnalyticsFactory
import app.notificationsettings.MainViewModel as NotificationSettingsMainViewModel
import javax.inject.Inject

class NotificationSettingsActivity : BaseDeepLinkActivity() {


    private var toolbarTitle: String = ""

    // Binding variable id of the layout's view model
    override val variableId: Int
        get() = 19


    override val layoutId: Int
        get() = R.layout.activity_notification_settings

    /**
     * Null until viewModel is first read; observeViewModel and applyToolbarProperty use safe calls, so
     * while it is null nothing is observed and no title is pushed.
     */
    private var settingsViewModel: NotificationSettingsMainViewModel? = null
    private var binding: NotificationSettingsBinding? = null

    @Inject
    lateinit var navigator: MainNavigator

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var screenTracker: analytics.FirebaseAnalyticsTracker



    /**
     * Each read builds a new ViewModelProvider but gets back the same instance for this activity.
     * It also refreshes settingsViewModel as a side effect.
     */
    override val viewModel: NotificationSettingsMainViewModel
        get() {
            settingsViewModel = ViewModelProvider(this, viewModelFactory).
                get(NotificationSettingsMainViewModel::class.java)
            return settingsViewModel as NotificationSettingsMainViewModel
        }

    /**
     * finish runs after the default handling, so back closes this activity even when the default
     * handling would only pop a fragment.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException if the base class's binding is not the aliased toolbar binding
        // type.
        binding = viewDataBinding as NotificationSettingsBinding
        // Runs on every creation, including recreation from saved state, because
        // savedInstanceState is not checked.
        navigator.showNotificationSettingsPage(true,R.id.main_settings_fragment_container)
        observeViewModel()
    }

    private fun observeViewModel() {
        // Observation follows this activity's lifecycle, and a value that is not a UiEvent would
        // throw at the cast.
        settingsViewModel?.liveEvent?.observe(this) {
            handleViewEvent(this, it as UiEvent)
        }
    }

    override fun applyToolbarProperty(pageTitleProperties: ToolbarProperty) {
        // Only top-level pages set the view model's title; child pages leave the shown title
        // alone, though toolbarTitle still records every title.
        if (!pageTitleProperties.isChildElement) {
            settingsViewModel?.checkAllState?.set(pageTitleProperties.toolbarTitle)
        }
        toolbarTitle = pageTitleProperties.toolbarTitle
    }

    companion object {
        /**
         * Only GoBackToPreviousScreen has an effect, which is to finish the activity; every other
         * event is ignored.
         */
        private fun handleViewEvent(
                activity: NotificationSettingsActivity,
                event: UiEvent
        ) {
            when (event) {
                is UiEvent.GoBackToPreviousScreen -> activity.finish()
                else -> {}
            }
        }
    }

    /**
     * Runs on every resume, so coming back from another screen logs another PAGEVIEW with
     * screenName Notification-Settings.
     */
    override fun onResume() {
        super.onResume()
        val context = this
        val data: MutableMap<String, String> = mutableMapOf()
        data["screenName"] = "Notification-Settings"
        AnalyticsFactory.getInstance(context).trackEvent("PAGEVIEW", data, context)
    }


}
