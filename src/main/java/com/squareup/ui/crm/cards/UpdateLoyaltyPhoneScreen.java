package com.squareup.ui.crm.cards;

import android.os.Parcel;
import android.os.Parcelable;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.CardScreen;
import com.squareup.protos.client.loyalty.LoyaltyAccountMapping;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;
import rx.Observable;

/**
 * Card screen of a customer flow where the phone of the customer's loyalty account is set.
 */
@CardScreen
public class UpdateLoyaltyPhoneScreen extends InCrmScope {
  public UpdateLoyaltyPhoneScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  /** Written in the order CREATOR reads: the customer flow's key. */
  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    out.writeParcelable(crmPath, flags);
  }

  public static final Parcelable.Creator<UpdateLoyaltyPhoneScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> new UpdateLoyaltyPhoneScreen(
          in.readParcelable(RegisterTreeKey.class.getClassLoader())));

  public interface Runner {
    /** The account's first mapping, or an empty mapping when there is no account. */
    Observable<LoyaltyAccountMapping> getLoyaltyAccountMapping();

    void saveLoyaltyPhone(String phone);

    Observable<Boolean> saveLoyaltyPhoneInProgress();

    Observable<Boolean> onUpdateLoyaltyError();

    void closeUpdateLoyaltyPhoneScreen();
  }
}
