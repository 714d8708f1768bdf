/*
 * Singleton comparator for ascending natural order, whose reversed swaps to
 * ReverseOrderComparator.
 */
package app.comparisons

internal object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrderComparator
}
