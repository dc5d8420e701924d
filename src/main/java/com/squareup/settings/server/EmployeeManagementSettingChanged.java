/*
 * An action event recording that an employee management setting was switched, together with the
 * setting's name and its new on or off state.
 */
package com.squareup.settings.server;

import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;

/** Logged when a merchant changes an employee management setting on this device. */
public class EmployeeManagementSettingChanged extends EventStreamEvent {
  public final String setting;
  public final boolean enabled;

  /**
   * Private, so instances come only from this class's named factories, such as guestModeEnabled.
   */
  private EmployeeManagementSettingChanged(String setting, boolean enabled) {
    // The name embeds the setting, e.g. "Guest Mode" gives "Employee Management: Guest Mode
    // Changed".
    super(EventStream.Name.ACTION, "Employee Management: " + setting + " Changed");
    this.setting = setting;
    this.enabled = enabled;
  }

  public static EmployeeManagementSettingChanged guestModeEnabled(boolean enabled) {
    return new EmployeeManagementSettingChanged("Guest Mode", enabled);
  }
}
