package com.squareup.x2.customers;

import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.CustomerProfile;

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

  /**
   * {@code sellerContact} with the details the buyer entered laid over it: each name, email,
   * phone, company, address or birthday the buyer gave replaces the seller's; what the buyer left
   * empty keeps the seller's value. The seller's contact token, notes, groups and the rest stay.
   */
  public Contact updateContact(Contact sellerContact) {
    if (contact == null) return sellerContact;
    if (sellerContact == null) return contact;
    Contact.Builder builder = sellerContact.newBuilder();
    if (contact.display_name != null) builder.display_name(contact.display_name);
    CustomerProfile entered = contact.profile;
    if (entered != null) {
      CustomerProfile.Builder profile = sellerContact.profile != null
          ? sellerContact.profile.newBuilder() : new CustomerProfile.Builder();
      if (entered.given_name != null) profile.given_name(entered.given_name);
      if (entered.surname != null) profile.surname(entered.surname);
      if (entered.nickname != null) profile.nickname(entered.nickname);
      if (entered.company_name != null) profile.company_name(entered.company_name);
      if (entered.email_address != null) profile.email_address(entered.email_address);
      if (entered.phone_number != null) profile.phone_number(entered.phone_number);
      if (entered.address != null) profile.address(entered.address);
      if (entered.birthday != null) profile.birthday(entered.birthday);
      builder.profile(profile.build());
    }
    return builder.build();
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
