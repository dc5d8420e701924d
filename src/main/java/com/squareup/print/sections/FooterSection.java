package com.squareup.print.sections;

import com.squareup.payment.Order;
import com.squareup.print.ReceiptFormatter;
import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;

/**
 * The bottom of a receipt: the customer's name when the order has one, the order's note, and the
 * merchant's return policy.
 */
public final class FooterSection {
  public final String customer;
  public final String note;
  public final String returnPolicy;

  public FooterSection(String customer, String note, String returnPolicy) {
    this.customer = customer;
    this.note = note;
    this.returnPolicy = returnPolicy;
  }

  /**
   * @param isTicket an order ticket (for the kitchen): the return policy is not printed
   * @param hideCustomer leave the customer's name off (e.g. a copy the merchant keeps)
   */
  public static FooterSection fromOrder(AccountStatusSettings settings,
      ReceiptFormatter formatter, Order order, Features features, boolean isTicket,
      boolean hideCustomer) {
    String customer = null;
    if (!hideCustomer && order.hasCustomer() && order.getCustomerContact() != null) {
      customer = formatter.phraseOrNull(R.string.print_customer, "name",
          order.getCustomerContact().display_name);
    }
    String note = order.getOpenTicketNote();
    String returnPolicy = isTicket ? null : settings.getReturnPolicy();
    return new FooterSection(customer, note, returnPolicy);
  }

  public void renderBitmap(ThermalBitmapBuilder builder) {
    if (customer == null && note == null && returnPolicy == null) return;
    builder.divider();
    SectionUtils.textIfPresent(builder, customer);
    SectionUtils.textIfPresent(builder, note);
    SectionUtils.textIfPresent(builder, returnPolicy);
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FooterSection)) return false;
    FooterSection that = (FooterSection) o;
    return SectionUtils.same(customer, that.customer) && SectionUtils.same(note, that.note)
        && SectionUtils.same(returnPolicy, that.returnPolicy);
  }

  @Override public int hashCode() {
    return java.util.Objects.hash(customer, note, returnPolicy);
  }
}
