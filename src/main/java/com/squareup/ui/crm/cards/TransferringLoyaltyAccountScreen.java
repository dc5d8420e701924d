package com.squareup.ui.crm.cards;

import android.os.Parcel;
import android.os.Parcelable;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.container.ContainerTreeKey;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;

/**
 * Screen of a customer flow shown while a loyalty account moves from one customer to another.
 */
public class TransferringLoyaltyAccountScreen extends InCrmScope {
  public TransferringLoyaltyAccountScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  /** Written in the order CREATOR reads: the customer flow's key. */
  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    out.writeParcelable(crmPath, flags);
  }

  public static final Parcelable.Creator<TransferringLoyaltyAccountScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> new TransferringLoyaltyAccountScreen(
          in.readParcelable(RegisterTreeKey.class.getClassLoader())));

  public interface Runner {
    String getLoyaltyAccountPhoneNumber();

    String getSourceLoyaltyAccountToken();

    String transferLoyaltyTargetContactToken();

    /** Closes the transfer screens once transferComplete; otherwise the screen stays. */
    void closeTransferringLoyaltyAccountScreen(boolean transferComplete);

    /** Shows the target customer's profile in a flow that moves the source's account to it. */
    void showTransferLoyaltyAccount(Contact source, Contact destination);
  }
}
