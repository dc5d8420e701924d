/*
 * Describes a customer-flow dialog that asks before a card on file is removed. The Factory finds
 * the Runner through the subcomponent reached from the context and builds an AlertDialog with a
 * title and two buttons. It wraps the dialog in a Single that emits at once. Only the positive
 * button calls the runner.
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
import com.squareup.protos.client.instruments.InstrumentSummary;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;
import dagger.Subcomponent;
import io.reactivex.Single;
import shadow.com.squareup.workflow.DialogFactory;

/**
 * Dialog screen of a customer flow asking to confirm the removal of a card on file.
 */
@DialogScreen(ConfirmRemoveCardDialogScreen.Factory.class)
@WithComponent(ConfirmRemoveCardDialogScreen.Component.class)
public class ConfirmRemoveCardDialogScreen extends InCrmScope {
  public ConfirmRemoveCardDialogScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  /** Written in the order CREATOR reads: the customer flow's key. */
  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    out.writeParcelable(crmPath, flags);
  }

  public static final Parcelable.Creator<ConfirmRemoveCardDialogScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> new ConfirmRemoveCardDialogScreen(
          in.readParcelable(RegisterTreeKey.class.getClassLoader())));

  /**
   * Supplies the contact and instrument tied to this dialog; the Factory below reads neither and
   * uses only the confirm callback.
   */
  public interface Runner {
    Contact getContactForUnlinkInstrumentDialog();

    InstrumentSummary getInstrumentForUnlinkInstrumentDialog();

    /** Confirmed: the card is removed on the removing screen that replaces this dialog. */
    void unlinkInstrumentConfirmClicked();
  }

  /**
   * Lets Components.component, called with the dialog's context, hand back this screen's Runner.
   */
  @Subcomponent
  public interface Component {
    Runner runner();
  }

  public static class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      // Resolves the runner once per create call; the button lambda captures that instance.
      Runner runner = Components.component(context, Component.class).runner();
      // Single.just emits the dialog already built, so nothing is deferred. The negative button
      // passes a null listener, so cancel only closes the dialog without telling the runner.
      return Single.just(new AlertDialog.Builder(context)
          .setTitle(R.string.crm_cardonfile_remove_title)
          .setPositiveButton(R.string.crm_cardonfile_remove,
              (d, which) -> runner.unlinkInstrumentConfirmClicked())
          .setNegativeButton(R.string.cancel, null)
          .create());
    }
  }
}
