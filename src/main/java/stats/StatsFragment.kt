/*
 * Shows the stats list screen. onViewCreated builds a vertical layout manager and attaches the
 * injected StatsAdapter, and onActivityCreated starts the load and subscribes to the view model's
 * events. Loaded lists go back into the view model's observableStats. Batting and bowling tab
 * events scroll the list, and loading or message events either toggle the loading flag or show a
 * connectivity toast.
 */
package stats

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import app.analytics3.BcTracker
import app.analytics3.FirebaseAnalyticsTracker
import app.base.BaseToolbarFragment
import app.base.UiEvent
import databinding.StatsFragmentBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvora.R
import com.telvora.repository.models.mapped.Stats
import com.telvora.repository.models.mapped.ToolbarProperty
import com.telvora.ui.stats.CustomLinearLayoutManager
import app.viewmodel.ViewModelFactory
import javax.inject.Inject

class StatsFragment : BaseToolbarFragment<StatsFragmentBinding, StatsViewModel>() {

    /**
     * Assigned in onViewCreated before setupRecyclerView reads it. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var layoutManager: CustomLinearLayoutManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<StatsViewModel>
    /**
     * Assigned only in createViewModel. onActivityCreated and every observer read it, so createViewModel must run
     * before them.
     */
    lateinit var statsViewModel: StatsViewModel

    @Inject
    lateinit var eventLogger: BcTracker
    @Inject
    lateinit var statsAdapter: StatsAdapter
    @Inject
    lateinit var screenTracker: FirebaseAnalyticsTracker

    private fun observeScrollEvents() {
        // Observers are tied to viewLifecycleOwner, so LiveData drops them when the view is
        // destroyed. Both handlers ignore the Boolean payload.
        statsViewModel.battingSelected.observe(viewLifecycleOwner) { scrollToTop(it) }
        statsViewModel.bowlingSelected.observe(viewLifecycleOwner) { scrollToEnd(it) }
    }

    private fun scrollToTop(value: Boolean) {
        // Always scrolls to the first row whatever value is. The call is skipped if the binding or
        // layout manager is null.
        binding?.statsRecyclerView?.layoutManager?.scrollToPosition(0)
    }

    private fun scrollToEnd(value: Boolean) {

          // Scrolls to row index 1, the second row, whatever value is.
          binding?.statsRecyclerView?.layoutManager?.scrollToPosition(1)
    }

    private fun observeNetworkState() {
        statsViewModel.messageEvent.observe(viewLifecycleOwner) { handleUiEvent(it) }
    }

    private fun handleUiEvent(it: UiEvent) {
        // A LoadingEvent forwards its flag to the view model. A MessageEvent always shows the
        // connectivity error text, whatever it carries, anchored on statsLayout. Other events are
        // ignored.
        when(it) {
            is UiEvent.LoadingEvent ->  statsViewModel.setLoading(it.loading)
            is UiEvent.MessageEvent -> binding?.statsLayout?.let {
                showToast(it, activity?.resources?.getString(R.string.connectivity_error).toString())
            }
            else -> {}
        }
    }

    private fun observeStats(list: List<Stats>?) {
       // A null list is ignored by setStats, which leaves the current rows in place.
       statsViewModel.setStats(list)
    }

    private fun setupRecyclerView() {

        // The layout manager was created in onViewCreated just before this runs, so the lateinit
        // read is safe here.
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding?.statsRecyclerView?.itemAnimator = DefaultItemAnimator()
        binding?.statsRecyclerView?.layoutManager = layoutManager
        // Uses the same injected adapter instance on every view creation, so rows already in it
        // survive a view rebuild.
        binding?.statsRecyclerView?.adapter = statsAdapter
    }

    override fun getNavigator(): FirebaseAnalyticsTracker = screenTracker

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The load starts before the observers below are attached. Events posted in the meantime
        // reach them only if messageEvent keeps its latest value for new observers.
        statsViewModel.loadStats()
        observeScrollEvents()
        observeNetworkState()
        // After each load this receives the batting list, which setStats copies into
        // observableStats.
        statsViewModel.statsLiveData.observe(viewLifecycleOwner) { observeStats(it) }
    }

    override fun createViewModel(): StatsViewModel {
        statsViewModel = ViewModelProvider(this, viewModelFactory).get(StatsViewModel::class.java)
        // Stores the provider's instance so the rest of the fragment reads the same view model it
        // returns.
        return statsViewModel    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws NullPointerException if context returns null.
        layoutManager = CustomLinearLayoutManager(context!!)
        // With reverseLayout false, position 0 is drawn at the top, so scrollToTop shows the first
        // row.
        layoutManager.reverseLayout = false
        setupRecyclerView()
    }

    override fun getToolbarProperty(): ToolbarProperty {
        return ToolbarProperty("Stats", true, false)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getAnalyticsTag(): String = ""

    // data-binding id of the fragment's view model variable
    override fun getBindingVariable() = 46

    override fun getLayoutId() = R.layout.stats_fragment

    companion object {
        /**
         * An empty Bundle is attached so arguments is non-null even though no values are passed.
         */
        fun newInstance(): StatsFragment {
            val args = Bundle()
            val fragment = StatsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
