package com.squareup.ui.buyer;

import android.os.Parcel;
import com.squareup.container.ContainerTreeKey;
import com.squareup.ui.main.InBuyerScope;

/**
 * Asks to confirm cancelling a payment that was not taken by chip card. {@link #isFromTip} says
 * whether the cancel came from the tip screen.
 */
public final class CancelNonEmvPaymentScreen extends InBuyerScope {
  public final boolean isFromTip;

  public CancelNonEmvPaymentScreen(BuyerScope buyerPath, boolean isFromTip) {
    super(buyerPath);
    this.isFromTip = isFromTip;
  }

  @Override protected void doWriteToParcel(Parcel parcel, int flags) {
    super.doWriteToParcel(parcel, flags);
    parcel.writeParcelable(buyerPath, flags);
    parcel.writeInt(isFromTip ? 1 : 0);
  }

  public static final Creator<CancelNonEmvPaymentScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> new CancelNonEmvPaymentScreen(
          parcel.readParcelable(BuyerScope.class.getClassLoader()), parcel.readInt() != 0));
}
