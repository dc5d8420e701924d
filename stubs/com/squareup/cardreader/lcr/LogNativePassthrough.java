// Stand-in for the reader's native library (SWIG passthrough of its logging): no reader connects,
// and the library logs nothing.
package com.squareup.cardreader.lcr;

public class LogNativePassthrough implements LogNativeInterface {
  @Override public void cr_log_set_enabled(boolean enabled) {
  }
}
