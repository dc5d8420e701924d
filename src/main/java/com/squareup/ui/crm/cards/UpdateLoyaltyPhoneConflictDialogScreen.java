/*
 * A dialog screen key of the customer flow, parceled through the flow's key. Its factory gets the
 * Runner from this screen's subcomponent and builds an alert from it. The message is the
 * conflicting phone number, and the three buttons map to merge, view the other customer, and
 * cancel. Leaving by back-press or an outside tap reaches the same cancel call as the Cancel
 * button.
 */
package com.squareup.ui.crm.cards;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.Components;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;
import dagger.Subcomponent;
import io.reactivex.Single;
import shadow.com.squareup.workflow.DialogFactory;

/**
 * Dialog screen of a customer flow shown when the phone given for loyalty already belongs to
 * another customer: merge the two, look at the other customer, or go back.
 */
@DialogScreen(UpdateLoyaltyPhoneConflictDialogScreen.Factory.class)
@WithComponent(UpdateLoyaltyPhoneConflictDialogScreen.Component.class)
public class UpdateLoyaltyPhoneConflictDialogScreen extends InCrmScope {
  public UpdateLoyaltyPhoneConflictDialogScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  /** Written in the order CREATOR reads: the customer flow's key. */
  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    out.writeParcelable(crmPath, flags);
  }

  /**
   * Reads back the flow key written in doWriteToParcel, using RegisterTreeKey's class loader.
   */
  public static final Parcelable.Creator<UpdateLoyaltyPhoneConflictDialogScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> new UpdateLoyaltyPhoneConflictDialogScreen(
          in.readParcelable(RegisterTreeKey.class.getClassLoader())));

  public interface Runner {
    void showUpdateLoyaltyPhoneConflictDialog(String conflictingPhoneNumber,
        Contact conflictingContact);

    /** Never null. */
    String getConflictingPhoneNumber();

    void showLoyaltyMergeProposal();

    void showConflictingContact();

    void cancelUpdateLoyaltyPhoneConflictScreen();
  }

  @Subcomponent
  public interface Component {
    /**
     * The factory reaches its Runner only through this, looked up from the dialog's context.
     */
    Runner runner();
  }

  public static class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      Runner runner = Components.component(context, Component.class).runner();
      // The message comes straight from getConflictingPhoneNumber, relying on its never-null rule.
      // The cancel listener covers back-press and outside taps, which skip the button handlers, so
      // those exits also end in cancelUpdateLoyaltyPhoneConflictScreen.
      return Single.just(new AlertDialog.Builder(context)
          .setTitle(R.string.crm_loyalty_phone_conflict_title)
          .setMessage(runner.getConflictingPhoneNumber())
          .setPositiveButton(R.string.crm_loyalty_phone_conflict_merge,
              (d, which) -> runner.showLoyaltyMergeProposal())
          .setNeutralButton(R.string.crm_loyalty_phone_conflict_view,
              (d, which) -> runner.showConflictingContact())
          .setNegativeButton(R.string.cancel,
              (d, which) -> runner.cancelUpdateLoyaltyPhoneConflictScreen())
          .setOnCancelListener(d -> runner.cancelUpdateLoyaltyPhoneConflictScreen())
          .create());
    }
  }
}
