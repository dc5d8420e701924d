package com.squareup.text;

/** Checks and formats phone numbers for the merchant's country. */
public interface PhoneNumberHelper {
  boolean isValid(String phoneNumber);

  /** The number formatted for display; null when it can't be formatted. */
  String format(String phoneNumber);
}
