package app.permission

import androidx.lifecycle.MutableLiveData as x_2
import app.analytics2.MediaPickerType
import app.client.model.ShoppableInfo
import app.client.model.VideoInfo

/**
 * Single process-wide holder; its var fields and HashMaps have no locking of their own.
 */
object AppState {

    var isUserLoggedIn = false

    /**
     * Starts at -1, which no list index can equal.
     */
    var selectedTabIndex = -1

    val loggedInLiveData = x_2<Boolean>(false)// Initialize LiveData with false

    var isSyncing = false

    // Client ID
    val clientId = "YOUR_CLIENT_ID"

    var userId: String = ""

    val stringCache = HashMap<String, String>()

    val secondaryCache = HashMap<String, String>()

    var appVersion: String = ""

    val tagListLiveData = x_2<List<String>>()

    val userLiveData = x_2<ShoppableInfo?>()

    val dataLiveData = x_2<MediaPickerType?>()

    val messageLiveData = x_2<String?>()

    val toastLiveData = x_2<String?>()

    val listLiveData = x_2<List<String>>()

    var languageCode: String = ""

    var itemList: List<VideoInfo> = ArrayList()

    var connectionStatus = SignalQuality.GOOD
}
