/*
 * Supplies the starting cash amount suggested when a drawer shift opens, as a
 * DeviceSettingOrLocalSetting of Long. The device-profile value is the amount field of the account
 * status Money preference cash_management_default_starting_amount. The local value is a
 * LongLocalSetting read and written directly.
 */
package com.squareup.cashmanagement;

import com.squareup.deviceprofiles.DeviceSettingOrLocalSetting;
import com.squareup.protos.common.Money;
import com.squareup.server.account.protos.AccountStatusResponse;
import com.squareup.settings.DefaultStartingCash;
import com.squareup.settings.LongLocalSetting;
import com.squareup.settings.server.Features;
import com.squareup.util.Preconditions;

import javax.inject.Inject;
import javax.inject.Provider;

public class DefaultStartingCashSetting extends DeviceSettingOrLocalSetting<Long> {

  private final Provider<AccountStatusResponse> accountStatusProvider;
  private final LongLocalSetting defaultStartingCash;

  @Inject protected DefaultStartingCashSetting(Features features,
      Provider<AccountStatusResponse> accountStatusProvider,
      @DefaultStartingCash LongLocalSetting defaultStartingCash) {
    super(features, 0L);
    this.accountStatusProvider = accountStatusProvider;
    this.defaultStartingCash = defaultStartingCash;
  }

  @Override protected Long getValueFromLocalSettings() {
    return this.defaultStartingCash.get();
  }

  @Override protected Long getValueFromDeviceProfile() {
    Money cash_management_default_starting_amount =
        accountStatusProvider.get().preferences.cash_management_default_starting_amount;
    // The Money preference is checked for null before its amount is read, with the preference path
    // passed as the message.
    Preconditions.nonNull(cash_management_default_starting_amount,
        "preferences.cash_management_default_starting_amount");
    // Only the amount is returned; the Money's currency is dropped, matching the bare Long kept
    // locally.
    return cash_management_default_starting_amount.amount;
  }

  @Override protected void setValueLocallyInternal(Long amount) {
    this.defaultStartingCash.set(amount);
  }

  /**
   * Returning true allows a local default starting amount on every device.
   */
  @Override protected boolean isAllowedWhenUsingLocal() {
    return true;
  }
}
