package com.squareup.settings.server;

import javax.inject.Inject;

/** The logged-in scope's {@link FeesEditor}. */
public final class RealFeesEditor implements FeesEditor {
  @Inject RealFeesEditor() {
  }
}
