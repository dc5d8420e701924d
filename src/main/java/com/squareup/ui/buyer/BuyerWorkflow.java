package com.squareup.ui.buyer;

import com.squareup.autocapture.AutoCaptureControl;
import com.squareup.payment.AcceptsSignature;
import com.squareup.payment.BillPayment;
import com.squareup.payment.Payment;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.TipDeterminerFactory;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.BaseTender;
import com.squareup.protos.client.coupons.Coupon;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.Features.Feature;
import com.squareup.ui.buyer.auth.AuthSpinnerScreen;
import com.squareup.ui.buyer.auth.CardProcessingBootstrapScreen;
import com.squareup.ui.buyer.coupon.PostAuthCouponScreen;
import com.squareup.ui.buyer.emv.contactless.PayContactlessScreen;
import com.squareup.ui.buyer.invoice.InvoicePaidScreen;
import com.squareup.ui.buyer.partialauth.PartialAuthWarningScreen;
import com.squareup.ui.buyer.receiptlegacy.ReceiptScreenLegacy;
import com.squareup.ui.buyer.signature.SignScreen;
import com.squareup.ui.buyer.tip.TipBootstrapScreen;
import com.squareup.ui.main.InBuyerScope;
import java.security.InvalidKeyException;
import javax.inject.Inject;

/**
 * The order of the buyer flow's screens for the payment in flight: a tip asked before
 * authorization, the card's authorization, then the partial-auth warning, the coupon the payment
 * earned and the signature, each only when the payment needs it; last the capture and the receipt
 * screen. The do* methods also change the payment (capture it, take or drop its coupon).
 */
public class BuyerWorkflow {
  private final Transaction transaction;
  private final TenderInEdit tenderInEdit;
  private final TipDeterminerFactory tipDeterminerFactory;
  private final AutoCaptureControl autoCaptureControl;
  private final Features features;

  @Inject public BuyerWorkflow(Transaction transaction, TenderInEdit tenderInEdit,
      TipDeterminerFactory tipDeterminerFactory, AutoCaptureControl autoCaptureControl,
      Features features) {
    this.transaction = transaction;
    this.tenderInEdit = tenderInEdit;
    this.tipDeterminerFactory = tipDeterminerFactory;
    this.autoCaptureControl = autoCaptureControl;
    this.features = features;
  }

  /**
   * After the buyer named the ticket: the tip screen when the tip is asked before authorization,
   * else the start of the card's payment.
   */
  public InBuyerScope getFirstScreenAfterTicketName(BuyerScope buyerPath) {
    if (tipDeterminerFactory.createForCurrentTender().showPreAuthTipScreen()) {
      return new TipBootstrapScreen(buyerPath);
    }
    if (tenderInEdit.isSmartCardTender()) {
      return tenderInEdit.requireSmartCardTender().isContactless()
          ? new PayContactlessScreen(buyerPath)
          : getFirstScreenToStartEmvAuth(buyerPath);
    }
    if (tenderInEdit.isMagStripeTender() || tenderInEdit.isInstrumentTender()) {
      // The card being edited goes onto the bill; it is authorized unless the bill needs no call.
      BillPayment billPayment = transaction.requireBillPayment();
      BaseTender tender = tenderInEdit.isMagStripeTender()
          ? billPayment.promoteMagStripeCardTender()
          : billPayment.promoteInstrumentTender();
      return billPayment.shouldCallAuthOnTender(tender)
          ? getAuthScreen(buyerPath)
          : getFirstPostAuthScreen(buyerPath);
    }
    return getFirstPostAuthScreen(buyerPath);
  }

  /** The chip card is authorized by the screen that authorizes any card. */
  public InBuyerScope getFirstScreenToStartEmvAuth(BuyerScope buyerPath) {
    return getAuthScreen(buyerPath);
  }

  /** The screen that authorizes the card: the card processing workflow, or the auth spinner. */
  private InBuyerScope getAuthScreen(BuyerScope buyerPath) {
    return features.isEnabled(Feature.USE_AUTH_WORKFLOW)
        ? new CardProcessingBootstrapScreen(buyerPath)
        : new AuthSpinnerScreen(buyerPath);
  }

  /** The chip card was approved: on to what follows any authorization. */
  public InBuyerScope getFirstScreenAfterAuthApproved(BuyerScope buyerPath) {
    return getFirstPostAuthScreen(buyerPath);
  }

  /**
   * After the auth spinner of a swiped card: the spinner again while the tender in flight still
   * waits for its authorization, else what follows any authorization.
   */
  public InBuyerScope getFirstPostAuthMagStripeScreen(BuyerScope buyerPath) {
    BillPayment billPayment = transaction.asBillPayment();
    if (billPayment != null && billPayment.hasTenderInFlight()
        && billPayment.shouldCallAuthOnTender(billPayment.requireLastAddedTender())) {
      return new AuthSpinnerScreen(buyerPath);
    }
    return getFirstPostAuthScreen(buyerPath);
  }

  /** The card was authorized for less than asked: the buyer is warned first. */
  public InBuyerScope getFirstPostAuthScreen(BuyerScope buyerPath) {
    BillPayment billPayment = transaction.asBillPayment();
    if (billPayment != null && billPayment.hasPartialAuthCardTenderInFlight()) {
      return new PartialAuthWarningScreen(buyerPath);
    }
    return getPostPartialAuthWarningScreen(buyerPath);
  }

  /** The coupon the payment earned is offered, if any; else on to the signature. */
  public InBuyerScope getPostPartialAuthWarningScreen(BuyerScope buyerPath) {
    if (transaction.requirePayment().getAvailableCoupon() != null) {
      return new PostAuthCouponScreen(buyerPath);
    }
    return getScreenAfterCoupon(buyerPath, true);
  }

  /** The buyer went on without the coupon: the payment drops it. */
  public InBuyerScope doFinishCouponScreen(BuyerScope buyerPath) {
    transaction.requirePayment().setAvailableCoupon(null);
    return getScreenAfterCoupon(buyerPath, true);
  }

  /**
   * The buyer claimed {@code coupon} for a later visit: it stays the payment's coupon, for its
   * receipt. A payment needing no signature is then captured, quickly if {@code quickCapture}.
   */
  public InBuyerScope doClaimCoupon(BuyerScope buyerPath, Coupon coupon, boolean quickCapture) {
    transaction.requirePayment().setAvailableCoupon(coupon);
    return getScreenAfterCoupon(buyerPath, quickCapture);
  }

  /**
   * Captures the payment in flight (its tender in flight) and makes its receipt: the receipt
   * screen, or the invoice's when the payment paid an invoice.
   */
  public InBuyerScope doCaptureAndGetReceiptScreen(BuyerScope buyerPath, boolean quickCapture) {
    Payment payment = transaction.requirePayment();
    try {
      payment.capture(quickCapture);
    } catch (InvalidKeyException e) {
      throw new RuntimeException(e);
    }
    autoCaptureControl.stop();
    transaction.endCurrentTenderAndCreateReceipt();
    return payment.getOrder().hasInvoice()
        ? new InvoicePaidScreen(buyerPath)
        : new ReceiptScreenLegacy(buyerPath);
  }

  private InBuyerScope getScreenAfterCoupon(BuyerScope buyerPath, boolean quickCapture) {
    Payment payment = transaction.requirePayment();
    if (payment instanceof AcceptsSignature && ((AcceptsSignature) payment).askForSignature()) {
      return SignScreen.getSignScreen(buyerPath, features);
    }
    return doCaptureAndGetReceiptScreen(buyerPath, quickCapture);
  }
}
