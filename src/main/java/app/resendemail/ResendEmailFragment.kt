/*
 * Shows the resend-email screen. The email id arrives in the fragment arguments and is handed to
 * ResendEmailViewModel once the view exists. The view model's UiEvents come back through
 * messageEvent. Loading events go back to the view model, message events become toasts only while
 * a binding is held, and a login-prompt event closes the screen with a back press. Build instances
 * with newInstance so the argument key matches the one onCreate reads.
 */
package app.resendemail

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.analytics3.FirebaseAnalyticsTracker
import app.base.BaseToolbarFragment
import app.base.UiEvent
import app.databinding3.FragmentResendEmailBinding
import app.di.main.MainNavigator
import app.viewmodel.ViewModelFactory
import com.telvora.R
import com.telvora.repository.models.mapped.ToolbarProperty
import javax.inject.Inject

class ResendEmailFragment : BaseToolbarFragment<FragmentResendEmailBinding, ResendEmailViewModel>() {

    /**
     * Copy of the base binding, held only between onViewCreated and onDestroyView; a null value
     * tells handleMessageEvent that no view is on screen.
     */
    private var resendBinding: FragmentResendEmailBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ResendEmailViewModel>

    lateinit var resendEmailViewModel: ResendEmailViewModel

    @Inject
    lateinit var screenTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var navigator: MainNavigator
    private var emailId: String? = null

    override fun getAnalyticsTag(): String {
        return "resend_email"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_resend_email
    }

    override fun getBindingVariable(): Int {
        return 41
    }

    override fun getNavigator(): FirebaseAnalyticsTracker {
        return screenTracker
    }

    override fun createViewModel(): ResendEmailViewModel {
        // Scoped to this fragment, so the same view model instance survives configuration changes
        // for as long as the fragment lives.
        resendEmailViewModel = ViewModelProvider(this, viewModelFactory).get(ResendEmailViewModel::class.java)
        return resendEmailViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeEvents()
        // Read on each creation; it stays null if the fragment was built without newInstance, and
        // that null is what setEmailId later receives.
        emailId = arguments?.getString("email_id")
    }

    private fun observeEvents() {
        resendEmailViewModel.messageEvent.observe(this, { handleMessageEvent(it) })
    }

    private fun handleMessageEvent(event: UiEvent) {
        when (event) {
            is UiEvent.LoadingEvent -> {
                resendEmailViewModel.setLoading(event.isLoading)
            }
            is UiEvent.MessageEvent -> {
                // Skips the toast once onDestroyView has cleared resendBinding, so results that
                // arrive after the view is gone are dropped.
                if (resendBinding?.rootLayout != null)
                    Toast.makeText(requireContext(), event.message, Toast.LENGTH_SHORT).show()
            }
            is UiEvent.LoginPromptEvent -> {
                // Does nothing when no activity is attached.
                activity?.onBackPressed()
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resendBinding = binding
        // Must run before the view model's resendEmail, because its payload reads this value.
        resendEmailViewModel.setEmailId(emailId)
        initViews()
    }

    override fun getToolbarProperty(): ToolbarProperty {
        return ToolbarProperty("Resend Email", true, false)
    }

    private fun initViews() {
    }

    override fun onDestroyView() {
        resendBinding = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance(emailId: String): ResendEmailFragment {
            val args = Bundle()
            val fragment = ResendEmailFragment()
            // The key must equal the one read in onCreate.
            args.putString("email_id", emailId)
            fragment.arguments = args
            return fragment
        }
    }
}
