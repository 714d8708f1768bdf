package download

import com.downloader.OnCancelListener
import logging.Logger

/** A sound download that was cancelled: the add-music screen only notes it (nothing was saved). */
class DownloadCancelListener : OnCancelListener {
    override fun onCancel() {
        Logger.log("sound download cancelled")
    }
}
