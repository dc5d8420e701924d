/*
 * Decides whether a bill should carry an expiry warning by combining two independent checks: a
 * pending stored card payment that is near its store-and-forward expiration, or any tender still
 * awaiting a merchant tip past the paper-signature warn period. Every comparison reads the
 * injected clock, so results depend only on its current time.
 */
package com.squareup.activity;

import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.util.Clock;

import javax.inject.Inject;

public class ExpiryCalculator {

  public static final long STORED_PAYMENT_EXPIRES_SOON_THRESHOLD_MS = 86400000L;

  private final AccountStatusSettings accountStatusSettings;
  private final PaperSignatureSettings paperSignatureSettings;
  private final Clock clock;

  @Inject ExpiryCalculator(AccountStatusSettings accountStatusSettings,
      PaperSignatureSettings paperSignatureSettings,
      Clock clock) {
    this.accountStatusSettings = accountStatusSettings;
    this.paperSignatureSettings = paperSignatureSettings;
    this.clock = clock;
  }

  /**
   * Returns true if the stored payment or tip is expiring soon, false otherwise.
   */
  public boolean isExpiringSoon(BillHistory billHistory) {
    return isStoredPaymentExpiringSoon(billHistory)
        || isTipExpiringSoon(billHistory);
  }

  /**
   * Returns true if a pending, non-forwarded payment with a card tender expires within
   * {@link #STORED_PAYMENT_EXPIRES_SOON_THRESHOLD_MS}, false otherwise.
   */
  public boolean isStoredPaymentExpiringSoon(BillHistory billHistory) {
    if (!billHistory.pending) return false;
    if (billHistory.storeAndForward == BillHistory.StoreAndForwardState.FORWARDED) return false;
    if (!billHistory.hasCardTender()) return false; // don't warn if it's not storing a payment
    final long paymentExpiresAt = billHistory.time.getTime()
        + accountStatusSettings.getStoreAndForwardSettings().getPaymentExpirationMillis();
    // The warning starts one threshold before expiry and stays on after expiry. Example: bill time
    // 1,000,000, expiration 200,000,000 → expires at 201,000,000, and the method returns true from
    // 114,600,000 on.
    return clock.getCurrentTimeMillis() >= paymentExpiresAt - STORED_PAYMENT_EXPIRES_SOON_THRESHOLD_MS;
  }

  public boolean isTipExpiringSoon(TenderHistory tenderHistory) {
    final boolean awaitingTip = tenderHistory.isAwaitingMerchantTip();
    final long tipExpiresAt = tenderHistory.timestamp.getTime() + paperSignatureSettings.getTipWarnPeriodMillis();
    // Unlike the stored-payment check, no threshold is subtracted, so this becomes true only once
    // the whole warn period has elapsed.
    return awaitingTip && clock.getCurrentTimeMillis() >= tipExpiresAt;
  }

  private boolean isTipExpiringSoon(BillHistory billHistory) {
    // Returns true at the first qualifying tender; a bill with no tenders gives false.
    for (TenderHistory tender : billHistory.getTenders()) {
      if (isTipExpiringSoon(tender)) return true;
    }
    return false;
  }
}
