package com.squareup.receipt;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterTapName;
import javax.inject.Inject;

/**
 * Logs how a receipt went out (email, text message or paper), whether it was sent again from the
 * sales history, and whether the address used was the one already on file for the buyer.
 */
public class ReceiptAnalytics {
  static final String EVENT_RECEIPT = "Receipt";
  static final String PARAM_METHOD = "method";
  static final String PARAM_RESEND = "resend";
  static final String PARAM_ON_FILE = "on_file";

  private final Analytics analytics;

  @Inject public ReceiptAnalytics(Analytics analytics) {
    this.analytics = analytics;
  }

  public void logEmail(boolean resend, boolean onFile) {
    analytics.log(EVENT_RECEIPT, PARAM_METHOD, "email", PARAM_RESEND, String.valueOf(resend),
        PARAM_ON_FILE, String.valueOf(onFile));
  }

  public void logSms(boolean resend, boolean onFile) {
    analytics.log(EVENT_RECEIPT, PARAM_METHOD, "sms", PARAM_RESEND, String.valueOf(resend),
        PARAM_ON_FILE, String.valueOf(onFile));
  }

  /** The buyer chose no receipt. */
  public void logDeclined() {
    analytics.log(EVENT_RECEIPT, PARAM_METHOD, "none");
  }

  public void logPrint(boolean resend) {
    analytics.log(EVENT_RECEIPT, PARAM_METHOD, "print", PARAM_RESEND, String.valueOf(resend));
  }

  public void logTap(RegisterTapName tapName) {
    analytics.logTap(tapName);
  }
}
