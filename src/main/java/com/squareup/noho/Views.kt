package com.squareup.noho

import android.content.res.TypedArray

/** Helpers for the noho views' styled attributes. */
object Views {
  /**
   * The enum constant an enum attribute at [index] holds: its integer value is the position in
   * [values]. An absent or out-of-range value gives [default].
   */
  @JvmStatic fun <T : Enum<T>> getEnum(
    array: TypedArray,
    index: Int,
    values: List<T>,
    default: T
  ): T = values.getOrNull(array.getInt(index, -1)) ?: default
}
