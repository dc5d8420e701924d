package com.squareup.cardreader;

import javax.inject.Inject;

/**
 * The system feature of the reader built into X2 hardware. It adds nothing the app calls yet to
 * the reader's own {@link SystemFeature}.
 */
public class X2SystemFeature {
  @Inject public X2SystemFeature() {
  }
}
