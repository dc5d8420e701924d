package com.squareup.util;

/** Puts the app's name into messages that mention it. */
public interface AppNameFormatter {
  CharSequence getStringWithAppName(int messageId);
}
