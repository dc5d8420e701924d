/*
 * Decides whether cash drawer reports are emailed automatically, as a DeviceSettingOrLocalSetting
 * of Boolean. The device-profile value is the account status preference
 * cash_management_email_report. The local value lives in an injected Boolean preference, which
 * setValueLocallyInternal writes and getValueFromLocalSettings reads back.
 */
package com.squareup.cashmanagement;

import com.f2prateek.rx.preferences.Preference;
import com.squareup.deviceprofiles.DeviceSettingOrLocalSetting;
import com.squareup.server.account.protos.AccountStatusResponse;
import com.squareup.settings.AutoEmailReportEnabled;
import com.squareup.settings.server.Features;

import javax.inject.Inject;
import javax.inject.Provider;

public class AutoEmailReportSetting extends DeviceSettingOrLocalSetting<Boolean> {

  private final Provider<AccountStatusResponse> accountStatusProvider;
  private final Preference<Boolean> emailReportEnabled;

  @Inject protected AutoEmailReportSetting(Features features,
      Provider<AccountStatusResponse> accountStatusProvider,
      @AutoEmailReportEnabled Preference<Boolean> emailReportEnabled) {
    super(features, false);
    this.accountStatusProvider = accountStatusProvider;
    this.emailReportEnabled = emailReportEnabled;
  }

  @Override protected Boolean getValueFromLocalSettings() {
    return this.emailReportEnabled.get();
  }

  @Override protected Boolean getValueFromDeviceProfile() {
    // The account status is pulled from the provider on every call rather than held in a field, so
    // each read sees whatever response the provider currently supplies.
    return accountStatusProvider.get().preferences.cash_management_email_report;
  }

  @Override protected void setValueLocallyInternal(Boolean emailReport) {
    this.emailReportEnabled.set(emailReport);
  }

  /**
   * Returning true means the local value is permitted on any device, unlike
   * CashManagementEnabledSetting, which permits it only on tablets.
   */
  @Override protected boolean isAllowedWhenUsingLocal() {
    return true;
  }
}
