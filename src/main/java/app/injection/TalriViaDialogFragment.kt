/*
 * Shows a dialog whose ViewModel sends UiEvent values on messageEvent, which this fragment
 * observes from onCreate. Dismiss calls o4(), and Close calls o4() and then the registered
 * Callback. viewModelFactory and screenTracker are lateinit and must be assigned before
 * createViewModel and getNavigator run. observeViewModel reads talriViaViewModel, so
 * createViewModel must already have run, or the lateinit access throws.
 */
package app.injection

import app.analytics3.FirebaseAnalyticsTracker
import app.analytics3.ScreenTrackable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.base.UiEvent
import bindings.IconBinder
import com.telvora.R
import factory.ViewModelFactory

class TalriViaDialogFragment :
    BaseFragment<IconBinder, TalriViaViewModel>(){
    private var binding2: IconBinder? = null
    private lateinit var talriViaViewModel: TalriViaViewModel

    lateinit var viewModelFactory: ViewModelFactory<TalriViaViewModel>

    lateinit var screenTracker:FirebaseAnalyticsTracker



    companion object {
        fun newInstance(): TalriViaDialogFragment {
            return TalriViaDialogFragment()
        }
    }

    private fun observeViewModel() {
        // Observing with the fragment as owner ties delivery to its lifecycle; registering in
        // onCreate adds one observer per fragment instance.
        talriViaViewModel.messageEvent.observe(this) {
            onViewStateChanged(it)
        }

    }
    private fun onViewStateChanged(event: UiEvent) {
        // Events other than Dismiss and Close are ignored.
        when (event) {
            is UiEvent.Dismiss -> {
                o4()
            }

            is UiEvent.Close -> {
                o4()
                // The callback stays null until setCallback is called, so a Close that arrives
                // earlier still calls o4() but notifies no one.
                callback?.onAction()
            }

            else -> {
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
    }

    override fun getNavigator(): ScreenTrackable  = screenTracker

    override fun createViewModel(): TalriViaViewModel {
        talriViaViewModel = ViewModelProvider(this,viewModelFactory).get(TalriViaViewModel::class.java)
        return talriViaViewModel
    }

    override fun onStart() {
        super.onStart()
        // Widens the dialog window to full width with content height; when no dialog exists, the
        // safe calls skip this.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the base class's binding in a nullable field that nothing here clears.
        binding2 = binding
    }

    override fun getBindingVariable(): Int {
        return 29
    }

    override fun getLayoutId(): Int = R.layout.dialog_paltan_play

    override fun getAnalyticsTag(): String? {
        return ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private var callback : Callback? = null

    /**
     * Each call replaces any earlier callback; there is no way to clear it.
     */
    fun setCallback(callback: Callback){
        this.callback = callback
    }
    interface Callback{
        fun onAction()
    }
}
