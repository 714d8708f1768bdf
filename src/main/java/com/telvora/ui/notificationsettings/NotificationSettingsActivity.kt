package com.telvora.ui.notificationsettings

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base2.BaseActivity
import app.base2.ScreenEvent as UiEvent
import databinding.NotificationSettingsBinding
import app.home2.MainFragmentNavigator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.telvora.R
import com.telvora.repository.models.mapped.ToolbarProperty
import dagger.android.DispatchingAndroidInjector
import analytics.AnalyticsFactory
import notificationsettings.NotificationSettingsMainViewModel
import javax.inject.Inject

class NotificationSettingsActivity :
    BaseActivity<NotificationSettingsBinding, NotificationSettingsMainViewModel>() {


    private var toolbarTitle: String = ""

    // Binding variable id of the layout's view model
    override fun getBindingVariable(): Int {
       return 19
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_notification_settings
    }

    /**
     * Null until createViewModel runs; observeViewModel and onToolbarProperties use safe calls, so
     * while it is null nothing is observed and no title is pushed.
     */
    private var viewModel: NotificationSettingsMainViewModel? = null
    private var binding: NotificationSettingsBinding? = null

    @Inject
    lateinit var mainNavigator: MainFragmentNavigator

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig



    override fun createViewModel(): NotificationSettingsMainViewModel {
        viewModel = ViewModelProvider(this, mViewModelFactory).
            get(NotificationSettingsMainViewModel::class.java)
        return viewModel as NotificationSettingsMainViewModel
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = viewDataBinding
        // Shows the notification settings fragment in main_settings_fragment_container.
        mainNavigator.showNotificationSettings(true,R.id.main_settings_fragment_container)
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel?.getUiEvents()?.observe(this) {
            handleViewEvent(this, it)
        }
    }

    override fun onToolbarProperties(pageTitleProperties: ToolbarProperty) {
        // Only top-level pages set the view model's message; child pages leave the shown title
        // alone, though toolbarTitle still records every title.
        if (!pageTitleProperties.isChildElement) {
            viewModel?.message?.set(pageTitleProperties.toolbarTitle)
        }
        toolbarTitle = pageTitleProperties.toolbarTitle
    }

    companion object {
        /**
         * Kept in the companion object, so the activity is passed in explicitly rather than
         * captured.
         */
        private fun handleViewEvent(
                activity: NotificationSettingsActivity,
                event: UiEvent
        ) {
            // Only GoBackToPreviousScreen closes the screen; any other event has no effect here.
            when (event) {
                is UiEvent.GoBackToPreviousScreen -> activity.finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val context = this
        val data: MutableMap<String, String> = mutableMapOf()
        data["screenName"] = "Notification-Settings"
        // Runs on every resume, so returning to this screen logs another page view.
        AnalyticsFactory.getInstance(context).trackEvent("PAGEVIEW", data, context)
    }


}
