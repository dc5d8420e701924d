/*
 * A buyer-flow screen key with no data beyond its buyer scope, which it saves to and restores from
 * a parcel.
 */
package com.squareup.ui.buyer.partialauth;

import android.os.Parcel;
import com.squareup.container.ContainerTreeKey;
import com.squareup.ui.buyer.BuyerScope;
import com.squareup.ui.main.InBuyerScope;

/** Warns the seller that the card covered only part of the amount due. */
public final class PartialAuthWarningScreen extends InBuyerScope {
  public PartialAuthWarningScreen(BuyerScope buyerPath) {
    super(buyerPath);
  }

  @Override protected void doWriteToParcel(Parcel parcel, int flags) {
    super.doWriteToParcel(parcel, flags);
    // CREATOR reads back only this value, using BuyerScope's class loader, so any field added here
    // needs a matching read.
    parcel.writeParcelable(buyerPath, flags);
  }

  public static final Creator<PartialAuthWarningScreen> CREATOR = ContainerTreeKey.PathCreator.fromParcel(
      parcel -> new PartialAuthWarningScreen(parcel.readParcelable(BuyerScope.class.getClassLoader())));
}
