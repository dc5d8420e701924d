/*
 * Fills in a server-issued number as the order's ticket name when a new order starts. Cart-change
 * events from the bus pass through isNewTransaction, then needsNewIdentifier gates a single
 * network request. The response is checked against needsNewIdentifier again before the name is
 * set, since the order may have gained a ticket or name in the meantime. The inFlight and canceled
 * flags, shared by the public methods and the callback, skip duplicate requests and discard
 * responses after a cancel.
 */
package com.squareup.print;

import com.f2prateek.rx.preferences.Preference;
import com.squareup.badbus.BadBus;
import com.squareup.badbus.BadBusRegistrant;
import com.squareup.checkout.CartItem;
import com.squareup.payment.OrderEntryEvents;
import com.squareup.payment.Transaction;
import com.squareup.server.ErrorLoggingCallback;
import com.squareup.server.TicketIdentifierResponse;
import com.squareup.server.TicketIdentifierService;
import com.squareup.util.AndroidMainThreadEnforcer;
import com.squareup.util.SquareCollections;
import com.squareup.util.Strings;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import shadow.timber.log.Timber;

/**
 * Requests automatic ticket identifiers from the server for new orders.
 */
public class RealTicketAutoIdentifiers implements BadBusRegistrant, TicketAutoIdentifiers {
  private final Transaction transaction;
  private final TicketIdentifierService identifierService;
  private final Preference<Boolean> ticketAutoNumberingEnabled;
  private final PrinterStations printerStations;
  /**
   * True from sending a request until its success callback runs; while set, further requests are
   * skipped rather than queued.
   */
  private boolean inFlight;
  /**
   * Set by cancelTicketIdentifierRequest and cleared when the next request starts, so a cancel
   * only discards the response already pending.
   */
  private boolean canceled;

  @Inject RealTicketAutoIdentifiers(Transaction transaction,
      TicketIdentifierService identifierService,
      Preference<Boolean> ticketAutoNumberingEnabled,
      PrinterStations printerStations) {
    this.identifierService = identifierService;
    this.ticketAutoNumberingEnabled = ticketAutoNumberingEnabled;
    this.transaction = transaction;
    this.printerStations = printerStations;
  }

  @Override public Disposable registerOnBus(BadBus bus) {
    return bus.events(OrderEntryEvents.CartChanged.class).subscribe(cartChanged -> {
      onCartChanged(cartChanged);
    });
  }

  private void onCartChanged(OrderEntryEvents.CartChanged event) {
    // We only request an identifier if the user has already selected printers. If he hasn't, we'll
    // request one once he's made his selection, but only if he tapped Add any time after this. So
    // we need to watch for more cart changes after the initial prompting.
    if (isNewTransaction(transaction, event)) {
      requestTicketIdentifierIfNecessary();
    }
  }

  /**
   * Doesn't stop the network call; it only makes the callback drop its result. inFlight stays set
   * until the response arrives, so a request made right after a cancel is skipped.
   */
  @Override public void cancelTicketIdentifierRequest() {
    AndroidMainThreadEnforcer.checkMainThread();
    Timber.d("[RealTicketAutoIdentifiers] Canceling request.");
    canceled = true;
  }

  @Override public void requestTicketIdentifierIfNecessary() {
    AndroidMainThreadEnforcer.checkMainThread();
    if (needsNewIdentifier()) {
      requestNextTicketIdentifier();
    }
  }

  /**
   * Example: adding a second, uninteresting item to a cart holding one interesting item gives
   * true; a removal or a null status gives false.
   */
  static boolean isNewTransaction(Transaction transaction, OrderEntryEvents.CartChanged event) {
    return event.status != null
        && event.status.changeType == OrderEntryEvents.ItemChangeType.ADD
        && cartHasOnlyExactlyOneInterestingItem(transaction);
  }

  private static boolean cartHasOnlyExactlyOneInterestingItem(Transaction transaction) {
    List<CartItem> items = transaction.getOrder().getItems();
    // A null item list counts as size zero and reaches the default branch, so items is never
    // indexed when null.
    switch (SquareCollections.emptyIfNull(items).size()) {
      case 1:
        return items.get(0).isInteresting();
      case 2:
        // Exactly one of the two items must be interesting.
        return items.get(0).isInteresting() != items.get(1).isInteresting();
      default:
        return false;
    }
  }

  private boolean needsNewIdentifier() {
    // All four must hold: auto-numbering on, no open ticket, a blank ticket name, and an enabled
    // STUBS or TICKETS station.
    return ticketAutoNumberingEnabled.get()
        && !transaction.hasTicket()
        && Strings.isBlank(transaction.getOrderTicketName())
        && printerStations.hasEnabledKitchenPrintingStations();
  }

  private void requestNextTicketIdentifier() {
    if (inFlight) {
      Timber.d("[RealTicketAutoIdentifiers] Request already in flight.");
      return;
    }

    Timber.d("[RealTicketAutoIdentifiers] Requesting next ticket identifier from server…");
    // Clearing canceled here means a cancel issued before this request doesn't suppress its
    // response.
    canceled = false;
    inFlight = true;
    identifierService.getTicketIdentifier(
        new ErrorLoggingCallback<TicketIdentifierResponse>("RealTicketAutoIdentifiers") {
          @Override public void call(TicketIdentifierResponse response) {
            // Cleared before the cancel check, so a canceled response still frees the slot for the
            // next request.
            inFlight = false;
            if (canceled) return;
            Timber.d("[RealTicketAutoIdentifiers] Got ticket identifier response: %s", response);
            onResponseReceived(response.counter);
          }
        });
  }

  /**
   * For counter 42 the ticket name becomes "42"; nothing is set if the conditions stopped holding
   * while the request was out, for example after a name was entered.
   */
  private void onResponseReceived(int counter) {
    if (!needsNewIdentifier()) {
      return;
    }
    String identifier = Integer.toString(counter);
    transaction.setOrderTicketName(identifier);
  }
}
