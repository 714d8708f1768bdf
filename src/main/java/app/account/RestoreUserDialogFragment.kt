/*
 * Confirmation dialog for restoring an account. It binds dialog_useraccount_restore to a
 * RestoreUserViewModel and turns its UI events into dismissals, toasts and loading updates. A
 * UserRestored event hands the SocialLoginResponse to the caller's restore callback. The caller
 * supplies the subtitle text through setMessage. That text is saved with the instance state and
 * written into the view model's subtitle when the view is created.
 */
package app.account

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.analytics3.FirebaseAnalyticsTracker
import app.analytics3.ScreenTrackable
import app.base.BaseFragment
import app.base.UiEvent
import app.databinding3.RestoreUserDialogBinding
import app.factory.ViewModelFactory
import com.telvora.R
import com.telvora.repository.models.api.login.socialLogin.SocialLoginResponse
import javax.inject.Inject
import membership2.RestoreUserViewModel

class RestoreUserDialogFragment() : BaseFragment<RestoreUserDialogBinding, RestoreUserViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<RestoreUserViewModel>

    @Inject
    lateinit var screenTracker: FirebaseAnalyticsTracker

    /**
     * Must be set through setMessage before the view is created, or be present in saved state
     * under the key containMessage. Otherwise the read in onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var containMessage: String

    companion object {
        fun newInstance(): RestoreUserDialogFragment {
            return RestoreUserDialogFragment()
        }
    }

    override val analyticsTag: String
        get() = ""

    // data binding variable id of the view model
    override val bindingVariable: Int
        get() = 42

    override val layoutId: Int
        get() = R.layout.dialog_useraccount_restore

    override fun getNavigator(): ScreenTrackable {
        return screenTracker
    }

    private lateinit var restoreUserViewModel: RestoreUserViewModel
    private var binding: RestoreUserDialogBinding? = null

    override val viewModel: RestoreUserViewModel
        get() = ViewModelProvider(this, viewModelFactory)[RestoreUserViewModel::class.java].also {
            restoreUserViewModel = it
        }

    override fun e3() {
        super.e3()
        r4()?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = viewDataBinding
        // A value already given through setMessage takes priority. Only an unset field falls back
        // to the saved bundle, as after recreation when setMessage was not called again.
        if (!::containMessage.isInitialized) savedInstanceState?.getString("containMessage")?.let { containMessage = it }
        restoreUserViewModel.getSubTitle().set(containMessage)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Guarded because reading an unset lateinit throws. With no message, nothing is saved and
        // nothing can be restored.
        if (::containMessage.isInitialized) outState.putString("containMessage", containMessage)
    }

    override fun H2(savedInstanceState: Bundle?) {
        super.H2(savedInstanceState)
        observeViewState()
    }

    private fun observeViewState() {
        restoreUserViewModel.messageEvent.observe(this) {
            onViewState(it)
        }
    }

    fun setRestoreCallback(callback: (SocialLoginResponse) -> Unit) {
        this.restoreCallback = callback
    }

    /**
     * Not saved with the instance state, so after recreation it is null until setRestoreCallback
     * runs again. Any UserRestored event before then is dropped.
     */
    private var restoreCallback: ((result: SocialLoginResponse) -> Unit)? = null

    fun setMessage(message:String){
        containMessage = message
    }

    /**
     * Handles events the same way as the delete dialog, except that the success case is
     * UserRestored, whose response object goes to the callback. Null or other events do nothing.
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
               restoreUserViewModel.setLoading(uiEvent.isLoading)
            }
            is UiEvent.UserRestored -> {
                restoreCallback?.invoke(uiEvent.response)
            }
        }
    }
}
