/*
 * Shows a player's detail screen, driven by ZenreTroViewModel, under a toolbar titled "Squad".
 * newInstance packs the player id and team flag into the arguments. createViewModel assigns the
 * view model, onCreate subscribes to its events, and onViewCreated reads the arguments and starts
 * the loads. LoadingEvents from the view model are fed back into its loading flag, and
 * MessageEvents show a connectivity toast.
 */
package zenretro

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.analytics3.BcTracker
import app.analytics3.FirebaseAnalyticsTracker
import app.base.BaseToolbarFragment
import app.base.UiEvent
import app.databinding3.FragmentZenreTroBinding
import app.viewmodel.ViewModelFactory
import com.telvora.R
import com.telvora.repository.models.mapped.ToolbarProperty
import javax.inject.Inject

class ZenreTroFragment : BaseToolbarFragment<FragmentZenreTroBinding, ZenreTroViewModel>() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ZenreTroViewModel>
    @Inject
    lateinit var bcTracking: BcTracker
    @Inject
    lateinit var screenTracker: FirebaseAnalyticsTracker

    lateinit var zenreTroViewModel: ZenreTroViewModel
    private var strPlayerName = ""

    // Data binding variable id of the view model
    override fun getBindingVariable(): Int = 52

    override fun getLayoutId(): Int = R.layout.fragment_squad_detail

    override fun getToolbarProperty(): ToolbarProperty = ToolbarProperty("Squad", false, true)

    /**
     * Substitutes strPlayerName into the placeholder. For example, "Smith" gives "Player detail -
     * Smith".
     */
    override fun getAnalyticsTag(): String = "Player detail - {{player_name}}".replace("{{player_name}}", strPlayerName)
    override fun getNavigator(): FirebaseAnalyticsTracker = screenTracker


    override fun createViewModel(): ZenreTroViewModel {
        zenreTroViewModel =
            ViewModelProvider(this, viewModelFactory).get(ZenreTroViewModel::class.java)
        return zenreTroViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observes with the fragment as lifecycle owner, so events are received for its whole
        // life, not just while the view exists. zenreTroViewModel must already be assigned by
        // createViewModel here, or the lateinit read throws.
        subscribeToEvents()
    }

    override fun onResume() {
        super.onResume()
        bcTracking.logScreen("Squads-Details")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments, playerId is null, so neither load starts, and isWomenTeam defaults to
        // false.
        val playerId = arguments?.getString("playerId")
        val isWomenTeam = arguments?.getBoolean("womenTeam") ?: false

        // Set isWomenTeam in ViewModel first
        zenreTroViewModel.setWomenTeam(isWomenTeam)
        // The two loads run as independent subscriptions, so their results may arrive in either
        // order.
        playerId?.let { zenreTroViewModel.loadWriteUps(it) }
        playerId?.let { zenreTroViewModel.loadPlayerDetail(it, isWomenTeam) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun subscribeToEvents() {
        zenreTroViewModel.messageEvent.observe(this) {
            handleEvent(it)
        }
    }

    /**
     * A LoadingEvent sets the view model's loading flag from its payload. A MessageEvent shows the
     * connectivity error string as a toast, but only while the binding and its coordinator layout
     * exist, and it does not use the event's own content.
     */
    private fun handleEvent(event: UiEvent) {
        when (event) {
            is UiEvent.LoadingEvent -> zenreTroViewModel.setLoading(event.isLoading)
            is UiEvent.MessageEvent -> binding?.coordinatorLayout?.let {
                showToast(it, context?.resources?.getString(R.string.connectivity_error).toString())

            }

            else -> {
                // Unknown event, no-op
            }
        }
    }

    companion object {
        /**
         * Stores the arguments under the same keys that onViewCreated reads. The return type is
         * nullable, but this method never returns null.
         */
        fun newInstance(playerId: String, isWomenTeam: Boolean): ZenreTroFragment? {
            val args = Bundle()
            args.putString("playerId", playerId)
            args.putBoolean("womenTeam", isWomenTeam)

            val fragment = ZenreTroFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
