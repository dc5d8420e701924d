// Stand-in for the reader's native library (SWIG interface of its user interaction feature): no reader connects.
package com.squareup.cardreader.lcr;

public interface UserInteractionFeatureNativeInterface {
  SWIGTYPE_p_cr_user_interaction_t user_interaction_initialize(SWIGTYPE_p_cr_cardreader_t cardreader);

  void cr_user_interaction_identify_reader(SWIGTYPE_p_cr_user_interaction_t userInteraction);

  void cr_user_interaction_term(SWIGTYPE_p_cr_user_interaction_t userInteraction);

  void cr_user_interaction_free(SWIGTYPE_p_cr_user_interaction_t userInteraction);
}
