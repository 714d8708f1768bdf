/*
 * Shows the standings list screen. Injection supplies the adapter, the layout manager, the
 * trackers and a view model factory. The fragment then swaps in a view model from
 * ViewModelProvider. Each list the view model publishes through standingsLiveData is copied back
 * into that view model's observable list. Every new view starts a fresh load, gets a new vertical
 * LinearLayoutManager and has the same injected adapter attached again. UI events from the view
 * model either toggle its loading flag or show a fixed connectivity-error toast.
 */
package standings

import app.standings.StandingsAdapter
import app.analytics3.BcTracker
import app.analytics3.FirebaseAnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseToolbarFragment
import app.base.UiEvent
import bindings.StandingsListingBinding
import com.telvora.R
import com.telvora.repository.models.mapped.Standings
import com.telvora.repository.models.mapped.ToolbarProperty
import javax.inject.Inject
import app.viewmodel.ViewModelFactory

class StandingsFragment : BaseToolbarFragment<StandingsListingBinding, StandingsViewModel>() {

    @Inject
    lateinit var layoutManager: LinearLayoutManager

    @Inject
    lateinit var standingsViewModel: StandingsViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<StandingsViewModel>

    @Inject
    lateinit var standingsAdapter: StandingsAdapter

    @Inject
    lateinit var screenTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var eventTracker: BcTracker

    override fun getToolbarProperty(): ToolbarProperty = ToolbarProperty("Standings", true, false)


    companion object {
        // The fragment gets an empty argument Bundle, so it reads no arguments.
        fun newInstance(): StandingsFragment {
            val args = Bundle()
            val fragment = StandingsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getBindingVariable(): Int = 45

    override fun getLayoutId(): Int = R.layout.standings_listing

    override fun createViewModel(): StandingsViewModel {
        // This replaces the injected view model with the provider's instance, which is kept across
        // configuration changes. Later observers and calls then use that instance.
        standingsViewModel = ViewModelProvider(this, viewModelFactory)[StandingsViewModel::class.java]
        return standingsViewModel
    }
    override fun getAnalyticsTag(): String {
        return ""
    }

    override fun getNavigator(): FirebaseAnalyticsTracker {
        return screenTracker
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment itself is the lifecycle owner, so this observer lives until the fragment is
        // destroyed rather than its view.
        standingsViewModel.standingsLiveData.observe(this) { applyStandings(it) }
        observeEvents()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so coming back from the back stack fetches the
        // standings again.
        standingsViewModel.loadStandings()
        // A rebuilt view's list takes a manager of its own: the old list still holds the last one.
        layoutManager = LinearLayoutManager(context)
        // This must come after the new manager is assigned, because setupRecyclerView attaches
        // whatever layoutManager holds.
        setupRecyclerView()
    }

    private fun observeEvents() {
        standingsViewModel.messageEvent.observe(this) { viewEvent -> handleViewEvent(viewEvent) }
    }

    private fun handleViewEvent(viewEvent: UiEvent) {
        // A MessageEvent shows the same connectivity-error string whatever the event carries. It
        // only does so while the binding's standings layout exists.
        if (viewEvent is UiEvent.LoadingEvent) {
            standingsViewModel.setLoading(viewEvent.isLoading)
        } else if (viewEvent is UiEvent.MessageEvent) {
            binding?.standingsLayout?.let { view ->
                val message = context?.resources?.getString(R.string.connectivity_error)
                showToast(view, message.toString())
            }
        }
    }

    private fun applyStandings(standingList: List<Standings>?) {
        // A null list leaves the items already shown in place.
        standingsViewModel.replaceStandings(standingList)
    }

    private fun setupRecyclerView() {
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding?.standingsRecyclerView?.itemAnimator = DefaultItemAnimator()
        binding?.standingsRecyclerView?.layoutManager = layoutManager
        // The same injected adapter instance is reattached to each new view, so it keeps its items
        // between views.
        binding?.standingsRecyclerView?.adapter = standingsAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
