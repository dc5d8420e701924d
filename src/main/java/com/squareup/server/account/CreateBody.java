package com.squareup.server.account;

/** What signing up for a new account sends: the owner's email and password and the country. */
public class CreateBody {
  public final String email;
  public final String password;
  public final String country_code;

  public CreateBody(String email, String password, String countryCode) {
    this.email = email;
    this.password = password;
    this.country_code = countryCode;
  }
}
