// Stand-in for the reader's native library (SWIG interface of its logging): no reader connects.
package com.squareup.cardreader.lcr;

/** Turns the library's own logging on or off. */
public interface LogNativeInterface {
  void cr_log_set_enabled(boolean enabled);
}
