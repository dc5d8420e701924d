package com.squareup.papersignature;

import java.util.concurrent.TimeUnit;
import javax.inject.Inject;

/**
 * The rules of sales signed on paper, whose tip the seller adds later from the printed receipt.
 */
public class PaperSignatureSettings {
  /** How long after the sale a tender still awaiting its tip is shown as expiring soon. */
  static final long TIP_WARN_PERIOD_MILLIS = TimeUnit.HOURS.toMillis(24);

  @Inject public PaperSignatureSettings() {
  }

  public long getTipWarnPeriodMillis() {
    return TIP_WARN_PERIOD_MILLIS;
  }
}
