/*
 * Keeps the latest TicketCounter from Tickets and answers count queries from it. When a Mortar
 * scope is entered, it subscribes to batches of local ticket updates and reloads whenever a batch
 * contains a change that can affect counts. loadAndPost asks Tickets for counts, filtered to the
 * current employee when required, then replaces the counter and fires the refresh relay. Until the
 * first load finishes, every getter answers from TicketCounter.EMPTY.
 */
package com.squareup.tickets;

import com.jakewharton.rxrelay.PublishRelay;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.EmployeeManagementModeDecider;
import com.squareup.permissions.Permission;
import com.squareup.util.MortarScopes;

import java.util.function.Predicate;

import javax.inject.Inject;

import kotlin.Unit;

import rx.Observable;

import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;

public class TicketCountsCache implements Scoped {
  private final Tickets tickets;
  private final EmployeeManagement employeeManagement;
  private final EmployeeManagementModeDecider employeeManagementModeDecider;
  private final PublishRelay<Unit> ticketCountsRefreshed;
  /**
   * Replaced wholesale in the load callback; starting at EMPTY means the getters never see null,
   * even before the first load.
   */
  private TicketCounter ticketCounter;

  @Inject public TicketCountsCache(Tickets tickets, EmployeeManagement employeeManagement,
      EmployeeManagementModeDecider employeeManagementModeDecider) {
    this.tickets = tickets;
    this.employeeManagement = employeeManagement;
    this.employeeManagementModeDecider = employeeManagementModeDecider;
    this.ticketCountsRefreshed = PublishRelay.create();
    this.ticketCounter = TicketCounter.EMPTY;
  }

  @Override public void onEnterScope(MortarScope scope) {
    // The subscription is tied to the scope and ends when the scope exits, so onExitScope has
    // nothing to release.
    MortarScopes.unsubscribeOnExit(scope, tickets.onLocalTicketsUpdated().subscribe(events -> {
      // Updates that only edit a ticket's contents fail this test and trigger no reload.
      Predicate<LocalTicketUpdateEvent> impactsCountPredicate =
          event -> event.isOpenedByUpdate()
              || event.isClosedByUpdate()
              || event.isDeletedByUpdate()
              || event.isConvertedToCustomTicketByUpdate()
              || event.isGroupChangedByUpdate();

      boolean localTicketsChanged = false;
      // Stops at the first qualifying event, so each batch causes at most one reload.
      for (LocalTicketUpdateEvent event : events) {
        if (impactsCountPredicate.test(event)) {
          localTicketsChanged = true;
          break;
        }
      }

      if (localTicketsChanged) {
        loadAndPost();
      }
    }));
  }

  @Override public void onExitScope() {
    // no-op
  }

  /** The ticket count for all tickets. */
  public int getAllTicketsCount() {
    return ticketCounter.getAllTicketsCount();
  }

  /** The ticket count for custom tickets. */
  public int getCustomTicketsCount() {
    return ticketCounter.getCustomTicketsCount();
  }

  public int getGroupTicketCount(String groupId) {
    return ticketCounter.getGroupTicketCount(groupId);
  }

  public boolean hasTickets() {
    return ticketCounter.hasTickets();
  }

  public Observable<Unit> onTicketCountsRefreshed() {
    return ticketCountsRefreshed;
  }

  public void loadAndPost() {
    String employeeToken = null;
    // employeeToken stays null, meaning all tickets are counted, unless the mode is employee login
    // and the employee lacks the manage-all permission.
    if (employeeManagementModeDecider.getMode() == EmployeeManagementModeDecider.Mode.EMPLOYEE_LOGIN
        && !employeeManagement.hasPermission(Permission.OPEN_TICKET_MANAGE_ALL)) {
      // Only count tickets for the logged-in employee, unless the employee has permission
      // to manage all tickets, in which case all tickets are counted
      employeeToken = employeeManagement.getCurrentEmployeeToken();
    }

    tickets.getTicketCounts(employeeToken, result -> {
      TicketCounter value = result.get();
      // A null result is stored as EMPTY, which keeps the getters safe from a null counter.
      ticketCounter = value == null ? TicketCounter.EMPTY : value;
      // Fires only after the counter has been replaced, so subscribers read the new counts.
      ticketCountsRefreshed.call(Unit.INSTANCE);
    });
  }
}
