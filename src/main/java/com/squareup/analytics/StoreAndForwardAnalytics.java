package com.squareup.analytics;

import javax.inject.Inject;

/** Logs what the merchant does with offline mode (store and forward payments). */
public class StoreAndForwardAnalytics {
  static final String EVENT_QUICK_ENABLE = "Offline Mode Quick Enable";
  static final String EVENT_SETTING_STATE = "Offline Mode Setting";
  static final String PARAM_STEP = "step";
  static final String PARAM_STATE = "state";

  /** The offline mode setting's state. */
  public enum State {
    ENABLED,
    DISABLED
  }

  private final Analytics analytics;

  @Inject public StoreAndForwardAnalytics(Analytics analytics) {
    this.analytics = analytics;
  }

  /** The buyer flow offered to turn offline mode on. */
  public void logQuickEnableProposed() {
    analytics.log(EVENT_QUICK_ENABLE, PARAM_STEP, "proposed");
  }

  public void logQuickEnableAccepted() {
    analytics.log(EVENT_QUICK_ENABLE, PARAM_STEP, "accepted");
  }

  public void logQuickEnableRefused() {
    analytics.log(EVENT_QUICK_ENABLE, PARAM_STEP, "refused");
  }

  public void logSettingState(State state) {
    analytics.log(EVENT_SETTING_STATE, PARAM_STATE, state.name().toLowerCase(java.util.Locale.US));
  }
}
