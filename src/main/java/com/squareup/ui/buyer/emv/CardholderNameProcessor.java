package com.squareup.ui.buyer.emv;

import com.squareup.dagger.SingleIn;
import com.squareup.ui.buyer.BuyerScope;
import javax.inject.Inject;

/**
 * The cardholder's name on a chip card, read while a dip payment runs, names the buyer's ticket.
 * The reader has a name to give only once a dip payment started on it.
 */
public final class CardholderNameProcessor {
  private CardholderNameProcessor() {
  }

  /** Where the name fetch of the current buyer flow stands: one per buyer scope. */
  @SingleIn(BuyerScope.class)
  public static final class NameFetchInfo {
    private boolean dipPaymentStarted;

    @Inject public NameFetchInfo() {
    }

    /** A chip card payment started on the reader, so its cardholder name can be read. */
    public void setDipPaymentStarted() {
      dipPaymentStarted = true;
    }

    public boolean isDipPaymentStarted() {
      return dipPaymentStarted;
    }

    /** The reader payment was cancelled: the next dip starts a new fetch. */
    public void reset() {
      dipPaymentStarted = false;
    }
  }
}
