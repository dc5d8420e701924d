package com.squareup.api;

import android.app.Activity;
import android.content.Intent;
import androidx.annotation.Nullable;
import com.squareup.checkoutflow.CheckoutflowStarter.CheckoutflowConfig;
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption;
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionLists;
import com.squareup.dagger.SingleInMainActivity;
import com.squareup.payment.Transaction;
import com.squareup.payment.TransactionConfig;
import com.squareup.protos.client.devicesettings.TenderSettings;
import com.squareup.sdk.reader.checkout.CheckoutErrorCode;
import com.squareup.sdk.reader.checkout.IntentCheckoutManager;
import com.squareup.sdk.reader.core.ActivityStarter;
import com.squareup.sdk.reader.core.Result;
import com.squareup.sdk.reader.core.ResultError;
import com.squareup.tenderpayment.TenderPaymentConfig;
import com.squareup.tenderpayment.TenderSettingsManager;
import com.squareup.ui.main.PosContainer;
import com.squareup.ui.main.PosMainWorkflowRunner;
import com.squareup.ui.main.PosMainWorkflowStartArg;
import com.squareup.util.Res;
import dagger.Lazy;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import javax.inject.Inject;
import javax.inject.Provider;
import rx.Subscription;
import shadow.com.squareup.mortar.BundlerAdapter;
import shadow.mortar.bundler.Bundler;

/**
 * Serves the checkout requests the reader SDK's checkout manager starts the main activity for
 * ({@link ActivityStarter#ACTION_CHECKOUT}): the request is checked by {@link ApiValidator}; a
 * valid one becomes the transaction's amount and note and starts the checkout at the payment
 * prompt, an invalid one is answered with its error at once. {@link RealApiTransactionController}
 * answers the request when the checkout ends, through {@link #finishRequest}.
 */
@SingleInMainActivity
public class RealApiRequestController implements ApiRequestController {
  private final Provider<ApiValidator> validatorProvider;
  private final RealApiTransactionState apiTransactionState;
  private final Transaction transaction;
  private final Lazy<PosMainWorkflowRunner> posMainWorkflowRunner;
  private final Lazy<PosContainer> posContainer;
  private final IntentCheckoutManager checkoutManager;
  private final Res res;

  @Nullable private Activity activity;
  /** True from the request's arrival until it is answered; a recreated activity keeps it. */
  private boolean serving;
  @Nullable private Subscription validation;
  @Nullable private Disposable checkoutStart;

  @Inject public RealApiRequestController(Provider<ApiValidator> validatorProvider,
      RealApiTransactionState apiTransactionState, Transaction transaction,
      Lazy<PosMainWorkflowRunner> posMainWorkflowRunner, Lazy<PosContainer> posContainer,
      IntentCheckoutManager checkoutManager, Res res) {
    this.validatorProvider = validatorProvider;
    this.apiTransactionState = apiTransactionState;
    this.transaction = transaction;
    this.posMainWorkflowRunner = posMainWorkflowRunner;
    this.posContainer = posContainer;
    this.checkoutManager = checkoutManager;
    this.res = res;
  }

  /** Nothing is kept across process death: the request's caller does not survive it either. */
  @Override public Bundler getBundler() {
    return new BundlerAdapter(RealApiRequestController.class.getName()) {
    };
  }

  @Override public void onActivityCreated(Activity activity) {
    this.activity = activity;
    Intent intent = activity.getIntent();
    if (serving || intent == null || !ActivityStarter.ACTION_CHECKOUT.equals(intent.getAction())) {
      return;
    }
    serving = true;

    RequestParams params = checkoutRequest(activity, intent);
    ApiValidator validator = validatorProvider.get();
    validator.createValidation(params);
    validation = validator.subscribe(
        requestAndContact -> startCheckout(params, intent),
        this::onValidationError);
  }

  @Override public void onActivityDestroyed(Activity activity) {
    if (this.activity != activity) return;
    this.activity = null;
    if (activity.isFinishing() && validation != null) {
      validation.unsubscribe();
      validation = null;
    }
    if (activity.isFinishing() && checkoutStart != null) {
      checkoutStart.dispose();
      checkoutStart = null;
    }
  }

  /** True while a request is being served. */
  boolean isServing() {
    return serving;
  }

  /**
   * The request is answered: it is cleared, and the main activity returns {@code resultCode} to
   * the caller and finishes.
   */
  void finishRequest(int resultCode) {
    serving = false;
    apiTransactionState.setRequest(null);
    if (activity != null) {
      activity.setResult(resultCode);
      activity.finish();
    }
  }

  private static RequestParams checkoutRequest(Activity activity, Intent intent) {
    // The checkout manager always sends a card payment; split tender lets the other tenders pay
    // part of the bill.
    Set<ApiTenderType> tenderTypes = intent.getBooleanExtra(ActivityStarter.EXTRA_ALLOW_SPLIT_TENDER, false)
        ? EnumSet.allOf(ApiTenderType.class)
        : EnumSet.of(ApiTenderType.CARD);
    Long amount = intent.hasExtra(ActivityStarter.EXTRA_AMOUNT)
        ? intent.getLongExtra(ActivityStarter.EXTRA_AMOUNT, 0L) : null;
    TransactionParams transactionParams = new TransactionParams(tenderTypes,
        intent.getStringExtra(ActivityStarter.EXTRA_CURRENCY_CODE), amount, 0L, null);
    ClientInfo clientInfo = new ClientInfo(null, activity.getPackageName(), null, false);
    return new RequestParams(ApiVersion.V1_3, clientInfo, null, transactionParams, null);
  }

  private void startCheckout(RequestParams params, Intent intent) {
    apiTransactionState.setRequest(params);

    transaction.startRegisterApiTransaction(new TransactionConfig.Builder()
        .amount(params.transactionParams.amount)
        .note(intent.getStringExtra(ActivityStarter.EXTRA_NOTE))
        .receiptScreenStrategy(intent.getBooleanExtra(ActivityStarter.EXTRA_SKIP_RECEIPT, false)
            ? Transaction.ReceiptScreenStrategy.SKIP_RECEIPT_SCREEN
            : Transaction.ReceiptScreenStrategy.SHOW_RECEIPT_SCREEN)
        .skipSignature(!intent.getBooleanExtra(ActivityStarter.EXTRA_ALWAYS_REQUIRE_SIGNATURE, false))
        .build());

    TenderPaymentConfig tenderConfig = new TenderPaymentConfig(false,
        tenderOptions(params.transactionParams.tenderTypes),
        TenderPaymentConfig.StartAtStep.PAYMENT_PROMPT);
    // The workflow's screens go into the container's flow, and the container takes the workflow
    // runner's saved state when its view comes: the checkout starts once the view is there.
    checkoutStart = posContainer.get().hasViewNow().filter(hasView -> hasView).take(1)
        .subscribe(hasView -> posMainWorkflowRunner.get().start(
            new PosMainWorkflowStartArg.StartCheckoutWorkflow(new CheckoutflowConfig(tenderConfig))));
  }

  /** Cards (and cash) first; the tenders recorded by hand are the secondary ones. */
  public static TenderOptionLists tenderOptions(Set<ApiTenderType> tenderTypes) {
    List<TenderOption> primary = new ArrayList<>();
    List<TenderOption> secondary = new ArrayList<>();
    primary.add(legacy(new TenderSettings.Tender.Builder()
        .tender_type(TenderSettings.TenderType.CARD).build()));
    if (tenderTypes.contains(ApiTenderType.CASH)) {
      primary.add(legacy(new TenderSettings.Tender.Builder()
          .tender_type(TenderSettings.TenderType.CASH).build()));
    }
    if (tenderTypes.contains(ApiTenderType.OTHER)) {
      secondary.add(legacy(TenderSettingsManager.THIRD_PARTY_CARD));
      secondary.add(legacy(TenderSettingsManager.CHECK));
    }
    return new TenderOptionLists(primary, secondary);
  }

  private static TenderOption legacy(TenderSettings.Tender tender) {
    return new TenderOption.LegacyTenderOption(tender);
  }

  /**
   * A rejected request is answered with its error, as a usage error unless no seller is logged
   * in; the main activity then returns RESULT_OK, since the answer has already been sent.
   */
  private void onValidationError(Throwable error) {
    if (!(error instanceof ApiValidationException)) {
      throw new IllegalStateException("Checkout request validation failed", error);
    }
    ApiValidationException rejection = (ApiValidationException) error;
    ApiErrorResult errorResult = rejection.errorResult;
    String message = rejection.errorDescription != null
        ? rejection.errorDescription
        : res.getString(errorResult.errorDescriptionResourceId);
    CheckoutErrorCode code = errorResult == ApiErrorResult.USER_NOT_LOGGED_IN
        ? CheckoutErrorCode.SDK_NOT_AUTHORIZED : CheckoutErrorCode.USAGE_ERROR;
    checkoutManager.sendResult(Result.errorResult(new ResultError<>(code, message,
        errorResult.name().toLowerCase(Locale.US), message)));
    finishRequest(Activity.RESULT_OK);
  }
}
