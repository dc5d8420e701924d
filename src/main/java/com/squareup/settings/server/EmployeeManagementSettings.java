/*
 * Builds the employee passcode, guest mode, time tracking, inactivity timeout and transaction lock
 * settings once at construction, from the server account status, from device-local boolean
 * settings and from injected defaults. It then serves them from in-memory caches. Setters update a
 * cache and, for some fields, the local setting. Each setter then pushes a preferences request
 * built from the caches to the server, and may emit on a change relay or log analytics. Because
 * getters never re-read storage, a value changed elsewhere after construction is not seen here
 * until a new instance is built.
 */
package com.squareup.settings.server;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.accountstatus.AccountStatusProvider;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.server.account.protos.PreferencesRequest;
import com.squareup.settings.LocalSetting;
import com.squareup.settings.server.passcode.GuestModeDefault;
import com.squareup.settings.server.passcode.PasscodeEmployeeManagementDefault;
import com.squareup.settings.server.passcode.TransactionLockModeDefault;

import io.reactivex.Observable;

import java.lang.annotation.Target;

import javax.inject.Inject;
import javax.inject.Qualifier;

import static com.squareup.settings.server.EmployeeManagementSettings.FieldName.GUEST_MODE;
import static com.squareup.settings.server.EmployeeManagementSettings.FieldName.PASSCODE_EMPLOYEE_MANAGEMENT;
import static com.squareup.settings.server.EmployeeManagementSettings.PasscodeAccess.ALWAYS_REQUIRE_PASSCODE;
import static com.squareup.settings.server.EmployeeManagementSettings.PasscodeAccess.PASSCODE_FOR_RESTRICTED_ACTIONS;
import static com.squareup.settings.server.Features.Feature.CAN_CHANGE_EMPLOYEE_DEFAULTS_RST;
import static com.squareup.settings.server.Features.Feature.CAN_SEE_PAYROLL_UPSELL;
import static com.squareup.settings.server.Features.Feature.EMPLOYEE_MANAGEMENT;
import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.ElementType.METHOD;
import static java.lang.annotation.ElementType.PARAMETER;

public class EmployeeManagementSettings {
  /**
   * Reached only when the server reports no time tracking value and no local timecard value is
   * stored.
   */
  public static final boolean TIMECARD_ENABLED_DEFAULT = false;
  /**
   * Used when the server's inactivity timeout string is missing or matches no Timeout constant.
   */
  private static final Timeout TIMEOUT_DEFAULT = Timeout.NEVER;

  /**
   * Fed by setBoolean on every call, even when the value did not change; subscribers see
   * duplicates removed by the distinctUntilChanged in the public accessors.
   */
  private final PublishRelay<Boolean> onTimeTrackingSettingChanged = PublishRelay.create();
  private final PublishRelay<Boolean> onEmployeeManagementSettingChanged = PublishRelay.create();

  private final Features features;
  private final AccountStatusProvider accountStatusProvider;
  private final AccountStatusSettings accountStatusSettings;
  private final LocalSetting<Boolean> passcodeEmployeeManagementEnabledSetting;
  private final LocalSetting<Boolean> timecardEnabledSetting;
  private final LocalSetting<Boolean> transactionLockModeEnabledSetting;
  private final Analytics analytics;
  private final TransactionLockModeDefault transactionLockModeDefault;
  private final PasscodeEmployeeManagementDefault passcodeEmployeeManagementDefault;
  private final GuestModeDefault guestModeDefault;

  /**
   * These caches are filled only in the constructor and changed only by the setters below;
   * saveSettingsToServer builds its request from them, so a setter must write its cache before
   * saving.
   */
  private boolean cachedPasscodeEmployeeManagementEnabledValue;
  private boolean cachedTimecardEnabledValue;
  private boolean cachedGuestModeEnabledValue;
  private PasscodeTimeout cachedTimeoutValue;
  private boolean cachedTransactionLockModeEnabledValue;

  @Inject public EmployeeManagementSettings(
      Features features,
      AccountStatusProvider provider,
      AccountStatusSettings accountStatusSettings,
      @PasscodeEmployeeManagementEnabled LocalSetting<Boolean>
          passcodeEmployeeManagementEnabledSetting,
      @TimecardEnabled LocalSetting<Boolean> timecardEnabledSetting,
      @TransactionLockModeEnabled LocalSetting<Boolean> transactionLockModeEnabledSetting,
      Analytics analytics,
      TransactionLockModeDefault transactionLockModeDefault,
      PasscodeEmployeeManagementDefault passcodeEmployeeManagementDefault,
      GuestModeDefault guestModeDefault) {
    this.features = features;
    this.accountStatusProvider = provider;
    this.accountStatusSettings = accountStatusSettings;
    this.passcodeEmployeeManagementEnabledSetting = passcodeEmployeeManagementEnabledSetting;
    this.timecardEnabledSetting = timecardEnabledSetting;
    this.transactionLockModeEnabledSetting = transactionLockModeEnabledSetting;
    this.analytics = analytics;
    this.transactionLockModeDefault = transactionLockModeDefault;
    this.passcodeEmployeeManagementDefault = passcodeEmployeeManagementDefault;
    this.guestModeDefault = guestModeDefault;

    // These reads run after every dependency field is assigned because the helpers use them; the
    // guest mode read can also log an analytics action when it falls back to its default.
    this.cachedPasscodeEmployeeManagementEnabledValue =
        getPasscodeEmployeeManagementEnabledValueOrDefaultFromSetting();
    this.cachedTimecardEnabledValue = getTimecardEnabledValueOrDefaultFromSetting();
    this.cachedGuestModeEnabledValue = getGuestModeEnabledOrDefaultFromPrefs();
    this.cachedTimeoutValue = getTimeoutOrDefaultFromPrefs();
    this.cachedTransactionLockModeEnabledValue =
        getTransactionLockModeEnabledValueOrDefaultFromSetting();
  }

  /**
   * Whether or not the merchant has permission in their account preferences and the employee
   * management feature is enabled.
   */
  public boolean isEmployeeManagementAllowed() {
    Boolean allowed = accountStatusSettings.getEmployeeSettings()
        .isEmployeeManagementEnabledForAccount();
    // A missing (null) account preference counts as not allowed, so with the feature on and the
    // preference null the result is false rather than a null unboxing error.
    return features.isEnabled(EMPLOYEE_MANAGEMENT) && allowed != null && allowed;
  }

  /**
   * Whether or not the PASSCODE_EMPLOYEE_MANAGEMENT flag is enabled in settings.
   */
  public boolean isPasscodeEmployeeManagementEnabled() {
    return cachedPasscodeEmployeeManagementEnabledValue;
  }

  private boolean getPasscodeEmployeeManagementEnabledValueOrDefaultFromSetting() {
    // Returns the device-stored value, or the injected default when nothing has been stored yet.
    return passcodeEmployeeManagementEnabledSetting.get(passcodeEmployeeManagementDefault.enabled());
  }

  /**
   * Whether or not the merchant can use timecards.
   */
  public boolean canUseTimecards() {
    return accountStatusSettings.canUseTimecards();
  }

  /**
   * Whether or not the TIMECARD_ENABLED flag is enabled in settings.
   */
  public boolean isTimecardEnabled() {
    return cachedTimecardEnabledValue;
  }

  /**
   * Fires an event when the TIME_TRACKING setting changed. Not fired when the TIME_TRACKING value
   * stays the same.
   */
  public Observable<Boolean> onTimeTrackingSettingChanged() {
    // The relay keeps no current value, so a new subscriber sees only later changes;
    // distinctUntilChanged works per subscriber, so the first value each one receives always
    // passes.
    return onTimeTrackingSettingChanged.distinctUntilChanged();
  }

  /**
   * Fires an event when the PASSCODE_EMPLOYEE_MANAGEMENT setting changed. Not fired when the
   * PASSCODE_EMPLOYEE_MANAGEMENT value stays the same.
   */
  public Observable<Boolean> onEmployeeManagementSettingChanged() {
    return onEmployeeManagementSettingChanged.distinctUntilChanged();
  }

  /**
   * Whether or not the merchant can see payroll upsell screens.
   */
  public boolean canSeePayrollUpsell() {
    return features.isEnabled(CAN_SEE_PAYROLL_UPSELL);
  }

  /**
   * Whether or not paper signatures should be filtered to show signatures by the employee token.
   */
  public boolean isPaperSignatureFilteringAllowed() {
    return isEmployeeManagementAllowed()
        && features.isEnabled(Features.Feature.PAPER_SIGNATURE_EMPLOYEE_FILTERING);
  }

  boolean getTimecardEnabledValueOrDefaultFromSetting() {
    Boolean timeTrackingEnabledForAccount = accountStatusSettings.getEmployeeSettings()
        .isTimeTrackingEnabled();
    // The server value wins whenever present. For example, server false with local true gives
    // false; only a null server value lets the local setting (or false) decide.
    return timeTrackingEnabledForAccount == null
        ? timecardEnabledSetting.get(TIMECARD_ENABLED_DEFAULT)
        : timeTrackingEnabledForAccount;
  }

  public boolean isGuestModeEnabled() {
    return cachedGuestModeEnabledValue;
  }

  /**
   * @return {@code PASSCODE_FOR_RESTRICTED_ACTIONS} if the guest mode is enabled.
   * {@code ALWAYS_REQUIRE_PASSCODE} if the PASSCODE_EMPLOYEE_MANAGEMENT to enabled in the settings.
   * If not, it returns {@code NO_PASSCODE}.
   */
  public PasscodeAccess getPasscodeAccess() {
    // Guest mode is checked first, so with both guest mode and passcode management true the result
    // is PASSCODE_FOR_RESTRICTED_ACTIONS, matching what setPasscodeAccess writes for that mode.
    if (isGuestModeEnabled()) {
      return PASSCODE_FOR_RESTRICTED_ACTIONS;
    } else if (isPasscodeEmployeeManagementEnabled()) {
      return ALWAYS_REQUIRE_PASSCODE;
    } else {
      return PasscodeAccess.NO_PASSCODE;
    }
  }

  private boolean getGuestModeEnabledOrDefaultFromPrefs() {
    TrackingLevel trackingLevelForAccount =
        TrackingLevel.fromString(accountStatusSettings.getEmployeeSettings().getTrackingLevel());
    // A null or unrecognized server string gives null here, so only a recognized level decides;
    // COMPLETE_MODE gives false.
    if (trackingLevelForAccount != null) {
      return trackingLevelForAccount == TrackingLevel.GUEST_MODE;
    }

    // Reached only at construction, when the server sent no usable tracking level.
    return guestModeEnabledDefaultValue();
  }

  public PasscodeTimeout getTimeout() {
    return cachedTimeoutValue;
  }

  private Timeout getTimeoutOrDefaultFromPrefs() {
    Timeout timeoutForAccount =
        Timeout.fromString(accountStatusSettings.getEmployeeSettings().getInactivityTimeout());
    // For example, "employee_management_inactivity_timeout_one_minute" gives TIME_1M, while null
    // gives NEVER.
    return timeoutForAccount == null ? TIMEOUT_DEFAULT : timeoutForAccount;
  }

  /**
   * Returns whether TRANSACTION lock mode is enabled.
   */
  public boolean isTransactionLockModeEnabled() {
    return cachedTransactionLockModeEnabledValue;
  }

  private boolean getTransactionLockModeEnabledValueOrDefaultFromSetting() {
    // Unlike guest mode and timeout, this value comes only from local storage and the injected
    // default, never from the server response.
    return transactionLockModeEnabledSetting.get(transactionLockModeDefault.value());
  }

  /**
   * Sets the {@link PasscodeAccess} settings.
   */
  public void setPasscodeAccess(PasscodeAccess passcodeAccess) {
    // Each case goes through setBoolean twice, and each call saves to the server, so one change
    // sends two preference requests; the first carries only the passcode flag change and the
    // second carries both.
    switch (passcodeAccess) {
      case NO_PASSCODE:
        setBoolean(PASSCODE_EMPLOYEE_MANAGEMENT, false);
        setBoolean(GUEST_MODE, false);
        break;
      case PASSCODE_FOR_RESTRICTED_ACTIONS:
        setBoolean(PASSCODE_EMPLOYEE_MANAGEMENT, true);
        setBoolean(GUEST_MODE, true);
        break;
      // Every value other than the two above lands here; a null argument throws
      // NullPointerException at the switch.
      default:
        // ALWAYS_REQUIRE_PASSCODE
        setBoolean(PASSCODE_EMPLOYEE_MANAGEMENT, true);
        setBoolean(GUEST_MODE, false);
        break;
    }
  }

  /**
   * Sets the value of the setting.
   */
  public void setBoolean(FieldName fieldName, boolean newValue) {
    // Each case writes the cache before saveSettingsToServer, since the request is built from the
    // caches.
    switch (fieldName) {
      case PASSCODE_EMPLOYEE_MANAGEMENT:
        cachedPasscodeEmployeeManagementEnabledValue = newValue;
        passcodeEmployeeManagementEnabledSetting.set(newValue);
        saveSettingsToServer();
        onEmployeeManagementSettingChanged.accept(newValue);
        break;
      case TIME_TRACKING:
        cachedTimecardEnabledValue = newValue;
        timecardEnabledSetting.set(newValue);
        saveSettingsToServer();
        onTimeTrackingSettingChanged.accept(newValue);
        break;
      case GUEST_MODE:
        // Guest mode has no local setting, so the cache and the tracking level sent to the server
        // are where the new value goes.
        cachedGuestModeEnabledValue = newValue;
        saveSettingsToServer();
        analytics.logEvent(EmployeeManagementSettingChanged.guestModeEnabled(newValue));
        break;
      case TRANSACTION_LOCK:
        cachedTransactionLockModeEnabledValue = newValue;
        transactionLockModeEnabledSetting.set(newValue);
        saveSettingsToServer();
        break;
      default:
        // Unreachable with the four current constants; a constant added to FieldName without a
        // case here fails at runtime.
        throw new IllegalStateException(
            "Unknown EmployeeManagementSetting.FieldName + " + fieldName.toString());
    }
  }

  public void setTimeout(PasscodeTimeout timeout) {
    // The timeout must not be null, because saving calls serverName() on it.
    cachedTimeoutValue = timeout;
    saveSettingsToServer();
  }

  /**
   * Saves the current employee settings preferences onto the server.
   */
  public void saveSettingsToServer() {
    // Guest mode is sent as the restrict-actions tracking level and anything else as complete, the
    // same mapping getGuestModeEnabledOrDefaultFromPrefs reads back.
    TrackingLevel trackingLevel =
        cachedGuestModeEnabledValue ? TrackingLevel.GUEST_MODE : TrackingLevel.COMPLETE_MODE;
    // The account flag is re-read from accountStatusSettings on every save, while the device flag
    // is always sent as true.
    accountStatusProvider.updatePreferences(new PreferencesRequest.Builder()
        .employee_management_enabled_for_account(
            accountStatusSettings.isEmployeeManagementEnabledForAccount())
        .employee_management_enabled_for_device(true)
        .employee_management_tracking_level(trackingLevel.serverName)
        .employee_management_inactivity_timeout(this.cachedTimeoutValue.serverName())
        .using_time_tracking(cachedTimecardEnabledValue)
        .build());
  }

  private boolean guestModeEnabledDefaultValue() {
    // With both the feature and a restaurant subscription, guest mode defaults off and an
    // analytics action is logged each time this branch runs; otherwise the injected default
    // decides.
    if (features.isEnabled(CAN_CHANGE_EMPLOYEE_DEFAULTS_RST) &&
        accountStatusSettings.getSubscriptions().hasRestaurantSubscription()) {
      analytics.logAction(RegisterActionName.RST_T2_DEFAULT_SETTING_REQUIRE_EMPLOYEE_PASSCODE);
      return false;
    } else {
      return guestModeDefault.enabled();
    }
  }

  public enum FieldName {
    PASSCODE_EMPLOYEE_MANAGEMENT,
    TIME_TRACKING,
    GUEST_MODE,
    TRANSACTION_LOCK
  }

  /**
   * Possible server values of the employee management tracking level: "restrict_actions" for
   * guest mode and "complete" otherwise.
   */
  enum TrackingLevel {
    /**
     * fromString matches these strings exactly, so a server value differing only in case or
     * spacing yields null.
     */
    GUEST_MODE("employee_management_tracking_level_restrict_actions"),
    COMPLETE_MODE("employee_management_tracking_level_complete");

    public final String serverName;

    TrackingLevel(String serverName) {
      this.serverName = serverName;
    }

    /**
     * A null argument matches no constant, because equals(null) is false, so it returns null
     * instead of throwing.
     */
    public static TrackingLevel fromString(String serverName) {
      for (TrackingLevel trackingLevel : TrackingLevel.values()) {
        if (trackingLevel.serverName.equals(serverName)) {
          return trackingLevel;
        }
      }
      return null;
    }
  }

  public enum Timeout implements PasscodeTimeout {
    /**
     * NEVER uses -1 as its timeout and does not lock on backgrounding; the others are
     * milliseconds: 30 * 1000 = 30000, 60000 and 300 * 1000 = 300000.
     */
    NEVER("employee_management_inactivity_timeout_none", -1, false),
    TIME_30S("employee_management_inactivity_timeout_thirty_seconds", 30 * 1000, true),
    TIME_1M("employee_management_inactivity_timeout_one_minute", 60 * 1000, true),
    TIME_5M("employee_management_inactivity_timeout_five_minutes", 300 * 1000, true);

    private final String serverName;
    private final int timeoutMs;
    private final boolean shouldLockOnAppBackgrounded;

    Timeout(String serverName, int timeoutMs, boolean shouldLockOnAppBackgrounded) {
      this.serverName = serverName;
      this.timeoutMs = timeoutMs;
      this.shouldLockOnAppBackgrounded = shouldLockOnAppBackgrounded;
    }

    @Override public boolean shouldLockOnAppBackgrounded() {
      return shouldLockOnAppBackgrounded;
    }

    @Override public String serverName() {
      return serverName;
    }

    @Override public int timeoutInMs() {
      return timeoutMs;
    }

    /**
     * Returns null for null or unknown strings; getTimeoutOrDefaultFromPrefs turns that into
     * NEVER.
     */
    public static Timeout fromString(String serverName) {
      for (Timeout timeout : values()) {
        if (timeout.serverName().equals(serverName)) {
          return timeout;
        }
      }
      return null;
    }
  }

  public enum PasscodeAccess {
    NO_PASSCODE,
    PASSCODE_FOR_RESTRICTED_ACTIONS,
    ALWAYS_REQUIRE_PASSCODE
  }

  /**
   * The three qualifiers let injection tell apart the three LocalSetting<Boolean> constructor
   * parameters, which otherwise share one type.
   */
  @Qualifier @Target({ METHOD, PARAMETER, FIELD }) public @interface PasscodeEmployeeManagementEnabled {
  }

  @Qualifier @Target({ METHOD, PARAMETER, FIELD }) public @interface TimecardEnabled {
  }

  @Qualifier @Target({ METHOD, PARAMETER, FIELD }) public @interface TransactionLockModeEnabled {
  }
}
