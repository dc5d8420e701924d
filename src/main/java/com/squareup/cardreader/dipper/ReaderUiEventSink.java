package com.squareup.cardreader.dipper;

import javax.inject.Inject;

import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;

/** Turns reader events into UI while the main activity's scope lives. */
public interface ReaderUiEventSink extends Scoped {

  /** For apps that turn no reader events into UI through this sink: it holds and shows nothing. */
  final class NoOp implements ReaderUiEventSink {
    @Inject public NoOp() {
    }

    @Override public void onEnterScope(MortarScope scope) {
    }

    @Override public void onExitScope() {
    }
  }
}
