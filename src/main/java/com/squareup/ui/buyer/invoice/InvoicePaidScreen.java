package com.squareup.ui.buyer.invoice;

import android.os.Parcel;
import com.squareup.container.ContainerTreeKey;
import com.squareup.ui.buyer.BuyerScope;
import com.squareup.ui.buyer.receiptlegacy.ReceiptScreenLegacy;

/** The receipt screen of a payment that paid an invoice; fast checkout never skips it. */
public final class InvoicePaidScreen extends ReceiptScreenLegacy {
  public InvoicePaidScreen(BuyerScope buyerPath) {
    super(buyerPath);
  }

  public static final Creator<InvoicePaidScreen> CREATOR = ContainerTreeKey.PathCreator.fromParcel(
      parcel -> new InvoicePaidScreen(parcel.readParcelable(BuyerScope.class.getClassLoader())));
}
