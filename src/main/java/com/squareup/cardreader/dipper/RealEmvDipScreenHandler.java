/*
 * A registered processor is wrapped in a Scoped so that it is pushed when its scope is entered and
 * removed when the scope exits. Insert and remove events read the top of the deque, so the most
 * recently pushed processor that is still present gets them, and nested screens hand back to the
 * one below as they close.
 */
package com.squareup.cardreader.dipper;

import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.dagger.SingleInMainActivity;

import java.util.ArrayDeque;
import java.util.Deque;

import javax.inject.Inject;
import javax.inject.Provider;

import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;

/**
 * Hands a chip card inserted into or removed from a reader to the processor added last that is
 * still registered; with none registered the card is ignored.
 */
@SingleInMainActivity
public class RealEmvDipScreenHandler implements EmvDipScreenHandler, EmvCardInsertRemoveProcessor {
  private final Provider<DefaultEmvCardInsertRemoveProcessor> defaultProcessor;
  /**
   * push adds at the head and peek reads the head, so the head is the newest processor.
   */
  private final Deque<EmvCardInsertRemoveProcessor> processors = new ArrayDeque<>();

  @Inject public RealEmvDipScreenHandler(
      Provider<DefaultEmvCardInsertRemoveProcessor> defaultProcessor) {
    this.defaultProcessor = defaultProcessor;
  }

  @Override public void registerEmvCardInsertRemoveProcessor(MortarScope scope,
      final EmvCardInsertRemoveProcessor processor) {
    // The wrapper ties the processor's time in the deque to the scope's life.
    scope.register(new Scoped() {
      @Override public void onEnterScope(MortarScope scope) {
        addEmvCardInsertRemoveProcessor(processor);
      }

      @Override public void onExitScope() {
        removeEmvCardInsertRemoveProcessor(processor);
      }
    });
  }

  @Override public void registerDefaultEmvCardInsertRemoveProcessor(MortarScope scope) {
    registerEmvCardInsertRemoveProcessor(scope, defaultProcessor.get());
  }

  @Override public void addEmvCardInsertRemoveProcessor(EmvCardInsertRemoveProcessor processor) {
    processors.push(processor);
  }

  @Override
  public void removeEmvCardInsertRemoveProcessor(EmvCardInsertRemoveProcessor processor) {
    // Removes only the first occurrence, so a processor pushed twice stays until it is removed
    // twice. For example, after pushing A, then B, then removing B, A gets the events again.
    processors.remove(processor);
  }

  @Override public void processEmvCardInserted(CardReaderInfo cardReaderInfo) {
    // peek gives null on an empty deque, so with no processor the event is dropped.
    EmvCardInsertRemoveProcessor processor = processors.peek();
    if (processor != null) processor.processEmvCardInserted(cardReaderInfo);
  }

  @Override public void processEmvCardRemoved(CardReaderInfo cardReaderInfo) {
    EmvCardInsertRemoveProcessor processor = processors.peek();
    if (processor != null) processor.processEmvCardRemoved(cardReaderInfo);
  }
}
