package com.squareup.text;

import javax.inject.Inject;

/** Keeps only what a phone number may contain: digits, a leading +, spaces, ( ) and -. */
public class PhoneNumberScrubber implements Scrubber {
  @Inject public PhoneNumberScrubber() {
  }

  @Override public String scrub(String proposed) {
    if (proposed == null) return "";
    StringBuilder out = new StringBuilder(proposed.length());
    for (int i = 0; i < proposed.length(); i++) {
      char c = proposed.charAt(i);
      boolean keep = (c >= '0' && c <= '9') || c == ' ' || c == '(' || c == ')' || c == '-'
          || (c == '+' && out.length() == 0);
      if (keep) out.append(c);
    }
    return out.toString();
  }
}
