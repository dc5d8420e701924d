/*
 * Wraps one reader's native user interaction handle, which takes no listener. initialize creates
 * the handle for the reader's id, identify sends its request through it, and
 * resetUserInteractionFeature terminates and then frees it. A second initialize before a reset
 * throws, and identify needs a handle from initialize.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_user_interaction_t;
import com.squareup.cardreader.lcr.UserInteractionFeatureNativeInterface;
import javax.inject.Provider;

/** Interaction with the reader itself, such as making it identify itself (blink its lights). */
public class UserInteractionFeature {
  private final Provider<CardReaderPointer> cardReader;
  private final UserInteractionFeatureNativeInterface userInteractionNative;
  /** Null until initialize and again after reset. */
  private SWIGTYPE_p_cr_user_interaction_t userInteraction;

  public UserInteractionFeature(Provider<CardReaderPointer> cardReader,
      UserInteractionFeatureNativeInterface userInteractionNative) {
    this.cardReader = cardReader;
    this.userInteractionNative = userInteractionNative;
  }

  public void initialize() {
    if (userInteraction != null) {
      throw new IllegalStateException("UserInteractionFeature is already initialized!");
    }
    // The reader pointer is looked up only now, through the provider.
    userInteraction = userInteractionNative.user_interaction_initialize(cardReader.get().getId());
  }

  /** Does nothing when not initialized. */
  public void resetUserInteractionFeature() {
    // Term before free, then null, so a second reset does nothing and initialize may run again.
    if (userInteraction != null) {
      userInteractionNative.cr_user_interaction_term(userInteraction);
      userInteractionNative.cr_user_interaction_free(userInteraction);
      userInteraction = null;
    }
  }

  /**
   * The method returns nothing; the request goes to the reader through the native handle.
   */
  public void identify() {
    userInteractionNative.cr_user_interaction_identify_reader(userInteraction);
  }
}
