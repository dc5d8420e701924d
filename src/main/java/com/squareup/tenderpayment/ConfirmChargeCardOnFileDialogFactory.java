/*
 * Turns the first screen emitted by a workflow stream into an alert dialog that asks whether to
 * charge a customer's card on file. The dialog reports the user's choice as an event to that
 * screen's workflow. The money formatter comes from PosMainWorkflowRunner.ParentComponent, found
 * through the context, so create must be given a context inside that component's scope.
 */
package com.squareup.tenderpayment;

import android.app.Dialog;
import android.content.Context;

import com.squareup.dagger.Components;
import com.squareup.phrase.Phrase;
import com.squareup.sdk.reader.api.R;
import com.squareup.text.Formatter;
import com.squareup.ui.main.PosMainWorkflowRunner;
import com.squareup.widgets.dialog.ThemedAlertDialog;

import io.reactivex.Observable;
import io.reactivex.Single;

import shadow.com.squareup.workflow.DialogFactory;
import shadow.com.squareup.workflow.legacy.Screen;

class ConfirmChargeCardOnFileDialogFactory implements DialogFactory {
  private final Observable<Screen<ConfirmChargeCardOnFileDialog.ScreenData, ConfirmChargeCardOnFileDialog.Event>> screens;

  ConfirmChargeCardOnFileDialogFactory(
      Observable<Screen<ConfirmChargeCardOnFileDialog.ScreenData, ConfirmChargeCardOnFileDialog.Event>> screens) {
    this.screens = screens;
  }

  @Override public Single<Dialog> create(Context context) {
    // Only the first emission is used, so later screens do not update a dialog that is already
    // built. If the stream completes without emitting, the returned Single fails instead.
    return screens.firstOrError().map(screen -> {
      Formatter formatter = Components.componentInParent(context,
          PosMainWorkflowRunner.ParentComponent.class).moneyFormatter();

      // The positive button sends the amount and instrument token captured when the dialog was
      // built. The negative button and cancelling, such as pressing back, both send
      // DoNotChargeCardOnFile, so the workflow sees the same outcome for either.
      return new ThemedAlertDialog.Builder(context)
          .setPositiveButton(R.string.charge,
              (dialog1, ignored) -> screen.workflow.sendEvent(
                  new ConfirmChargeCardOnFileDialog.Event.ChargeCardOnFile(screen.data.amountDue,
                      screen.data.instrumentToken)))
          .setNegativeButton(R.string.cancel,
              (dialog1, ignored) -> screen.workflow.sendEvent(
                  ConfirmChargeCardOnFileDialog.Event.DoNotChargeCardOnFile.INSTANCE))
          .setTitle(R.string.card_on_file_charge_confirmation_title)
          .setMessage(Phrase.from(context, R.string.card_on_file_charge_confirmation_body)
              .put("amount", formatter.format(screen.data.amountDue))
              .put("customer_name", screen.data.customerName)
              .put("card_name", screen.data.cardNameAndNumber)
              .format())
          .setOnCancelListener(dialog1 -> screen.workflow.sendEvent(
              ConfirmChargeCardOnFileDialog.Event.DoNotChargeCardOnFile.INSTANCE))
          .setPositiveButtonBackground(R.drawable.marin_selector_blue)
          .setPositiveButtonTextColor(R.color.noho_text_button_primary_enabled)
          .create();
    });
  }
}
