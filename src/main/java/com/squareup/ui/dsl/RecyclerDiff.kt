package com.squareup.ui.dsl

/**
 * Provides a comparator for instances of T.
 */
inline fun <reified T> itemComparatorFor(comparator: Comparator<T>): ComparatorItemComparator<T>
    = ComparatorItemComparator(comparator)

/**
 * Provides a naturally-ordered comparator for any [T], that must be a sub-type of [Comparable].
 */
inline fun <reified T> naturalItemComparator(): ComparatorItemComparator<T>
    where T : Comparable<T> = ComparatorItemComparator(comparator())

/**
 * Returns a comparator that compares any two instances of T.
 *
 * Explicit typing of declaration types is required.
 * i.e.
 *   - val comparator: Comparator<Banana> = comparator()
 *   - fun whatever(): Comparator<Banana> = comparator()
 *   - return comparator<Banana>()
 */
@Suppress("UNCHECKED_CAST")
fun <T> comparator(): Comparator<T>
    where T : Comparable<T> = Comparator<Comparable<Any>> { a, b -> a.compareTo(b) } as Comparator<T>
