package com.squareup.cardreader.dipper;

import shadow.mortar.Scoped;

/** Turns reader events into UI while the main activity's scope lives. */
public interface ReaderUiEventSink extends Scoped {
}
