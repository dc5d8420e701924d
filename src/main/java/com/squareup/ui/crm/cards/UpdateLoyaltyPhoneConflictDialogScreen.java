package com.squareup.ui.crm.cards;

import android.os.Parcel;
import android.os.Parcelable;
import com.squareup.container.ContainerTreeKey;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;

/**
 * Dialog screen of a customer flow shown when the phone given for loyalty already belongs to
 * another customer: merge the two, look at the other customer, or go back.
 */
public class UpdateLoyaltyPhoneConflictDialogScreen extends InCrmScope {
  public UpdateLoyaltyPhoneConflictDialogScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  /** Written in the order CREATOR reads: the customer flow's key. */
  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    out.writeParcelable(crmPath, flags);
  }

  public static final Parcelable.Creator<UpdateLoyaltyPhoneConflictDialogScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> new UpdateLoyaltyPhoneConflictDialogScreen(
          in.readParcelable(RegisterTreeKey.class.getClassLoader())));

  public interface Runner {
    void showUpdateLoyaltyPhoneConflictDialog(String conflictingPhoneNumber, Contact conflictingContact);

    /** Never null. */

    String getConflictingPhoneNumber();

    void showLoyaltyMergeProposal();

    void showConflictingContact();

    void cancelUpdateLoyaltyPhoneConflictScreen();
  }
}
