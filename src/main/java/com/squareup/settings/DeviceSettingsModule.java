/*
 * Dagger bindings that expose device-wide values from the app's SharedPreferences as typed
 * settings. Most providers wrap one preference key, with its default, in a LocalSetting subclass
 * or an rx Preference. They qualify it with @Named so bindings of the same type stay apart. The
 * key strings are the stored contract, so renaming one leaves values saved under the old key
 * unread. A few providers do more: the device name and installation id are read out of their
 * settings at injection time, and the device id provider is assembled from telephony, installation
 * id and stored id inputs.
 */
package com.squareup.settings;

import android.app.Application;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.squareup.protos.multipass.common.TrustedDeviceDetails;
import com.squareup.util.InstallationId;
import com.squareup.util.SystemPermission;
import com.squareup.util.SystemProperties;
import com.squareup.util.Unique;

import dagger.Provides;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Named;
import javax.inject.Provider;

import shadow.com.google.gson.Gson;
import shadow.com.google.gson.reflect.TypeToken;

@dagger.Module
public class DeviceSettingsModule {

  /**
   * Key constants used by several providers below; the other providers inline their key strings,
   * which likewise must not collide within the same preferences.
   */
  private static final String DEVICE_ID = "device-id";
  private static final String DEVICE_NAME = "device-name";
  private static final String INSTALLATION_ID = "installation-id";
  private static final String USE_CANARY = "use-canary";
  private static final String X2COMMS_USE_HEALTH_CHECKER = "x2comms-use-health-checker";
  private static final String X2COMMS_BUS_TYPE = "x2comms-bus-type";
  private static final String X2COMMS_REMOTE_HOST = "x2comms-remote-host";

  @Provides static Unique provideUnique() {
    return Unique.DEFAULT;
  }

  @Provides static DeviceIdProvider provideDeviceIdProvider(Application app,
      TelephonyManager telephonyManager,
      @InstallationId Provider<String> uuids,
      SharedPreferences prefs,
      SystemProperties systemProperties) {
    // The stored device id lives under "device-id"; RealDeviceIdProvider gets it together with the
    // installation id Provider, so that id is resolved only when the provider asks for it.
    StringLocalSetting settingsDeviceId = new StringLocalSetting(prefs, DEVICE_ID);
    return new RealDeviceIdProvider(app, telephonyManager, uuids, settingsDeviceId,
        systemProperties);
  }

  @Provides @Named("device-name") static LocalSetting<String> provideDeviceNameSetting(
      SharedPreferences preferences) {
    return new StringLocalSetting(preferences, DEVICE_NAME);
  }

  @Provides @Named("installation-id") static LocalSetting<String> provideInstallationIdSetting(
      SharedPreferences preferences) {
    return new StringLocalSetting(preferences, INSTALLATION_ID);
  }

  /**
   * Unscoped, so each injection of this String calls get again and the injected value is a
   * snapshot; code that needs later changes has to inject the LocalSetting instead. It shares the
   * "device-name" qualifier with the setting binding but differs by type, so Dagger keeps them
   * apart.
   */
  @Provides @Named("device-name") static String provideDeviceName(
      @Named("device-name") LocalSetting<String> deviceNameSetting) {
    return deviceNameSetting.get();
  }

  /**
   * Delegates to the generator, handing it the setting stored under "installation-id"; how an
   * empty setting is handled is decided there.
   */
  @Provides @InstallationId static String provideInstallationId(
      @Named("installation-id") LocalSetting<String> installationIdSetting,
      InstallationIdGenerator installationIdGenerator) {
    return installationIdGenerator.getInstallationId(installationIdSetting);
  }

  /**
   * Unlike the other providers this method is not static, so Dagger needs a module instance to
   * call it.
   */
  @Provides LocalSetting<LinkedHashMap<String, TrustedDeviceDetails>> provideDeviceDetails(
      SharedPreferences preferences, Gson gson) {
    // The anonymous TypeToken subclass captures the full generic type, which Gson needs to rebuild
    // the map values as TrustedDeviceDetails; the LinkedHashMap keeps entries in insertion order.
    Type type = new TypeToken<LinkedHashMap<String, TrustedDeviceDetails>>() {
    }.getType();
    return GsonLocalSetting.forType(preferences, "saved-device-details", gson, type);
  }

  @Provides @Named("use-canary") static LocalSetting<Boolean> provideUseCanary(
      SharedPreferences preferences) {
    return new BooleanLocalSetting(preferences, USE_CANARY, false);
  }

  @Provides
  static EnumSetLocalSetting<SystemPermission> provideRequestedPermissions(
      SharedPreferences preferences) {
    return new EnumSetLocalSetting<>(preferences, "requestedPermissions", SystemPermission.class);
  }

  @Provides @Named("device-settings-initialized") static LocalSetting<Boolean> provideDeviceInitialized(
      SharedPreferences preferences) {
    return new BooleanLocalSetting(preferences, "device-settings-initialized", false);
  }

  @Provides @Named("x2comms-use-health-checker")
  static LocalSetting<Boolean> provideX2CommsUseHealthCheckerId(
      SharedPreferences preferences) {
    // The only Boolean setting here that defaults to true, so the health checker is on until a
    // stored value says otherwise.
    return new BooleanLocalSetting(preferences, X2COMMS_USE_HEALTH_CHECKER, true);
  }

  @Provides
  static LocalSetting<X2CommsBusType> provideX2CommsUseLocalBus(
      SharedPreferences preferences) {
    return new EnumLocalSetting<>(preferences, X2COMMS_BUS_TYPE, X2CommsBusType.class);
  }

  @Provides @Named("x2comms-remote-host")
  static LocalSetting<String> provideX2CommsRemoteHostId(
      SharedPreferences preferences) {
    return new StringLocalSetting(preferences, X2COMMS_REMOTE_HOST);
  }

  @Provides @Named("r6-has-connected")
  static LocalSetting<Boolean> provideHasConnectedToR6(
      SharedPreferences preferences) {
    return new BooleanLocalSetting(preferences, "r6-has-connected", false);
  }

  @Provides @Named("r12-has-connected")
  static LocalSetting<Boolean> provideR12HasConnected(SharedPreferences preferences) {
    return new BooleanLocalSetting(preferences, "r12-has-connected", false);
  }

  @Provides @Named("nfc-reader-has-connected")
  static LocalSetting<Boolean> provideNfcReaderHasConnected(SharedPreferences preferences) {
    return new BooleanLocalSetting(preferences, "nfc-reader-has-connected", false);
  }

  /**
   * These rx Preferences come from the RxSharedPreferences built over the same SharedPreferences
   * in DeviceSharedPreferencesModule, so their keys share storage with the LocalSetting ones.
   */
  @Provides @Named("education-tour-viewed")
  static Preference<Boolean> provideX2DeviceTourViewed(RxSharedPreferences preferences) {
    return preferences.getBoolean("education-tour-viewed", false);
  }

  @Provides
  static Preference<Set<String>> provideX2FeatureTourItemsSeen(RxSharedPreferences preferences) {
    return preferences.getStringSet("x2-feature-tour-items-seen");
  }

  @Provides @Named("t2-device-tour-viewed")
  static Preference<Boolean> provideT2DeviceTourViewed(RxSharedPreferences preferences) {
    return preferences.getBoolean("t2-device-tour-viewed", false);
  }

  @Provides @Named("r6-ftu-video-viewed")
  static LocalSetting<Boolean> provideR6FirstTimeVideoViewed(SharedPreferences preferences) {
    return new BooleanLocalSetting(preferences, "r6-ftu-video-viewed", false);
  }

  @Provides @Named("r12-ftu-tutorial-viewed")
  static LocalSetting<Boolean> provideR12FirstTimeTutorialViewed(SharedPreferences preferences) {
    return new BooleanLocalSetting(preferences, "r12-ftu-tutorial-viewed", false);
  }

  /**
   * Bound without a qualifier, so it is the only LocalSetting<Long> here; another unqualified
   * LocalSetting<Long> in the same component would be a duplicate binding.
   */
  @Provides
  static LocalSetting<Long> provideDailyLocalSetting(SharedPreferences preferences) {
    return new LongLocalSetting(preferences, "r12-recent-blocking-update");
  }

  @Provides @Named("deposits-report-tutorial-dismissed")
  static LocalSetting<Boolean> providesDepositsReportTutorialDismissed(
      SharedPreferences preferences) {
    return new BooleanLocalSetting(preferences, "deposits-report-tutorial-dismissed", false);
  }

  @Provides
  static LocalSetting<LinkedHashSet<String>> provideNewInvoiceFeaturesTutorialTipsDismissed(
      SharedPreferences preferences, Gson gson) {
    // Same TypeToken approach as the device details, here restoring a set of strings in insertion
    // order.
    Type type = new TypeToken<LinkedHashSet<String>>() {
    }.getType();
    return GsonLocalSetting.forType(preferences, "new-invoice-feature-tutorial-tips-dismissed",
        gson, type);
  }

  @Provides @Named("dev-hardware-printers-state")
  static LocalSetting<Boolean> provideDevPrinterState(SharedPreferences preferences) {
    return new BooleanLocalSetting(preferences, "dev-hardware-printers-state", false);
  }

  @Provides @Named("dev-ui-printer-connected")
  static LocalSetting<Boolean> provideUiPrinter(SharedPreferences preferences) {
    return new BooleanLocalSetting(preferences, "dev-ui-printer-connected", false);
  }

  @Provides @Named("adIdCache")
  static LocalSetting<String> provideAdIdCache(SharedPreferences preferences) {
    return new StringLocalSetting(preferences, "adIdCache");
  }

  @Provides @Named("first-invoice-tutorial-viewed")
  static LocalSetting<Boolean> providesFirstInvoiceTutorialViewed(SharedPreferences preferences) {
    return new BooleanLocalSetting(preferences, "first-invoice-tutorial-viewed", false);
  }

  @Provides @Named("loyalty-enroll-tutorial-viewed")
  static LocalSetting<Boolean> providesLoyaltyEnrollTutorialViewed(SharedPreferences preferences) {
    return new BooleanLocalSetting(preferences, "loyalty-enroll-tutorial-viewed", false);
  }

  @Provides @Named("loyalty-adjust-points-tutorial-viewed")
  static LocalSetting<Boolean> providesLoyaltyAdjustPointsTutorialViewed(SharedPreferences preferences) {
    return new BooleanLocalSetting(preferences, "loyalty-adjust-points-tutorial-viewed", false);
  }

  @Provides @Named("loyalty-redeem-rewards-tutorial-viewed")
  static LocalSetting<Boolean> providesLoyaltyRedeemRewardsTutorialViewed(SharedPreferences preferences) {
    return new BooleanLocalSetting(preferences, "loyalty-redeem-rewards-tutorial-viewed", false);
  }
}
