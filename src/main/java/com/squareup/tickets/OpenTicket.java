package com.squareup.tickets;

import android.os.Bundle;
import com.squareup.calc.AdjustedItem;
import com.squareup.checkout.CartItem;
import com.squareup.payment.Order;
import com.squareup.protos.client.Employee;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.Itemization;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * An open ticket: a saved cart that the seller can load again, add to and close. Everything the
 * ticket knows sits in its cart proto; the ticket's id, name, note, predefined ticket, owner and
 * the products it was opened on are the cart's open-ticket feature details.
 */
public class OpenTicket {
  /**
   * The order of a ticket's lines once loaded: the order they were added in (by creation time).
   * Lines without a creation time go last, in the order they came.
   */
  public static final Comparator<CartItem> ORDER_ITEM_COMPARATOR = (a, b) -> {
    Date left = a.createdAt;
    Date right = b.createdAt;
    if (left == null) return right == null ? 0 : 1;
    if (right == null) return -1;
    return left.compareTo(right);
  };

  private Cart cart;

  public OpenTicket(Cart cart) {
    this.cart = cart;
  }

  public Cart getCart() {
    return cart;
  }

  private Cart.FeatureDetails.OpenTicket details() {
    return cart.feature_details == null ? null : cart.feature_details.open_ticket;
  }

  public IdPair getIdPair() {
    Cart.FeatureDetails.OpenTicket details = details();
    return details == null ? null : details.ticket_id_pair;
  }

  public String getName() {
    Cart.FeatureDetails.OpenTicket details = details();
    return details == null ? null : details.name;
  }

  public String getNote() {
    Cart.FeatureDetails.OpenTicket details = details();
    return details == null ? null : details.note;
  }

  public Cart.FeatureDetails.OpenTicket.PredefinedTicket getPredefinedTicket() {
    Cart.FeatureDetails.OpenTicket details = details();
    return details == null ? null : details.predefined_ticket;
  }

  /** Whether the ticket was opened from one of the predefined tickets (a table, say). */
  public boolean isPredefinedTicket() {
    return getPredefinedTicket() != null;
  }

  public List<Cart.FeatureDetails.OpenTicket.OpenTicketProductAssociation> getProductsOpenedOn() {
    Cart.FeatureDetails.OpenTicket details = details();
    return details == null ? null : details.products_opened_on;
  }

  private Employee owner() {
    Cart.FeatureDetails.OpenTicket details = details();
    return details == null || details.ticket_owner == null ? null : details.ticket_owner.employee;
  }

  public String getEmployeeToken() {
    Employee owner = owner();
    return owner == null ? null : owner.employee_token;
  }

  public String getEmployeeFirstName() {
    Employee owner = owner();
    return owner == null ? null : owner.first_name;
  }

  public String getEmployeeLastName() {
    Employee owner = owner();
    return owner == null ? null : owner.last_name;
  }

  /**
   * Takes the order's state as the ticket's cart, and adds the lines removed from the order since
   * it was loaded as deleted itemizations, so the saved ticket learns of their removal.
   */
  public void updateAndSetWriteOnlyDeletes(Order order) {
    Cart updated = order.getCartProtoForTicket();
    List<CartItem> deletedItems = order.getDeletedItems();
    if (!deletedItems.isEmpty()) {
      List<Itemization> itemizations = new ArrayList<>();
      if (updated.line_items.itemization != null) itemizations.addAll(updated.line_items.itemization);
      for (CartItem deleted : deletedItems) {
        AdjustedItem adjusted = order.getAdjustedItemFor(deleted);
        itemizations.add(deleted.getItemizationProto(adjusted).newBuilder()
            .write_only_deleted(true)
            .build());
      }
      updated = updated.newBuilder()
          .line_items(updated.line_items.newBuilder().itemization(itemizations).build())
          .build();
    }
    cart = updated;
  }

  /** Keeps the ticket's cart in the bundle under {@code key}. */
  public void saveToBundle(String key, Bundle bundle) {
    bundle.putByteArray(key, Cart.ADAPTER.encode(cart));
  }

  /** The ticket kept under {@code key}, or null when the bundle holds none. */
  public static OpenTicket loadFromBundle(String key, Bundle bundle) {
    byte[] bytes = bundle.getByteArray(key);
    if (bytes == null) return null;
    try {
      return new OpenTicket(Cart.ADAPTER.decode(bytes));
    } catch (IOException e) {
      throw new IllegalStateException("Unreadable ticket in bundle under " + key, e);
    }
  }

  @Override public String toString() {
    return "OpenTicket{" + getIdPair() + ", '" + getName() + "'}";
  }
}
