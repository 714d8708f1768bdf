/*
 * Shows the terms-and-conditions form as a full-screen dialog and carries out the events its view
 * model raises. The email passed to newInstance travels in the arguments bundle, is read in
 * onCreate and handed to the view model in onViewCreated. messageEvent drives closing, toasts, the
 * loading flag and the move to the main screen after login. dismissEvent opens the terms link held
 * in remote config. createViewModel must have assigned termsViewModel before onCreate subscribes,
 * or the lateinit access throws.
 */
package app.terms.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.analytics3.FirebaseAnalyticsTracker
import app.analytics3.ScreenTrackable
import app.analytics3.startActivitySafely
import app.base.BaseFragment
import app.base.UiEvent
import app.databinding3.DialogTermsBinding
import app.injection.login.MainActivityLauncher
import app.viewmodel.ViewModelFactory
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.telvora.R
import javax.inject.Inject

class TermsAndConditionsDialog : BaseFragment<DialogTermsBinding, TermsAndConditionsViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TermsAndConditionsViewModel>

    @Inject
    lateinit var screenTracker: FirebaseAnalyticsTracker

    lateinit var termsViewModel: TermsAndConditionsViewModel

    private var emailId: String? = null

    @Inject
    lateinit var loginNavigator: MainActivityLauncher

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    private lateinit var binding: DialogTermsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the fragment was built without newInstance; then no email is ever pushed to
        // the view model.
        emailId = arguments?.getString("email_id")
        observeViewModel()
    }

    override fun getAnalyticsTag(): String = ""

    override fun getNavigator(): ScreenTrackable = screenTracker
    override fun createViewModel(): TermsAndConditionsViewModel {
        termsViewModel = ViewModelProvider(this, viewModelFactory)[TermsAndConditionsViewModel::class.java]
        return termsViewModel
    }

    private fun observeViewModel() {
        termsViewModel.messageEvent.observe(this) { event ->
            handleUiEvent(event)
        }
        // The Boolean carried by the event is not inspected; any emission opens the terms link.
        termsViewModel.dismissEvent.observe(this){value -> openTermsUrlFromConfig(value)}
    }

    private fun handleUiEvent(event: UiEvent) {
        when (event) {
            is UiEvent.Dismiss -> {
                dismiss()
            }

            is UiEvent.MessageEvent -> {
                Toast.makeText(requireContext(), event.message, Toast.LENGTH_SHORT).show()
            }

            is UiEvent.LoadingEvent -> {
                termsViewModel.setLoading(event.isLoading)
            }

            is UiEvent.LoginSuccess -> {
                // The dialog is closed before the main screen is launched.
                dismiss()
                loginNavigator.launchMainActivity()
            }
        }
    }
    private fun openTermsUrlFromConfig(value:Boolean) {
        val url = remoteConfig.getString("tnc_url")
        openLink(url)
    }
    private fun openLink(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivitySafely(requireContext(), intent, "No Activity Found to Open Link")
    }

    override fun onStart() {
        super.onStart()
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.MATCH_PARENT

        // Stretches the dialog window to fill the screen both ways; the safe calls skip this when
        // there is no dialog or no window yet.
        dialog?.window?.setLayout(width, height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = viewDataBinding

        // Runs after the view model exists, so its email field ends up holding the value given to
        // newInstance.
        emailId?.let { emailId ->
            termsViewModel.setEmail(emailId)
        }
    }

    // BR id of the layout's view-model variable
    override fun getBindingVariable(): Int = 47

    override fun getLayoutId(): Int = R.layout.dialog_terms_and_condition

    companion object Factory {

        /**
         * Stores the email under email_id, the key onCreate reads back; being in the arguments
         * bundle, it is restored when the system recreates the fragment.
         */
        fun newInstance(emailId: String): TermsAndConditionsDialog {
            val termsAndConditionsDialog = TermsAndConditionsDialog()

            val args = Bundle()
            args.putString("email_id", emailId)
            termsAndConditionsDialog.arguments = args

            return termsAndConditionsDialog
        }
    }
}
