/*
 * Supplies the "use predefined tickets" value to the DeviceSettingOrLocalSetting base class. The
 * device-profile value comes from the account status preferences, and the local value is read from
 * and written to a stored preference. The local setting is only allowed when the open-tickets
 * setting currently reads true and a predefined-tickets feature flag is on.
 * OpenTicketsAsHomeScreenSetting reuses this same permission check.
 */
package com.squareup.tickets;

import com.f2prateek.rx.preferences.Preference;
import com.squareup.deviceprofiles.DeviceSettingOrLocalSetting;
import com.squareup.server.account.protos.AccountStatusResponse;
import com.squareup.settings.server.Features;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

class PredefinedTicketsEnabledSetting extends DeviceSettingOrLocalSetting<Boolean> {
  private final Features features;
  private final Provider<AccountStatusResponse> accountStatusProvider;
  private final OpenTicketEnabledSetting openTicketEnabledSetting;
  private final Preference<Boolean> predefinedTicketsEnabled;

  @Inject PredefinedTicketsEnabledSetting(Features features,
      Provider<AccountStatusResponse> accountStatusProvider,
      OpenTicketEnabledSetting openTicketEnabledSetting,
      @Named("predefined-tickets-enabled") Preference<Boolean> predefinedTicketsEnabled) {
    // Like the home-screen setting, this passes the constant false as the second base argument.
    super(features, false);

    this.features = features;
    this.accountStatusProvider = accountStatusProvider;
    this.openTicketEnabledSetting = openTicketEnabledSetting;
    this.predefinedTicketsEnabled = predefinedTicketsEnabled;
  }

  @Override protected boolean isAllowedWhenUsingLocal() {
    // Calls getValue on the open-tickets setting, not its local preference, so the device-profile
    // value decides when the base class uses it. Turning open tickets off therefore withdraws
    // permission here and for the home-screen setting.
    return openTicketEnabledSetting.getValue()
        && (features.isEnabled(Features.Feature.PREDEFINED_TICKETS_TABLET)
        || features.isEnabled(Features.Feature.PREDEFINED_TICKETS_T2));
  }

  @Override protected Boolean getValueFromDeviceProfile() {
    // Account status is fetched from the provider on each call.
    return accountStatusProvider.get().preferences.use_predefined_tickets;
  }

  @Override protected Boolean getValueFromLocalSettings() {
    return predefinedTicketsEnabled.get();
  }

  @Override protected void setValueLocallyInternal(Boolean value) {
    predefinedTicketsEnabled.set(value);
  }
}
