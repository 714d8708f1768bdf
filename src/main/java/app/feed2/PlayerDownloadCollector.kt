/*
 * Passes each download result straight to the fragment's onDownloadState.
 */
package app.feed2

import app.result2.DownloadResult

internal suspend fun collectDownloadResult(fragment: PlayerFragment, res: DownloadResult) {
    fragment.onDownloadState(res)
}
