package com.squareup.cardreader;

import com.squareup.securetouch.SecureTouchApplicationEvent;
import com.squareup.securetouch.SecureTouchFeatureNativeListener;

/** The reader's secure touch feature; {@link NoOp} where the reader has none. */
public interface SecureTouchFeatureInterface {
  void initialize(SecureTouchFeatureNativeListener listener);

  void reset();

  void onSecureTouchApplicationEvent(SecureTouchApplicationEvent event);

  /** No secure touch: setup and reset do nothing, and no app event can be handled. */
  class NoOp implements SecureTouchFeatureInterface {
    @Override public void initialize(SecureTouchFeatureNativeListener listener) {
    }

    @Override public void reset() {
    }

    @Override public void onSecureTouchApplicationEvent(SecureTouchApplicationEvent event) {
      throw new IllegalStateException("No secure touch feature for " + event);
    }
  }
}
