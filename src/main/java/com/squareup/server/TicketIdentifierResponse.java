package com.squareup.server;

/** The next number the server hands out for naming a ticket automatically. */
public class TicketIdentifierResponse extends SimpleResponse {
  public final int counter;

  public TicketIdentifierResponse(boolean success, String title, String message, int counter) {
    super(success, title, message);
    this.counter = counter;
  }

  @Override public String toString() {
    return "TicketIdentifierResponse{counter=" + counter + "}";
  }
}
