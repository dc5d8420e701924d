/*
 * Provides the on/off value for using a card on file. It reads either the account status
 * preferences or a local preference. Unlike the other customer settings, its fallback default is
 * fixed to true rather than derived from account status.
 */
package com.squareup.crm;

import com.f2prateek.rx.preferences.Preference;
import com.squareup.deviceprofiles.DeviceSettingOrLocalSetting;
import com.squareup.server.account.protos.AccountStatusResponse;
import com.squareup.settings.server.Features;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public class CustomerManagementUseCardOnFileSetting extends DeviceSettingOrLocalSetting<Boolean> {

  /**
   * Package-visible stored preference backing the local value.
   */
  final Preference<Boolean> settingEnabled;
  private final boolean settingDefault;
  private final Provider<AccountStatusResponse> accountStatusProvider;

  @Inject
  protected CustomerManagementUseCardOnFileSetting(Features features,
      Provider<AccountStatusResponse> accountStatusProvider,
      @Named("customer-management-save-card-enabled") Preference<Boolean> settingEnabled) {
    super(features, false);
    this.accountStatusProvider = accountStatusProvider;
    this.settingEnabled = settingEnabled;
    // Constant default, so an unset preference reads as enabled, for example on a fresh install
    // before anything is written.
    this.settingDefault = true;
  }

  @Override protected Boolean getValueFromLocalSettings() {
    // Stored value if set, otherwise true.
    return settingEnabled.isSet() ? settingEnabled.get() : Boolean.valueOf(settingDefault);
  }

  @Override protected Boolean getValueFromDeviceProfile() {
    // Read through the provider on each call, so the current account status response supplies it.
    return accountStatusProvider.get().preferences.customer_management_use_card_on_file;
  }

  @Override protected void setValueLocallyInternal(Boolean newValue) {
    // After this write, the true default no longer applies.
    settingEnabled.set(newValue);
  }

  @Override protected boolean isAllowedWhenUsingLocal() {
    // Unconditionally true.
    return true;
  }
}
