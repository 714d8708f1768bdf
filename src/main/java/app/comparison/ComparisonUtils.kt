package app.comparison

/**
 * Common element comparison utilities.
 */
internal object ComparisonUtils {
    /**
     * Compares its two arguments for order.
     * Returns negative integer, zero, or positive integer
     * as the first argument is less than, equal to, or greater than the second.
     *
     * If both arguments are the same object or both are `null`, they are considered equal.
     * A `null` argument is considered less than a not-null one.
     *
     * @param left a first comparable object
     * @param right a second comparable object
     */
    fun <T : Comparable<T>?>compareNullsFirst(left: T, right: T): Int {
        // The identity check also covers two nulls; a null sorts before any value, so
        // compareNullsFirst(null, "a") is -1.
        return if (left === right) 0 else if (left == null) -1 else if (right == null) 1 else left!!.compareTo(right)
    }

    /**
     * Returns a comparator object that compares [Comparable] objects in natural order.
     *
     * @param <T> an upper bound of a range of objects that this comparator can compare
     */
    fun <T : Comparable<T>?>naturalOrder(): Comparator<T> {
        // One shared comparator serves every T; the cast is unchecked since generics are erased.
        return NaturalOrderComparator as Comparator<T>
    }
}
