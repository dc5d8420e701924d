/*
 * A buyer-flow screen key with no data beyond its buyer scope, which it saves to and restores from
 * a parcel.
 */
package com.squareup.ui.buyer.auth;

import android.os.Parcel;
import com.squareup.container.ContainerTreeKey;
import com.squareup.ui.buyer.BuyerScope;
import com.squareup.ui.main.InBuyerScope;

/** The buyer flow's screen shown while the payment is being authorized. */
public final class AuthSpinnerScreen extends InBuyerScope {
  public AuthSpinnerScreen(BuyerScope buyerPath) {
    super(buyerPath);
  }

  @Override protected void doWriteToParcel(Parcel parcel, int flags) {
    super.doWriteToParcel(parcel, flags);
    // CREATOR reads back exactly this one value, using BuyerScope's class loader, so a field added
    // here needs a matching read there.
    parcel.writeParcelable(buyerPath, flags);
  }

  public static final Creator<AuthSpinnerScreen> CREATOR = ContainerTreeKey.PathCreator.fromParcel(
      parcel -> new AuthSpinnerScreen(parcel.readParcelable(BuyerScope.class.getClassLoader())));
}
