package com.squareup.ui.buyer.receiptlegacy;

import android.os.Parcel;
import com.squareup.container.ContainerTreeKey;
import com.squareup.ui.buyer.BuyerScope;
import com.squareup.ui.main.InBuyerScope;

/** The buyer flow's receipt screen of the screens before the receipt workflow; the fast checkout may skip it. */
public class ReceiptScreenLegacy extends InBuyerScope {
  public ReceiptScreenLegacy(BuyerScope buyerPath) {
    super(buyerPath);
  }

  @Override protected void doWriteToParcel(Parcel parcel, int flags) {
    super.doWriteToParcel(parcel, flags);
    parcel.writeParcelable(buyerPath, flags);
  }

  public static final Creator<ReceiptScreenLegacy> CREATOR = ContainerTreeKey.PathCreator.fromParcel(
      parcel -> new ReceiptScreenLegacy(parcel.readParcelable(BuyerScope.class.getClassLoader())));
}
