package com.squareup.tickets;

import android.os.Bundle;
import com.jakewharton.rxrelay.PublishRelay;
import com.squareup.dagger.LoggedInScope;
import com.squareup.dagger.SingleIn;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.tickets.Ticket;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import javax.inject.Inject;
import rx.Observable;
import shadow.mortar.MortarScope;
import shadow.mortar.bundler.Bundler;

/**
 * The open tickets of this device, kept in memory for the logged-in session and keyed by the
 * ticket's client id: a ticket saved by {@link #updateTicketAndUnlock} stays open until it is
 * closed or deleted. Nothing is written to disk or to the saved instance state, so the open tickets
 * are gone when the session or the process ends. A device holds no lock here, so unlocking is a
 * no-op. The predefined tickets carry no group id, so no group has a count.
 */
@SingleIn(LoggedInScope.class)
public class InMemoryTickets implements Tickets {
  private final Map<String, OpenTicket> openTickets = new LinkedHashMap<>();
  private final PublishRelay<List<LocalTicketUpdateEvent>> updates = PublishRelay.create();

  @Inject InMemoryTickets() {
  }

  @Override public Observable<List<LocalTicketUpdateEvent>> onLocalTicketsUpdated() {
    return updates;
  }

  @Override public void getTicketCounts(@Nullable String employeeToken,
      TicketsCallback<TicketCounter> callback) {
    int all = 0;
    int custom = 0;
    for (OpenTicket ticket : openTickets.values()) {
      if (employeeToken != null && !employeeToken.equals(ticket.getEmployeeToken())) continue;
      all++;
      if (!ticket.isPredefinedTicket()) custom++;
    }
    TicketCounter counter = new TicketCounter(all, custom, Collections.emptyMap());
    callback.call(() -> counter);
  }

  @Override public void closeTicketAndUnlock(OpenTicket ticket, IdPair billIdPair,
      Ticket.CloseEvent.CloseReason reason) {
    if (openTickets.remove(key(ticket)) != null) post(false, true, false);
  }

  @Override public void deleteTicketAndUnlock(OpenTicket ticket) {
    if (openTickets.remove(key(ticket)) != null) post(false, false, true);
  }

  @Override public void updateTicketAndUnlock(OpenTicket ticket) {
    boolean opened = openTickets.put(key(ticket), ticket) == null;
    post(opened, false, false);
  }

  @Override public Bundler getBundler() {
    return new Bundler() {
      @Override public String getMortarBundleKey() {
        return InMemoryTickets.class.getName();
      }

      @Override public void onEnterScope(MortarScope scope) {
      }

      @Override public void onLoad(Bundle bundle) {
      }

      @Override public void onSave(Bundle bundle) {
      }

      @Override public void onExitScope() {
      }
    };
  }

  private static String key(OpenTicket ticket) {
    return ticket.getIdPair().client_id;
  }

  private void post(boolean opened, boolean closed, boolean deleted) {
    updates.call(Collections.singletonList(
        new LocalTicketUpdateEvent(opened, closed, deleted, false, false)));
  }
}
