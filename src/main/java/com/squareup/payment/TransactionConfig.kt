/*
 * Collects the settings for a single payment into one immutable value, built through a mutable
 * Builder. Callers set only the fields they need on the Builder, chaining each setter, and then
 * call build(). Any field left unset keeps its default: a zero amount, no note, no tip settings,
 * the receipt screen shown, and signature and delayed capture both off.
 */
package com.squareup.payment

import com.squareup.settings.server.TipSettings

data class TransactionConfig(
  val amount: Long,
  val note: String?,
  val receiptScreenStrategy: Transaction.ReceiptScreenStrategy,
  val tipSettings: TipSettings?,
  val apiClientId: String,
  val skipSignature: Boolean,
  val delayCapture: Boolean
) {

  /**
   * Every setter assigns its field and returns this, so calls can be chained in any order; a later
   * call to the same setter replaces the earlier value.
   */
  class Builder {

    var amount: Long = 0
    var note: String? = null
    var skipSignature: Boolean = false
    var delayCapture: Boolean = false

    var receiptScreenStrategy = Transaction.ReceiptScreenStrategy.SHOW_RECEIPT_SCREEN
    var tipSettings: TipSettings? = null
    var apiClientId: String = ""

    fun amount(amount: Long): Builder {
      this.amount = amount
      return this
    }

    fun note(note: String?): Builder {
      this.note = note
      return this
    }

    fun receiptScreenStrategy(receiptScreenStrategy: Transaction.ReceiptScreenStrategy): Builder {
      this.receiptScreenStrategy = receiptScreenStrategy
      return this
    }

    fun tipSettings(tipSettings: TipSettings?): Builder {
      this.tipSettings = tipSettings
      return this
    }

    fun apiClientId(apiClientId: String): Builder {
      this.apiClientId = apiClientId
      return this
    }

    fun skipSignature(skipSignature: Boolean): Builder {
      this.skipSignature = skipSignature
      return this
    }

    fun delayCapture(delayCapture: Boolean): Builder {
      this.delayCapture = delayCapture
      return this
    }

    /**
     * Copies the Builder's current values into a new TransactionConfig, so changing the Builder
     * afterwards does not alter configs that were already built.
     */
    fun build(): TransactionConfig {
      return TransactionConfig(
          amount, note, receiptScreenStrategy, tipSettings, apiClientId, skipSignature, delayCapture
      )
    }
  }
}
