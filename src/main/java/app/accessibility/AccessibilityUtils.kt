/*
 * Reports whether a spoken-feedback accessibility service is active. If the check throws, it logs
 * the error and returns false.
 */
package app.accessibility

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.accessibility.AccessibilityManager
import app.logging.Logger

object AccessibilityUtils {

    /**
     * Method to check if accessibility talkback is on in the user's device settings
     */
    fun isTalkbackEnabled2(context: Context): Boolean {
        return try {
            val accessibilityManager =
                context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            // True only when accessibility is on and at least one enabled service gives spoken
            // feedback; an empty service list yields false.
            accessibilityManager.isEnabled && accessibilityManager.getEnabledAccessibilityServiceList(
                AccessibilityServiceInfo.FEEDBACK_SPOKEN
            ).isNotEmpty()
        } catch (e: Throwable) {
            // Any Throwable, including a failed cast of the system service, is logged and treated
            // as not enabled.
            Logger.log(1, e) { talkbackErrorMessage() }
            false
        }
    }

    private fun talkbackErrorMessage() = "CAMPAIGNS_CORE_1.1.0_Utils isTalkbackEnabled(): Error while checking screen reader status"
}
