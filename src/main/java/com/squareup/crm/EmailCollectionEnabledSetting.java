/*
 * Provides the on/off value for showing the email collection screen. It reads either the account
 * status preferences or a locally stored preference. An unset preference defaults to false, so
 * email collection is off locally until a value is written.
 */
package com.squareup.crm;

import com.f2prateek.rx.preferences.Preference;
import com.squareup.deviceprofiles.DeviceSettingOrLocalSetting;
import com.squareup.server.account.protos.AccountStatusResponse;
import com.squareup.settings.server.Features;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

/** An updatable local setting for enabling email collection. */
public class EmailCollectionEnabledSetting extends DeviceSettingOrLocalSetting<Boolean> {

  /**
   * Private, unlike the package-visible preference fields of the customer management settings.
   */
  private final Preference<Boolean> settingEnabled;
  private final boolean settingDefault;
  private final Provider<AccountStatusResponse> accountStatusProvider;

  @Inject protected EmailCollectionEnabledSetting(Features features,
      Provider<AccountStatusResponse> accountStatusProvider,
      @Named("email-collection-enabled") Preference<Boolean> settingEnabled) {
    super(features, false);
    this.accountStatusProvider = accountStatusProvider;
    this.settingEnabled = settingEnabled;
    // Constant default; account status is not consulted for it.
    this.settingDefault = false;
  }

  @Override protected Boolean getValueFromLocalSettings() {
    // Stored value if one was written, otherwise false.
    return settingEnabled.isSet() ? settingEnabled.get() : Boolean.valueOf(settingDefault);
  }

  @Override protected Boolean getValueFromDeviceProfile() {
    // Read through the provider on each call, so it follows the latest account status response.
    return accountStatusProvider.get().preferences
        .customer_management_show_email_collection_screen;
  }

  @Override protected void setValueLocallyInternal(Boolean newValue) {
    // After this write the false default no longer applies.
    settingEnabled.set(newValue);
  }

  @Override protected boolean isAllowedWhenUsingLocal() {
    // Always true, with no condition.
    return true;
  }
}
