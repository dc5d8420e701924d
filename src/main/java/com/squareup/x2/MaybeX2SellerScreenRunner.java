/*
 * Defines the seller-side hooks that a payment, customer or gift-card flow calls as its screens
 * change, plus event streams that flow can subscribe to, and supplies an inert implementation for
 * non-X2 setups, as its error messages call them. Most hooks return a boolean. The nested
 * NoOpForProd answers false to each of them, returns null from every getter, hands out observables
 * that never emit, ignores each void call, and throws IllegalAccessError from the two methods that
 * return navigation keys. Because the interface extends Mortar's Scoped, an implementation is
 * registered in a scope and gets onEnterScope and onExitScope calls around its lifetime.
 */
package com.squareup.x2;

import com.squareup.comms.protos.common.PostTransactionAction;
import com.squareup.comms.protos.common.TenderType;
import com.squareup.container.ContainerTreeKey;
import com.squareup.egiftcard.activation.ActivateEGiftCardState;
import com.squareup.payment.BillPayment;
import com.squareup.payment.tender.BaseTender;
import com.squareup.payment.tender.CashTender;
import com.squareup.payment.tender.InstrumentTender;
import com.squareup.payment.tender.OtherTender;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.common.Money;
import com.squareup.server.account.protos.OtherTenderType;
import com.squareup.ui.crm.flow.AddCardOnFileWorkflowResult;
import com.squareup.ui.crm.flow.SaveCardSharedState;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.x2.customers.CustomerInfoWithState;
import com.squareup.x2.tender.X2OrderTicketNameResult;
import com.squareup.x2.ui.tender.PipTenderScreen;

import kotlin.Unit;

import rx.Observable;

import shadow.com.squareup.Card;
import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;

/**
 * Implementations must also provide isHodor. NoOpForProd overrides it although it is not declared
 * here and Scoped is Mortar's, so it comes from MaybeSquareDevice.
 */
public interface MaybeX2SellerScreenRunner extends Scoped, MaybeSquareDevice {
  /**
   * Stream counterpart of isBranReady: a caller can poll the flag or subscribe for changes. Under
   * NoOpForProd the poll is false and the stream stays silent, so code that waits on this stream
   * for true never proceeds.
   */
  Observable<Boolean> branReady();

  boolean activitySearchCardRead();

  boolean canSaveCard();

  void cancelPayment();

  boolean cancelProcessingDippedCardForCardOnFile();

  boolean cancelSaveCard();

  void chargePartialAuthAndContinue();

  boolean checkingGiftCardBalance();

  boolean closePipCreatingCustomerScreen();

  boolean closePipReviewingCustomerScreen();

  /**
   * One of four deprecated gift-card members, with dismissGiftCardActivation,
   * displayGiftCardActivation and loadingGiftCard. displayEGiftCardActivation takes an
   * ActivateEGiftCardState rather than a Money amount.
   */
  @Deprecated
  boolean configuringGiftCard(Money moneyToLoad);

  boolean configuringTender(TenderType configuredTenderType);

  void continueConfirmation(PostTransactionAction postPaymentAction);

  void customersMonitorFinishSavingCardOnFile();

  void customersMonitorRetrySavingCard();

  boolean disableContactlessField();

  @Deprecated
  boolean dismissGiftCardActivation();

  boolean dismissGiftCardBalanceCheck();

  boolean dismissSaveCustomer();

  boolean displayCardOnFileAuth(RegisterTreeKey lastPathKey);

  boolean displayCustomerDetails(Contact contact);

  boolean displayEGiftCardActivation(ActivateEGiftCardState state);

  @Deprecated
  boolean displayGiftCardActivation(Money totalAmount);

  boolean displayGiftCardBalance(Money balance, String giftCardLastFour);

  boolean displayGiftCardBalanceCheck();

  boolean enableContactlessField();

  void ensurePipScreen(PipTenderScreen pipScreen);

  boolean enteringActivitySearch();

  boolean enteringCustomersApplet();

  boolean enteringOrderTicketName();

  boolean enteringSaveCardOnFile();

  boolean enteringSaveCustomer();

  boolean errorCheckingGiftCardBalance();

  boolean exitingActivitySearch();

  boolean exitingCustomersApplet();

  /**
   * Unlike the boolean hooks, this returns a key, so it cannot answer with false. NoOpForProd
   * throws instead of returning one.
   */
  RegisterTreeKey firstPaymentDialog();

  String getCurrentTenderAmount();

  String getCurrentTenderAmountWithTipEquation();

  Contact getCustomerContact();

  SaveCardSharedState getStateForSaveCard();

  boolean goBackInCustomerFlow();

  void hideCancelConfirmation();

  boolean invoiceCreated();

  boolean isBranReady();

  boolean isCardInsertedOnCartMonitor();

  boolean isOnPostTransactionMonitor();

  boolean isOnSignatureMonitor();

  boolean isOnTender();

  boolean isOnTipMonitor();

  @Deprecated
  boolean loadingGiftCard();

  void newSaleClicked();

  Observable<CustomerInfoWithState> onBuyerContactEntered();

  Observable<Boolean> onCanDisplayDetailsToBuyer();

  Observable<AddCardOnFileWorkflowResult> onCardOnFileResult();

  /**
   * The state argument uses the type nested in CustomerInfoWithState, the same type that
   * onBuyerContactEntered emits.
   */
  boolean onCreateOrEditCustomer(
      RegisterTreeKey fromScreen,
      Contact contact,
      CustomerInfoWithState.State toCustomerState);

  Observable<X2OrderTicketNameResult> onOrderTicketNameResult();

  Observable<Unit> onPaymentMethodSelected();

  Observable<Unit> onPipOrTenderDismissed();

  ContainerTreeKey pipTenderScope();

  void playSoundOnApproved();

  /**
   * Overloaded: one form takes no tender, the other a BaseTender.Builder. tenderCash and
   * tenderOther likewise each pair a builder form with a form that takes raw amounts.
   */
  boolean promptForPayment();

  boolean promptForPayment(BaseTender.Builder tenderBuilder);

  boolean removeCompletedTender(Money remainingTotal);

  void retryAuthorizeEmv();

  void retryAuthorizeSwipe();

  void saveCardClicked();

  boolean saveCustomerCardOnFile(Card cardForAuth, BillPayment payment);

  void saveCustomerClicked();

  boolean saveCustomerContact(final Contact contact);

  boolean savingCardOnFileCanceled(boolean wasTicket);

  boolean sellerCreatingCustomer();

  boolean showActivateAccountConfirmation();

  void showCancelCardOnFileConfirmation();

  void showPipScreen(PipTenderScreen pipTenderScreen);

  void signatureMonitorOnSellerSkippingSignature();

  /**
   * Builder form of paying with a stored instrument. tenderInstrumentOnFile takes the tip and
   * instrument details as separate arguments instead, and both forms carry a verification token.
   */
  boolean splitTenderInstrumentOnFile(InstrumentTender.Builder builder, String verificationToken);

  void startOnboarding();

  boolean startProcessingDippedCardForCardOnFile();

  boolean tenderCash(CashTender.Builder builder);

  boolean tenderCash(Money tendered);

  boolean tenderFlowCanceled();

  boolean tenderInstrumentOnFile(Money tipAmount,
      Cart.FeatureDetails.InstrumentDetails instrumentDetails,
      String verificationToken);

  boolean tenderKeyedCard(Money manuallyEnteredAmount, Card card);

  boolean tenderOther(final OtherTender.Builder tenderBuilder);

  boolean tenderOther(Money amountTendered, OtherTenderType otherTenderType,
      String otherTenderName, Money tipAmount);

  void tipMonitorOnSellerSkippingTip();

  /**
   * Keeps no fields and reads none of its arguments, so one instance can be shared and its methods
   * called in any order with the same results.
   */
  class NoOpForProd implements MaybeX2SellerScreenRunner {
    @Override public Observable<Unit> onPipOrTenderDismissed() {
      // Observable.never emits no item, no error and no completion. Subscriber callbacks therefore
      // never run, and the subscription stays open until it is unsubscribed. All seven streams in
      // this class behave this way.
      return Observable.never();
    }

    @Override public ContainerTreeKey pipTenderScope() {
      // IllegalAccessError is an Error, not an Exception, so a catch of Exception does not stop
      // it. Callers must not ask this implementation for the key at all.
      throw new IllegalAccessError("Should not request pipTenderScope from non-X2");

    }

    @Override public Observable<Unit> onPaymentMethodSelected() {
      return Observable.never();
    }

    @Override public Observable<X2OrderTicketNameResult> onOrderTicketNameResult() {
      return Observable.never();
    }

    @Override public Observable<CustomerInfoWithState> onBuyerContactEntered() {
      return Observable.never();
    }

    @Override public Observable<Boolean> onCanDisplayDetailsToBuyer() {
      return Observable.never();
    }

    @Override public Observable<AddCardOnFileWorkflowResult> onCardOnFileResult() {
      return Observable.never();
    }

    @Override public Observable<Boolean> branReady() {
      return Observable.never();
    }

    @Override public RegisterTreeKey firstPaymentDialog() {
      // Same contract as pipTenderScope: there is no fallback key, and the error propagates past
      // handlers for Exception.
      throw new IllegalAccessError("Should not request firstPaymentDialog from non-X2");
    }

    /**
     * Nothing is created on entering the scope, so exiting has nothing to release.
     */
    @Override public void onEnterScope(MortarScope scope) { }
    @Override public void onExitScope() { }

    /**
     * Every boolean hook in this class returns false whatever its arguments, null ones included,
     * since none of them is read.
     */
    @Override public boolean activitySearchCardRead() {
      return false;
    }

    @Override public boolean canSaveCard() {
      return false;
    }

    /**
     * Void commands like this one are dropped: nothing is stored or forwarded, so calling them has
     * no visible effect.
     */
    @Override public void cancelPayment() {
    }

    @Override public boolean cancelProcessingDippedCardForCardOnFile() {
      return false;
    }

    @Override public boolean cancelSaveCard() {
      return false;
    }

    @Override public void chargePartialAuthAndContinue() {
    }

    @Override public boolean checkingGiftCardBalance() {
      return false;
    }

    @Override public boolean closePipCreatingCustomerScreen() {
      return false;
    }

    @Override public boolean closePipReviewingCustomerScreen() {
      return false;
    }

    /**
     * Deprecated members are still implemented, because a concrete class must override every
     * abstract interface method, deprecated or not.
     */
    @Override public boolean configuringGiftCard(Money moneyToLoad) {
      return false;
    }

    @Override public boolean configuringTender(TenderType configuredTenderType) {
      return false;
    }

    @Override public void continueConfirmation(PostTransactionAction postPaymentAction) {
    }

    @Override public void customersMonitorFinishSavingCardOnFile() {
    }

    @Override public void customersMonitorRetrySavingCard() {
    }

    @Override public boolean disableContactlessField() {
      return false;
    }

    @Override public boolean dismissGiftCardActivation() {
      return false;
    }

    @Override public boolean dismissGiftCardBalanceCheck() {
      return false;
    }

    @Override public boolean dismissSaveCustomer() {
      return false;
    }

    @Override public boolean displayCardOnFileAuth(RegisterTreeKey lastPathKey) {
      return false;
    }

    @Override public boolean displayCustomerDetails(Contact contact) {
      return false;
    }

    @Override public boolean displayEGiftCardActivation(ActivateEGiftCardState state) {
      return false;
    }

    @Override public boolean displayGiftCardActivation(Money totalAmount) {
      return false;
    }

    @Override public boolean displayGiftCardBalance(Money balance, String giftCardLastFour) {
      return false;
    }

    @Override public boolean displayGiftCardBalanceCheck() {
      return false;
    }

    @Override public boolean enableContactlessField() {
      return false;
    }

    /**
     * Takes a screen but neither shows nor records it. The same holds for showPipScreen below.
     */
    @Override public void ensurePipScreen(PipTenderScreen pipScreen) { }

    @Override public boolean enteringActivitySearch() {
      return false;
    }

    @Override public boolean enteringCustomersApplet() {
      return false;
    }

    @Override public boolean enteringOrderTicketName() {
      return false;
    }

    @Override public boolean enteringSaveCardOnFile() {
      return false;
    }

    @Override public boolean enteringSaveCustomer() {
      return false;
    }

    @Override public boolean errorCheckingGiftCardBalance() {
      return false;
    }

    @Override public boolean exitingActivitySearch() {
      return false;
    }

    @Override public boolean exitingCustomersApplet() {
      return false;
    }

    /**
     * Returns null, not an empty string, so display code formatting this amount needs a null
     * check. getCurrentTenderAmountWithTipEquation behaves the same.
     */
    @Override public String getCurrentTenderAmount() {
      return null;
    }

    @Override public String getCurrentTenderAmountWithTipEquation() {
      return null;
    }

    /**
     * Null here, as is getStateForSaveCard, so code that reads the customer contact or the
     * save-card state must handle its absence.
     */
    @Override public Contact getCustomerContact() {
      return null;
    }

    @Override public SaveCardSharedState getStateForSaveCard() {
      return null;
    }

    @Override public boolean goBackInCustomerFlow() {
      return false;
    }

    @Override public void hideCancelConfirmation() {
    }

    @Override public boolean invoiceCreated() {
      return false;
    }

    @Override public boolean isBranReady() {
      return false;
    }

    @Override public boolean isCardInsertedOnCartMonitor() {
      return false;
    }

    /**
     * Reports false for the MaybeSquareDevice check, matching what every other flag in this class
     * reports.
     */
    @Override public boolean isHodor() {
      return false;
    }

    @Override public boolean isOnPostTransactionMonitor() {
      return false;
    }

    @Override public boolean isOnSignatureMonitor() {
      return false;
    }

    @Override public boolean isOnTender() {
      return false;
    }

    @Override public boolean isOnTipMonitor() {
      return false;
    }

    @Override public boolean loadingGiftCard() {
      return false;
    }

    @Override public void newSaleClicked() {
    }

    /**
     * The screen key, contact and target state are ignored, and no navigation happens.
     */
    @Override public boolean onCreateOrEditCustomer(RegisterTreeKey fromScreen, Contact contact,
        CustomerInfoWithState.State toCustomerState) {
      return false;
    }

    @Override public void playSoundOnApproved() {
    }

    @Override public boolean promptForPayment() {
      return false;
    }

    @Override public boolean promptForPayment(BaseTender.Builder tenderBuilder) {
      return false;
    }

    @Override public boolean removeCompletedTender(Money remainingTotal) {
      return false;
    }

    @Override public void retryAuthorizeEmv() {
    }

    @Override public void retryAuthorizeSwipe() {
    }

    @Override public void saveCardClicked() {
    }

    /**
     * Neither the card nor the payment is inspected, so passing null here is harmless under this
     * implementation.
     */
    @Override public boolean saveCustomerCardOnFile(Card cardForAuth, BillPayment payment) {
      return false;
    }

    @Override public void saveCustomerClicked() {
    }

    @Override public boolean saveCustomerContact(Contact contact) {
      return false;
    }

    @Override public boolean savingCardOnFileCanceled(boolean wasTicket) {
      return false;
    }

    @Override public boolean sellerCreatingCustomer() {
      return false;
    }

    @Override public boolean showActivateAccountConfirmation() {
      return false;
    }

    @Override public void showCancelCardOnFileConfirmation() {
    }

    @Override public void showPipScreen(PipTenderScreen pipTenderScreen) {
    }

    @Override public void signatureMonitorOnSellerSkippingSignature() {
    }

    @Override public boolean splitTenderInstrumentOnFile(InstrumentTender.Builder builder,
        String verificationToken) {
      return false;
    }

    @Override public void startOnboarding() { }

    @Override public boolean startProcessingDippedCardForCardOnFile() {
      return false;
    }

    @Override public boolean tenderCash(CashTender.Builder builder) {
      return false;
    }

    @Override public boolean tenderCash(Money tendered) {
      return false;
    }

    @Override public boolean tenderFlowCanceled() {
      return false;
    }

    /**
     * The tip, instrument details and verification token are all discarded, and no tender is
     * created.
     */
    @Override public boolean tenderInstrumentOnFile(Money tipAmount,
        Cart.FeatureDetails.InstrumentDetails instrumentDetails,
        String verificationToken) {
      return false;
    }

    @Override public boolean tenderKeyedCard(Money manuallyEnteredAmount, Card card) {
      return false;
    }

    @Override public boolean tenderOther(Money amountTendered, OtherTenderType otherTenderType,
        String otherTenderName, Money tipAmount) {
      return false;
    }

    /**
     * Both tenderOther overloads return false without reading the builder or the amounts.
     */
    @Override public boolean tenderOther(OtherTender.Builder tenderBuilder) {
      return false;
    }

    /**
     * The last void hook. Skipping a tip here changes nothing, because this class keeps no monitor
     * state.
     */
    @Override public void tipMonitorOnSellerSkippingTip() {
    }
  }
}
