/*
 * Forwards the actions sheet's two callbacks to the player fragment after dismissing the sheet:
 * onDenied starts a download and onGranted opens the report dialog.
 */
package app.feed2

import android.annotation.SuppressLint
import app.sheets.VideoActionsSheet

internal class PlayerActionsListener(
    private val actionsSheet: VideoActionsSheet,
    private val fragment: PlayerFragment
) : VideoActionsSheet.ActionListener {

    override fun onDenied() {
        actionsSheet.dismiss()
        fragment.startDownload()
    }

    @SuppressLint("NewApi")
    override fun onGranted() {
        actionsSheet.dismiss()
        fragment.showReportDialog()
    }
}
