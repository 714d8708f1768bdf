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
import com.telvora.R
import com.telvora.repository.models.mapped.Stats
import com.telvora.repository.models.mapped.ToolbarProperty
import com.telvora.ui.stats.CustomLinearLayoutManager
import factory.ViewModelFactory
import javax.inject.Inject

class StatsFragment : BaseToolbarFragment<StatsFragmentBinding, StatsViewModel>() {

    /**
     * Assigned in g3 before setupRecyclerView reads it. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var layoutManager: CustomLinearLayoutManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<StatsViewModel>
    /**
     * Assigned only in createViewModel. H2 and every observer read it, so createViewModel must run
     * before them.
     */
    lateinit var statsViewModel: StatsViewModel

    @Inject
    lateinit var eventLogger: BcTracker
    @Inject
    lateinit var statsAdapter: StatsAdapter
    @Inject
    lateinit var screenTracker: FirebaseAnalyticsTracker

    /**
     * Null until g3 assigns viewDataBinding. Every use goes through ?., so calls made earlier do
     * nothing.
     */
    private var binding: StatsFragmentBinding? = null
    private fun observeScrollEvents() {
        // Both listeners ignore the event's value. Only the fact that the event fired matters.
        statsViewModel.battingSelected.h(this) { scrollToTop(it) }
        statsViewModel.bowlingSelected.h(this) { scrollToEnd(it) }
    }

    private fun scrollToTop(value: Boolean) {
        binding?.statsRecyclerView?.layoutManager?.x1(0)
    }

    private fun scrollToEnd(value: Boolean) {

          binding?.statsRecyclerView?.layoutManager?.x1(1)
    }

    private fun observeNetworkState() {
        statsViewModel.messageEvent.h(this) { handleUiEvent(it) }
    }

    private fun handleUiEvent(it: UiEvent) {
        when(it) {
            is UiEvent.LoadingEvent ->  statsViewModel.setLoading(it.loading)
            is UiEvent.MessageEvent -> binding?.statsLayout?.let {
                // Every MessageEvent shows the connectivity_error string, whatever the event
                // carries.
                showToast(it, v1()?.resources?.getString(R.string.connectivity_error).toString())
            }
        }
    }

    private fun observeStats(list: List<Stats>?) {
       statsViewModel.setStats(list)
    }

    private fun setupRecyclerView() {

        layoutManager.z2(1)
        binding?.statsRecyclerView?.itemAnimator = DefaultItemAnimator()
        binding?.statsRecyclerView?.layoutManager = layoutManager
        binding?.statsRecyclerView?.adapter = statsAdapter
    }

    override fun getNavigator(): FirebaseAnalyticsTracker = screenTracker

    override fun H2(savedInstanceState: Bundle?) {
        super.H2(savedInstanceState)
        statsViewModel.loadStats()
        observeScrollEvents()
        observeNetworkState()
        // Loaded lists reach the screen through setStats, which replaces observableStats when the
        // list is not null.
        statsViewModel.statsLiveData.h(this) { observeStats(it) }
    }

    override fun createViewModel(): StatsViewModel {
        statsViewModel = ViewModelProvider(this, viewModelFactory).a(StatsViewModel::class.java)
        return statsViewModel    }

    override fun c3() {
        super.c3()
    }

    override fun g3(view: View, savedInstanceState: Bundle?) {
        super.g3(view, savedInstanceState)
        binding = viewDataBinding
        // Throws NullPointerException if C1() returns null.
        layoutManager = CustomLinearLayoutManager(C1()!!)
        layoutManager.K2(false)
        setupRecyclerView()
    }

    override fun getToolbarProperty(): ToolbarProperty {
        return ToolbarProperty("Stats", true, false)
    }

    override fun O2() {
        super.O2()
    }

    override fun getAnalyticsTag(): String = ""

    // data-binding id of the fragment's view model variable
    override fun getBindingVariable() = 46

    override fun getLayoutId() = R.layout.stats_fragment

    companion object {
        fun newInstance(): StatsFragment {
            val args = Bundle()
            val fragment = StatsFragment()
            // The argument bundle is always empty, because newInstance takes no parameters.
            fragment.T3(args)
            return fragment
        }
    }
}
