/*
 * Provides the on/off value for showing a save-card button after checkout. It reads either the
 * account status preferences or a local preference. Its fallback default comes from the same
 * helper method as the after-checkout customer setting, so both start from the same default.
 */
package com.squareup.crm;

import com.f2prateek.rx.preferences.Preference;
import com.squareup.deviceprofiles.DeviceSettingOrLocalSetting;
import com.squareup.server.account.protos.AccountStatusResponse;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public class CustomerManagementSaveCardPostTransactionSetting
    extends DeviceSettingOrLocalSetting<Boolean> {

  /**
   * Package-visible stored preference backing the local value.
   */
  final Preference<Boolean> settingEnabled;
  private final boolean settingDefault;
  private final Provider<AccountStatusResponse> accountStatusProvider;

  @Inject
  protected CustomerManagementSaveCardPostTransactionSetting(Features features,
      Provider<AccountStatusResponse> accountStatusProvider, AccountStatusSettings accountStatus,
      @Named("customer-management-save-card-post-transaction-enabled") Preference<Boolean> settingEnabled) {
    super(features, false);
    this.accountStatusProvider = accountStatusProvider;
    this.settingEnabled = settingEnabled;
    this.settingDefault =
        CustomerManagementSettingHelper.getDefaultForAfterCheckoutSetting(accountStatus);
  }

  @Override protected Boolean getValueFromLocalSettings() {
    // Stored value if present, otherwise the constructor's default.
    return settingEnabled.isSet() ? settingEnabled.get() : Boolean.valueOf(settingDefault);
  }

  @Override protected Boolean getValueFromDeviceProfile() {
    // Looked up through the provider each time, so it follows the current account status response.
    return accountStatusProvider.get()
        .preferences.customer_management_show_save_card_button_after_checkout;
  }

  @Override protected void setValueLocallyInternal(Boolean newValue) {
    // Once stored, this value replaces the default on every later local read.
    settingEnabled.set(newValue);
  }

  @Override protected boolean isAllowedWhenUsingLocal() {
    // Always true.
    return true;
  }
}
