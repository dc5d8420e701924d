package com.squareup.text;

import android.util.Patterns;

public final class Emails {
  private Emails() {
  }

  /** True for a well-formed email address; leading and trailing spaces are ignored. */
  public static boolean isValid(CharSequence email) {
    if (email == null) return false;
    return Patterns.EMAIL_ADDRESS.matcher(email.toString().trim()).matches();
  }
}
