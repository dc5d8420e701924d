/*
 * Binds the dipper UI interfaces to their implementations. Reader UI events and issue navigation
 * go to their NoOp nested implementations.
 */
package com.squareup.cardreader.dipper;

import com.squareup.cardreader.ui.api.EmvDipScreenHandler;

import dagger.Binds;

/** The main activity's card reader UI bindings for dipping readers. */
@dagger.Module
public abstract class CardReaderUIDipperModule {
  @Binds abstract EmvDipScreenHandler bindEmvDipScreenHandler(RealEmvDipScreenHandler handler);

  @Binds abstract ReaderIssueScreenRequestSink bindReaderIssueScreenRequestSink(
      HudReaderIssueScreenRequestSink sink);

  @Binds abstract ReaderUiEventSink bindReaderUiEventSink(ReaderUiEventSink.NoOp sink);

  @Binds abstract ReaderIssueNavigator bindReaderIssueNavigator(
      ReaderIssueNavigator.NoOp navigator);
}
