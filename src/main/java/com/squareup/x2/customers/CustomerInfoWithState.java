package com.squareup.x2.customers;

import com.squareup.protos.client.rolodex.Contact;

/**
 * A customer's details as the buyer-facing display sends them back, and whether the customer
 * was being created or edited there.
 */
public final class CustomerInfoWithState {
  public enum State {
    CREATING,
    EDITING
  }

  public final Contact contact;
  public final State state;

  public CustomerInfoWithState(Contact contact, State state) {
    this.contact = contact;
    this.state = state;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CustomerInfoWithState)) return false;
    CustomerInfoWithState that = (CustomerInfoWithState) o;
    return state == that.state
        && (contact == null ? that.contact == null : contact.equals(that.contact));
  }

  @Override public int hashCode() {
    return 31 * (contact == null ? 0 : contact.hashCode()) + (state == null ? 0 : state.hashCode());
  }

  @Override public String toString() {
    return "CustomerInfoWithState{contact=" + contact + ", state=" + state + "}";
  }
}
