/*
 * Immutable state for the card-present refund screen. The factories build the first state either
 * from refund data, which names the card to tap or dip, or from a retryable error's message
 * resources. The copy methods move an existing state into a retryable error, a fatal error or a
 * finished state, keeping the other fields. toFailureMessage turns the current title and message
 * into a FailureMessage.
 */
package com.squareup.activity.refund

import com.squareup.glyph.GlyphTypeface
import com.squareup.protos.common.Money
import com.squareup.receiving.FailureMessage
import com.squareup.sdk.reader.api.R
import com.squareup.ui.activity.CardPresentRefundErrorState
import com.squareup.ui.activity.CardPresentRefundMessageResources
import com.squareup.util.Res

/**
 * total is set only by fromRefundData and is then carried through every copy.
 * stopListeningToScreenDataNow stays false until copyForScreenComplete.
 */
internal data class CardPresentRefundScreenData(
  val glyph: GlyphTypeface.Glyph,
  val title: String,
  val message: String = "",
  val cardPresentRefundErrorState: CardPresentRefundErrorState = CardPresentRefundErrorState.NONE,
  val stopListeningToScreenDataNow: Boolean = false,
  val total: Money? = null
) {
  companion object {

    @JvmStatic
    fun fromRefundData(
      refundData: RefundData,
      glyph: GlyphTypeface.Glyph,
      res: Res
    ): CardPresentRefundScreenData {
      // Only the first tender requiring contact drives the title and total. Its card brand and
      // last four digits fill the brand and last_four placeholders of the title phrase.
      val tender = refundData.firstTenderRequiringContact
      val title = res.phrase(R.string.refund_tap_dip_title)
        .put("brand", tender.cardBrand)
        .put("last_four", tender.cardLastFour)
        .format()
        .toString()
      val message = res.getString(R.string.refund_tap_dip_message)
      return CardPresentRefundScreenData(
        glyph = glyph,
        title = title,
        message = message,
        total = tender.refundMoney
      )
    }

    @JvmStatic
    fun fromRetryableError(
      messageResources: CardPresentRefundMessageResources,
      glyph: GlyphTypeface.Glyph,
      res: Res
    ): CardPresentRefundScreenData {
      val title = res.getString(messageResources.titleId)
      // A messageId of 0 means there is no message, so this gives an empty string instead of a
      // resource lookup.
      val message = if (messageResources.messageId != 0) res.getString(
          messageResources.messageId
      ) else ""

      return CardPresentRefundScreenData(
          glyph = glyph,
          title = title,
          message = message
      )
    }
  }

  /**
   * Keeps the glyph and total, takes the error state from the resources, and resets the stop flag
   * to false.
   */
  fun copyForRetryableError(
    messageResources: CardPresentRefundMessageResources,
    res: Res
  ): CardPresentRefundScreenData {
    val title = res.getString(messageResources.titleId)
    val message = if (messageResources.messageId != 0) res.getString(
        messageResources.messageId
    ) else ""

    return copy(
      title = title,
      message = message,
      cardPresentRefundErrorState = messageResources.errorState,
      stopListeningToScreenDataNow = false
    )
  }

  /**
   * Unlike the retryable path, this always looks up the message, switches the glyph to
   * CIRCLE_WARNING and forces the state to FATAL, whatever the resources' error state says.
   */
  fun copyForFatalError(
    messageResources: CardPresentRefundMessageResources,
    res: Res
  ): CardPresentRefundScreenData {
    val title = res.getString(messageResources.titleId)
    val message = res.getString(messageResources.messageId)

    return copy(
      glyph = GlyphTypeface.Glyph.CIRCLE_WARNING,
      title = title,
      message = message,
      cardPresentRefundErrorState = CardPresentRefundErrorState.FATAL,
      stopListeningToScreenDataNow = false
    )
  }

  /**
   * The only method that sets the stop flag to true; every other field is left as it was.
   */
  fun copyForScreenComplete(): CardPresentRefundScreenData {
    return copy(
      stopListeningToScreenDataNow = true
    )
  }

  fun toFailureMessage(): FailureMessage {
    return FailureMessage(title, message, false)
  }
}
