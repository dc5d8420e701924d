package com.squareup.tenderpayment

import com.squareup.protos.common.Money
import shadow.com.squareup.workflow.legacy.Screen

object PayOtherTender {
  @JvmField val KEY: Screen.Key<ScreenData, Event> = Screen.Key(this)
  /**
   * Value to pass as a text id in ScreenData when that text has no resource.
   */
  @JvmField var NO_TEXT_ID = -1

  /** Marks an int that is the string resource of the screen's helper text, or [NO_TEXT_ID]. */
  @Retention(AnnotationRetention.SOURCE)
  annotation class HelperId

  /** Marks an int that is the string resource of the screen's disclaimer. */
  @Retention(AnnotationRetention.SOURCE)
  annotation class DisclaimerText

  class ScreenData(
    @JvmField val amountDue: Money,
    @JvmField val tenderTypeDisplayName: String,
    @JvmField val disclaimerTextId: Int,
    @JvmField val helperTextId: Int
  )

  sealed class Event {
    /**
     * The internal constructor keeps code outside this module from creating a charge event.
     */
    class ChargeClicked internal constructor(val noteText: String) : Event()

    object CancelOtherTender : Event()
  }
}
