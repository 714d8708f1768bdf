/*
 * Shows the change-password form as a dialog and turns the view model's UI events into dialog
 * actions. The base fragment calls createViewModel, which gets the view model through the injected
 * factory and stores it in a field; onCreate then subscribes to its messageEvent stream. Dismiss
 * events close the dialog, message events become short toasts, and loading events are passed back
 * to the view model's setLoading. onStart widens the dialog window.
 */
package changepassword

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.analytics3.FirebaseAnalyticsTracker
import app.analytics3.ScreenTrackable
import app.base.BaseFragment
import app.base.UiEvent
import app.databinding.AuthFormBinding as DialogChangePasswordBinding
import app.viewmodel.ViewModelFactory
import com.telvora.R
import javax.inject.Inject

class ChangePasswordDialog : BaseFragment<DialogChangePasswordBinding, ChangePasswordViewModel>() {

    companion object {

        fun newInstance(): ChangePasswordDialog = ChangePasswordDialog()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ChangePasswordViewModel>

    @Inject
    lateinit var screenTracker: FirebaseAnalyticsTracker

    lateinit var changePasswordViewModel: ChangePasswordViewModel
    private var dialogBinding: DialogChangePasswordBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // changePasswordViewModel is lateinit and assigned only in createViewModel(), so that must
        // have run before this point or access throws.
        observeViewModelEvents()
    }

    override fun getLayoutId(): Int = R.layout.dialog_change_password

    // Data binding variable id of the view model
    override fun getBindingVariable(): Int = 4

    override fun createViewModel(): ChangePasswordViewModel {
        // ViewModelProvider returns the instance already stored for this fragment if there is one,
        // and uses the factory only to build the first one.
        changePasswordViewModel = ViewModelProvider(this, viewModelFactory).get(ChangePasswordViewModel::class.java)
        return changePasswordViewModel
    }

    override fun getNavigator(): ScreenTrackable = screenTracker

    private fun observeViewModelEvents() {
        changePasswordViewModel.messageEvent.observe(this) {
            // Any event kind other than the three handled here is ignored.
            when (it) {
                is UiEvent.Dismiss -> dismiss()
                is UiEvent.MessageEvent -> Toast.makeText(
                    requireContext(),
                    it.message,
                    Toast.LENGTH_SHORT
                ).show()
                is UiEvent.LoadingEvent -> changePasswordViewModel.setLoading(it.loading)
                else -> Unit
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; the width fills the parent
        // while the height follows the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialogBinding = binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getAnalyticsTag(): String {
        return ""
    }
}
