/*
 * Reacts to an EMV chip card being inserted into or removed from a reader. On insertion it clears
 * any card already on the transaction. It stops there if the transaction is empty. Otherwise it
 * either toasts that the amount is out of range or hides the keyboard and routes into the smart
 * payment flow. On removal it cancels a smart card payment that has not yet progressed far enough
 * and shows a generic card-removed warning screen; in other cases removal does nothing.
 */
package com.squareup.cardreader.dipper;

import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest;
import com.squareup.cardreader.ui.api.ReaderWarningParameters;
import com.squareup.cardreader.ui.api.ReaderWarningType;
import com.squareup.payment.PaymentHudToaster;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.protos.client.bills.CancelBillRequest;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.main.PosContainer;
import com.squareup.ui.main.SmartPaymentFlowStarter;
import com.squareup.ui.main.SmartPaymentResult;

import javax.inject.Inject;

public class DefaultEmvCardInsertRemoveProcessor implements EmvCardInsertRemoveProcessor {
  private final Transaction transaction;
  private final ReaderIssueScreenRequestSink readerIssueScreenRequestSink;
  private final PosContainer mainContainer;
  private final SmartPaymentFlowStarter smartPaymentFlowStarter;
  private final TenderInEdit tenderInEdit;
  private final PaymentHudToaster hudToaster;

  @Inject public DefaultEmvCardInsertRemoveProcessor(Transaction transaction,
      ReaderIssueScreenRequestSink readerIssueScreenRequestSink, PosContainer mainContainer,
      SmartPaymentFlowStarter smartPaymentFlowStarter, TenderInEdit tenderInEdit,
      PaymentHudToaster hudToaster) {
    this.transaction = transaction;
    this.readerIssueScreenRequestSink = readerIssueScreenRequestSink;
    this.mainContainer = mainContainer;
    this.smartPaymentFlowStarter = smartPaymentFlowStarter;
    this.tenderInEdit = tenderInEdit;
    this.hudToaster = hudToaster;
  }

  @Override public void processEmvCardInserted(CardReaderInfo cardReaderInfo) {
    // The inserted card replaces any card already recorded on the transaction.
    if (transaction.hasCard()) {
      // Clearing happens before the empty check, so the old card is removed even when there is
      // nothing to charge.
      transaction.setCard(null);
    }

    if (transaction.isEmpty()) {
      // Nothing to charge.
      return;
    }

    if (!transaction.paymentIsWithinRange()) {
      hudToaster.toastPaymentOutOfRange(transaction);
      // nothing else to do
    } else {
      mainContainer.hideSoftKeyboard();
      SmartPaymentResult result = smartPaymentFlowStarter.getSingleTenderDipWithoutChargeButtonResult();
      smartPaymentFlowStarter.navigateForSmartPaymentResult(result);
    }
  }

  @Override public void processEmvCardRemoved(CardReaderInfo cardReaderInfo) {
    // All four conditions must hold: the reader requires the card to stay present, a bill payment
    // exists, that payment has a smart card tender in flight, and the tender has no capture args
    // yet. A tender that already has capture args is left alone and falls through to the
    // tenderInEdit check.
    if (cardReaderInfo.isCardPresenceRequired() && transaction.hasBillPayment()
        && transaction.requireBillPayment().hasSmartCardTenderInFlight()
        && !transaction.requireBillPayment().hasSmartCardTenderWithCaptureArgs()) {
      // Card removed before the in-flight smart card tender got capture args; drop it.
      transaction.dropPaymentOrTender(false,
          CancelBillRequest.CancelBillType.CANCEL_BILL_HUMAN_INITIATED);
      ReaderWarningParameters readerWarningParameters =
          new ReaderWarningParameters.Builder().warningType(ReaderWarningType.GENERIC_ERROR)
              .titleId(R.string.emv_card_removed_title)
              .messageId(R.string.emv_card_removed_msg)
              .build();
      readerIssueScreenRequestSink.requestReaderIssueScreen(
          new ReaderIssueScreenRequest.ShowWarningScreen(readerWarningParameters));
    } else if (tenderInEdit.isSmartCardTender()
        && !tenderInEdit.requireSmartCardTender().hasStartedPaymentOnReader()) {
      // Reached only when the first branch did not apply. A smart card tender still in edit, on
      // which the reader has not started a payment, is cleared, and no bill is dropped.
      tenderInEdit.clearSmartCardTender();
      ReaderWarningParameters readerWarningParameters =
          new ReaderWarningParameters.Builder().warningType(ReaderWarningType.GENERIC_ERROR)
              .titleId(R.string.emv_card_removed_title)
              .messageId(R.string.emv_card_removed_msg)
              .build();
      readerIssueScreenRequestSink.requestReaderIssueScreen(
          new ReaderIssueScreenRequest.ShowWarningScreen(readerWarningParameters));
    }
  }
}
