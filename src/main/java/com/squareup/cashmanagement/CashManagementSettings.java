package com.squareup.cashmanagement;

import javax.inject.Inject;

/**
 * The cash management settings together: whether it is on, the reports' automatic email and
 * print, the report's recipient, and the starting cash a new shift is offered.
 */
public class CashManagementSettings {
  private final CashManagementEnabledSetting enabled;
  private final AutoEmailReportSetting autoEmailReport;
  private final AutoPrintReportSetting autoPrintReport;
  private final CashReportEmailRecipientSetting emailRecipient;
  private final DefaultStartingCashSetting defaultStartingCash;

  @Inject public CashManagementSettings(CashManagementEnabledSetting enabled,
      AutoEmailReportSetting autoEmailReport, AutoPrintReportSetting autoPrintReport,
      CashReportEmailRecipientSetting emailRecipient,
      DefaultStartingCashSetting defaultStartingCash) {
    this.enabled = enabled;
    this.autoEmailReport = autoEmailReport;
    this.autoPrintReport = autoPrintReport;
    this.emailRecipient = emailRecipient;
    this.defaultStartingCash = defaultStartingCash;
  }

  public boolean isCashManagementEnabled() {
    return Boolean.TRUE.equals(enabled.getValue());
  }

  public boolean isEmailReportEnabled() {
    return Boolean.TRUE.equals(autoEmailReport.getValue());
  }

  public boolean isPrintReportEnabled() {
    return Boolean.TRUE.equals(autoPrintReport.getValue());
  }

  public String getEmailRecipient() {
    return emailRecipient.getValue();
  }

  /** In the currency's smallest unit; 0 when none was set. */
  public long getDefaultStartingCash() {
    Long cents = defaultStartingCash.getValue();
    return cents == null ? 0L : cents;
  }
}
