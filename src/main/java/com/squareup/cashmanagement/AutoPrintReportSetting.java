/*
 * Decides whether cash drawer reports are printed automatically, as a DeviceSettingOrLocalSetting
 * of Boolean. The device-profile value is the account status preference
 * cash_management_print_report. The local value is stored in a BooleanLocalSetting rather than an
 * rx Preference, and setValueLocallyInternal writes it.
 */
package com.squareup.cashmanagement;

import com.squareup.deviceprofiles.DeviceSettingOrLocalSetting;
import com.squareup.server.account.protos.AccountStatusResponse;
import com.squareup.settings.AutoPrintReportEnabled;
import com.squareup.settings.BooleanLocalSetting;
import com.squareup.settings.server.Features;

import javax.inject.Inject;
import javax.inject.Provider;

public class AutoPrintReportSetting extends DeviceSettingOrLocalSetting<Boolean> {

  private final Provider<AccountStatusResponse> accountStatusProvider;
  private final BooleanLocalSetting printReportEnabled;

  @Inject protected AutoPrintReportSetting(Features features,
      Provider<AccountStatusResponse> accountStatusProvider,
      @AutoPrintReportEnabled BooleanLocalSetting printReportEnabled) {
    super(features, false);
    this.accountStatusProvider = accountStatusProvider;
    this.printReportEnabled = printReportEnabled;
  }

  @Override protected Boolean getValueFromLocalSettings() {
    return this.printReportEnabled.get();
  }

  @Override protected Boolean getValueFromDeviceProfile() {
    // The provider is queried on each read, so the value follows the account status the provider
    // returns at call time.
    return accountStatusProvider.get().preferences.cash_management_print_report;
  }

  @Override protected void setValueLocallyInternal(Boolean newValue) {
    this.printReportEnabled.set(newValue);
  }

  /**
   * Returning true lets the local value apply on any device, not only on tablets.
   */
  @Override protected boolean isAllowedWhenUsingLocal() {
    return true;
  }
}
