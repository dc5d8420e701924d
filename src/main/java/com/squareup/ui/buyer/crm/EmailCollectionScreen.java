package com.squareup.ui.buyer.crm;

import android.os.Parcel;
import com.squareup.container.ContainerTreeKey;
import com.squareup.ui.buyer.BuyerScope;
import com.squareup.ui.main.InBuyerScope;

/** The buyer flow's screen that asks the buyer for an email address after the payment. */
public final class EmailCollectionScreen extends InBuyerScope {
  public EmailCollectionScreen(BuyerScope buyerPath) {
    super(buyerPath);
  }

  @Override protected void doWriteToParcel(Parcel parcel, int flags) {
    super.doWriteToParcel(parcel, flags);
    parcel.writeParcelable(buyerPath, flags);
  }

  public static final Creator<EmailCollectionScreen> CREATOR = ContainerTreeKey.PathCreator.fromParcel(
      parcel -> new EmailCollectionScreen(parcel.readParcelable(BuyerScope.class.getClassLoader())));
}
