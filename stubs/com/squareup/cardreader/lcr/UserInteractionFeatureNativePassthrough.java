// Stand-in for the reader's native library (SWIG passthrough of its user interaction feature): no reader connects,
// so the feature never calls back.
package com.squareup.cardreader.lcr;

public class UserInteractionFeatureNativePassthrough implements UserInteractionFeatureNativeInterface {
  @Override public SWIGTYPE_p_cr_user_interaction_t user_interaction_initialize(SWIGTYPE_p_cr_cardreader_t cardreader) {
    return new SWIGTYPE_p_cr_user_interaction_t(0);
  }

  @Override public void cr_user_interaction_identify_reader(SWIGTYPE_p_cr_user_interaction_t userInteraction) {}

  @Override public void cr_user_interaction_term(SWIGTYPE_p_cr_user_interaction_t userInteraction) {}

  @Override public void cr_user_interaction_free(SWIGTYPE_p_cr_user_interaction_t userInteraction) {}
}
