// Stand-in for the reader's native library (SWIG interface of its payment feature): no reader connects.
package com.squareup.cardreader.lcr;

/** The native payment feature of a reader session: EMV, contactless and e-money (TMN) payments. */
public interface PaymentFeatureNativeInterface {
  /** Creates the feature on {@code cardreader}; {@code listener} receives its callbacks. */
  SWIGTYPE_p_cr_payment_t payment_initialize(SWIGTYPE_p_cr_cardreader_t cardreader,
      Object listener, int readerFlags, int maxApduData);

  CrPaymentResult payment_start_payment(SWIGTYPE_p_cr_payment_t payment, long amountAuthorized,
      int accountType, int transactionType, int year, int month, int day, int hour, int minute,
      int second);

  CrPaymentResult payment_tmn_start_transaction(SWIGTYPE_p_cr_payment_t payment,
      CrsTmnRequestType requestType, String transactionId, CrsTmnBrandId brandId,
      long amountAuthorized);

  void cr_payment_cancel_payment(SWIGTYPE_p_cr_payment_t payment);

  void payment_select_application(SWIGTYPE_p_cr_payment_t payment, byte[] adfName);

  void payment_select_account_type(SWIGTYPE_p_cr_payment_t payment,
      CrPaymentAccountType accountType);

  void payment_process_server_response(SWIGTYPE_p_cr_payment_t payment, byte[] arpcData);

  void cr_payment_request_card_presence(SWIGTYPE_p_cr_payment_t payment);

  void cr_payment_enable_swipe_passthrough(SWIGTYPE_p_cr_payment_t payment, boolean enable);

  void payment_send_powerup_hint(SWIGTYPE_p_cr_payment_t payment, int minutesSincePowerDown);

  void payment_tmn_send_bytes_to_reader(SWIGTYPE_p_cr_payment_t payment, byte[] readerData);

  void payment_tmn_write_notify_ack(SWIGTYPE_p_cr_payment_t payment);

  void payment_tmn_cancel_request(SWIGTYPE_p_cr_payment_t payment);

  void payment_tmn_start_miryo(SWIGTYPE_p_cr_payment_t payment, CrsTmnBrandId brandId,
      String refNum);

  void cr_payment_term(SWIGTYPE_p_cr_payment_t payment);

  void cr_payment_free(SWIGTYPE_p_cr_payment_t payment);
}
