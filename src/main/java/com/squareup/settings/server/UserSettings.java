package com.squareup.settings.server;

import com.squareup.CountryCode;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.server.account.UserUtils;
import com.squareup.server.account.protos.User;

/**
 * Who the logged-in user (merchant unit) is, from the account status: tokens, names, contact,
 * merchant category code, locale and currency.
 */
public class UserSettings {
  private final User user;

  UserSettings(User user) {
    this.user = user != null ? user : new User.Builder().build();
  }

  public String getToken() {
    return user.token;
  }

  public String getMerchantToken() {
    return user.merchant_token;
  }

  public String getName() {
    return user.name;
  }

  public String getBusinessName() {
    return user.business_name;
  }

  public String getEmail() {
    return user.email;
  }

  /** The merchant category code; 0 when unknown. */
  public int getMcc() {
    return user.mcc == null ? 0 : user.mcc;
  }

  public String getCuratedImageUrl() {
    return user.curated_image_url;
  }

  public User.SquareLocale getLocale() {
    return user.locale;
  }

  /** The first currency of the user's locale; USD when the locale names none. */
  public CurrencyCode getCurrency() {
    User.SquareLocale locale = user.locale;
    if (locale == null || locale.currency_codes == null || locale.currency_codes.isEmpty()) {
      return CurrencyCode.USD;
    }
    return locale.currency_codes.get(0);
  }

  public CountryCode getCountryCodeOrNull() {
    return UserUtils.getCountryCodeOrNull(user);
  }
}
