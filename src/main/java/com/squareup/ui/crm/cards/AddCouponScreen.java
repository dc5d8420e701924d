package com.squareup.ui.crm.cards;

import android.os.Parcel;
import android.os.Parcelable;
import com.squareup.api.items.Discount;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.CardScreen;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;

/**
 * Card screen of a customer flow where a coupon is picked to send to the customer; the message
 * drafted on the send-message screen, if any, goes with it.
 */
@CardScreen
public class AddCouponScreen extends InCrmScope {
  public AddCouponScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  /** Written in the order CREATOR reads: the customer flow's key. */
  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    out.writeParcelable(crmPath, flags);
  }

  public static final Parcelable.Creator<AddCouponScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> new AddCouponScreen(
          in.readParcelable(RegisterTreeKey.class.getClassLoader())));

  public interface Runner {
    void showAddCouponScreen();

    void showAddCouponScreen(String message);

    /** Closes the card; the discount picked, or null when none was. */
    void closeAddCouponScreen(Discount discount);
  }
}
