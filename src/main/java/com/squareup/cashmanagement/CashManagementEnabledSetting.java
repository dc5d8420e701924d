package com.squareup.cashmanagement;

import com.f2prateek.rx.preferences.Preference;
import com.squareup.deviceprofiles.DeviceSettingOrLocalSetting;
import com.squareup.server.account.protos.AccountStatusResponse;
import com.squareup.settings.server.Features;
import com.squareup.util.Device;
import com.squareup.util.RxJavaInteropExtensionsKt;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * A setting which returns a boolean representing whether cash management is enabled, according to
 * the priorities described in {@link DeviceSettingOrLocalSetting}.
 *
 * The device profile value comes from the account status preference cash_management_enabled.
 * The local value is only allowed on tablets.
 */
public class CashManagementEnabledSetting extends DeviceSettingOrLocalSetting<Boolean> {
  private final Provider<AccountStatusResponse> accountStatusProvider;
  private final Preference<Boolean> cashManagementEnabled;
  private final Device device;

  @Inject protected CashManagementEnabledSetting(Features features,
      Provider<AccountStatusResponse> accountStatusProvider,
      @Named("cash-management-enabled") Preference<Boolean> cashManagementEnabled,
      Device device) {
    // false is the Boolean handed to the base class, matching the "" and 0L that sibling settings
    // pass.
    super(features, false);
    this.accountStatusProvider = accountStatusProvider;
    this.cashManagementEnabled = cashManagementEnabled;
    this.device = device;
  }

  /**
   * Emits only the local preference, converted to an RxJava 2 Observable. Changes that come from
   * the device profile are not seen by subscribers here.
   */
  public Observable<Boolean> cashManagementEnabled() {
    return RxJavaInteropExtensionsKt.toV2Observable(cashManagementEnabled.asObservable());
  }

  @Override protected Boolean getValueFromLocalSettings() {
    return cashManagementEnabled.get();
  }

  @Override protected Boolean getValueFromDeviceProfile() {
    // Read through the Provider on each call, so it follows the current account status.
    return accountStatusProvider.get().preferences.cash_management_enabled;
  }

  @Override protected boolean isAllowedWhenUsingLocal() {
    return device.isTablet();
  }

  @Override protected void setValueLocallyInternal(Boolean isEnabled) {
    cashManagementEnabled.set(isEnabled);
  }
}
