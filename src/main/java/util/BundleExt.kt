package util

import android.os.Bundle
import utils.BundleUtils

/** An analytics event's parameters as the Bundle FirebaseAnalytics.logEvent takes (utils.BundleUtils). */
fun Map<String, Any?>.toBundle(): Bundle = BundleUtils.toBundle(this)
