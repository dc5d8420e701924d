package com.squareup.cardreader.dipper;

import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest;

/** Takes requests to show the merchant a screen about a reader issue. */
public interface ReaderIssueScreenRequestSink {
  void requestReaderIssueScreen(ReaderIssueScreenRequest request);
}
