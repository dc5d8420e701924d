/*
 * Provides the on/off value for collecting a customer before checkout, meaning in the cart. It
 * reads either the account status preferences or a locally stored preference. An unset preference
 * falls back to a default taken from account status when the object is built.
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

/** An updatable local setting for customer management before checkout. */
public class CustomerManagementBeforeCheckoutSetting extends DeviceSettingOrLocalSetting<Boolean> {
  /**
   * Package-visible stored preference; isSet() tells a written value apart from one never written.
   */
  final Preference<Boolean> settingEnabled;

  /**
   * Fixed at construction; changes to account status afterwards do not update it.
   */
  private final boolean settingDefault;
  private final Provider<AccountStatusResponse> accountStatusProvider;

  @Inject protected CustomerManagementBeforeCheckoutSetting(Features features,
      Provider<AccountStatusResponse> accountStatusProvider, AccountStatusSettings accountStatus,
      @Named("customer-management-in-cart-enabled") Preference<Boolean> settingEnabled) {
    super(features, false);
    this.accountStatusProvider = accountStatusProvider;
    this.settingEnabled = settingEnabled;
    this.settingDefault =
        CustomerManagementSettingHelper.getDefaultForBeforeCheckoutSetting(accountStatus);
  }

  @Override protected Boolean getValueFromLocalSettings() {
    // Returns the stored value if one was ever written, otherwise the boxed default, so this never
    // depends on the current account status.
    return settingEnabled.isSet() ? settingEnabled.get() : Boolean.valueOf(settingDefault);
  }

  @Override protected Boolean getValueFromDeviceProfile() {
    // Read through the provider on every call, so the latest account status response decides the
    // value.
    return accountStatusProvider.get().preferences.customer_management_collect_before_checkout;
  }

  @Override protected void setValueLocallyInternal(Boolean newValue) {
    // Writing makes isSet() true, after which the default computed in the constructor is ignored.
    settingEnabled.set(newValue);
  }

  @Override protected boolean isAllowedWhenUsingLocal() {
    // Always true, with no condition checked.
    return true;
  }
}
