package com.squareup.ui.crm.flow;

import com.squareup.protos.client.rolodex.Contact;

/**
 * The state the save-card (card on file) flow records and hands back with its result: the
 * customer the card is saved to.
 */
public class SaveCardSharedState {
  public final Contact contact;

  public SaveCardSharedState(Contact contact) {
    this.contact = contact;
  }
}
