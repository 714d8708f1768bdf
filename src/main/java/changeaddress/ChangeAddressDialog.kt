/*
 * Shows a dialog-sized fragment that lets the user reach support about a delivery address, either
 * by composing an email or by opening the phone dialer. createViewModel gets the view model from
 * the injected factory, and onCreate subscribes to its one-shot address, phone and dismiss events.
 * Address events become a mailto intent. Phone events store the number and dial at once if
 * CALL_PHONE is granted, or after onRequestPermissionsResult reports a grant. observeViewModel
 * reads the lateinit field, so createViewModel must have assigned it before onCreate runs, or the
 * access throws.
 */
package changeaddress

import app.analytics3.FirebaseAnalyticsTracker
import app.analytics3.ScreenTrackable
import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.base.UiEvent
import com.telvora.R
import databinding.DialogChangeAddressBinding
import factory.ViewModelFactory
import javax.inject.Inject

class ChangeAddressDialog() :
    BaseFragment<DialogChangeAddressBinding, ChangeAddressViewModel>() {

    private lateinit var changeAddressViewModel: ChangeAddressViewModel
    private var binding: DialogChangeAddressBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ChangeAddressViewModel>
    @Inject
    lateinit var screenTracker: FirebaseAnalyticsTracker
    /**
     * Keeps the last non-empty number from the phone event so dialPhone can still use it when the
     * permission result arrives later; it is empty until the first event.
     */
    private var phoneNumber = ""
    /**
     * Matched in onRequestPermissionsResult to pick out the CALL_PHONE request this fragment
     * issued.
     */
    private val callPhoneRequestCode = 101

    override fun getBindingVariable(): Int = 5
    override fun getLayoutId(): Int = R.layout.dialog_change_address
    override fun getNavigator(): ScreenTrackable = screenTracker
    override fun getAnalyticsTag(): String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
    }

    override fun createViewModel(): ChangeAddressViewModel {
        // Going through ViewModelProvider keeps one instance per fragment across configuration
        // changes; the field is what observeViewModel subscribes to.
        changeAddressViewModel =
            ViewModelProvider(this, viewModelFactory).get(ChangeAddressViewModel::class.java)
        return changeAddressViewModel
    }

    private fun observeViewModel() {
        // Only Dismiss events are handled here; other UiEvent kinds pass through unused.
        changeAddressViewModel.messageEvent.observe(this) { event ->
            if (event is UiEvent.Dismiss) {
                o4()
            }
        }
        changeAddressViewModel.getAddressEvent().observe(this) { address ->
            if (address.isNotEmpty()) {
                sendEmail(address)
            }
        }
        changeAddressViewModel.getPhoneEvent().observe(this) { phoneNumber ->
            if (phoneNumber.isNotEmpty()) {
                // The lambda parameter shadows the field, so the qualified this is needed to store
                // the number for dialPhone.
                this@ChangeAddressDialog.phoneNumber = phoneNumber
                if (hasCallPhonePermission()) {
                    dialPhone()
                } else {
                    val permission = arrayOf(Manifest.permission.CALL_PHONE)
                    requestPermissions(permission, callPhoneRequestCode)
                }
            }
        }
    }

    private fun sendEmail(email: String) {
        try {
            // ACTION_SENDTO with a bare mailto: URI limits matches to email apps; if none exists,
            // startActivity throws ActivityNotFoundException, which lands in the catch and shows
            // the toast.
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:")
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            intent.putExtra(Intent.EXTRA_SUBJECT, "Request to update delivery address")
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(
                v1(),
                "There are no email client installed on your device.",
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    private fun dialPhone() {

        // ACTION_DIAL only opens the dialer with the number filled in and places no call; wrapping
        // it in a chooser lets the user pick the app.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phoneNumber")
        startActivity(Intent.createChooser(intent, "Complete action using?"))

    }

    private fun hasCallPhonePermission(): Boolean {
        // When the fragment is detached, context is null, so the comparison is null versus
        // PERMISSION_GRANTED and the result is false.
        return context?.let {
            ContextCompat.checkSelfPermission(
                it,
                Manifest.permission.CALL_PHONE
            )
        } == PackageManager.PERMISSION_GRANTED
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // All three conditions must hold. Any other case shows the toast, including an empty
        // grantResults from a cancelled request.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == callPhoneRequestCode) {
            dialPhone()
        } else
            Toast.makeText(
                context,
                "Please allow permission to continue.",
                Toast.LENGTH_LONG
            ).show()
    }

    override fun onResume() {
        super.onResume()
        val dialog: Dialog? = this.dialog
        val window = dialog?.window
        // Runs on every resume so the dialog window spans the full width with content height; the
        // safe calls skip this when no dialog window exists.
        window?.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = viewDataBinding
    }

    companion object {

        fun newInstance(): ChangeAddressDialog {
            return ChangeAddressDialog()
        }
    }

}
