/*
 * Holds whether time tracking is on as a stream of immutable State values and writes changes back
 * to EmployeeManagementSettings. On entering its scope it seeds the state from the stored timecard
 * setting, then subscribes to change events, pairing each event with the latest state; the
 * subscription is disposed when the scope exits. Calls to enableOrDisableTimeTracking made before
 * onEnterScope are lost, because the event relay has no subscriber yet.
 */
package com.squareup.permissions;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.settings.server.EmployeeManagementSettings;
import com.squareup.util.MortarScopes;
import com.squareup.util.Rx2Tuples;

import io.reactivex.Observable;

import javax.inject.Inject;

import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;

public class TimeTrackingSettings implements Scoped {
  private final EmployeeManagementSettings employeeManagementSettings;

  /**
   * A BehaviorRelay, so subscribers to state() receive the current value immediately; events
   * carries requested changes.
   */
  private final BehaviorRelay<State> state = BehaviorRelay.create();
  private final PublishRelay<Event> events = PublishRelay.create();

  public static class State {
    public static class Builder {
      private boolean timeTrackingEnabled;

      public Builder setTimeTrackingEnabled(boolean timeTrackingEnabled) {
        this.timeTrackingEnabled = timeTrackingEnabled;
        return this;
      }

      public State build() {
        return new State(timeTrackingEnabled);
      }
    }

    public final boolean timeTrackingEnabled;

    State(boolean timeTrackingEnabled) {
      this.timeTrackingEnabled = timeTrackingEnabled;
    }

    /**
     * Copies this state into a builder so a change edits one field and keeps the others.
     */
    Builder builder() {
      return new Builder()
          .setTimeTrackingEnabled(timeTrackingEnabled);
    }
  }

  private abstract static class Event { }

  private class TimeTrackingSettingsChangedEvent extends Event {
    boolean shouldEnableTimeTracking;

    TimeTrackingSettingsChangedEvent(boolean shouldEnableTimeTracking) {
      this.shouldEnableTimeTracking = shouldEnableTimeTracking;
    }
  }

  @Inject TimeTrackingSettings(EmployeeManagementSettings employeeManagementSettings) {
    this.employeeManagementSettings = employeeManagementSettings;
  }

  @Override public void onEnterScope(MortarScope scope) {
    initTimeTrackingSettings();

    // withLatestFrom drops events until state has a value, which is why initTimeTrackingSettings
    // seeds it before this subscription.
    MortarScopes.disposeOnExit(scope,
        events.withLatestFrom(state, Rx2Tuples.toPair())
            .subscribe(Rx2Tuples.expandPair(this::onEvent)));
  }

  public Observable<State> state() {
    return state;
  }

  private void initTimeTrackingSettings() {
    state.accept(
        new State.Builder().setTimeTrackingEnabled(employeeManagementSettings.isTimecardEnabled())
            .build());
  }

  public void enableOrDisableTimeTracking(boolean enableTimeTracking) {
    events.accept(new TimeTrackingSettingsChangedEvent(enableTimeTracking));
  }

  private void onEvent(Event event, State state) {
    // Only TimeTrackingSettingsChangedEvent is handled; any other Event subclass is ignored.
    if (event instanceof TimeTrackingSettingsChangedEvent) {
      onTimeTrackingSettingsChangedEvent((TimeTrackingSettingsChangedEvent) event, state);
    }
  }

  private void onTimeTrackingSettingsChangedEvent(TimeTrackingSettingsChangedEvent event, State state) {
    // Publishes the new state to subscribers, then stores the flag in the TIME_TRACKING settings
    // field.
    this.state.accept(state.builder()
        .setTimeTrackingEnabled(event.shouldEnableTimeTracking)
        .build());
    employeeManagementSettings.setBoolean(EmployeeManagementSettings.FieldName.TIME_TRACKING,
        event.shouldEnableTimeTracking);
  }

  /**
   * Nothing to do here, because MortarScopes.disposeOnExit already disposes the event
   * subscription.
   */
  @Override public void onExitScope() {

  }
}
