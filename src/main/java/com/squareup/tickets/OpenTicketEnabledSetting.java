/*
 * Supplies the on/off value for open tickets to the DeviceSettingOrLocalSetting base class. The
 * device-profile value is read from the account status preferences, the local value from a stored
 * preference, and local writes go to that preference. Saved-carts mode reaches the base twice:
 * once as the flag sampled in the constructor, and again through the provider, which
 * isAllowedWhenUsingLocal re-reads on every call.
 */
package com.squareup.tickets;

import com.f2prateek.rx.preferences.Preference;
import com.squareup.deviceprofiles.DeviceSettingOrLocalSetting;
import com.squareup.server.account.protos.AccountStatusResponse;
import com.squareup.settings.server.Features;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

class OpenTicketEnabledSetting extends DeviceSettingOrLocalSetting<Boolean> {
  private final Features features;
  private final Provider<AccountStatusResponse> accountStatusProvider;
  private final Preference<Boolean> openTicketsEnabled;
  private final Provider<Boolean> openTicketsAsSavedCarts;

  @Inject OpenTicketEnabledSetting(Features features,
      Provider<AccountStatusResponse> accountStatusProvider,
      @Named("open-tickets-enabled") Preference<Boolean> openTicketsEnabled,
      @Named("openTicketsAsSavedCarts") Provider<Boolean> openTicketsAsSavedCarts) {
    // The saved-carts flag is read once here, so the base class keeps whatever value the provider
    // returned at construction time.
    super(features, openTicketsAsSavedCarts.get());

    this.features = features;
    this.accountStatusProvider = accountStatusProvider;
    this.openTicketsEnabled = openTicketsEnabled;
    this.openTicketsAsSavedCarts = openTicketsAsSavedCarts;
  }

  @Override protected boolean isAllowedWhenUsingLocal() {
    // In saved-carts mode the local setting is never allowed, whatever the feature flags say.
    if (openTicketsAsSavedCarts.get()) {
      return false;
    }
    // Outside saved-carts mode, either the tablet flag or the mobile flag is enough.
    return features.isEnabled(Features.Feature.OPEN_TICKETS_TABLET)
        || features.isEnabled(Features.Feature.OPEN_TICKETS_MOBILE);
  }

  @Override protected Boolean getValueFromDeviceProfile() {
    // Account status is fetched from the provider on each call, so the latest response is used.
    return accountStatusProvider.get().preferences.open_tickets_enabled;
  }

  @Override protected Boolean getValueFromLocalSettings() {
    return openTicketsEnabled.get();
  }

  @Override protected void setValueLocallyInternal(Boolean value) {
    openTicketsEnabled.set(value);
  }
}
