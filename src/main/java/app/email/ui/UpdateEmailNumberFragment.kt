/*
 * Shows a dialog-style screen for changing a contact value. Its setup comes from the
 * "contact_info" and "change_email" arguments that newInstance packs into a bundle. onCreate reads
 * those arguments and subscribes to the view model's message events. onViewCreated then hands the
 * contact to the view model when one was supplied. Each event becomes a dismiss, a short toast, a
 * loading-state change, or, on EmailUpdated, a dismiss followed by a call to the registered
 * Callback.
 */
package app.email.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.analytics3.FirebaseAnalyticsTracker
import app.analytics3.ScreenTrackable
import app.base.BaseFragment
import app.base.UiEvent
import app.contact.OtpViewModel
import app.databinding3.UpdateEmailNumberBinding
import app.di.ViewModelFactory
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

class UpdateEmailNumberFragment: BaseFragment<UpdateEmailNumberBinding,OtpViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<OtpViewModel>

    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var screenTracker: FirebaseAnalyticsTracker

    /**
     * Assigned only inside the viewModel getter, yet observeViewModel and onViewCreated read it,
     * so they depend on that getter having been read earlier, or the lateinit access throws.
     */
    private lateinit var emailViewModel : OtpViewModel

    private var contactInfo: String? = null

    /**
     * Stays false when the argument is absent or no arguments bundle was set.
     */
    private var changeEmail: Boolean = false

    private var binding: UpdateEmailNumberBinding? = null

    /**
     * When no callback is registered, a successful update still dismisses the screen but notifies
     * nobody.
     */
    private var callback: Callback? = null

    private fun observeViewModel() {
        emailViewModel.messageEvent.h(this){
            handleEvent(it)
        }
    }

    interface Callback {
        fun onContactUpdated(contactInfo: String, newContact: String, changed: Boolean)
    }

    private fun handleEvent(event: UiEvent) {
        when (event) {
            is UiEvent.Dismiss -> dismiss()
            is UiEvent.MessageEvent -> Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
            is UiEvent.LoadingEvent -> emailViewModel.setLoading(event.loading)
            is UiEvent.EmailUpdated -> {
                // Dismissal is requested before the callback runs, so the listener is notified
                // after the screen has been asked to close.
                dismiss()
                callback?.onContactUpdated(event.oldContact, event.newContact, event.changed)
            }
        }
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contactInfo = arguments?.getString("contact_info")
        // The elvis fallback covers a null arguments bundle, where the safe call yields null
        // instead of the getBoolean default.
        changeEmail = arguments?.getBoolean("change_email", false) ?: false
        observeViewModel()
    }

    override val navigator: ScreenTrackable
        get() = screenTracker

    override val viewModel: OtpViewModel
        get(){
            // Each read asks the provider again, and for the same owner and class it returns the
            // same OtpViewModel instance, so the field keeps pointing at one object.
            emailViewModel = ViewModelProvider(this,viewModelFactory).get(OtpViewModel::class.java)
            return emailViewModel
        }

    override fun onStart() {
        super.onStart()
        // Widens the dialog window to full width and keeps the content height; the safe calls skip
        // this when there is no dialog or window.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = viewDataBinding

        // Without a contact_info argument, the view model never receives a contact and changeEmail
        // is not passed on.
        contactInfo?.let {
            emailViewModel.setContactInfo(it, changeEmail)
        }
    }

    // Data binding variable id of the view model
    override val bindingVariable: Int
        get() = 48

    override val layoutId: Int
        get() = com.telvora.R.layout.fragment_update_email_number

    override val analyticsScreenName: String
        get() = ""

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object{

        /**
         * These bundle keys must match the ones read in onCreate, or the fragment starts with no
         * contact and changeEmail false.
         */
        fun newInstance(contactInfo: String, changeEmail: Boolean) : UpdateEmailNumberFragment{
            return UpdateEmailNumberFragment().apply {
                arguments = Bundle().apply {
                    putString("contact_info", contactInfo)
                    putBoolean("change_email", changeEmail)
                }
            }
        }
    }
}
