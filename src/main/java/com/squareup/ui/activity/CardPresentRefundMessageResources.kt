/*
 * Builds title and message pairs for refund prompts through companion factories, each tied to an
 * error state: NONE from empty, FATAL from fatalError, and RETRY from the rest. Every other named
 * factory ends in retryableError, so those factories differ only in their string resources.
 */
package com.squareup.ui.activity

import com.squareup.sdk.reader.api.R
import kotlin.jvm.JvmStatic

/**
 * Title and message resource ids of a message shown to the user when issuing a refund,
 * together with the [CardPresentRefundErrorState] it stands for.
 */
data class CardPresentRefundMessageResources(
  val titleId: Int,
  val messageId: Int,
  val errorState: CardPresentRefundErrorState
) {
  companion object {
  /**
   * Uses 0 for both ids, which is never a valid Android resource id, so callers can treat it as
   * carrying no message.
   */
  @JvmStatic  fun empty(): CardPresentRefundMessageResources {
      return CardPresentRefundMessageResources(0, 0, CardPresentRefundErrorState.NONE)
    }

    fun retryableError(
      titleId: Int,
      messageId: Int = 0
    ): CardPresentRefundMessageResources {
      return CardPresentRefundMessageResources(titleId, messageId, CardPresentRefundErrorState.RETRY)
    }

    /**
     * The only factory in this companion that yields the FATAL state.
     */
    @JvmStatic fun fatalError(): CardPresentRefundMessageResources {
      return CardPresentRefundMessageResources(
          R.string.cannot_process_refund_title,
          R.string.contactless_interface_unavailable_message,
          CardPresentRefundErrorState.FATAL
      )
    }

    @JvmStatic fun ofActionRequired(): CardPresentRefundMessageResources {
      return retryableError(
          R.string.contactless_action_required_title,
          R.string.contactless_action_required_message
      )
    }

    @JvmStatic fun ofUnlockDevice(): CardPresentRefundMessageResources {
      return retryableError(
          R.string.contactless_unlock_phone_to_pay_title,
          R.string.contactless_unlock_phone_and_try_again_message
      )
    }

    @JvmStatic fun ofTapAgain(): CardPresentRefundMessageResources {
      return retryableError(
          R.string.contactless_tap_again_title,
          R.string.contactless_tap_again_message
      )
    }

    @JvmStatic fun ofNfcCollision(): CardPresentRefundMessageResources {
      return retryableError(
          R.string.contactless_one_card_title,
          R.string.contactless_one_card_message
      )
    }

    /**
     * Returns the same resources as ofTapAgain, so a change there changes this too.
     */
    @JvmStatic  fun ofTapNow(): CardPresentRefundMessageResources {
      return ofTapAgain()
    }

    @JvmStatic fun ofRemoveCard(): CardPresentRefundMessageResources {
      return retryableError(
          R.string.please_remove_card_title
      )
    }

    /**
     * Pairs the tap-again title with the tap-refund message.
     */
    @JvmStatic fun ofPleaseTapCard(): CardPresentRefundMessageResources {
      return retryableError(
          R.string.contactless_tap_again_title,
          R.string.emv_request_tap_refund
      )
    }
  }
}
