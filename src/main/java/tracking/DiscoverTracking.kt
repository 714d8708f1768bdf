package tracking

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.session.SessionConfig
import com.google.firebase.analytics.FirebaseAnalytics
import logging.Logger
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/*
 * The home's discover slot's analytics (DiscoverFragment): a rail item's tap, a see-all, the screen
 * view, a challenge join and a search, each logged to the Firebase Analytics the host gave in the
 * SDK settings (nothing is logged when it gave none).
 */

private val sessionConfig: Lazy<SessionConfig> =
    KoinJavaComponent.inject(SessionConfig::class.java, named("config_module"))

private fun log(name: String, params: Bundle) {
    val analytics: FirebaseAnalytics = sessionConfig.value.configModel.firebaseAnalytics ?: return
    Logger.log("Event Name: $name, Params: $params")
    analytics.logEvent(name, params)
}

/** A rail item's tap: its place (1-based), how many follow it, its id and kind. */
suspend fun trackItemClick(railName: String, position: String, remaining: String, itemId: String, contentType: String) {
    log(FirebaseAnalytics.Event.SELECT_CONTENT, Bundle().apply {
        putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, railName)
        putString(FirebaseAnalytics.Param.INDEX, position)
        putString("remaining", remaining)
        putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
        putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
    })
}

/** A rail's see-all, by the rail's name. */
suspend fun trackSeeAllClick(railName: String) {
    log("discover_view_more", Bundle().apply { putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, railName) })
}

/** The screen's view. */
suspend fun trackScreenView(screen: Fragment, screenName: String) {
    log(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
        putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        putString(FirebaseAnalytics.Param.SCREEN_CLASS, screen.javaClass.simpleName)
    })
}

/** A challenge joined, by its hashtag's title. */
suspend fun trackHashtagClick(hashtagTitle: String) {
    log("join_challenge", Bundle().apply { putString(FirebaseAnalytics.Param.ITEM_NAME, hashtagTitle) })
}

/** A search sent from the search box. */
suspend fun loadSearchResults(query: String) {
    log(FirebaseAnalytics.Event.SEARCH, Bundle().apply { putString(FirebaseAnalytics.Param.SEARCH_TERM, query) })
}
