package com.squareup.print;

/** Gets the next ticket identifier from the server for tickets that number themselves. */
public interface TicketAutoIdentifiers {
  void requestTicketIdentifierIfNecessary();

  void cancelTicketIdentifierRequest();
}
