package com.squareup.ui.dsl

/**
 * Tells the recycler which items are the same item (the comparator finds them equal) and whether
 * such an item's content changed (the items are no longer equal).
 */
class ComparatorItemComparator<T>(private val comparator: Comparator<T>) {
  fun areSameIdentity(a: T, b: T): Boolean = comparator.compare(a, b) == 0

  fun areSameContent(a: T, b: T): Boolean = a == b
}
