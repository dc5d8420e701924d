/*
 * Connects a card reader's native payment module to Java. initializePayment creates the native
 * payment handle and passes this object as the callback target. The public commands forward to
 * native calls on that handle. The package-private on* methods receive native callbacks, turn
 * integer codes into enums and forward them to the single PaymentFeatureListener. The handle and
 * the listener are shared state, set together by initializePayment and cleared together by
 * resetEmvFeature, so every other command and callback assumes initialization came first. Several
 * commands and callbacks also build PaymentFeatureEvent records that go to the main-thread handler
 * for logging, while listener calls run on whatever thread invoked the callback.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.ReaderEventLogger.PaymentFeatureEvent;
import com.squareup.cardreader.lcr.CrPaymentAccountType;
import com.squareup.cardreader.lcr.CrPaymentCardAction;
import com.squareup.cardreader.lcr.CrPaymentPaymentResult;
import com.squareup.cardreader.lcr.CrPaymentResult;
import com.squareup.cardreader.lcr.CrPaymentStandardMessage;
import com.squareup.cardreader.lcr.CrPaymentTransactionType;
import com.squareup.cardreader.lcr.CrsTmnAudio;
import com.squareup.cardreader.lcr.CrsTmnBrandId;
import com.squareup.cardreader.lcr.CrsTmnMessage;
import com.squareup.cardreader.lcr.CrsTmnRequestType;
import com.squareup.cardreader.lcr.PaymentFeatureNativeInterface;
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_payment_t;
import com.squareup.cardreader.lcr.TmnTransactionResult;
import com.squareup.protos.client.bills.CardTender.Card.ChipCardFallbackIndicator;
import com.squareup.squarewave.util.Base64;
import com.squareup.squarewave.util.Handlers;
import com.squareup.util.Preconditions;
import com.squareup.wavpool.swipe.SwipeEvents.FailedSwipe;
import com.squareup.wavpool.swipe.SwipeEvents.SuccessfulSwipe;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.inject.Provider;

import shadow.com.squareup.Card;
import shadow.timber.log.Timber;

/** Used by CardReaders for EMV/TMN Operations. */
class PaymentFeature {
  /**
   * Read only once, in initializePayment, to get the session id that the native handle is created
   * for.
   */
  private final Provider<CardReaderPointer> sessionProvider;
  private final CardReaderInfo cardReaderInfo;
  private final CardReaderListeners cardReaderListeners;
  private final Handlers mainThread;
  /**
   * Native payment handle. It is null before initializePayment and after resetEmvFeature, and is
   * set and cleared together with apiListener.
   */
  private SWIGTYPE_p_cr_payment_t featurePointer;
  private final PaymentFeatureNativeInterface paymentFeatureNative;
  /**
   * Receives every callback forwarded by the on* methods. It is cleared by resetEmvFeature, so
   * callbacks need a prior successful initializePayment.
   */
  private PaymentFeatureListener apiListener;

  PaymentFeature(Provider<CardReaderPointer> sessionProvider,
      CardReaderInfo cardReaderInfo,
      CardReaderListeners cardReaderListeners,
      PaymentFeatureNativeInterface paymentFeatureNative,
      Handlers mainThread) {
    this.sessionProvider = sessionProvider;
    this.cardReaderInfo = cardReaderInfo;
    this.cardReaderListeners = cardReaderListeners;
    this.paymentFeatureNative = paymentFeatureNative;
    this.mainThread = mainThread;
  }

  public void initializePayment(PaymentFeatureListener apiListener, int readerFlags,
      int maxApduData) {
    // A second initialization is rejected, so an existing handle is never replaced without first
    // being terminated and freed; call resetEmvFeature to start over.
    if (featurePointer != null) {
      throw new IllegalStateException("PaymentFeature is already initialized!");
    }
    if (apiListener == null) {
      throw new IllegalArgumentException("apiListener cannot be null");
    }
    // The listener is stored before the native handle is created, so the callback target passed as
    // this already has a listener when the handle exists.
    this.apiListener = apiListener;
    // readerFlags and maxApduData go to native code unchanged, and the session id is taken from
    // the provider at this moment.
    featurePointer =
        paymentFeatureNative.payment_initialize(sessionProvider.get().getId(), this, readerFlags,
            maxApduData);
  }

  /**
   * Chooses the native start call by the interaction's concrete type. A non-success start result
   * is only logged, never thrown or returned to the caller.
   */
  public void startPaymentInteraction(PaymentInteraction paymentInteraction) {
    CrPaymentResult result;
    if (paymentInteraction instanceof TmnPaymentInteraction) {
      Timber.d("TMN: startPaymentInteraction");
      TmnPaymentInteraction paymentArgs = (TmnPaymentInteraction) paymentInteraction;
      result = startTmnPaymentInteraction(paymentArgs.getRequestType(),
          paymentArgs.getTransactionId(), paymentArgs.getBrandId(),
          paymentArgs.getAmountAuthorized());
    } else if (paymentInteraction instanceof EmvPaymentInteraction) {
      EmvPaymentInteraction paymentArgs = (EmvPaymentInteraction) paymentInteraction;
      result = startEmvPaymentInteraction(paymentArgs.getTransactionType(),
          paymentArgs.getAmountAuthorized(), paymentArgs.getCurrentTimeMillis());
    } else {
      // Any other subtype is rejected. A null interaction also ends up here, because it fails both
      // instanceof checks, and it then throws NullPointerException from getClass while the message
      // is built.
      throw new IllegalArgumentException(
          "Unsupported class type: " + paymentInteraction.getClass());
    }

    if (result != CrPaymentResult.CR_PAYMENT_RESULT_SUCCESS) {
      Timber.d("PaymentFeature.startPayment failed with %s", result);
    }
  }

  /**
   * Starts a TMN transaction on the native handle and logs the request fields. Unlike the EMV
   * path, the logged event does not carry the start result.
   */
  private CrPaymentResult startTmnPaymentInteraction(CrsTmnRequestType requestType,
      String transactionId, CrsTmnBrandId brandId, long amountAuthorized) {
    CrPaymentResult result =
        paymentFeatureNative.payment_tmn_start_transaction(featurePointer, requestType,
            transactionId, brandId, amountAuthorized);

    logPaymentEvent(new PaymentFeatureEvent.Builder() //
        .event(PaymentFeatureEvent.Event.START_TMN_PAYMENT) //
        .cardReaderInfo(cardReaderInfo) //
        .requestType(requestType) //
        .brandId(brandId) //
        .transactionId(transactionId) //
        .amountAuthorized(amountAuthorized) //
        .build());

    return result;
  }

  private CrPaymentResult startEmvPaymentInteraction(CrPaymentTransactionType transactionType,
      long amountAuthorized, long currentTimeMillis) {
    // The native start call takes separate date and time parts, so the timestamp is split into
    // calendar fields in the JVM default time zone.
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(currentTimeMillis);

    // Two-digit year offset from 2000, so the years 2000 to 2099 become 0 to 99.
    int year = calendar.get(Calendar.YEAR) - 2000;
    // Add 1 because calendar MONTH starts from zero.
    int month = calendar.get(Calendar.MONTH) + 1;
    // Equivalent to Calendar.DAY_OF_MONTH
    int day = calendar.get(Calendar.DATE);
    // HOUR_OF_DAY is 0 to 23, so 3 pm is passed as 15, not 3.
    int hour = calendar.get(Calendar.HOUR_OF_DAY);
    int minutes = calendar.get(Calendar.MINUTE);
    int seconds = calendar.get(Calendar.SECOND);

    // The account type is always the default at start. Enum arguments cross to native code as
    // their swigValue ints.
    CrPaymentResult result = paymentFeatureNative.payment_start_payment(featurePointer,
        amountAuthorized, CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_DEFAULT.swigValue(),
        transactionType.swigValue(), year, month, day, hour, minutes, seconds);

    logPaymentEvent(new PaymentFeatureEvent.Builder() //
        .event(PaymentFeatureEvent.Event.START_PAYMENT) //
        .cardReaderInfo(cardReaderInfo) //
        .transactionType(transactionType) //
        .amountAuthorized(amountAuthorized) //
        .startPaymentResult(result) //
        .build());

    return result;
  }

  public void cancelPayment() {
    // The cancel is logged before the native call is issued.
    logPaymentEvent(new PaymentFeatureEvent.Builder() //
        .event(PaymentFeatureEvent.Event.CANCEL_PAYMENT) //
        .cardReaderInfo(cardReaderInfo) //
        .build());
    paymentFeatureNative.cr_payment_cancel_payment(featurePointer);
  }

  public void selectApplication(EmvApplication application) {
    Timber.d("Selected Application: %s", application.label);
    // Native code identifies the chosen application by adfName; the label is used only for
    // logging.
    paymentFeatureNative.payment_select_application(featurePointer, application.adfName);
  }

  /**
   * The server response bytes are handed to native code unchanged.
   */
  public void processARPC(byte[] arpcData) {
    paymentFeatureNative.payment_process_server_response(featurePointer, arpcData);
  }

  public void checkCardPresence() {
    paymentFeatureNative.cr_payment_request_card_presence(featurePointer);
  }

  public void enableSwipePassthrough(boolean enable) {
    Timber.d("Swipe Passthrough: %sabled", enable ? "En" : "Dis");
    paymentFeatureNative.cr_payment_enable_swipe_passthrough(featurePointer, enable);
  }

  public void sendReaderPowerupHint(int minutesSincePowerDown) {
    paymentFeatureNative.payment_send_powerup_hint(featurePointer, minutesSincePowerDown);
  }

  public void resetEmvFeature() {
    // Does nothing when not initialized, so repeated calls have no effect. The handle is
    // terminated before it is freed, and nulling the handle and listener afterwards allows
    // initializePayment to run again.
    if (featurePointer != null) {
      paymentFeatureNative.cr_payment_term(featurePointer);
      paymentFeatureNative.cr_payment_free(featurePointer);
      featurePointer = null;
      apiListener = null;
    }
  }

  public void selectAccountType(CrPaymentAccountType accountType) {
    Timber.d("Selected account type: " + accountType);
    paymentFeatureNative.payment_select_account_type(featurePointer, accountType);
  }

  public void sendTmnBytesToReader(byte[] readerData) {
    paymentFeatureNative.payment_tmn_send_bytes_to_reader(featurePointer, readerData);
  }

  public void ackTmnWriteNotify() {
    paymentFeatureNative.payment_tmn_write_notify_ack(featurePointer);
  }

  public void cancelTmnRequest() {
    paymentFeatureNative.payment_tmn_cancel_request(featurePointer);
  }

  public void startTmnMiryo(CrsTmnBrandId brand, String refNum) {
    paymentFeatureNative.payment_tmn_start_miryo(featurePointer, brand, refNum);
  }

  // LCR Callbacks

  /////////////////////////////////
  // EMV (Contact / Contactless) //
  /////////////////////////////////
  void onCardPresenceChanged(boolean isCardPresent, boolean willContinuePayment) {
    // willContinuePayment is only logged; the listener receives just the presence flag.
    Timber.d("Card Present: %s", isCardPresent);
    logPaymentEvent(new PaymentFeatureEvent.Builder() //
        .event(PaymentFeatureEvent.Event.ON_CARD_PRESENCE_CHANGED) //
        .cardReaderInfo(cardReaderInfo) //
        .present(isCardPresent) //
        .willContinuePayment(willContinuePayment) //
        .build());

    apiListener.onCardPresenceChange(isCardPresent);
  }

  /**
   * Decodes both codes, logs them, then maps each card action to at most one listener call. An
   * action missing from the switch throws IllegalArgumentException out of the callback.
   */
  void onCardActionRequired(int cardActionInt, int standardMessageInt) {
    CrPaymentCardAction cardAction = CrPaymentCardAction.swigToEnum(cardActionInt);
    CrPaymentStandardMessage crPaymentStandardMessage =
        CrPaymentStandardMessage.swigToEnum(standardMessageInt);

    logPaymentEvent(new PaymentFeatureEvent.Builder() //
        .event(PaymentFeatureEvent.Event.ON_CARD_ACTION_REQUIRED) //
        .cardReaderInfo(cardReaderInfo) //
        .standardMessage(crPaymentStandardMessage) //
        .cardAction(cardAction) //
        .build());

    Timber.d("Card Action Code:   %s", cardAction);
    Timber.d("Card Action StdMsg: %s", crPaymentStandardMessage);

    switch (cardAction) {
      case CR_PAYMENT_CARD_ACTION_INSERT:
        // For INSERT, only two standard messages reach the listener: USE_CHIP_READER becomes
        // onUseChipCard and INSERT_CARD becomes onCardRemovedDuringPayment. Any other message is
        // ignored.
        switch (crPaymentStandardMessage) {
          case CR_PAYMENT_STD_MSG_USE_CHIP_READER:
            apiListener.onUseChipCard();
            break;
          case CR_PAYMENT_STD_MSG_INSERT_CARD:
            apiListener.onCardRemovedDuringPayment();
            break;
          default:
            break;
        }
        break;
      case CR_PAYMENT_CARD_ACTION_SWIPE_AGAIN:
        // The failed swipe is built from reader info alone and carries no card data.
        apiListener.onMagswipeFailure(FailedSwipe.fromCardReaderInfo(cardReaderInfo));
        break;
      case CR_PAYMENT_CARD_ACTION_SWIPE_SCHEME:
        apiListener.onSwipeForFallback(ChipCardFallbackIndicator.SCHEME);
        break;
      case CR_PAYMENT_CARD_ACTION_SWIPE_TECHNICAL:
        apiListener.onSwipeForFallback(ChipCardFallbackIndicator.TECHNICAL);
        break;
      case CR_PAYMENT_CARD_ACTION_INSERT_AGAIN:
        apiListener.onCardError();
        break;
      case CR_PAYMENT_CARD_ACTION_INSERT_FROM_CONTACTLESS:
        apiListener.onNfcInterfaceUnavailable();
        break;
      case CR_PAYMENT_CARD_ACTION_CONTACTLESS_UNLOCK_PHONE_TO_PAY:
        apiListener.onNfcUnlockPaymentDevice();
        break;
      case CR_PAYMENT_CARD_ACTION_CONTACTLESS_SEE_PHONE_FOR_INSTRUCTION:
        apiListener.onNfcSeePaymentDeviceForInstructions();
        break;
      case CR_PAYMENT_CARD_ACTION_CONTACTLESS_PRESENT_ONLY_ONE:
        apiListener.onNfcCollision();
        break;
      // No listener call here. onNfcTryAgain is sent only from onPaymentComplete, when the result
      // is TERMINATED with this same card action.
      case CR_PAYMENT_CARD_ACTION_CONTACTLESS_CARD_ERROR_TRY_AGAIN:
        break;
      case CR_PAYMENT_CARD_ACTION_CONTACTLESS_CARD_ERROR_TRY_ANOTHER_CARD:
        apiListener.onNfcTryAnotherCard();
        break;
      case CR_PAYMENT_CARD_ACTION_CONTACTLESS_CARD_LIMIT_EXCEEDED_ERROR_TRY_ANOTHER_CARD:
        apiListener.onNfcLimitExceededTryAnotherCard();
        break;
      case CR_PAYMENT_CARD_ACTION_CONTACTLESS_CARD_LIMIT_EXCEEDED_INSERT_CARD:
        apiListener.onNfcLimitExceededInsertCard();
        break;
      case CR_PAYMENT_CARD_ACTION_REQUEST_TAP:
        apiListener.onRequestTapCard();
        break;
      default:
        throw new IllegalArgumentException("Unknown action: " + cardAction);
    }
  }

  void onListApplications(EmvApplication[] applications) {
    Timber.d("Listing %d Applications", applications.length);
    apiListener.onListApplications(applications);
  }

  /**
   * Decodes the native account codes and the packed language bytes into lists before forwarding;
   * applicationLabel passes through unchanged.
   */
  void onAccountSelectionRequired(int[] accounts, byte[] languages, String applicationLabel) {
    List<CrPaymentAccountType> accountTypes = accountTypesFromInt(accounts);
    List<String> languagePrefs = languagePrefsFromBytes(languages);
    Timber.d("Account selection required: " + accountTypes + " languages: " + languagePrefs);
    apiListener.onAccountSelectionRequired(accountTypes, languagePrefs, applicationLabel);
  }

  /**
   * Maps each int to its enum and keeps the input order; an empty array gives an empty list.
   */
  static List<CrPaymentAccountType> accountTypesFromInt(int[] accountTypes) {
    List<CrPaymentAccountType> typeList = new ArrayList<>();
    for (int i = 0; i < accountTypes.length; i++) {
      typeList.add(CrPaymentAccountType.swigToEnum(accountTypes[i]));
    }
    return typeList;
  }

  /**
   * Reads the bytes as consecutive two-byte language codes decoded as UTF-8. For example, the
   * bytes e, n, f, r give ["en", "fr"].
   */
  static List<String> languagePrefsFromBytes(byte[] languages) {
    List<String> languagePrefs = new ArrayList<>();
    // A null array gives an empty list, not null.
    if (languages == null) {
      return languagePrefs;
    }
    // Stepping by two with the bound length - 1 drops a trailing odd byte, so five bytes give at
    // most two codes.
    for (int i = 0; i < languages.length - 1; i += 2) {
      // A pair is skipped only when both of its bytes are zero. For example, 0, 0, d, e gives just
      // ["de"].
      if (languages[i] != 0x00 || languages[i + 1] != 0x00) {
        byte[] tempArray = { languages[i], languages[i + 1] };
        try {
          languagePrefs.add(new String(tempArray, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
          // A pair that fails to decode is logged and skipped, and the other codes are kept.
          Timber.w("Couldn't decode " + Arrays.toString(tempArray));
          // ignore
        }
      }
    }
    return languagePrefs;
  }

  /**
   * Decodes the result, message and action codes, logs the event and each timing, then routes by
   * payment result. A result not listed in the switch produces no listener call.
   */
  void onPaymentComplete(byte[] paymentTransactionCryptogram, int paymentResultInt,
      boolean isApprovedOffline, CardInfo cardInfo, int standardMessageInt, PaymentTiming[] timings,
      int cardActionInt) {
    CrPaymentPaymentResult paymentResult = CrPaymentPaymentResult.swigToEnum(paymentResultInt);
    CrPaymentStandardMessage stdMessage = CrPaymentStandardMessage.swigToEnum(standardMessageInt);
    CrPaymentCardAction crCardAction = CrPaymentCardAction.swigToEnum(cardActionInt);

    logPaymentEvent(new PaymentFeatureEvent.Builder() //
        .event(PaymentFeatureEvent.Event.ON_PAYMENT_COMPLETE) //
        .cardReaderInfo(cardReaderInfo) //
        .paymentResult(paymentResult) //
        .standardMessage(stdMessage) //
        .cardAction(crCardAction) //
        .approvedOffline(isApprovedOffline) //
        .cardInfo(cardInfo) //
        .build());
    Timber.d("Payment Complete, Status: %s", paymentResult);
    Timber.d("Payment Complete, StdMsg: %s", stdMessage);
    Timber.d("Payment Complete, Action: %s", crCardAction);

    // Wrapped once; the same PaymentTimings object is used for logging and passed to the listener.
    PaymentTimings paymentTimings = new PaymentTimings(timings);
    for (PaymentTiming timing : paymentTimings) {
      Timber.d("Payment Timing: %s %d", timing.label, timing.deltaMS);
    }
    switch (paymentResult) {
      case CR_PAYMENT_PAYMENT_RESULT_SUCCESS_ICC_APPROVE:
        apiListener.onICCApproved(cardReaderInfo, paymentTransactionCryptogram, stdMessage,
            isApprovedOffline, paymentTimings);
        break;
      case CR_PAYMENT_PAYMENT_RESULT_SUCCESS_ICC_APPROVE_WITH_SIGNATURE:
        // The signature request is delivered first, followed by the same approval call as the
        // plain approve case.
        apiListener.onSigRequested();
        apiListener.onICCApproved(cardReaderInfo, paymentTransactionCryptogram, stdMessage,
            isApprovedOffline, paymentTimings);
        break;
      case CR_PAYMENT_PAYMENT_RESULT_SUCCESS_MAGSWIPE:
        // For swipe results, the bytes passed as paymentTransactionCryptogram become the swipe's
        // Base64-encoded track data.
        SuccessfulSwipe swipe = createSuccessfulSwipe(paymentTransactionCryptogram, cardInfo);
        apiListener.onMagswipeSuccess(swipe);
        break;
      case CR_PAYMENT_PAYMENT_RESULT_SUCCESS_MAGSWIPE_TECHNICAL_FALLBACK:
        SuccessfulSwipe swipe1 = createSuccessfulSwipe(paymentTransactionCryptogram, cardInfo);
        apiListener.onMagswipeFallbackSuccess(ChipCardFallbackIndicator.TECHNICAL, swipe1,
            stdMessage);
        break;
      case CR_PAYMENT_PAYMENT_RESULT_SUCCESS_MAGSWIPE_SCHEME_FALLBACK:
        SuccessfulSwipe swipe2 = createSuccessfulSwipe(paymentTransactionCryptogram, cardInfo);
        apiListener.onMagswipeFallbackSuccess(ChipCardFallbackIndicator.SCHEME, swipe2, stdMessage);
        break;
      case CR_PAYMENT_PAYMENT_RESULT_TIMED_OUT:
        apiListener.onPaymentNfcTimedOut(paymentTimings);
        break;
      case CR_PAYMENT_PAYMENT_RESULT_TERMINATED:
        // A terminated payment whose card action is the contactless try-again action is reported
        // as a retry instead of a termination.
        if (crCardAction
            == CrPaymentCardAction.CR_PAYMENT_CARD_ACTION_CONTACTLESS_CARD_ERROR_TRY_AGAIN) {
          apiListener.onNfcTryAgain();
        } else {
          apiListener.onPaymentTerminated(cardReaderInfo, stdMessage, paymentTimings);
        }
        break;
      case CR_PAYMENT_PAYMENT_RESULT_FAILURE_ICC_DECLINE:
        apiListener.onICCDeclined(cardReaderInfo, paymentTransactionCryptogram, stdMessage,
            paymentTimings);
        break;
      case CR_PAYMENT_PAYMENT_RESULT_FAILURE_ICC_REVERSE:
        apiListener.onICCReversed(cardReaderInfo, paymentTransactionCryptogram, stdMessage,
            paymentTimings);
        break;
    }
  }

  /**
   * shouldWaitForCard is passed on as the listener's isForCard flag.
   */
  void onEmvAuthRequest(byte[] emvAuthRequest, boolean shouldWaitForCard, CardInfo cardInfo) {
    apiListener.onSendAuthorization(emvAuthRequest, shouldWaitForCard, cardInfo);
  }

  void onContactlessEmvAuthRequest(byte[] emvAuthRequest, boolean shouldWaitForCard,
      CardInfo cardInfo) {
    // Contactless requests must arrive with shouldWaitForCard true; false fails this state check
    // before the listener is called.
    Preconditions.checkState(shouldWaitForCard, "NFC should not overlap with quick chip");
    apiListener.onSendContactlessAuthorization(emvAuthRequest, cardInfo);
  }

  ///////////////////////
  // TMN               //
  ///////////////////////

  void onTmnAuthRequest(byte[] authRequest) {
    apiListener.onSendTmnAuthorization(authRequest);
  }

  void onSwipePassthrough(byte[] cardData, CardInfo cardInfo) {
    // Passthrough data is packaged exactly like a successful swipe, so it needs a supported reader
    // type and a non-null cardInfo.
    apiListener.onMagSwipePassthrough(createSuccessfulSwipe(cardData, cardInfo));
  }

  void onCardholderNameReceived(CardInfo cardInfo) {
    apiListener.onCardholderNameReceived(cardInfo);
  }

  void onTmnDataToTmn(String termData, byte[] responseData) {
    apiListener.onTmnDataToTmn(termData, responseData);
  }

  void onTmnWriteNotify() {
    Timber.d("TMN ontmnwritenotify");
    apiListener.onTmnWriteNotify();
  }

  /**
   * Decodes the TMN result, logs each timing and the completion event, then notifies the listener.
   */
  void onTmnTransactionComplete(int resultCodeInt, PaymentTiming[] timings) {
    TmnTransactionResult resultCode = TmnTransactionResult.swigToEnum(resultCodeInt);

    PaymentTimings paymentTimings = new PaymentTimings(timings);
    Timber.d("TMN: onTmnTransactionComplete %s", resultCode);
    for (PaymentTiming timing : paymentTimings) {
      Timber.d("TMN: Payment Timing %s %d", timing.label, timing.deltaMS);
    }

    logPaymentEvent(new PaymentFeatureEvent.Builder() //
        .event(PaymentFeatureEvent.Event.ON_TMN_PAYMENT_COMPLETE) //
        .tmnTransactionResult(resultCode) //
        .cardReaderInfo(cardReaderInfo) //
        .build());

    // The in-payment state is cleared before the listener is notified, so the listener already
    // sees the reader as out of payment.
    cardReaderInfo.setNotInPayment();
    apiListener.onTmnTransactionComplete(resultCode, paymentTimings);
  }

  void onDisplayRequest(int msgInt, String amount, String balance) {
    // Only the message code is decoded; amount and balance are forwarded as the strings native
    // code supplied.
    CrsTmnMessage msg = CrsTmnMessage.swigToEnum(msgInt);
    Timber.d(String.format("onDisplayRequest - message: %s amount: %s balance: %s", msg, amount,
        balance));
    apiListener.onDisplayRequest(msg, amount, balance);
  }

  void onAudioRequest(int audioInt) {
    CrsTmnAudio audio = CrsTmnAudio.swigToEnum(audioInt);
    Timber.d("onAudioRequest: " + audio);
    apiListener.onAudioRequest(audio);
  }

  /**
   * Every method is invoked directly from a native callback on the callback's thread. Only the
   * logging goes through the main-thread handler.
   */
  interface PaymentFeatureListener {
    //////////////
    // Contact  //
    //////////////
    void onCardPresenceChange(boolean isCardPresent);

    void onCardError();

    void onCardRemovedDuringPayment();

    void onUseChipCard();

    /**
     * isForCard carries the shouldWaitForCard value given to onEmvAuthRequest.
     */
    void onSendAuthorization(byte[] authData, boolean isForCard, CardInfo cardInfo);

    void onICCApproved(CardReaderInfo cardReaderInfo, byte[] paymentTransactionCryptogram,
        CrPaymentStandardMessage stdMessage, boolean isApprovedOffline, PaymentTimings timings);

    void onICCDeclined(CardReaderInfo cardReaderInfo, byte[] paymentTransactionCryptogram,
        CrPaymentStandardMessage stdMessage, PaymentTimings timings);

    void onICCReversed(CardReaderInfo cardReaderInfo, byte[] paymentTransactionCryptogram,
        CrPaymentStandardMessage stdMessage, PaymentTimings timings);

    ////////////
    // NFC    //
    ////////////
    void onNfcInterfaceUnavailable();

    void onNfcUnlockPaymentDevice();

    void onNfcSeePaymentDeviceForInstructions();

    void onNfcCollision();

    void onNfcTryAnotherCard();

    /**
     * Sent only for a TERMINATED payment result whose card action is the contactless try-again
     * action.
     */
    void onNfcTryAgain();

    void onNfcLimitExceededTryAnotherCard();

    void onNfcLimitExceededInsertCard();

    void onSendContactlessAuthorization(byte[] authData, CardInfo cardInfo);

    void onPaymentNfcTimedOut(PaymentTimings timings);

    void onPaymentTerminated(CardReaderInfo cardReaderInfo,
        CrPaymentStandardMessage crPaymentStandardMessage, PaymentTimings timings);

    void onRequestTapCard();

    //////////////
    // Magnetic //
    //////////////
    void onMagswipeSuccess(SuccessfulSwipe swipe);

    void onMagswipeFailure(FailedSwipe swipe);

    /**
     * The indicator is SCHEME or TECHNICAL, matching the card action that requested the fallback
     * swipe.
     */
    void onSwipeForFallback(ChipCardFallbackIndicator fallbackIndicator);

    void onMagswipeFallbackSuccess(ChipCardFallbackIndicator fallbackIndicator,
        SuccessfulSwipe swipe, CrPaymentStandardMessage stdMessage);

    void onMagSwipePassthrough(SuccessfulSwipe swipe);

    ///////////////////
    // Card Accounts //
    ///////////////////
    void onSigRequested();

    void onListApplications(EmvApplication[] applications);

    void onAccountSelectionRequired(List<CrPaymentAccountType> accountTypes,
        List<String> languagePrefs, String applicationLabel);

    void onCardholderNameReceived(CardInfo cardInfo);

    ///////////
    // Other //
    ///////////
    // TMN
    void onSendTmnAuthorization(byte[] authRequest);

    void onTmnDataToTmn(String string, byte[] responseData);

    void onTmnWriteNotify();

    void onTmnTransactionComplete(TmnTransactionResult resultCode, PaymentTimings timings);

    // Miscellaneous
    void onDisplayRequest(CrsTmnMessage message, String amount, String balance);

    void onAudioRequest(CrsTmnAudio tmnAudio);
  }

  /**
   * Builds a swipe from raw card bytes. The bytes are Base64-encoded into trackData, the input
   * type comes from the reader type, pan is set to cardInfo.last4, and the track flags come from
   * cardInfo.
   */
  private SuccessfulSwipe createSuccessfulSwipe(byte[] cardData, CardInfo cardInfo) {
    String encryptedCardData = String.valueOf(Base64.encode(cardData));
    Card unencryptedCard = new Card.Builder() //
        .inputType(inputTypeFromReaderInfo(cardReaderInfo)) //
        .trackData(encryptedCardData) //
        .pan(cardInfo.last4) //
        .name(cardInfo.name) //
        .brand(cardInfo.brand) //
        .build();

    return new SuccessfulSwipe(cardReaderInfo, unencryptedCard, cardInfo.hasTrack1Data(),
        cardInfo.hasTrack2Data());
  }

  /**
   * The event is built on the calling thread and captured by the lambda; cardReaderListeners is
   * reached only through mainThread.executeOnMain, never directly.
   */
  private void logPaymentEvent(PaymentFeatureEvent event) {
    mainThread.executeOnMain(() -> {
      cardReaderListeners.logPaymentFeatureEvent(event);
    });
  }

  /**
   * Only X2, T2 and R6 readers map to an encrypted-track input type. Any other reader type throws
   * IllegalStateException, which aborts creating the swipe.
   */
  private Card.InputType inputTypeFromReaderInfo(CardReaderInfo info) {
    switch (info.getReaderType()) {
      case X2:
        return Card.InputType.X2_ENCRYPTED_TRACK;
      case T2:
        return Card.InputType.T2_ENCRYPTED_TRACK;
      case R6:
        return Card.InputType.R6_ENCRYPTED_TRACK;
      default:
        throw new IllegalStateException("Reader not supported" + info.getReaderType());
    }
  }
}
