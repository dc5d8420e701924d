package com.squareup.ui.buyer.tip

import shadow.com.squareup.workflow.Snapshot
import shadow.okio.Buffer

/**
 * Which tip screen shows: the quick tip options, or the keypad for a custom tip. Snapshots hold
 * the state's ordinal, one int.
 */
sealed class TipState {
  object QuickTip : TipState()
  object CustomTip : TipState()

  fun toSnapshot(): Snapshot = Snapshot.write { sink ->
    sink.writeInt(if (this == CustomTip) CUSTOM_TIP else QUICK_TIP)
  }

  companion object {
    private const val QUICK_TIP = 0
    private const val CUSTOM_TIP = 1

    /** The quick tips without a snapshot; the state the snapshot holds otherwise. */
    fun start(snapshot: Snapshot?): TipState {
      val bytes = snapshot?.bytes
      if (bytes == null || bytes.size == 0) return QuickTip
      return when (Buffer().write(bytes).readInt()) {
        CUSTOM_TIP -> CustomTip
        else -> QuickTip
      }
    }
  }
}
