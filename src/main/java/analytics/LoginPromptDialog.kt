/*
 * Shows an untitled, cancelable dialog that asks the user to log in, built from a layout with a
 * login button and a cancel button. Every public entry point on the companion forwards to show.
 * show inflates the dialog, wires each button to its private handler and then displays it. The
 * login handler starts LoginActivity and closes the dialog; the cancel handler only closes it.
 */
package analytics

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.Window
import android.widget.TextView
import app.di.main.MainNavigator
import app.di.providers.LandingPageNavigator
import com.telvora.R
import com.telvora.ui.login.LoginActivity

abstract class LoginPromptDialog {

    /**
     * All members live on the companion, so callers use LoginPromptDialog.show(...) without
     * creating an instance; the abstract class declares nothing else.
     */
    companion object FACTORY {
        // Java callers reach the same companion as LoginPromptDialog.FACTORY or LoginPromptDialog.INSTANCE.
        @JvmField
        val INSTANCE: FACTORY = this


        fun show(context: Context?, mainNavigator: MainNavigator?, landingNavigator: LandingPageNavigator?) {
            val dialog: Dialog? = context?.let { Dialog(it, android.R.style.Theme_Dialog) }
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog?.setCancelable(true)

            // The content view must be set before the two lookups below, because findViewById
            // searches only the layout inflated here.
            dialog?.setContentView(R.layout.dialog_login)

            val btnLogin = dialog?.findViewById<TextView>(R.id.txt_dialog_login_button) as TextView
            val btnNotRightNow = dialog?.findViewById<TextView>(R.id.txt_dialog_cancel_button) as TextView
            btnLogin.setOnClickListener { v: View? ->
                onLoginClicked(
                    context,
                    dialog,
                    v
                )
            }
            btnNotRightNow.setOnClickListener { v: View ->
                onCancelClicked(
                    dialog,
                    v
                )
            }

            dialog?.show()
        }



        // The newer screens open the same prompt for a guest under these names.
        fun showGuestDialog(context: Context?, mainNavigator: MainNavigator?, landingNavigator: LandingPageNavigator?) =
            show(context, mainNavigator, landingNavigator)

        fun showGuestLogin(context: Context?, mainNavigator: MainNavigator?, landingNavigator: LandingPageNavigator?) =
            show(context, mainNavigator, landingNavigator)

        fun openDeepLink(context: Context?, mainNavigator: MainNavigator?, landingNavigator: LandingPageNavigator?) =
            show(context, mainNavigator, landingNavigator)

        private fun onLoginClicked(
            context: Context?,
            dialog: Dialog?,
            v: View?,
        ) {
            // The explicit intent targets LoginActivity within this app. With a null context
            // startActivity is skipped, but the dialog is still dismissed.
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("isLoggedIn", false)
            context?.startActivity(intent)
            dialog?.dismiss()

        }

        private fun onCancelClicked(dialog: Dialog?, v: View) {

            dialog?.dismiss()

        }

    }


}
