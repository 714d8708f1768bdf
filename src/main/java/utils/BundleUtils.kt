package utils

import android.os.Bundle

/**
 * Turns an analytics event's parameters into the Bundle that FirebaseAnalytics.logEvent takes:
 * numbers and booleans keep their type, anything else is sent as its text.
 */
object BundleUtils {
    fun toBundle(params: Map<String, Any?>): Bundle {
        val bundle = Bundle()
        for ((key, value) in params) {
            when (value) {
                null -> Unit
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putFloat(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                else -> bundle.putString(key, value.toString())
            }
        }
        return bundle
    }
}
