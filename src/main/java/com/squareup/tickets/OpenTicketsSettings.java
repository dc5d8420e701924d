/*
 * Gathers the open-tickets settings into one place for callers. Each is*Allowed check combines the
 * open-tickets state with feature flags, device type, void settings or employee management.
 * Boolean values come from three DeviceSettingOrLocalSetting objects, and setters write locally
 * and log an analytics event. Numeric limits come from local settings, which fall back to
 * server-supplied limits or fixed constants. Toggling open tickets or predefined tickets pushes
 * the current predefined-tickets value to subscribers of onPredefinedTicketsEnabled.
 */
package com.squareup.tickets;

import com.jakewharton.rxrelay.PublishRelay;
import com.squareup.analytics.Analytics;
import com.squareup.log.tickets.TicketSettingChanged;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.server.account.protos.AccountStatusResponse;
import com.squareup.server.account.protos.OpenTickets;
import com.squareup.settings.LocalSetting;
import com.squareup.settings.server.Features;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.util.Device;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import rx.Observable;

/**
 * Open Tickets feature settings.
 */
public class OpenTicketsSettings {
  /**
   * Passed as the fallback to the local setting's get when reading the default template count.
   */
  private static final int DEAULT_TICKET_TEMPLATE_COUNT = 10;
  /**
   * Fallback group limit, used only when the account status carries no ticket_groups_max.
   */
  private static final int MAX_TICKET_GROUP_COUNT = 100;
  /**
   * Fallback per-group template limit, used only when the account status carries no
   * ticket_templates_per_group_max.
   */
  private static final int MAX_TICKET_TEMPLATES_PER_GROUP_COUNT = 100;

  private final Analytics analytics;
  private final Device device;
  private final Provider<AccountStatusResponse> accountStatusProvider;
  private final EmployeeManagement employeeManagement;
  private final Features features;
  private final VoidCompSettings voidCompSettings;

  private final OpenTicketsAsHomeScreenSetting openTicketsAsHomeScreenEnabled;
  private final Provider<Boolean> openTicketsAsSavedCarts;

  private final OpenTicketEnabledSetting openTicketEnabledSetting;
  private final PredefinedTicketsEnabledSetting predefinedTicketsEnabled;
  private final LocalSetting<Integer> defaultTicketTemplateCount;
  private final LocalSetting<Integer> maxTicketGroupCount;
  private final LocalSetting<Integer> maxTicketTemplatesPerGroup;

  /**
   * Emits from both setters; as a PublishRelay it keeps no last value, so only subscribers present
   * at the time of a change receive it.
   */
  private final PublishRelay<Boolean> onPredefinedTicketsEnabled = PublishRelay.create();

  @Inject OpenTicketsSettings(Analytics analytics, Device device, VoidCompSettings voidCompSettings,
      Provider<AccountStatusResponse> accountStatusProvider, EmployeeManagement employeeManagement,
      Features features, OpenTicketEnabledSetting openTicketEnabledSetting,
      PredefinedTicketsEnabledSetting predefinedTicketsEnabled,
      OpenTicketsAsHomeScreenSetting openTicketsAsHomeScreenEnabled,
      @Named("openTicketsAsSavedCarts") Provider<Boolean> openTicketsAsSavedCarts,
      @Named("default-ticket-template-count") LocalSetting<Integer> defaultTicketTemplateCount,
      @Named("max-ticket-group-count") LocalSetting<Integer> maxTicketGroupCount,
      @Named("max-ticket-templates-per-group") LocalSetting<Integer> maxTicketTemplatesPerGroup) {
    this.analytics = analytics;
    this.device = device;
    this.accountStatusProvider = accountStatusProvider;
    this.employeeManagement = employeeManagement;
    this.features = features;
    this.voidCompSettings = voidCompSettings;
    this.openTicketsAsHomeScreenEnabled = openTicketsAsHomeScreenEnabled;
    this.openTicketsAsSavedCarts = openTicketsAsSavedCarts;
    this.openTicketEnabledSetting = openTicketEnabledSetting;
    this.predefinedTicketsEnabled = predefinedTicketsEnabled;
    this.defaultTicketTemplateCount = defaultTicketTemplateCount;
    this.maxTicketGroupCount = maxTicketGroupCount;
    this.maxTicketTemplatesPerGroup = maxTicketTemplatesPerGroup;
  }

  public boolean isOpenTicketsAllowed() {
    // Reports whether the local setting may be used, not whether open tickets are currently on.
    return openTicketEnabledSetting.isAllowedWhenUsingLocal();
  }

  public boolean isOpenTicketsEnabled() {
    // Saved-carts mode forces open tickets on, even if the stored setting is false.
    return isSavedCartsMode() || openTicketEnabledSetting.getValue();
  }

  public boolean isOpenTicketsEmployeeFilteringEnabled() {
    // Needs open tickets on, the employee-filtering flag, and employee management enabled.
    return isOpenTicketsEnabled()
        && features.isEnabled(Features.Feature.OPEN_TICKETS_EMPLOYEE_FILTERING)
        && employeeManagement.isEldmEnabled();
  }

  public boolean isSwipeToCreateTicketAllowed() {
    return isOpenTicketsEnabled()
        && features.isEnabled(Features.Feature.OPEN_TICKETS_SWIPE_TO_CREATE);
  }

  public boolean isDipTapToCreateTicketAllowed() {
    return isOpenTicketsEnabled()
        && features.isEnabled(Features.Feature.OPEN_TICKETS_DIP_TAP_TO_CREATE);
  }

  public boolean isSplitTicketsAllowed() {
    return isOpenTicketsEnabled()
        && features.isEnabled(Features.Feature.SPLIT_TICKET)
        && device.isTablet();
  }

  /**
   * Bulk Delete is only available on tablets when void is disabled.
   */
  public boolean isBulkDeleteAllowed() {
    // Bulk delete and bulk void share the OPEN_TICKETS_BULK_DELETE flag, and the void setting
    // picks exactly one of them on a tablet.
    return isOpenTicketsEnabled()
        && features.isEnabled(Features.Feature.OPEN_TICKETS_BULK_DELETE)
        && device.isTablet()
        && !voidCompSettings.isVoidEnabled();
  }

  /**
   * Bulk Void should only be supported on Tablets when Void is enabled
   */
  public boolean isBulkVoidAllowed() {
    return isOpenTicketsEnabled()
        && features.isEnabled(Features.Feature.OPEN_TICKETS_BULK_DELETE)
        && device.isTablet()
        && voidCompSettings.isVoidEnabled();
  }

  // Only on tablets and when UsePredefinedTickets is disabled
  public boolean isMergeTicketsAllowed() {
    // Merge and move share the OPEN_TICKETS_MERGE flag, and the predefined-tickets value picks
    // exactly one of them on a tablet.
    return isOpenTicketsEnabled()
        && features.isEnabled(Features.Feature.OPEN_TICKETS_MERGE)
        && !isPredefinedTicketsEnabled()
        && device.isTablet();
  }

  // Only on tablets and when UsePredefinedTickets is enabled
  public boolean isMoveTicketsAllowed() {
    return isOpenTicketsEnabled()
        && features.isEnabled(Features.Feature.OPEN_TICKETS_MERGE)
        && isPredefinedTicketsEnabled()
        && device.isTablet();
  }

  public boolean isTicketTransferAllowed() {
    // Builds on employee filtering, so it also needs open tickets on and employee management
    // enabled.
    return isOpenTicketsEmployeeFilteringEnabled()
        && features.isEnabled(Features.Feature.OPEN_TICKETS_TRANSFER)
        && device.isTablet()
        && employeeManagement.isEldmEnabled();
  }

  public boolean shouldShowOptInBetaWarning() {
    return features.isEnabled(Features.Feature.OPEN_TICKETS_SHOW_BETA_OPT_IN);
  }

  public boolean isUsingDeviceProfiles() {
    return features.isEnabled(Features.Feature.DEVICE_SETTINGS);
  }

  public boolean isSavedCartsMode() {
    return openTicketsAsSavedCarts.get();
  }

  /* Setters */
  public void setEnabled(boolean enabled) {
    // The write happens before the relay emits, so the emitted predefined value is read after the
    // open-tickets change; PredefinedTicketsEnabledSetting's permission depends on that change.
    openTicketEnabledSetting.setValueLocally(enabled);
    // Subscribers are re-notified on every open-tickets toggle, even when the predefined value
    // itself is unchanged.
    onPredefinedTicketsEnabled.call(isPredefinedTicketsEnabled());
    analytics.logEvent(TicketSettingChanged.openTicketsEnabled(enabled));
  }

  /* Predefined Tickets */
  public boolean isPredefinedTicketsAllowed() {
    return predefinedTicketsEnabled.isAllowedWhenUsingLocal();
  }

  public boolean isPredefinedTicketsEnabled() {
    return predefinedTicketsEnabled.getValue();
  }

  public void setPredefinedTicketsEnabled(boolean predefinedTicketsEnabled) {
    // The new value is emitted as passed in, not re-read from the setting.
    this.predefinedTicketsEnabled.setValueLocally(predefinedTicketsEnabled);
    onPredefinedTicketsEnabled.call(predefinedTicketsEnabled);
    analytics.logEvent(TicketSettingChanged.predefinedTicketsEnabled(predefinedTicketsEnabled));
  }

  /* Open Tickets as Home Screen */
  public boolean isOpenTicketsAsHomeScreenEnabled() {
    return openTicketsAsHomeScreenEnabled.getValue();
  }

  public void setOpenTicketsAsHomeScreenEnabled(boolean openTicketsAsHomeScreenEnabled) {
    this.openTicketsAsHomeScreenEnabled.setValueLocally(openTicketsAsHomeScreenEnabled);
    analytics.logEvent(TicketSettingChanged.openTicketsAsHomeScreenEnabled(openTicketsAsHomeScreenEnabled));
  }

  /** Number of "default" ticket templates. */
  public int getDefaultTicketTemplateCount() {
    // Falls back to 10 templates when no value is stored locally.
    return defaultTicketTemplateCount.get(DEAULT_TICKET_TEMPLATE_COUNT);
  }

  public void setDefaultTicketTemplateCount(int count) {
    defaultTicketTemplateCount.set(count);
  }

  /** The max number of ticket groups allowed for this account. */
  public int getMaxTicketGroupCount() {
    // Account status is read on each call. Either open_tickets or ticket_groups_max may be absent,
    // so both are checked for null.
    OpenTickets openTickets = accountStatusProvider.get().open_tickets;
    if (openTickets != null && openTickets.ticket_groups_max != null) {
      // The server limit becomes the fallback: with a server max of 50 and nothing stored this
      // returns 50, while a stored 20 returns 20.
      return maxTicketGroupCount.get(openTickets.ticket_groups_max);
    }

    // With no server limit, the fallback is 100.
    return maxTicketGroupCount.get(MAX_TICKET_GROUP_COUNT);
  }

  public void setMaxTicketGroupCount(int count) {
    maxTicketGroupCount.set(count);
  }

  /** The max number of ticket templates per group allowed for this account. */
  public int getMaxTicketTemplatesPerGroup() {
    OpenTickets openTickets = accountStatusProvider.get().open_tickets;
    if (openTickets != null && openTickets.ticket_templates_per_group_max != null) {
      // Same precedence as the group limit: the stored local value first, then the server's
      // per-group max.
      return maxTicketTemplatesPerGroup.get(openTickets.ticket_templates_per_group_max);
    }

    return maxTicketTemplatesPerGroup.get(MAX_TICKET_TEMPLATES_PER_GROUP_COUNT);
  }

  public void setMaxTicketTemplatesPerGroup(int count) {
    maxTicketTemplatesPerGroup.set(count);
  }

  /**
   * Exposes the relay as a plain Observable, so callers can subscribe but cannot emit.
   */
  public Observable<Boolean> onPredefinedTicketsEnabled() {
    return onPredefinedTicketsEnabled;
  }
}
