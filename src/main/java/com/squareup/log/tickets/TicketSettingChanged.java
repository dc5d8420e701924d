/*
 * An ACTION event that names which open-tickets setting changed and its new state.
 */
package com.squareup.log.tickets;

import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;

/** An open tickets setting switched on or off. */
public class TicketSettingChanged extends EventStreamEvent {
  public final String setting;
  public final boolean enabled;

  /**
   * Private, so setting can only be one of the keys the three factories pass: open_tickets,
   * predefined_tickets or open_tickets_as_home_screen.
   */
  private TicketSettingChanged(String setting, boolean enabled) {
    super(EventStream.Name.ACTION, "Open Tickets: Setting Changed");
    this.setting = setting;
    this.enabled = enabled;
  }

  public static TicketSettingChanged openTicketsEnabled(boolean enabled) {
    return new TicketSettingChanged("open_tickets", enabled);
  }

  public static TicketSettingChanged predefinedTicketsEnabled(boolean enabled) {
    return new TicketSettingChanged("predefined_tickets", enabled);
  }

  public static TicketSettingChanged openTicketsAsHomeScreenEnabled(boolean enabled) {
    return new TicketSettingChanged("open_tickets_as_home_screen", enabled);
  }
}
