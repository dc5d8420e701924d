/*
 * Four edges of a box; Keypad fills them with guideline view ids, not pixel offsets.
 */
package com.squareup.securetouch

internal data class KeyLayoutBox(
  val start: Int,
  val top: Int,
  val end: Int,
  val bottom: Int
)
