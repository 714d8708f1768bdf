package ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.dialog.MessageDialogFragment

/** Shows a message over a screen in the module's message dialog, which its one button closes. */
object DialogUtils {
    fun show(fragment: Fragment, message: String) {
        MessageDialogFragment(message) {}.show(fragment.childFragmentManager, MessageDialogFragment::class.java.name)
    }

    /** The same, over an activity (the grid timeline's messages). */
    fun showMessage(activity: FragmentActivity, message: String) {
        MessageDialogFragment(message) {}.show(activity.supportFragmentManager, MessageDialogFragment::class.java.name)
    }
}
