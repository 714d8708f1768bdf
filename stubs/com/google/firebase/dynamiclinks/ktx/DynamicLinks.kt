// Stand-in for firebase-dynamic-links-ktx (not served): the Kotlin entry point over the served
// firebase-dynamic-links library.
package com.google.firebase.dynamiclinks.ktx

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.ktx.Firebase

/** The FirebaseDynamicLinks instance of the default FirebaseApp. */
val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()
