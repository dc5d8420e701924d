package com.squareup.tickets;

import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.tickets.Ticket;
import java.util.List;
import javax.annotation.Nullable;
import rx.Observable;
import shadow.mortar.bundler.Bundler;

/** The open tickets stored on this device. */
public interface Tickets {
  /** Emits the changes of each write to the tickets stored on this device, one batch per write. */
  Observable<List<LocalTicketUpdateEvent>> onLocalTicketsUpdated();

  /**
   * Counts the open tickets, all of them when {@code employeeToken} is null, else those of that
   * employee, and hands the counts to {@code callback}.
   */
  void getTicketCounts(@Nullable String employeeToken, TicketsCallback<TicketCounter> callback);

  /**
   * Saves the ticket as closed (paid by the payment {@code billIdPair}, or for {@code reason}) and
   * releases this device's lock on it.
   */
  void closeTicketAndUnlock(OpenTicket ticket, IdPair billIdPair, Ticket.CloseEvent.CloseReason reason);

  /** Deletes the ticket and releases this device's lock on it. */
  void deleteTicketAndUnlock(OpenTicket ticket);

  /** Saves the ticket as it now stands and releases this device's lock on it. */
  void updateTicketAndUnlock(OpenTicket ticket);

  /** Keeps the state of this device's open tickets with the activity's saved instance state. */
  Bundler getBundler();

  /** Receives the result of a ticket read. */
  interface TicketsCallback<T> {
    void call(TicketsResult<T> result);
  }

  /** The result of a ticket read; {@link #get()} is null when nothing was read. */
  interface TicketsResult<T> {
    @Nullable T get();
  }
}
