package com.squareup.messagebar;

import com.squareup.messagebar.api.ReaderMessageBar;
import javax.inject.Inject;

/** The main activity's reader message bar. */
public class RealReaderMessageBar implements ReaderMessageBar {
  @Inject public RealReaderMessageBar() {
  }
}
