/*
 * Checks an incoming API request in stages and, if it passes, looks up the customer it names,
 * producing one cached observable of the request paired with that contact. The first stage checks
 * only the request itself: API version, start method and web callback. Unless this is Reader SDK,
 * the client settings are then checked through ClientSettingsValidator. The last stage checks
 * login, merchant, employee passcode and, for charges, currency, amount, timeout and any payment
 * already in progress. Every failure surfaces as an ApiValidationException carrying an
 * ApiErrorResult. createValidation must run once before hasValidation reports true or subscribe is
 * called.
 */
package com.squareup.api;

import android.content.res.Resources;

import com.squareup.AppDelegate;
import com.squareup.account.LegacyAuthenticator;
import com.squareup.payment.Transaction;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.GetContactResponse;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.Features.Feature;

import java.util.Set;

import javax.inject.Inject;

import kotlin.Pair;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

import static com.squareup.api.ApiErrorResult.CUSTOMER_EXCEPTION_NOT_A_NETWORK_ERROR;
import static com.squareup.api.ApiErrorResult.CUSTOMER_INVALID_ID;
import static com.squareup.api.ApiErrorResult.CUSTOMER_NOT_SUPPORTED;
import static com.squareup.api.ApiErrorResult.CUSTOMER_NO_NETWORK;
import static com.squareup.api.ApiErrorResult.CUSTOMER_NO_SERVER;
import static com.squareup.api.ApiErrorResult.CUSTOMER_UNEXPECTED_HTTP_ERROR;
import static com.squareup.api.ApiErrorResult.CUSTOMER_UNKNOWN_ERROR;
import static com.squareup.api.ApiErrorResult.INVALID_AMOUNT_TOO_HIGH;
import static com.squareup.api.ApiErrorResult.INVALID_AMOUNT_TOO_LOW;
import static com.squareup.api.ApiErrorResult.INVALID_API_VERSION;
import static com.squareup.api.ApiErrorResult.INVALID_CHARGE_AMOUNT;
import static com.squareup.api.ApiErrorResult.INVALID_CURRENCY;
import static com.squareup.api.ApiErrorResult.INVALID_MERCHANT_ID;
import static com.squareup.api.ApiErrorResult.INVALID_START_METHOD;
import static com.squareup.api.ApiErrorResult.INVALID_TIMEOUT;
import static com.squareup.api.ApiErrorResult.MISSING_API_VERSION;
import static com.squareup.api.ApiErrorResult.MISSING_CHARGE_AMOUNT;
import static com.squareup.api.ApiErrorResult.MISSING_CURRENCY;
import static com.squareup.api.ApiErrorResult.MISSING_TENDER_TYPE;
import static com.squareup.api.ApiErrorResult.MISSING_WEB_CALLBACK_URI;
import static com.squareup.api.ApiErrorResult.NO_EMPLOYEE_LOGGED_IN;
import static com.squareup.api.ApiErrorResult.TIMEOUT_TOO_HIGH;
import static com.squareup.api.ApiErrorResult.TIMEOUT_TOO_LOW;
import static com.squareup.api.ApiErrorResult.TRANSACTION_IN_PROGRESS;
import static com.squareup.api.ApiErrorResult.UNSUPPORTED_API_VERSION;
import static com.squareup.api.ApiErrorResult.UNSUPPORTED_WEB_API_VERSION;
import static com.squareup.api.ApiErrorResult.USER_NOT_ACTIVATED;
import static com.squareup.api.ApiErrorResult.USER_NOT_LOGGED_IN;
import static com.squareup.api.ApiTenderType.CASH;
import static com.squareup.api.ApiTenderType.OTHER;
import static com.squareup.api.ApiVersion.INVALID_VERSION;
import static com.squareup.api.ApiVersion.NO_VERSION;
import static com.squareup.api.ApiVersion.UNSUPPORTED_VERSION;
import static com.squareup.api.ApiVersion.V1_1;
import static com.squareup.api.ApiVersion.V1_3;
import static com.squareup.api.ApiVersion.V3_0;
import static com.squareup.phrase.Phrase.from;
import static java.net.HttpURLConnection.HTTP_BAD_REQUEST;
import static java.net.HttpURLConnection.HTTP_INTERNAL_ERROR;
import static java.net.HttpURLConnection.HTTP_NOT_FOUND;
import static java.net.HttpURLConnection.HTTP_UNAVAILABLE;
import static rx.Observable.just;

public class ApiValidator {
  /**
   * Only negative charge amounts fail against this floor; an amount of 0 gets past the first
   * amount check.
   */
  private static final int MIN_AMOUNT = 0;
  /**
   * Lower bound for a positive timeout. A timeout of 0 skips this bound entirely.
   */
  private static final long MIN_TIMEOUT = 3200L;
  /**
   * Upper bound for the timeout, inclusive: 10000 passes and 10001 fails.
   */
  private static final long MAX_TIMEOUT = 10000L;

  private final AppDelegate appDelegate;
  private final LegacyAuthenticator authenticator;
  private final Features features;
  private final Resources resources;
  private final boolean isReaderSdk;
  private final ClientSettingsValidator clientSettingsValidator;
  private final AccountStatusSettings accountStatusSettings;

  /**
   * Null until createValidation runs. After that it is the single cached pipeline that every
   * subscriber shares.
   */
  private Observable<Pair<RequestParams, Contact>> validation;


  @Inject public ApiValidator(AppDelegate appDelegate, LegacyAuthenticator authenticator,
      Features features, Resources resources, boolean isReaderSdk,
      ClientSettingsValidator clientSettingsValidator,
      AccountStatusSettings accountStatusSettings) {
    this.appDelegate = appDelegate;
    this.authenticator = authenticator;
    this.features = features;
    this.resources = resources;
    this.isReaderSdk = isReaderSdk;
    this.clientSettingsValidator = clientSettingsValidator;
    this.accountStatusSettings = accountStatusSettings;
  }

  /**
   * Lets callers find out whether createValidation has already run for this instance, so they can
   * avoid its IllegalStateException.
   */
  boolean hasValidation() {
    return validation != null;
  }

  /**
   * Subscribing is what triggers the checks. Because the pipeline is cached, a later subscriber
   * gets the stored result or error without re-running any validation or the customer download.
   */
  Subscription subscribe(Action1<Pair<RequestParams, Contact>> onNext,
      Action1<Throwable> onError) {
    return validation.subscribe(onNext, onError);
  }

  /**
   * Builds the pipeline but checks nothing yet, since each step runs only when the observable is
   * first subscribed.
   */
  void createValidation(RequestParams requestParams) {
    // Only one validation may exist per instance; a second call throws rather than replacing the
    // stored pipeline.
    if (validation != null) {
      throw new IllegalStateException("Validation already created");
    }

    // A failure thrown inside doOnNext becomes an onError, so the later stages never run for that
    // request.
    Observable<RequestParams> timeParams = Observable.just(requestParams)
        .doOnNext(validationFirstStep);

    // Reader SDK requests skip client settings validation.
    Observable<RequestParams> clientInfo;
    if (isReaderSdk) {
      clientInfo = timeParams;
    } else {
      // The validator works on the ClientInfo alone. Its output pair is then swapped back for the
      // original RequestParams so that the last step sees the full request.
      clientInfo = timeParams.map(params -> params.clientInfo)
          .compose(clientSettingsValidator.validateClientSettings())
          .map(requestAndSettings -> requestParams);
    }

    // cache() replays the single outcome, either the request and contact pair or the error, to
    // every subscriber.
    validation = clientInfo
        .doOnNext(validationLastStep)
        .flatMap(downloadCustomer)
        .cache();
  }

  /**
   * Checks that need no logged-in state, in a fixed order, so a request with several problems
   * reports the first one that matches.
   */
  private final Action1<RequestParams> validationFirstStep = params -> {
    //Version validation
    if (params.apiVersion == NO_VERSION) {
      throw new ApiValidationException(MISSING_API_VERSION);
    }

    if (params.apiVersion == UNSUPPORTED_VERSION) {
      throw new ApiValidationException(UNSUPPORTED_API_VERSION);
    }

    if (params.apiVersion == INVALID_VERSION) {
      throw new ApiValidationException(INVALID_API_VERSION);
    }

    // Versions 3.0 and above are not supported here.
    if (params.apiVersion.isAtLeast(V3_0)) {
      throw new ApiValidationException(UNSUPPORTED_API_VERSION);
    }

    // A web request needs at least V1_3. For example, a V1_1 web request fails here even though
    // V1_1 passes every earlier version check.
    if (params.isWebRequest() && !params.apiVersion.isAtLeast(V1_3)) {
      throw new ApiValidationException(UNSUPPORTED_WEB_API_VERSION);
    }

    // An app-started request must name its calling package. Only web requests may leave it null.
    if (params.clientInfo.packageName == null && !params.isWebRequest()) {
      throw new ApiValidationException(INVALID_START_METHOD);
    }

    // A web request without a callback URI is rejected, because it has nowhere to send its result.
    if (params.isWebRequest() && params.clientInfo.webCallbackUri == null) {
      throw new ApiValidationException(MISSING_WEB_CALLBACK_URI);
    }
  };

  /**
   * Checks that need the logged-in component and its account state, so it runs only after the
   * client settings have been checked.
   */
  private final Action1<RequestParams> validationLastStep = new Action1<RequestParams>() {
    @Override public void call(RequestParams params) {
      // The login check comes first because appDelegate.getLoggedInComponent is only called after
      // it succeeds.
      if (!authenticator.isLoggedIn()) {
        throw new ApiValidationException(USER_NOT_LOGGED_IN);
      }

      final ApiValidationLoggedInComponent loggedInComponent =
          appDelegate.getLoggedInComponent(ApiValidationLoggedInComponent.class);

      String merchantToken = loggedInComponent.userToken();

      // A supplied locationId must equal the logged-in user's token exactly. A null locationId
      // skips this check.
      if (params.locationId != null && !merchantToken.equals(params.locationId)) {
        throw new ApiValidationException(INVALID_MERCHANT_ID);
      }

      PasscodeEmployeeManagement passcodeManager = loggedInComponent.passcodeEmployeeManagement();
      // A locked passcode screen blocks every request. Clients at V1_1 or later get a specific
      // error, while older ones get the generic not-logged-in error.
      if (passcodeManager.isEnabled() && !passcodeManager.isUnlocked()) {
        if (params.apiVersion.isAtLeast(V1_1)) {
          throw new ApiValidationException(NO_EMPLOYEE_LOGGED_IN);
        } else {
          throw new ApiValidationException(USER_NOT_LOGGED_IN);
        }
      }

      // The rest applies only to charge requests; other request types pass with just the checks
      // above.
      if (params.isChargeRequest()) {
        TransactionParams transactionParams = params.transactionParams;
        Transaction transaction = loggedInComponent.transaction();
        Set<ApiTenderType> tenderTypes = params.transactionParams.tenderTypes;

        // Reader SDK may send an empty tender set, while other callers must name at least one
        // tender type.
        if (!isReaderSdk && transactionParams.tenderTypes.isEmpty()) {
          throw new ApiValidationException(MISSING_TENDER_TYPE);
        }

        String currencyCode = transactionParams.currencyCode;
        if (currencyCode == null) {
          throw new ApiValidationException(MISSING_CURRENCY);
        }

        CurrencyCode actualCurrencyCode = loggedInComponent.currencyCode();
        // The currency must match the merchant's by enum name. The error text is filled in with
        // both the requested currency and the merchant's currency.
        if (!actualCurrencyCode.name().equals(currencyCode)) {
          String description = from(resources, INVALID_CURRENCY.errorDescriptionResourceId).put(
              "parameter", currencyCode).put("merchant_currency", actualCurrencyCode.name()).format()
              .toString();
          throw new ApiValidationException(INVALID_CURRENCY, description);
        }

        if (transactionParams.amount == null) {
          throw new ApiValidationException(MISSING_CHARGE_AMOUNT);
        }

        // A null amount is caught just above, so the unboxing in this comparison is reached only
        // with a value present.
        if (transactionParams.amount < MIN_AMOUNT) {
          throw new ApiValidationException(INVALID_CHARGE_AMOUNT);
        }

        // Card limits are only enforced when neither cash nor other tenders are allowed.
        if (!tenderTypes.contains(OTHER) && !tenderTypes.contains(CASH)) {

          // Card payments require an account that accepts cards.
          if (!accountStatusSettings.getOnboardingSettings().acceptsCards()) {
            throw new ApiValidationException(USER_NOT_ACTIVATED);
          }
          // These limits come from the current Transaction. They apply only to card-only requests,
          // including an empty tender set from Reader SDK.
          long transactionMinimum = transaction.getTransactionMinimum();
          long transactionMaximum = transaction.getTransactionMaximum();

          if (transactionParams.amount < transactionMinimum) {
            throw new ApiValidationException(INVALID_AMOUNT_TOO_LOW);
          }

          if (transactionParams.amount > transactionMaximum) {
            throw new ApiValidationException(INVALID_AMOUNT_TOO_HIGH);
          }
        }

        // Negative timeouts are always invalid, Reader SDK included.
        if (transactionParams.timeout < 0) {
          throw new ApiValidationException(INVALID_TIMEOUT);
        }

        // Outside Reader SDK, for versions ordered before V3_0, the timeout must be 0 or lie in
        // the range from MIN_TIMEOUT to MAX_TIMEOUT. For example, 3000 fails as too low, 3200
        // passes and 0 passes.
        if (!isReaderSdk && params.apiVersion.ordinal() < V3_0.ordinal()) {
          if (transactionParams.timeout > 0 && transactionParams.timeout < MIN_TIMEOUT) {
            throw new ApiValidationException(TIMEOUT_TOO_LOW);
          }

          if (transactionParams.timeout > MAX_TIMEOUT) {
            throw new ApiValidationException(TIMEOUT_TOO_HIGH);
          }
        }

        // Checked last, so a request that is otherwise invalid reports its own error even while a
        // payment is pending.
        if (transaction.hasPayment()) {
          throw new ApiValidationException(TRANSACTION_IN_PROGRESS);
        }
      }
    }
  };

  /**
   * Runs after all checks pass. It turns the request into a pair with its customer contact, or
   * with null when there is no customer to fetch.
   */
  private Func1<RequestParams, Observable<Pair<RequestParams, Contact>>> downloadCustomer =
      params -> {
        String customerId = null;
        // Store-card requests take their customer id from the save-card parameters, and charge
        // requests take it from the transaction parameters.
        if (params.isStoreCardRequest()) {
          customerId = params.saveCardOnFileParams.customerId;
        } else if (params.isChargeRequest()) {
          customerId = params.transactionParams.customerId;
        }
        // No customer id means no network call; the pair is emitted at once with a null contact.
        if (customerId == null) return just(new Pair<>(params, null));

        // Naming a customer needs at least one of the two customer-management features; otherwise
        // the request fails before any lookup.
        if (!ApiValidator.this.features.isEnabled(Feature.CUSTOMER_MANAGEMENT_MOBILE) &&
            !ApiValidator.this.features.isEnabled(Feature.CUSTOMER_MANAGEMENT_TABLET)) {
          throw new ApiValidationException(CUSTOMER_NOT_SUPPORTED);
        }
        // Fetch failures are turned into customer error results by ContactErrorMapper. A response
        // that arrives but reports no success means the id is invalid.
        return ApiValidator.this.appDelegate.getLoggedInComponent(ApiValidationLoggedInComponent.class)
            .rolodexServiceHelper()
            .getContact(customerId)
            .onErrorResumeNext(new ContactErrorMapper())
            .map(response -> {
              if (response.status.success) {
                return new Pair<>(params, response.contact);
              }
              throw new ApiValidationException(CUSTOMER_INVALID_ID);
            });
      };

  /**
   * Supplies the customer-specific result for each failure kind that ErrorMapper distinguishes
   * when a contact fetch fails.
   */
  private static class ContactErrorMapper extends ErrorMapper<GetContactResponse> {
    @Override protected ApiErrorResult notANetworkError() {
      return CUSTOMER_EXCEPTION_NOT_A_NETWORK_ERROR;
    }

    @Override protected ApiErrorResult noNetwork() {
      return CUSTOMER_NO_NETWORK;
    }

    @Override protected ApiErrorResult unexpectedHttpError() {
      return CUSTOMER_UNEXPECTED_HTTP_ERROR;
    }

    /**
     * Codes 400, 404, 500 and 503 all count as the server being unavailable. Any other status, for
     * example 401, maps to the unknown error.
     */
    @Override protected ApiErrorResult fromStatus(int statusCode) {
      switch (statusCode) {
        case HTTP_BAD_REQUEST:
        case HTTP_NOT_FOUND:
        case HTTP_INTERNAL_ERROR:
        case HTTP_UNAVAILABLE:
          return CUSTOMER_NO_SERVER;
        default:
          return CUSTOMER_UNKNOWN_ERROR;
      }
    }
  }
}
