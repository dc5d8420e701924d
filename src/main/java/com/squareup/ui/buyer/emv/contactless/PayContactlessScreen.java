/*
 * Defines a buyer-scoped screen that waits for a contactless card tap, together with the presenter
 * that drives it. The screen parcels its BuyerScope, and CREATOR rebuilds the screen from it. On
 * entering scope, the presenter registers itself for card insert and remove events and installs an
 * NFC auth delegate that passes tap authorization data to the smart payment flow. While a view is
 * loaded, the presenter subscribes to the buyer locale factory and refreshes the amount and prompt
 * text on each emission. It unsubscribes on dropView and on scope exit. Inserting a card while
 * this screen is up switches the payment to an EMV dip on that reader.
 */
package com.squareup.ui.buyer.emv.contactless;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.PaymentCounter;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.cardreader.dipper.EmvCardInsertRemoveProcessor;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.locale.LocaleOverrideFactory;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.tender.SmartCardTenderBuilder;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.WithComponent;
import com.squareup.ui.buyer.BuyerAmountTextProvider;
import com.squareup.ui.buyer.BuyerScope;
import com.squareup.ui.buyer.BuyerScopeRunner;
import com.squareup.ui.buyer.PaymentExempt;
import com.squareup.ui.buyer.RequiresBuyerInteraction;
import com.squareup.ui.buyer.emv.CardholderNameProcessor;
import com.squareup.ui.main.InBuyerScope;
import com.squareup.ui.main.SmartPaymentFlowStarter;
import com.squareup.ui.main.SmartPaymentResult;

import dagger.Subcomponent;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

import shadow.com.squareup.workflow.ui.HandlesBack;
import shadow.mortar.MortarScope;
import shadow.mortar.ViewPresenter;

/**
 * Prompts the buyer to tap a contactless card on the reader.
 * The transaction amount is displayed at top.
 * The ticket name may be displayed below that.
 */
@WithComponent(PayContactlessScreen.Component.class)
@RequiresBuyerInteraction
public final class PayContactlessScreen extends InBuyerScope
    implements LayoutScreen, PaymentExempt {
  public PayContactlessScreen(BuyerScope buyerScope) {
    super(buyerScope);
  }

  /**
   * Reads the BuyerScope parcelable written by doWriteToParcel, so the writer and the reader must
   * agree on what is written.
   */
  public static final Parcelable.Creator<PayContactlessScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
          parcel -> new PayContactlessScreen(
              (BuyerScope) parcel.readParcelable(BuyerScope.class.getClassLoader())));

  @Override protected void doWriteToParcel(Parcel parcel, int flags) {
    super.doWriteToParcel(parcel, flags);
    // Writes the scope that CREATOR reads back to rebuild this screen.
    parcel.writeParcelable(buyerPath, flags);
  }

  @Override public int screenLayout() {
    return com.squareup.sdk.reader.api.R.layout.pay_contactless_view;
  }

  @Subcomponent
  public interface Component {
    /**
     * Lets PayContactlessView obtain its Presenter through injection from the screen's component.
     */
    void inject(PayContactlessView view);
  }

  public static class Presenter extends ViewPresenter<PayContactlessView>
      implements HandlesBack, EmvCardInsertRemoveProcessor {

    private final ActiveCardReader activeCardReader;
    private final BuyerScopeRunner buyerScopeRunner;
    private final EmvDipScreenHandler emvDipScreenHandler;
    private final CardholderNameProcessor.NameFetchInfo nameFetchInfo;
    private final NfcProcessor nfcProcessor;
    private final PaymentCounter paymentCounter;
    private final SmartPaymentFlowStarter smartPaymentFlowStarter;
    private final TenderInEdit tenderInEdit;
    private final BuyerAmountTextProvider buyerAmountTextProvider;
    private final BuyerLocaleOverride buyerLocaleOverride;

    /**
     * Starts as an empty subscription, so unsubscribing before onLoad does nothing; onLoad
     * replaces it with the live locale subscription.
     */
    private Subscription subscription = Subscriptions.empty();

    @Inject Presenter(ActiveCardReader activeCardReader,
        BuyerScopeRunner buyerScopeRunner,
        EmvDipScreenHandler emvDipScreenHandler,
        CardholderNameProcessor.NameFetchInfo nameFetchInfo,
        NfcProcessor nfcProcessor,
        PaymentCounter paymentCounter,
        SmartPaymentFlowStarter smartPaymentFlowStarter,
        TenderInEdit tenderInEdit,
        BuyerAmountTextProvider buyerAmountTextProvider,
        BuyerLocaleOverride buyerLocaleOverride) {
      this.activeCardReader = activeCardReader;
      this.buyerScopeRunner = buyerScopeRunner;
      this.emvDipScreenHandler = emvDipScreenHandler;
      this.nameFetchInfo = nameFetchInfo;
      this.nfcProcessor = nfcProcessor;
      this.paymentCounter = paymentCounter;
      this.smartPaymentFlowStarter = smartPaymentFlowStarter;
      this.tenderInEdit = tenderInEdit;
      this.buyerAmountTextProvider = buyerAmountTextProvider;
      this.buyerLocaleOverride = buyerLocaleOverride;
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      getView().setGlyph(GlyphTypeface.Glyph.CIRCLE_CONTACTLESS);
      // Each locale emission re-runs setText, so the amounts and prompt text follow the buyer's
      // chosen language.
      subscription = buyerLocaleOverride.localeOverrideFactory()
          .subscribe(factory -> setText(factory));
    }

    /**
     * Unsubscribing here stops setText from calling getView after the view is gone; the next
     * onLoad subscribes again.
     */
    @Override public void dropView(PayContactlessView view) {
      if (subscription != null) {
        subscription.unsubscribe();
      }
      super.dropView(view);
    }

    @Override protected void onExitScope() {
      // Also unsubscribes on scope exit; calling unsubscribe again after dropView has no further
      // effect on an Rx subscription.
      if (subscription != null) {
        subscription.unsubscribe();
      }
      super.onExitScope();
    }

    @Override protected void onEnterScope(MortarScope scope) {
      emvDipScreenHandler.registerEmvCardInsertRemoveProcessor(scope, this);

      // Keep the NFC field monitored and route contactless authorizations into the
      // smart payment flow.
      nfcProcessor.startMonitoringWithAutoFieldRestart();
      // For each tap, the reader info and authorization data are turned into a smart payment
      // result, and navigation follows that result.
      nfcProcessor.registerNfcAuthDelegate(scope,
          nfcData -> {
            SmartPaymentResult smartPaymentResult =
                smartPaymentFlowStarter.getContinueContactlessTenderMaybeAfterErrorResult(
                    nfcData.cardReaderInfo, nfcData.authorizationData);
            smartPaymentFlowStarter.navigateForSmartPaymentResult(smartPaymentResult);
          });
    }

    /**
     * Back leaves the buyer flow through exit rather than through the cancel confirmation, and
     * returns true to mark the press as handled.
     */
    @Override public boolean onBackPressed() {
      buyerScopeRunner.exit();
      return true;
    }

    /**
     * If the inserted card's reader cannot be made the active reader, the insert is ignored.
     * Otherwise, payments on the other readers are cancelled, the tender is marked as a
     * reader-started EMV payment, the payment is counted and the runner is told.
     */
    @Override public void processEmvCardInserted(CardReaderInfo cardReaderInfo) {
      if (!activeCardReader.setActiveCardReader(cardReaderInfo.getCardReaderId())) {
        return;
      }
      activeCardReader.cancelPaymentsOnNonActiveCardReaders();
      nameFetchInfo.setDipPaymentStarted();
      SmartCardTenderBuilder smartCardTenderBuilder = tenderInEdit.requireSmartCardTender();
      smartCardTenderBuilder.setCardReaderInfo(cardReaderInfo);
      smartCardTenderBuilder.paymentStartedOnReader();
      smartCardTenderBuilder.setSmartCardEntryMethod(CardTender.Card.EntryMethod.EMV);
      // Uses the reader id that was made active at the start of this method.
      paymentCounter.onPaymentStarted(activeCardReader.getActiveCardReaderId());
      buyerScopeRunner.contactlessPaymentStartedAfterPreAuthTip();
    }

    /**
     * Removing a card needs no handling on this screen.
     */
    @Override public void processEmvCardRemoved(CardReaderInfo cardReaderInfo) {
    }

    /**
     * The total, subtitle and both prompt strings use the locale-overridden formatter and
     * resources; the subtitle may be null, which the view turns into a cleared subtitle.
     */
    private void setText(LocaleOverrideFactory localeFactory) {
      PayContactlessView view = getView();
      view.setTotal(buyerAmountTextProvider.getFormattedTotalAmount(localeFactory.getMoneyFormatter()));
      view.setSubtitle(buyerAmountTextProvider.getFormattedAmountDueAutoGratuityAndTip(localeFactory.getRes(),
          localeFactory.getMoneyFormatter()));
      view.setSpinnerTitleText(localeFactory.getRes()
          .getString(com.squareup.sdk.reader.api.R.string.contactless_waiting_for_tap_title));
      view.setSpinnerMessageText(localeFactory.getRes()
          .getString(com.squareup.sdk.reader.api.R.string.contactless_waiting_for_tap_message));
    }
  }
}
