package com.squareup.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/** Text for log messages. */
public final class Logs {
  private Logs() {
  }

  /** The throwable's stack trace with its causes, as printed; "" for null. */
  public static String getStackTraceString(Throwable throwable) {
    if (throwable == null) return "";
    StringWriter text = new StringWriter();
    PrintWriter writer = new PrintWriter(text);
    throwable.printStackTrace(writer);
    writer.flush();
    return text.toString();
  }
}
