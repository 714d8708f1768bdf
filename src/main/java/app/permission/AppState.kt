/*
 * Holds app-wide session flags, string caches and LiveData streams in a singleton that any code
 * can read or replace directly. The plain vars and HashMaps have no locking of their own. The
 * LiveData fields are what observers subscribe to.
 */
package app.permission

import androidx.lifecycle.MutableLiveData
import app.analytics2.MediaPickerType
import app.client.model.ShoppableInfo
import app.client.model.VideoInfo

object AppState {

    var isUserLoggedIn = false

    /**
     * Starts at -1, which is outside any valid tab index, until a tab is set.
     */
    var selectedTabIndex = -1

    val loggedInLiveData = MutableLiveData<Boolean>(false)// Initialize LiveData with false

    var isSyncing = false

    // Client ID
    val clientId = "YOUR_CLIENT_ID"

    var userId: String = ""

    val stringCache = HashMap<String, String>()

    val secondaryCache = HashMap<String, String>()

    var appVersion: String = ""

    val tagListLiveData = MutableLiveData<List<String>>()

    val userLiveData = MutableLiveData<ShoppableInfo?>()

    val dataLiveData = MutableLiveData<MediaPickerType?>()

    val messageLiveData = MutableLiveData<String?>()

    val toastLiveData = MutableLiveData<String?>()

    val listLiveData = MutableLiveData<List<String>>()

    var languageCode: String = ""

    /**
     * The type is a read-only List, so changes are made by assigning a new list.
     */
    var itemList: List<VideoInfo> = ArrayList()

    var connectionStatus = SignalQuality.GOOD
}
