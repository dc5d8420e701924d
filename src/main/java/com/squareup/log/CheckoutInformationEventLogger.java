package com.squareup.log;

import com.squareup.analytics.Analytics;
import com.squareup.log.fastcheckout.CheckoutInformationEvent;
import com.squareup.log.fastcheckout.CheckoutInformationEvent.TenderType;
import com.squareup.util.Clock;
import javax.inject.Inject;

/**
 * Measures one checkout from its first tap to its end and logs it once finished. Calls before a
 * checkout has started (and after it finished) are ignored.
 */
public class CheckoutInformationEventLogger {
  private final Analytics analytics;
  private final Clock clock;

  private boolean started;
  private long startTime;
  private long tentativeEndTime;
  private int tapCount;
  private int screenCount;
  private boolean emailOnFile;
  private boolean emailProvided;
  private Long emailProvidedAmount;

  @Inject public CheckoutInformationEventLogger(Analytics analytics, Clock clock) {
    this.analytics = analytics;
    this.clock = clock;
  }

  public void startCheckoutIfHasNot() {
    if (started) return;
    started = true;
    startTime = clock.getElapsedRealtime();
    tentativeEndTime = startTime;
    tapCount = 0;
    screenCount = 0;
    emailOnFile = false;
    emailProvided = false;
    emailProvidedAmount = null;
  }

  public void tap() {
    if (started) tapCount++;
  }

  public void showScreen() {
    if (started) screenCount++;
  }

  /** Marks now as the end, unless a later mark replaces it. */
  public void updateTentativeEndTime() {
    if (started) tentativeEndTime = clock.getElapsedRealtime();
  }

  public void setEmailOnFile(boolean emailOnFile) {
    if (started) this.emailOnFile = emailOnFile;
  }

  public void userProvideEmail(long amount, String billId) {
    if (!started) return;
    emailProvided = true;
    emailProvidedAmount = amount;
  }

  /**
   * Logs the checkout and ends it. With the receipt screen skipped the checkout ends now;
   * otherwise at the last tentative end, so time spent on the receipt screen doesn't count.
   */
  public void finishCheckout(TenderType tenderType, String billId, boolean receiptScreenSkipped) {
    if (!started) return;
    long end = receiptScreenSkipped ? clock.getElapsedRealtime() : tentativeEndTime;
    analytics.logEvent(new CheckoutInformationEvent(tenderType, billId, end - startTime, tapCount,
        screenCount, emailOnFile, emailProvided, emailProvidedAmount, receiptScreenSkipped));
    started = false;
  }
}
