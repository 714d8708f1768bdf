// Stand-in for the Kotlin API of Firebase Dynamic Links (the served firebase-dynamic-links 18.0.0 has only its Java
// builders): the members the app calls, each building through the served DynamicLink.Builder.
package com.google.firebase.dynamiclinks

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase

/** The FirebaseDynamicLinks instance of the default FirebaseApp. */
val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()

/** What a dynamic-link block sets: the target link, the domain prefix, a long link, and the Android and social parts. */
class DynamicLinkScope internal constructor(internal val builder: DynamicLink.Builder) {
    var link: Uri? = null
        set(value) {
            field = value
            builder.setLink(value!!)
        }
    var domainUriPrefix: String? = null
        set(value) {
            field = value
            builder.setDomainUriPrefix(value!!)
        }
    var longLink: Uri? = null
        set(value) {
            field = value
            builder.setLongLink(value!!)
        }
}

/** The Android part of a dynamic link. */
fun DynamicLinkScope.androidParameters(init: AndroidParametersScope.() -> Unit) {
    val scope = AndroidParametersScope().apply(init)
    builder.setAndroidParameters(scope.builder.build())
}

/** The title, description and image a shared link shows. */
fun DynamicLinkScope.socialMetaTagParameters(init: SocialMetaTagScope.() -> Unit) {
    val scope = SocialMetaTagScope().apply(init)
    builder.setSocialMetaTagParameters(scope.builder.build())
}

class AndroidParametersScope internal constructor() {
    internal val builder = DynamicLink.AndroidParameters.Builder()
    var minimumVersion: Int = 0
        set(value) {
            field = value
            builder.setMinimumVersion(value)
        }
}

class SocialMetaTagScope internal constructor() {
    internal val builder = DynamicLink.SocialMetaTagParameters.Builder()
    var title: String? = null
        set(value) {
            field = value
            builder.setTitle(value!!)
        }
    var description: String? = null
        set(value) {
            field = value
            builder.setDescription(value!!)
        }
    var imageUrl: Uri? = null
        set(value) {
            field = value
            builder.setImageUrl(value!!)
        }
}

/** Builds a (long) dynamic link. */
fun FirebaseDynamicLinks.dynamicLink(init: DynamicLinkScope.() -> Unit): DynamicLink {
    val builder = createDynamicLink()
    DynamicLinkScope(builder).init()
    return builder.buildDynamicLink()
}

/** Asks the service to shorten a link. */
fun FirebaseDynamicLinks.shortLinkAsync(init: DynamicLinkScope.() -> Unit): Task<ShortDynamicLink> {
    val builder = createDynamicLink()
    DynamicLinkScope(builder).init()
    return builder.buildShortDynamicLink()
}
