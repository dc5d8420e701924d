package com.squareup.log.tickets;

import com.squareup.analytics.Analytics;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;
import com.squareup.util.Clock;
import javax.inject.Inject;

/**
 * Times how long open tickets keep the seller waiting: from choosing a ticket until its cart shows,
 * and how long a ticket stays open in the cart. Each stop logs the time since its start, once; a
 * stop without a start logs nothing.
 */
public class OpenTicketsLogger {
  private static final long NOT_STARTED = -1;

  private final Analytics analytics;
  private final Clock clock;
  private long ticketSelectedAt = NOT_STARTED;
  private long ticketInCartAt = NOT_STARTED;

  @Inject public OpenTicketsLogger(Analytics analytics, Clock clock) {
    this.analytics = analytics;
    this.clock = clock;
  }

  /** A ticket was chosen from the list; its cart is about to load. */
  public void startTicketSelectedToCartUi() {
    ticketSelectedAt = clock.getElapsedRealtime();
  }

  /** The chosen ticket's cart shows. */
  public void stopTicketSelectedToCartUi() {
    if (ticketSelectedAt == NOT_STARTED) return;
    log("Open Tickets: Ticket Selected To Cart UI", clock.getElapsedRealtime() - ticketSelectedAt);
    ticketSelectedAt = NOT_STARTED;
  }

  /** A ticket is open in the cart. */
  public void startTicketInCartUi() {
    ticketInCartAt = clock.getElapsedRealtime();
  }

  /** The ticket in the cart was saved, closed or dropped. */
  public void stopTicketInCartUi() {
    if (ticketInCartAt == NOT_STARTED) return;
    log("Open Tickets: Ticket In Cart UI", clock.getElapsedRealtime() - ticketInCartAt);
    ticketInCartAt = NOT_STARTED;
  }

  private void log(String value, long durationMs) {
    analytics.logEvent(new TimingEvent(value, durationMs));
  }

  static final class TimingEvent extends EventStreamEvent {
    public final long duration_ms;

    TimingEvent(String value, long durationMs) {
      super(EventStream.Name.TIMING, value);
      this.duration_ms = durationMs;
    }
  }
}
