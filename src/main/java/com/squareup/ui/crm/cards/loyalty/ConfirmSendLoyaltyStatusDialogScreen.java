package com.squareup.ui.crm.cards.loyalty;

import android.os.Parcel;
import android.os.Parcelable;
import com.squareup.container.ContainerTreeKey;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;

/**
 * Dialog screen of a customer flow asking to confirm texting the customer their loyalty status.
 */
public class ConfirmSendLoyaltyStatusDialogScreen extends InCrmScope {
  public ConfirmSendLoyaltyStatusDialogScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  /** Written in the order CREATOR reads: the customer flow's key. */
  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    out.writeParcelable(crmPath, flags);
  }

  public static final Parcelable.Creator<ConfirmSendLoyaltyStatusDialogScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> new ConfirmSendLoyaltyStatusDialogScreen(
          in.readParcelable(RegisterTreeKey.class.getClassLoader())));

  public interface Runner {
    String getConfirmSendLoyaltyStatusCopy();

    void confirmSendLoyaltyStatus();
  }
}
