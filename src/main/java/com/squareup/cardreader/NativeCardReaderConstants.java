/*
 * Answers each CardReaderConstants query by calling the injected native reader interface every
 * time. No version is cached, so each call goes through to the native library.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CardreaderNativeInterface;
import javax.inject.Inject;

/** The protocol versions as the native reader library was built with them. */
public class NativeCardReaderConstants implements CardReaderConstants {
  private final CardreaderNativeInterface cardreaderNative;

  @Inject public NativeCardReaderConstants(CardreaderNativeInterface cardreaderNative) {
    this.cardreaderNative = cardreaderNative;
  }

  /**
   * Each of the three versions comes from its own native call, so the results are not read
   * together.
   */
  @Override public int transportProtocolVersion() {
    return cardreaderNative.cr_cardreader_transport_protocol_version();
  }

  @Override public int appProtocolVersion() {
    return cardreaderNative.cr_cardreader_app_protocol_version();
  }

  @Override public int epProtocolVersion() {
    return cardreaderNative.cr_cardreader_ep_protocol_version();
  }
}
