/*
 * Shows the notification settings in a RecyclerView and reports the user's choices back to
 * NotificationSettingsViewModel. onViewCreated builds the layout manager and attaches the injected
 * adapter and its click listener. The H2 override calls observeViewModel, which starts the load
 * and observes three LiveData values. A loaded list is copied into the view model's settings, and
 * a single toggle changes the matching items in place and recomputes the all-selected flag. A
 * select-all change refreshes the whole adapter, and any false or null loading value hides the
 * progress bar and finishes the host activity.
 */
package app.notificationsettings

import android.os.Bundle
import android.view.View
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics3.FirebaseAnalyticsTracker
import app.analytics3.ScreenTrackable
import app.base.BaseToolbarFragment
import app.databinding3.FragmentNotificationSettingsBinding
import app.setup.ViewIds
import app.ui.notifications.NotificationSettingsAdapter
import app.viewmodel.ViewModelFactory
import com.telvora.R
import com.telvora.repository.models.mapped.NotificationSettings
import com.telvora.repository.models.mapped.ToolbarProperty
import javax.inject.Inject

class NotificationSettingsFragment : BaseToolbarFragment<FragmentNotificationSettingsBinding, NotificationSettingsViewModel>() {
    @Inject lateinit var viewModelFactory: ViewModelFactory<NotificationSettingsViewModel>

    @Inject lateinit var settingsAdapter: NotificationSettingsAdapter

    @Inject lateinit var screenTracker: FirebaseAnalyticsTracker
    lateinit var settingsViewModel: NotificationSettingsViewModel
    /**
     * Assigned in onViewCreated; the ?. calls in setupRecyclerView skip the RecyclerView setup
     * while it is still null.
     */
    private var binding: FragmentNotificationSettingsBinding? = null
    /**
     * Created in onViewCreated before setupRecyclerView reads it; any earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var layoutManager: LinearLayoutManager
    private val disposables = zv.a_2()

    /**
     * We are registering the listener to notify the changes made by the user on the Views for Settings
     * and updating the data in the ViewModel.
     */
    private fun setupSettingsListener() {
        settingsAdapter.setClickListener(object : NotificationSettingsAdapter.SettingClickListener {
            override fun onSettingChanged(item: NotificationSettings, checked: Boolean) {

                // Every setting whose eventId matches the changed item is updated, not just the
                // first match, and the all-selected flag is recomputed after each match. Example:
                // with items A, B and C all checked, unchecking B makes the count 2 of 3, so
                // allSelected becomes false.
                for (value in settingsViewModel.settings) {

                    if (value?.eventId == item.eventId) {
                        value.isChecked = checked
                        settingsViewModel.updateAllSelectedState()
                    }

                }
            }
        })
    }

    companion object {
        fun newInstance(): NotificationSettingsFragment {
            val args = Bundle()
            val fragment = NotificationSettingsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * This method is for setting up the View for the RecyclerView and defining the LayoutManager for it.
     */
    private fun setupRecyclerView() {
        layoutManager.z2(1)
        binding?.recyclerView?.itemAnimator = DefaultItemAnimator()
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.recyclerView?.adapter = settingsAdapter
    }


    /**
     * Loads the settings and observes the settings list, the loading state and the changes
     * made through the select-all toggle.
     */
    private fun observeViewModel() {

        // Each call starts a new fetch, and its result reaches this screen only through
        // settingsLiveData.
        settingsViewModel.loadSettings();

        // setSettings ignores a null emission and keeps the previous contents; a non-null list,
        // even an empty one, replaces them.
        settingsViewModel.settingsLiveData.observe(this, Observer { list ->
            settingsViewModel.setSettings(list)
        })

        settingsViewModel.loadingState.observe(this, Observer { value ->

            if (value == true) {
                // requireView throws if the fragment has no view when this value arrives.
                requireView().findViewById<ContentLoadingProgressBar>(ViewIds.progress).visibility = View.VISIBLE
            } else {
                requireView().findViewById<ContentLoadingProgressBar>(ViewIds.progress).visibility = View.GONE
                // saveSettings posts false after a successful save, a false result and an error
                // alike, so each of those outcomes closes the screen.
                activity?.finish()
            }

        })


        // Posted by toggleAll, which can change every item, so the whole list is redrawn rather
        // than single rows.
        settingsViewModel.settingsChanged.observe(this, Observer {
            settingsAdapter.notifyDataSetChanged()
        })


    }


    override fun createViewModel(): NotificationSettingsViewModel {
        // Stores the instance in settingsViewModel, which the click listener and the observers
        // read, and returns that same instance.
        settingsViewModel = ViewModelProvider(this, viewModelFactory).get(NotificationSettingsViewModel::class.java)
        return settingsViewModel
    }

    override fun getAnalyticsTag(): String {
        return "Notification Settings Listing"
    }

    override fun H2(savedInstanceState: Bundle?) {
        super.H2(savedInstanceState)
        A1()
        observeViewModel()
    }

    override fun M2() {
        super.M2()
        disposables.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.binding = getBinding()
        // A new layout manager is made on every view creation, because one instance cannot be
        // attached to two RecyclerViews.
        layoutManager = LinearLayoutManager(activity)
        setupRecyclerView()
        setupSettingsListener()
    }

    override fun getToolbarProperty(): ToolbarProperty {
        return ToolbarProperty("Notification Settings", false, false)
    }

    override fun getNavigator(): ScreenTrackable? {
        return screenTracker
    }

    override fun getBindingVariable(): Int {
        return 22
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_notification_settings
    }


}
