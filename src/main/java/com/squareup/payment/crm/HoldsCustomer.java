package com.squareup.payment.crm;

import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.rolodex.Contact;
import java.util.List;
import kotlin.Unit;
import rx.Observable;

/** Something a customer can be attached to, such as the cart: who is buying, and with what. */
public interface HoldsCustomer {
  /** Attaches the customer; a null contact removes it. */
  void setCustomer(Contact contact, Cart.FeatureDetails.BuyerInfo summary,
      List<Cart.FeatureDetails.InstrumentDetails> instrumentDetails);

  Contact getCustomerContact();

  Cart.FeatureDetails.BuyerInfo getCustomerSummary();

  List<Cart.FeatureDetails.InstrumentDetails> getCustomerInstrumentDetails();

  boolean hasCustomer();

  /** The attached customer's token, or null. */
  String getCustomerId();

  Observable<Unit> onCustomerChanged();
}
