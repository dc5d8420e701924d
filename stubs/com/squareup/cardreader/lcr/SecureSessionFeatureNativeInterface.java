// Stand-in for the reader's native library (SWIG interface of its secure session feature): no reader connects.
package com.squareup.cardreader.lcr;

/**
 * Every call after securesession_initialize takes the session handle that it returned.
 */
public interface SecureSessionFeatureNativeInterface {
  SWIGTYPE_p_cr_securesession_feature_t securesession_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object feature, boolean isReaderSdk);

  void securesession_recv_server_message(SWIGTYPE_p_cr_securesession_feature_t session, byte[] message);

  void cr_securesession_feature_pin_bypass(SWIGTYPE_p_cr_securesession_feature_t session);

  void cr_securesession_feature_pinpad_reset(SWIGTYPE_p_cr_securesession_feature_t session);

  void cr_securesession_feature_pinpad_digit_entered(SWIGTYPE_p_cr_securesession_feature_t session, int digit);

  void cr_securesession_feature_submit_pin_block(SWIGTYPE_p_cr_securesession_feature_t session);

  void cr_securesession_feature_notify_server_error(SWIGTYPE_p_cr_securesession_feature_t session);

  void cr_securesession_feature_term(SWIGTYPE_p_cr_securesession_feature_t session);

  void cr_securesession_feature_free(SWIGTYPE_p_cr_securesession_feature_t session);
}
