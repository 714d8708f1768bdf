/*
 * Singleton descending comparator that swaps operands, whose reversed returns
 * NaturalOrderComparator.
 */
package app.comparisons

internal object ReverseOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator
}
