// Stand-in for the reader's native library (SWIG passthrough of its secure session feature): no reader connects,
// so the feature never calls back.
package com.squareup.cardreader.lcr;

public class SecureSessionFeatureNativePassthrough implements SecureSessionFeatureNativeInterface {
  @Override public SWIGTYPE_p_cr_securesession_feature_t securesession_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object feature, boolean isReaderSdk) {
    // The handle wraps pointer 0, not a native session, and every method below ignores its
    // arguments.
    return new SWIGTYPE_p_cr_securesession_feature_t(0);
  }

  @Override public void securesession_recv_server_message(SWIGTYPE_p_cr_securesession_feature_t session, byte[] message) {}

  @Override public void cr_securesession_feature_pin_bypass(SWIGTYPE_p_cr_securesession_feature_t session) {}

  @Override public void cr_securesession_feature_pinpad_reset(SWIGTYPE_p_cr_securesession_feature_t session) {}

  @Override public void cr_securesession_feature_pinpad_digit_entered(SWIGTYPE_p_cr_securesession_feature_t session, int digit) {}

  @Override public void cr_securesession_feature_submit_pin_block(SWIGTYPE_p_cr_securesession_feature_t session) {}

  @Override public void cr_securesession_feature_notify_server_error(SWIGTYPE_p_cr_securesession_feature_t session) {}

  @Override public void cr_securesession_feature_term(SWIGTYPE_p_cr_securesession_feature_t session) {}

  @Override public void cr_securesession_feature_free(SWIGTYPE_p_cr_securesession_feature_t session) {}
}
