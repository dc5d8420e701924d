/*
 * Supplies the "open tickets menu as home screen" value to the DeviceSettingOrLocalSetting base
 * class. The device-profile value comes from the account status preferences, and the local value
 * is read from and written to a stored preference. Permission to use the local value is taken
 * entirely from PredefinedTicketsEnabledSetting, so this setting is only locally allowed when open
 * tickets are on and a predefined-tickets feature flag is set.
 */
package com.squareup.tickets;

import com.f2prateek.rx.preferences.Preference;
import com.squareup.deviceprofiles.DeviceSettingOrLocalSetting;
import com.squareup.server.account.protos.AccountStatusResponse;
import com.squareup.settings.server.Features;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

class OpenTicketsAsHomeScreenSetting extends DeviceSettingOrLocalSetting<Boolean> {
  private final Provider<AccountStatusResponse> accountStatusProvider;
  private final Preference<Boolean> openTicketAsHomeScreenEnabled;
  private final PredefinedTicketsEnabledSetting predefinedTicketsEnabledSetting;

  @Inject OpenTicketsAsHomeScreenSetting(Features features,
      Provider<AccountStatusResponse> accountStatusProvider,
      @Named("open-tickets-as-home-screen-enabled")
      Preference<Boolean> openTicketAsHomeScreenEnabled,
      PredefinedTicketsEnabledSetting predefinedTicketsEnabledSetting) {
    // The second base argument is the constant false here, whereas OpenTicketEnabledSetting passes
    // the saved-carts flag.
    super(features, false);

    this.accountStatusProvider = accountStatusProvider;
    this.openTicketAsHomeScreenEnabled = openTicketAsHomeScreenEnabled;
    this.predefinedTicketsEnabledSetting = predefinedTicketsEnabledSetting;
  }

  @Override protected boolean isAllowedWhenUsingLocal() {
    // Delegates rather than checking flags itself, so any change to the predefined-tickets rules
    // changes this rule too.
    return predefinedTicketsEnabledSetting.isAllowedWhenUsingLocal();
  }

  @Override protected Boolean getValueFromDeviceProfile() {
    // Account status is fetched fresh on each call.
    return accountStatusProvider.get().preferences.use_open_tickets_menu_as_home_screen;
  }

  @Override protected Boolean getValueFromLocalSettings() {
    return openTicketAsHomeScreenEnabled.get();
  }

  @Override protected void setValueLocallyInternal(Boolean value) {
    openTicketAsHomeScreenEnabled.set(value);
  }
}
