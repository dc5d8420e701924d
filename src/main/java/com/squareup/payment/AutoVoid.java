package com.squareup.payment;

import com.squareup.analytics.Analytics;
import com.squareup.log.OhSnapLogger;
import com.squareup.protos.common.Money;
import javax.inject.Inject;

import static com.squareup.log.OhSnapLogger.EventType.WARNING;

/**
 * Voids card authorizations nobody will capture: one whose buyer walked away (the quick timer ran
 * out on a payment that can't be captured unattended), and one a crash left behind, found through
 * the {@link RealDanglingAuth} kept on disk when the process starts again.
 */
public class AutoVoid {
  private final RealDanglingAuth danglingAuth;
  private final Analytics analytics;
  private final OhSnapLogger ohSnapLogger;

  @Inject public AutoVoid(RealDanglingAuth danglingAuth, Analytics analytics,
      OhSnapLogger ohSnapLogger) {
    this.danglingAuth = danglingAuth;
    this.analytics = analytics;
    this.ohSnapLogger = ohSnapLogger;
  }

  /**
   * The payment of {@code total} timed out uncaptured: the caller drops it (cancelling its bill as
   * a client-initiated timeout). Its authorization is no longer in flight.
   */
  public void reportVoidOnTimeout(Money total) {
    String amount = total.amount + " " + total.currency_code;
    ohSnapLogger.log(WARNING, "Voiding authorization of " + amount + " on timeout");
    analytics.log("Auto Void On Timeout", "amount", String.valueOf(total.amount), "currency",
        String.valueOf(total.currency_code));
    danglingAuth.clear();
  }

  /**
   * Gives up the authorization a previous process left in flight, if any: it is reported with
   * {@code reason} and its unique key, and forgotten, so it is given up once. (The tree has no
   * bill service to cancel it on the server; it is never captured from this device.)
   */
  public void voidDanglingAuthAfterCrash(String reason) {
    RealDanglingAuth.AuthorizationInfo lastAuth = danglingAuth.getDanglingAuth();
    if (lastAuth == null) return;
    ohSnapLogger.log(WARNING,
        "Voiding dangling authorization " + lastAuth.uniqueKey + ": " + reason);
    analytics.log("Auto Void Dangling Auth", "unique_key", lastAuth.uniqueKey, "reason", reason);
    danglingAuth.clear();
  }
}
