package com.squareup.cardreader.ui.api;

import com.squareup.cardreader.dipper.EmvCardInsertRemoveProcessor;
import shadow.mortar.MortarScope;

/**
 * Routes a chip card being inserted into or removed from a reader to the processor of the screen
 * that is showing.
 */
public interface EmvDipScreenHandler {
  /** Uses {@code processor} while {@code scope} lives. */
  void registerEmvCardInsertRemoveProcessor(MortarScope scope,
      EmvCardInsertRemoveProcessor processor);

  /** Uses the default processor while {@code scope} lives. */
  void registerDefaultEmvCardInsertRemoveProcessor(MortarScope scope);

  void addEmvCardInsertRemoveProcessor(EmvCardInsertRemoveProcessor processor);

  void removeEmvCardInsertRemoveProcessor(EmvCardInsertRemoveProcessor processor);
}
