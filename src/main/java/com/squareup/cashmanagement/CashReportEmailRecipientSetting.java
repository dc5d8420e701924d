/*
 * Holds the address that cash reports are emailed to, as a DeviceSettingOrLocalSetting of String.
 * The device-profile value is the account status preference
 * cash_management_report_recipient_email. The local value is kept in a StringLocalSetting, which
 * setValueLocallyInternal overwrites.
 */
package com.squareup.cashmanagement;

import com.squareup.deviceprofiles.DeviceSettingOrLocalSetting;
import com.squareup.server.account.protos.AccountStatusResponse;
import com.squareup.settings.CashReportEmailRecipient;
import com.squareup.settings.StringLocalSetting;
import com.squareup.settings.server.Features;

import javax.inject.Inject;
import javax.inject.Provider;

public class CashReportEmailRecipientSetting extends DeviceSettingOrLocalSetting<String> {
  private final Provider<AccountStatusResponse> accountStatusProvider;
  private final StringLocalSetting emailRecipient;

  @Inject protected CashReportEmailRecipientSetting(
      Features features,
      Provider<AccountStatusResponse> accountStatusProvider,
      @CashReportEmailRecipient StringLocalSetting emailRecipient) {
    super(features, "");
    this.accountStatusProvider = accountStatusProvider;
    this.emailRecipient = emailRecipient;
  }

  @Override protected String getValueFromLocalSettings() {
    return this.emailRecipient.get();
  }

  @Override protected String getValueFromDeviceProfile() {
    // The provider is consulted on every read, so the recipient follows the account status
    // supplied at that moment.
    return accountStatusProvider.get().preferences.cash_management_report_recipient_email;
  }

  /**
   * The parameter carries the recipient address, despite its name, and is stored unchanged.
   */
  @Override protected void setValueLocallyInternal(String emailReport) {
    this.emailRecipient.set(emailReport);
  }

  /**
   * Returning true allows a locally entered recipient on every device type.
   */
  @Override protected boolean isAllowedWhenUsingLocal() {
    return true;
  }
}
