package com.squareup.ui.crm.flow;

import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.instruments.InstrumentSummary;
import com.squareup.protos.client.rolodex.Contact;

/**
 * The state the save-card (card on file) flow records and hands back with its result: the
 * customer the card is saved to, the card as it was entered, how it was entered, and the card on
 * file the server made of it (null until the server answered).
 */
public class SaveCardSharedState {
  public final Contact contact;
  private final CardDetails card;
  private final CardTender.Card.EntryMethod entryMethod;
  private final InstrumentSummary serverCardInfo;

  public SaveCardSharedState(Contact contact) {
    this(contact, null, null, null);
  }

  public SaveCardSharedState(Contact contact, CardDetails card,
      CardTender.Card.EntryMethod entryMethod, InstrumentSummary serverCardInfo) {
    this.contact = contact;
    this.card = card;
    this.entryMethod = entryMethod;
    this.serverCardInfo = serverCardInfo;
  }

  public CardDetails getCard() {
    return card;
  }

  public CardTender.Card.EntryMethod getEntryMethod() {
    return entryMethod;
  }

  public InstrumentSummary getServerCardInfo() {
    return serverCardInfo;
  }

  /** The card as entered; the name is the cardholder's as read from the card, or null. */
  public static class CardDetails {
    private final String name;

    public CardDetails(String name) {
      this.name = name;
    }

    public String getName() {
      return name;
    }
  }
}
