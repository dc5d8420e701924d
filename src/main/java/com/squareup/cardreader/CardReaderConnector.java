/*
 * Ties one reader's CardReaderContext to the CardReaderHub: once the backend reports a connection,
 * the context is registered with the hub on the handlers' thread, unless the hub already holds it.
 */
package com.squareup.cardreader;

import com.squareup.squarewave.util.Handlers;

public class CardReaderConnector {

  private final CardReaderContext cardReaderContext;
  private final CardReaderHub cardReaderHub;
  private final Handlers handlers;

  public CardReaderConnector(CardReaderContext cardReaderContext, CardReaderHub cardReaderHub, Handlers handlers) {
    this.cardReaderContext = cardReaderContext;
    this.cardReaderHub = cardReaderHub;
    this.handlers = handlers;
  }


  /** This is for the backend to tell you about your connection action */
  public void onCardReaderConnected() {
    // The membership check and the add run in the same posted task, so a repeated connection
    // callback does not register the context twice.
    handlers.execute(() -> {
      if (!cardReaderHub.hasCardReaderContext(cardReaderContext)) {
        cardReaderHub.addCardReader(cardReaderContext);
      }
    });
  }

  public CardReader.Id getId() {
    return this.cardReaderContext.cardReaderId;
  }
}
