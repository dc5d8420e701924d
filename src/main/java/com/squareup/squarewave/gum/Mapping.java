package com.squareup.squarewave.gum;

import com.squareup.protos.logging.events.swipe_experience.SignalFound;

/**
 * Turns the logging protos' signal types into the reader library's. The library numbers its link
 * and reader types as the protos do on the wire, so a value goes over as its wire value.
 */
public final class Mapping {
  private Mapping() {
  }

  public static int linkTypeToLcrLinkType(SignalFound.LinkType linkType) {
    return linkType.getValue();
  }

  public static int readerTypeToLcrReaderType(SignalFound.ReaderType readerType) {
    return readerType.getValue();
  }
}
