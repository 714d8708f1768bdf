/*
 * Screen that shows squads in a single-column grid. The base fragment gets its layout, view model,
 * toolbar and analytics tag through overrides. onViewCreated attaches the injected SquadAdapter to
 * the RecyclerView. onActivityCreated starts observing squadsLiveData and then calls loadSquads,
 * so each emitted list is handed to the view model's setSquads. The lateinit collaborators must be
 * assigned before these callbacks run, or reading them throws.
 */
package di.injector

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics3.BcTracker
import app.analytics3.FirebaseAnalyticsTracker
import app.base.BaseToolbarFragment
import app.databinding3.SquadListingBinding
import app.viewmodel.ViewModelFactory
import com.telvora.R
import com.telvora.repository.models.mapped.Squad
import com.telvora.repository.models.mapped.ToolbarProperty
import squadlist.SquadAdapter

class SquadFragment : BaseToolbarFragment<SquadListingBinding, SquadViewModel>() {

  lateinit var squadViewModel: SquadViewModel

  lateinit var viewModelFactory: ViewModelFactory<SquadViewModel>

  lateinit var bcTracking: BcTracker

  lateinit var squadAdapter: SquadAdapter

  lateinit var screenTracker: FirebaseAnalyticsTracker

  lateinit var layoutManager: GridLayoutManager

  private var squadListingBinding: SquadListingBinding? = null

  override fun getNavigator() = screenTracker

  override fun createViewModel(): SquadViewModel {
    // The factory must already be set here, because the provider asks it to create the view model
    // the first time.
    squadViewModel = ViewModelProvider(this, viewModelFactory).get(SquadViewModel::class.java)
    return squadViewModel
  }

  override fun getBindingVariable() = 44

  override fun getLayoutId() = R.layout.squad_listing

  override fun getAnalyticsTag() = "Squad"

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // The observer is tied to the view lifecycle and registered before loading starts, so the
    // first published list is delivered to this fragment.
    squadViewModel.squadsLiveData.observe(viewLifecycleOwner, Observer(::observeSquads))
    squadViewModel.loadSquads()
  }

  /**
   * A null list is passed on too, and setSquads ignores it.
   */
  private fun observeSquads(list: List<Squad>?) {
    squadViewModel.setSquads(list)
  }

  override fun onResume() {
    super.onResume()
    bcTracking.trackScreen("Squads")
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // The binding is cached before setupRecyclerView, which reads it, and every access uses a safe
    // call, so a missing binding means no setup at all.
    squadListingBinding = binding
    // A span count of 1 makes the grid a single vertical column.
    layoutManager = GridLayoutManager(
      requireContext(), 1
    )
    setupRecyclerView()
  }

  private fun setupRecyclerView() {
    layoutManager.orientation = GridLayoutManager.VERTICAL
    squadListingBinding?.recyclerView?.itemAnimator = DefaultItemAnimator()
    // The injected adapter becomes the RecyclerView's adapter here, which is the adapter the
    // app:items binding adapter checks for.
    squadListingBinding?.recyclerView?.adapter = squadAdapter
    squadListingBinding?.recyclerView?.invalidateItemDecorations()
    squadListingBinding?.recyclerView?.layoutManager = layoutManager
  }

    override fun getToolbarProperty(): ToolbarProperty {
        return ToolbarProperty("Squad", false, false)
    }


    override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object {
    fun newInstance(): SquadFragment {
      val args = Bundle()
      val fragment = SquadFragment()
        fragment.arguments = args
      return fragment
    }
  }
}
