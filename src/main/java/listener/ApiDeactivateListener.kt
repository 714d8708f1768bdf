package listener

import android.app.Activity

/**
 * The deactivation dialog's button on a creator screen: the project or the account (errorCode)
 * is switched off, so the creator closes.
 */
class ApiDeactivateListener(val errorCode: Int, private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
