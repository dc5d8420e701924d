package com.squareup.server.account;

import com.squareup.CountryCode;
import com.squareup.server.account.protos.User;

/** Reads what the account status says about the user. */
public final class UserUtils {
  private UserUtils() {
  }

  /** The user's country, or null when the status names none or one this app does not know. */
  public static CountryCode getCountryCodeOrNull(User user) {
    if (user == null || user.locale == null || user.locale.country_code == null) {
      return null;
    }
    try {
      return CountryCode.valueOf(user.locale.country_code);
    } catch (IllegalArgumentException e) {
      return null;
    }
  }
}
