/*
 * Confirmation dialog for deleting the account. It binds dialog_useraccount_delete to a
 * DeleteUserViewModel from the injected factory and turns the view model's UI events back into
 * screen actions. Clearing the confirmation field is reported to the view model, loading events go
 * back to the view model, messages become toasts, and a UserDeleted event goes to the caller
 * through the callback set with setDeleteCallback. The deleteUserViewModel field is filled only as
 * a side effect of reading viewModel, so that read must come before onViewCreated and H2 use it.
 */
package app.account

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.analytics3.FirebaseAnalyticsTracker
import app.analytics3.ScreenTrackable
import app.base.BaseFragment
import app.base.UiEvent
import app.databinding3.DeleteUserDialogBinding
import app.factory.ViewModelFactory
import com.telvora.R
import javax.inject.Inject
import membership2.DeleteUserViewModel

class DeleteUserDialogFragment() : BaseFragment<DeleteUserDialogBinding, DeleteUserViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DeleteUserViewModel>

    @Inject
    lateinit var screenTracker: FirebaseAnalyticsTracker

    companion object {
        fun newInstance(): DeleteUserDialogFragment {
            return DeleteUserDialogFragment()
        }
    }

    override val analyticsTag: String
        get() = ""

    // data binding variable id of the view model
    override val bindingVariable: Int
        get() = 7

    override val layoutId: Int
        get() = R.layout.dialog_useraccount_delete

    override fun getNavigator(): ScreenTrackable {
        return screenTracker
    }

    private lateinit var deleteUserViewModel: DeleteUserViewModel
    private var binding: DeleteUserDialogBinding? = null

    /**
     * Each read asks a ViewModelProvider tied to this fragment, so repeated reads return the same
     * stored instance, and the also block caches it for the watcher and observer.
     */
    override val viewModel: DeleteUserViewModel
        get() = ViewModelProvider(this, viewModelFactory)[DeleteUserViewModel::class.java].also {
            deleteUserViewModel = it
        }

    override fun e3() {
        super.e3()
        // Stretches the window to the full screen width while its height follows the content.
        r4()?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept nullable, so if the binding is missing the watcher setup below attaches no
        // listener.
        binding = viewDataBinding
        setupConfirmationWatcher()
    }

    private fun setupConfirmationWatcher() {
        with(binding) {
            this?.confirmationInput?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {

                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                // Only the change to an empty field is reported, so the view model learns only
                // that the confirmation was wiped. Typing text reports nothing, and a null text is
                // ignored.
                override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    text?.let {
                        if (it.isEmpty()) {
                            deleteUserViewModel.onConfirmationCleared()
                        }
                    }
                }
            })
        }
    }

    override fun H2(savedInstanceState: Bundle?) {
        super.H2(savedInstanceState)
        observeViewState()
    }

    private fun observeViewState() {
        // Every event the view model posts on messageEvent is routed through onViewState. H2 wires
        // this up after super.H2 returns.
        deleteUserViewModel.messageEvent.observe(this) {
            onViewState(it)
        }
    }

    fun setDeleteCallback(callback: (String) -> Unit) {
        this.deleteCallback = callback
    }

    /**
     * Held only in memory, so a recreated fragment has no callback until setDeleteCallback is
     * called again. A UserDeleted event that arrives in the meantime is dropped.
     */
    private var deleteCallback: ((message: String) -> Unit)? = null

    /**
     * Null or unlisted event types match no branch and do nothing. LoadingEvent is passed to the
     * view model's setLoading rather than drawn here, and UserDeleted passes the event's message
     * text to the callback.
     */
    private fun onViewState(uiEvent: UiEvent?) {
        when (uiEvent) {
            is UiEvent.Dismiss -> {
                o4()
            }
            is UiEvent.MessageEvent -> {
                val message = uiEvent.message
                Toast.makeText(C1(), message, Toast.LENGTH_SHORT).show()
            }
            is UiEvent.LoadingEvent -> {
                deleteUserViewModel.setLoading(uiEvent.isLoading)
            }
            is UiEvent.UserDeleted -> {
                deleteCallback?.invoke(uiEvent.message)
            }
        }
    }
}
