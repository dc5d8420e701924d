/*
 * Builds the list of device and session headers sent with API requests, drawing on injected
 * providers and Android telephony data. createMutableHeaderList reads most providers afresh on
 * each call, but the MAC hashes and subscriber id are computed once and kept in fields, so later
 * calls reuse them. Headers whose value is null are left out rather than sent empty. The
 * package-visible helpers sanitize operator and device names and build SIM and cell descriptions;
 * createMutableHeaderList itself uses only the subscriber id among them.
 */
package com.squareup.http.interceptor;

import android.app.Application;
import android.location.Location;
import android.net.Uri;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.squareup.http.SquareHeaders;
import com.squareup.protos.common.Header;
import com.squareup.settings.DeviceIdProvider;
import com.squareup.settings.LocalSetting;
import com.squareup.text.Locales;
import com.squareup.util.Clock;
import com.squareup.util.InstallationId;
import com.squareup.util.Strings;
import com.squareup.util.SystemPermission;
import com.squareup.util.Times;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public class RealSquareHeaders implements SquareHeaders {
  /** Character to replace unprintable characters with in sanitized text */
  private static final String UNPRINTABLE_REPLACEMENT = "?";

  private final SpeleoIdGenerator speleoIdGenerator;
  private final Application application;
  private final Provider<String> androidIdProvider;
  private final Provider<String> androidSerialProvider;
  private final Provider<String> installationIdProvider;
  private final Provider<String> macAddressProvider;
  private final Provider<String> persistentDeviceName;
  private final Provider<String> userAgent;
  private final Provider<Location> locationProvider;
  final DeviceIdProvider deviceId;

  private final Provider<String> networkOperatorProvider;
  final TelephonyManager telephonyManager;
  final Provider<String> connectivityProvider;
  final Provider<String> networkTypeProvider;
  private final Clock clock;
  /**
   * Lazily filled caches: null means not yet obtained, so the next call tries again.
   */
  private String subscriberId;
  private String sim;
  private String simWithoutSub;
  private final LocalSetting<String> onboardRedirectSettings;
  private final LocalSetting<String> adIdCache;
  private final Provider<Locale> localeProvider;
  /**
   * Set together by checkMacAddress, which tests only md5Mac to decide whether both still need
   * computing.
   */
  private String md5Mac;
  private String sha1Mac;

  @Inject
  protected RealSquareHeaders(
      Application application,
      @Named("androidId") Provider<String> androidIdProvider,
      @Named("androidSerial") Provider<String> androidSerialProvider,
      @InstallationId Provider<String> installationIdProvider,
      @Named("macAddress") Provider<String> macAddressProvider,
      @Named("device-name") Provider<String> persistentDeviceName,
      @Named("userAgent") Provider<String> userAgent,
      Provider<Location> locationProvider,
      TelephonyManager telephonyManager,
      @Named("networkOperator") Provider<String> networkOperatorProvider,
      @Named("connectivity") Provider<String> connectivityProvider,
      @Named("networkType") Provider<String> networkTypeProvider,
      Provider<Locale> localeProvider,
      DeviceIdProvider deviceId,
      Clock clock,
      @Named("onboard_redirect_avt") LocalSetting<String> onboardRedirectSettings,
      @Named("adIdCache") LocalSetting<String> adIdCache,
      SpeleoIdGenerator speleoIdGenerator) {
    this.application = application;
    this.androidIdProvider = androidIdProvider;
    this.androidSerialProvider = androidSerialProvider;
    this.installationIdProvider = installationIdProvider;
    this.macAddressProvider = macAddressProvider;
    this.persistentDeviceName = persistentDeviceName;
    this.userAgent = userAgent;
    this.locationProvider = locationProvider;
    this.telephonyManager = telephonyManager;
    this.networkOperatorProvider = networkOperatorProvider;
    this.connectivityProvider = connectivityProvider;
    this.networkTypeProvider = networkTypeProvider;
    this.localeProvider = localeProvider;
    this.deviceId = deviceId;
    this.clock = clock;
    this.onboardRedirectSettings = onboardRedirectSettings;
    this.adIdCache = adIdCache;
    this.speleoIdGenerator = speleoIdGenerator;
  }

  /**
   * Joins latitude, longitude and altitude with ";", then appends accuracy, bearing and speed
   * truncated to int, plus the fix time. For example, latitude 37.5, longitude -122.25, altitude
   * 10.0 and accuracy 12.7 give "37.5;-122.25;10.0 epu=12 ...". A null location returns null, so
   * the Geo-Position header is left out.
   */
  public static String getHeaderString(Location location) {
    if (location == null) return null;
    return (location.getLatitude()
        + ";" + location.getLongitude()
        + ";" + location.getAltitude()
        + " epu=" + (int) location.getAccuracy()
        + " hdn=" + (int) location.getBearing()
        + " spd=" + (int) location.getSpeed()
        + " utc=" + location.getTime());
  }

  @Override public List<Header> createMutableHeaderList() {
    // The installation id is required: if the encoded value is null, header creation fails with an
    // AssertionError instead of dropping the header.
    final String installationId = Uri.encode(installationIdProvider.get());
    if (installationId == null) {
      throw new AssertionError("null installationId");
    }

    // Must run before the hash fields are read below, or the first list would lack both MAC hash
    // headers.
    checkMacAddress();

    List<Header> headers = new ArrayList<>();
    addIfNotNull(headers, "User-Agent", userAgent.get());
    addIfNotNull(headers, "Accept-Language", Locales.getAcceptLanguage(localeProvider.get()));
    addIfNotNull(headers, "Time-Zone", Times.asTimeZoneString(clock));
    addIfNotNull(headers, "X-Android-ID", androidIdProvider.get());
    addIfNotNull(headers, "X-Device-Installation-ID", installationId);
    // The same encoded installation id is sent under both header names.
    addIfNotNull(headers, "X-Device-Vendor-ID", installationId);
    addIfNotNull(headers, "X-Device-Hash-MAC", md5Mac);
    addIfNotNull(headers, "X-Device-Hash-SHA1-MAC", sha1Mac);
    addIfNotNull(headers, "X-Subscriber-ID", getEncodedSubscriberId());
    addIfNotNull(headers, "X-Android-Serial", androidSerialProvider.get());
    addIfNotNull(headers, "Geo-Position", getHeaderString(locationProvider.get()));
    addIfNotNull(headers, "X-Anonymized-User-Token", onboardRedirectSettings.get());
    addIfNotNull(headers, "X-Device-Advertising-ID", adIdCache.get());
    // next() is called once per list built, so each list carries whatever id it returns on that
    // call.
    addIfNotNull(headers, "X-Speleo-Trace-Id", speleoIdGenerator.next());

    // A new ArrayList is returned on each call, so callers can add to it without affecting other
    // callers.
    return headers;
  }

  String sanitizeNetworkOperator() {
    // Unlike sanitizeDeviceName, control characters are not stripped first; the sanitizer gets the
    // raw operator name, with "?" as the replacement.
    return Strings.sanitizeTextToAsciiLetters(networkOperatorProvider.get(),
        UNPRINTABLE_REPLACEMENT);
  }

  String sanitizeDeviceName() {
    // Control characters are removed before the letter sanitizer runs, and "?" is used as the
    // replacement for anything else it rejects.
    return Strings.sanitizeTextToAsciiLetters(
        Strings.removeAsciiControlCharacters(persistentDeviceName.get()),
        UNPRINTABLE_REPLACEMENT);
  }

  /**
   * Tries the lookup only while nothing is cached and the PHONE permission is held. Any exception
   * is swallowed and the field stays null, so the call returns null and the next call tries again.
   * Without the permission it returns null and the X-Subscriber-ID header is left out.
   */
  String getEncodedSubscriberId() {
    if (subscriberId == null) {
      if (SystemPermission.PHONE.hasPermission(application)) {
        try {
          String subscriberId = telephonyManager.getSubscriberId();
          this.subscriberId = Uri.encode(subscriberId);
        } catch (Exception e) {
          // Ignored; the subscriber id is left unset.
        }
      }
    }
    return subscriberId;
  }

  /**
   * Returns "country; operator; operator name; serial", each part URI-encoded. If the PHONE
   * permission is missing or a lookup throws, it falls back to the first three parts followed by
   * "; no_permission". Only the full form is checked first, so once the permission is granted a
   * later call can still upgrade from the cached fallback. For example, "gb", "00101" and "Net
   * One" give "gb; 00101; Net One; no_permission" without the permission.
   */
  String getEncodedSim() {
    if (sim != null) {
      return sim;
    }

    if (SystemPermission.PHONE.hasPermission(application)) {
      try {
        this.sim = Uri.encode(telephonyManager.getSimCountryIso())
            + "; "
            + Uri.encode(telephonyManager.getSimOperator())
            + "; "
            + Uri.encode(telephonyManager.getSimOperatorName(), " ")
            + "; "
            + Uri.encode(telephonyManager.getSimSerialNumber());
        // Clears the fallback so a stale no-permission string is not kept alongside the full one.
        this.simWithoutSub = null;
        return sim;
      } catch (Exception e) {
        // Fall back to the SIM info without the serial number.
      }
    }

    if (simWithoutSub != null) {
      return simWithoutSub;
    } else {
      // These calls sit outside any try, so an exception from TelephonyManager here reaches the
      // caller.
      this.simWithoutSub = Uri.encode(telephonyManager.getSimCountryIso())
          + "; "
          + Uri.encode(telephonyManager.getSimOperator())
          + "; "
          + Uri.encode(telephonyManager.getSimOperatorName(), " ")
          + "; no_permission";
      return simWithoutSub;
    }
  }

  private void checkMacAddress() {
    // A null MAC leaves both hashes null, so each later call asks the provider again until it
    // returns a value.
    if (md5Mac != null) return;
    String macAddress = macAddressProvider.get();
    if (macAddress != null) {
      md5Mac = Strings.createMD5Hash(macAddress);
      sha1Mac = Strings.createSHA1Hash(macAddress);
    }
  }

  private static void addIfNotNull(List<Header> headers, String name, String value) {
    // Only null is filtered; an empty string is still sent as a header.
    if (value != null) {
      headers.add(new Header.Builder()
          .name(name)
          .value(value)
          .build());
    }
  }

  /**
   * Returns null without the LOCATION permission, and also when the cell location is neither GSM
   * nor CDMA (including null). A GSM cell with lac 100 and cid 2000 yields "GSM; lac=100,
   * cid=2000"; a CDMA cell lists base station id, latitude, longitude, system id and network id.
   */
  public String getCellLocation() {
    if (!SystemPermission.LOCATION.hasPermission(application)) {
      return null;
    }

    CellLocation cellLocation = telephonyManager.getCellLocation();
    if (cellLocation instanceof GsmCellLocation) {
      GsmCellLocation gsmLocation = (GsmCellLocation) cellLocation;
      return "GSM; lac=" + gsmLocation.getLac() //
          + ", cid=" + gsmLocation.getCid();
    } else if (cellLocation instanceof CdmaCellLocation) {
      CdmaCellLocation cdmaLocation = (CdmaCellLocation) cellLocation;
      return "CDMA; " + //
          cdmaLocation.getBaseStationId() //
          + ", " + cdmaLocation.getBaseStationLatitude() //
          + ", " + cdmaLocation.getBaseStationLongitude() //
          + ", " + cdmaLocation.getSystemId() //
          + ", " + cdmaLocation.getNetworkId();
    }
    return null;
  }
}
