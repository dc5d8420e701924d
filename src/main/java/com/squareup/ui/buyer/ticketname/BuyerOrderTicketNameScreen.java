/*
 * A buyer-scope screen key whose only state is its parent buyer scope, which it writes to the
 * parcel and CREATOR reads back to rebuild the key.
 */
package com.squareup.ui.buyer.ticketname;

import android.os.Parcel;
import com.squareup.container.ContainerTreeKey;
import com.squareup.ui.buyer.BuyerScope;
import com.squareup.ui.main.InBuyerScope;

/** Asks the buyer for the name the order's ticket is called by. */
public final class BuyerOrderTicketNameScreen extends InBuyerScope {
  public BuyerOrderTicketNameScreen(BuyerScope buyerPath) {
    super(buyerPath);
  }

  /**
   * The parent state goes first, then the buyer scope, which is where CREATOR expects to find it.
   */
  @Override protected void doWriteToParcel(Parcel parcel, int flags) {
    super.doWriteToParcel(parcel, flags);
    parcel.writeParcelable(buyerPath, flags);
  }

  public static final Creator<BuyerOrderTicketNameScreen> CREATOR = ContainerTreeKey.PathCreator.fromParcel(
      parcel -> new BuyerOrderTicketNameScreen(parcel.readParcelable(BuyerScope.class.getClassLoader())));
}
