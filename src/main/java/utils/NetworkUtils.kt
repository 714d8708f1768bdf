package utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri

/**
 * Whether the device has a network over cellular, Wi-Fi, Ethernet or Bluetooth (whether it
 * reaches the internet is not checked), as the hashtag page asks before a refresh.
 */
fun Context.isOnline(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = connectivityManager.activeNetwork ?: return false
    val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
}

/**
 * The share link of a page: https://AUTHORITY/data?MEDIUM=THIS (the link the host's deep-link
 * handling reads back, e.g. ".../data?hashtag=fun").
 */
fun String.toShareLink(medium: String, authority: String): String =
    Uri.Builder()
        .scheme("https")
        .authority(authority)
        .appendPath("data")
        .appendQueryParameter(medium, this)
        .build()
        .toString()
