package com.squareup.noho

import android.graphics.Color

/** The looks of a [NohoButton]: fill, text and border colours. */
enum class NohoButtonType(
  val backgroundColor: Int,
  val textColor: Int,
  val borderColor: Int
) {
  /** The screen's main action: filled blue. */
  PRIMARY(0xFF006AFF.toInt(), Color.WHITE, 0xFF006AFF.toInt()),
  /** A second action: white, with a border. */
  SECONDARY(Color.WHITE, 0xFF006AFF.toInt(), 0x26000000),
  /** A quiet action: no fill, no border. */
  TERTIARY(Color.TRANSPARENT, 0xFF006AFF.toInt(), Color.TRANSPARENT),
  /** An action that removes or cancels something: filled red. */
  DESTRUCTIVE(0xFFCF2E2E.toInt(), Color.WHITE, 0xFFCF2E2E.toInt()),
  /** Looks like a link. */
  LINK(Color.TRANSPARENT, 0xFF006AFF.toInt(), Color.TRANSPARENT)
}
