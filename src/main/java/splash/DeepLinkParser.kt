/*
 * Turns a launch Intent into a single DeepLink value that is delivered through an RxJava
 * Observable. Notification extras are checked first: a numeric NotificationType together with a
 * match_id selects a fixed link type, a shop or landing-page link, or a match-centre URL built
 * from a Remote Config template. Otherwise an ACTION_VIEW data URI is URL-decoded and split into
 * two query values for a Membership link. Every other case, and any exception, yields UnknownLink.
 */
package splash

import android.content.Intent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.net.URLDecoder

class DeepLinkParser(private val firebaseRemoteConfig: FirebaseRemoteConfig) {

    /**
     * The object cases carry no data. The data classes carry the values extracted from the intent.
     */
    sealed class DeepLink {

        object Type86Link : DeepLink()
        object Type77Link : DeepLink()
        object Type78Link : DeepLink()
        object Type71Link : DeepLink()
        object Type62Link : DeepLink()
        data class UnknownLink(private val url: String) : DeepLink()
        data class Membership(val verifyString: String, val productId: String) : DeepLink()
        data class ShopNotification(val url: String) : DeepLink()
        data class MatchCentre(val url: String) : DeepLink()
        data class landingPage(val url: String, val contentType: String) : DeepLink()
    }


    /**
     * Parsing runs when the Observable is subscribed, once for each subscriber, and each run emits
     * one DeepLink.
     */
    fun parse(intent: Intent?): Observable<DeepLink> =
        Observable.create { emitter -> parseIntent(intent, emitter) }


    private fun buildMatchCentreUrl(matchId: String): String {
        val delegate = firebaseRemoteConfig.getString("match_centre")
        // The Remote Config string is a template. For example, "a/{{match_id}}/b" with match id
        // "123" becomes "a/123/b". An unset key gives Remote Config's default string, which
        // contains no placeholder.
        return delegate.replace("{{match_id}}", matchId)
    }

    private fun parseIntent(intent: Intent?, emitter: ObservableEmitter<DeepLink>) {
        try {
            val bundle = intent?.extras
            val intentAction = intent?.action
            val dataString: String = intent?.dataString ?: ""
            val notificationType = bundle?.getString("NotificationType") ?: ""
            val matchId = bundle?.getString("match_id") ?: ""

            // Notification extras take priority: a view intent that also carries both extras is
            // treated as a notification.
            when {
                (notificationType.isNotEmpty() && matchId.isNotEmpty()) -> {
                    // A non-numeric NotificationType makes toInt throw, and the catch below turns
                    // that into UnknownLink. Types 25 to 27 pass match_id through as the
                    // landing-page url.
                    when (notificationType.toInt()) {
                        in 25..27 -> {
                            emitter.onNext(
                                DeepLink.landingPage(
                                    url = matchId,
                                    contentType = notificationType
                                )
                            )
                        }
                        62 -> emitter.onNext(DeepLink.Type62Link)
                        70 -> emitter.onNext(DeepLink.ShopNotification(matchId))
                        71 -> emitter.onNext(DeepLink.Type71Link)
                        77 -> emitter.onNext(DeepLink.Type77Link)
                        78 -> emitter.onNext(DeepLink.Type78Link)
                        86 -> emitter.onNext(DeepLink.Type86Link)
                        else ->
                            emitter.onNext(
                                DeepLink.MatchCentre(
                                    buildMatchCentreUrl(matchId)
                                )
                            )
                    }
                }
                (intentAction == Intent.ACTION_VIEW && dataString.isNotEmpty()) -> {
                    val decodedDataString = URLDecoder.decode(dataString, "UTF-8")
                    // For the decoded string "x?a=P1&b=V9", the value after the last '=' is "V9",
                    // and the value between the first '=' and the next '&' is "P1".
                    val verificationString = decodedDataString.substringAfterLast("=")
                    val productId =
                        decodedDataString.substringAfter("=").substringBefore(delimiter = "&")

                    // If the string has no '=', both substring calls return the whole decoded
                    // string, so a Membership link is still emitted. Only two empty values lead to
                    // UnknownLink.
                    if (productId.isNotEmpty() || verificationString.isNotEmpty()) {
                        emitter.onNext(
                            DeepLink.Membership(
                                verifyString = productId,
                                productId = verificationString
                            )
                        )
                    } else {
                        emitter.onNext(DeepLink.UnknownLink(""))
                    }
                }
                else -> emitter.onNext(DeepLink.UnknownLink(""))
            }
        }catch (e: Exception){
            // Any exception, including a failed URL decode or number parse, still emits exactly
            // one UnknownLink instead of an error.
            emitter.onNext(DeepLink.UnknownLink(""))
        }
    }

}
