/*
 * Defines the key of a dialog that confirms deleting the customer, inside a customer flow, and the
 * factory that builds it. The factory gets the Runner from this key's Component in the context and
 * connects it to the alert: the delete button calls deleteSingleCustomer, and both the cancel
 * button and any cancel without a button, such as back, call cancelDeleteSingleCustomer. Parceling
 * keeps only the customer flow's key.
 */
package com.squareup.ui.crm.v2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.Components;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;
import dagger.Subcomponent;
import io.reactivex.Single;
import shadow.com.squareup.workflow.DialogFactory;

/**
 * Dialog screen of a customer flow asking to confirm deleting the customer.
 */
@DialogScreen(DeleteSingleCustomerConfirmationScreen.Factory.class)
@WithComponent(DeleteSingleCustomerConfirmationScreen.Component.class)
public class DeleteSingleCustomerConfirmationScreen extends InCrmScope {
  public DeleteSingleCustomerConfirmationScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  /** Written in the order CREATOR reads: the customer flow's key. */
  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    out.writeParcelable(crmPath, flags);
  }

  public static final Parcelable.Creator<DeleteSingleCustomerConfirmationScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> new DeleteSingleCustomerConfirmationScreen(
          in.readParcelable(RegisterTreeKey.class.getClassLoader())));

  public interface Runner {
    void deleteSingleCustomer();

    void cancelDeleteSingleCustomer();
  }

  @Subcomponent
  public interface Component {
    Runner runner();
  }

  public static class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      // Looked up once per dialog built; each listener below closes over this one runner rather
      // than looking it up again when clicked.
      Runner runner = Components.component(context, Component.class).runner();
      // The dialog is created right away and wrapped with Single.just; without the cancel
      // listener, leaving by back would close the alert without either runner method being called.
      return Single.just(new AlertDialog.Builder(context)
          .setTitle(R.string.crm_delete_customer_title)
          .setPositiveButton(R.string.crm_delete,
              (d, which) -> runner.deleteSingleCustomer())
          .setNegativeButton(R.string.cancel,
              (d, which) -> runner.cancelDeleteSingleCustomer())
          .setOnCancelListener(d -> runner.cancelDeleteSingleCustomer())
          .create());
    }
  }
}
