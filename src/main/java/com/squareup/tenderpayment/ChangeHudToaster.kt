package com.squareup.tenderpayment

import com.squareup.payment.BillPayment

/**
 * Shows the seller, once the buyer flow is done, the change to give back or what remains due of a
 * split bill. It is prepared while the payment completes and shown when the seller is back.
 */
interface ChangeHudToaster {
  /** Prepares the change toast of the bill payment's last cash tender, if any. */
  fun prepare(billPayment: BillPayment?)

  /** Prepares a toast of the remaining balance of a split bill. */
  fun prepareRemainingBalanceToast(remainingBalanceText: CharSequence)

  /** Shows the prepared toast, if there is one, and forgets it. */
  fun toastIfAvailable()

  /** Forgets the prepared toast. */
  fun clear()
}
