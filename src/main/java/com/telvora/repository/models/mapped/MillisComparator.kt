/*
 * Comparator that orders notifications newest first by their millisecond timestamp.
 */
package com.telvora.repository.models.mapped

import java.util.Comparator

class MillisComparator : Comparator<Notification?> {
    override fun compare(o1: Notification?, o2: Notification?): Int {
        return o1?.let { notification1 ->
            o2?.let { notification2 ->
                val time = notification1.notificationDateMillis
                // Compares in reverse: when o1 has 200 and o2 has 100, 100.compareTo(200) is
                // negative, so o1 sorts first.
                notification2.notificationDateMillis.compareTo(time)
            }
        }!!
    }
}
