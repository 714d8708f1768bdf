package app.comparisons

/**
 * Compares two nullable [Comparable] values in natural order, with `null` considered to be less
 * than any non-null value and equal to `null`.
 */
@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline fun <T : Comparable<*>?> compareNullable(a: T?, b: T?): Int {
    return when {
        // This identity check also covers both values being null, returning 0 before the null
        // ordering below.
        a === b -> 0
        a == null -> -1
        // Null sorts first, so compareNullable(null, 5) is -1.
        b == null -> 1
        else -> (a as Comparable<Any>).compareTo(b)
    }
}

/**
 * Returns a comparator that can compare [Comparable] objects in natural order.
 */
@Suppress("UNCHECKED_CAST")
public fun <T : Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrderComparator as Comparator<T>
