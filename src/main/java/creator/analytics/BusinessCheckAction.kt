/*
 * Callback that shows a not-found screen or a generic error, chosen by the stored code, then
 * zeroes progress.
 */
package creator.analytics

import api.codes.ApiErrorCode
import com.miriria.creator.ui.CreatorActivity
import progress.ProgressHolder

public class BusinessCheckAction(
  private val code: Int,
  private val activity: CreatorActivity,
) : Function0<Unit> {
  public override fun invoke() {
    if (ApiErrorCode.BUSINESS_NOT_FOUND.code == code) {
      activity.showBusinessNotFound()
    } else {
      activity.showError()
    }
    // Reached after either branch, so progress resets whichever screen was shown.
    ProgressHolder.Companion.getInstance().setProgress(0)
  }
}
