package com.squareup.ui.dsl

import kotlin.math.max

private val EMPTY_ARRAY = IntArray(0)

/**
 * Maps an index to a stored position. Indices never swapped map to themselves, so an empty map is
 * the identity.
 */
class SwapMap {
  private var positions = EMPTY_ARRAY

  constructor()

  // Copy constructor.
  constructor(src: SwapMap) {
    positions = src.positions.copyOf()
  }

  operator fun get(i: Int): Int = if (i < positions.size) positions[i] else i

  /**
   * Swap the values of the two indices given.
   */
  fun swap(a: Int, b: Int) {
    ensureSize(max(a, b))
    val temp = positions[a]
    positions[a] = positions[b]
    positions[b] = temp
  }

  // Grows the array so that index [pos] exists; new slots map to themselves.
  private fun ensureSize(pos: Int) {
    val needed = pos + 1
    if (positions.size < needed) {
      // Grows to at least double, or 16 when empty. For example, swap(3, 20) on an empty map sizes
      // the array to max(16, 21) = 21.
      val newSize = max(if (positions.size == 0) 16 else positions.size * 2, needed)
      val newArray = IntArray(newSize)
      positions.copyInto(newArray)
      for (i in positions.size until newSize) {
        newArray[i] = i
      }
      positions = newArray
    }
  }
}
