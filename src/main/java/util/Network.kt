package util

import android.content.Context
import utils.isOnline

/**
 * Whether the device is on a cellular, Wi-Fi, Ethernet or Bluetooth network (the feed asks before
 * it requests videos): the feed calls it with the context as an argument, the check itself is
 * utils' Context.isOnline, which the hashtag and challenge pages call.
 */
fun isNetworkAvailable(context: Context): Boolean = context.isOnline()
