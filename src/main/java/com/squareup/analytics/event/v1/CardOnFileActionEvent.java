/*
 * An ActionEvent that adds a contact token, an instrument token and an optional entry method.
 */
package com.squareup.analytics.event.v1;

import com.squareup.analytics.RegisterActionName;

/** A card linked to or unlinked from a customer. */
public class CardOnFileActionEvent extends ActionEvent {
  public final String contact_token;
  public final String instrument_token;
  public final String entry_method;

  public CardOnFileActionEvent(RegisterActionName actionName, String contactToken,
      String instrumentToken) {
    // The three-argument form leaves entry_method null.
    this(actionName, contactToken, instrumentToken, null);
  }

  public CardOnFileActionEvent(RegisterActionName actionName, String contactToken,
      String instrumentToken, Object entryMethod) {
    super(actionName);
    this.contact_token = contactToken;
    this.instrument_token = instrumentToken;
    // Any object is accepted and stored as its toString, so an enum without its own toString logs
    // its constant name. Null stays null.
    this.entry_method = entryMethod == null ? null : entryMethod.toString();
  }
}
