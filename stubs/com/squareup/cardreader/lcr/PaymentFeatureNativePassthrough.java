// Stand-in for the reader's native library (SWIG passthrough of its payment feature): no reader
// connects, so no payment starts and no callback ever comes.
package com.squareup.cardreader.lcr;

public class PaymentFeatureNativePassthrough implements PaymentFeatureNativeInterface {
  @Override public SWIGTYPE_p_cr_payment_t payment_initialize(
      SWIGTYPE_p_cr_cardreader_t cardreader, Object listener, int readerFlags, int maxApduData) {
    // The handle wraps pointer 0, not a native payment object.
    return new SWIGTYPE_p_cr_payment_t(0);
  }

  @Override public CrPaymentResult payment_start_payment(SWIGTYPE_p_cr_payment_t payment,
      long amountAuthorized, int accountType, int transactionType, int year, int month, int day,
      int hour, int minute, int second) {
    // Reports CR_PAYMENT_RESULT_NOT_INITIALIZED for any arguments, as does the e-money start
    // below.
    return CrPaymentResult.CR_PAYMENT_RESULT_NOT_INITIALIZED;
  }

  @Override public CrPaymentResult payment_tmn_start_transaction(SWIGTYPE_p_cr_payment_t payment,
      CrsTmnRequestType requestType, String transactionId, CrsTmnBrandId brandId,
      long amountAuthorized) {
    return CrPaymentResult.CR_PAYMENT_RESULT_NOT_INITIALIZED;
  }

  @Override public void cr_payment_cancel_payment(SWIGTYPE_p_cr_payment_t payment) {
  }

  @Override public void payment_select_application(SWIGTYPE_p_cr_payment_t payment,
      byte[] adfName) {
  }

  @Override public void payment_select_account_type(SWIGTYPE_p_cr_payment_t payment,
      CrPaymentAccountType accountType) {
  }

  @Override public void payment_process_server_response(SWIGTYPE_p_cr_payment_t payment,
      byte[] arpcData) {
  }

  @Override public void cr_payment_request_card_presence(SWIGTYPE_p_cr_payment_t payment) {
  }

  @Override public void cr_payment_enable_swipe_passthrough(SWIGTYPE_p_cr_payment_t payment,
      boolean enable) {
  }

  @Override public void payment_send_powerup_hint(SWIGTYPE_p_cr_payment_t payment,
      int minutesSincePowerDown) {
  }

  @Override public void payment_tmn_send_bytes_to_reader(SWIGTYPE_p_cr_payment_t payment,
      byte[] readerData) {
  }

  @Override public void payment_tmn_write_notify_ack(SWIGTYPE_p_cr_payment_t payment) {
  }

  @Override public void payment_tmn_cancel_request(SWIGTYPE_p_cr_payment_t payment) {
  }

  @Override public void payment_tmn_start_miryo(SWIGTYPE_p_cr_payment_t payment,
      CrsTmnBrandId brandId, String refNum) {
  }

  @Override public void cr_payment_term(SWIGTYPE_p_cr_payment_t payment) {
  }

  @Override public void cr_payment_free(SWIGTYPE_p_cr_payment_t payment) {
  }
}
