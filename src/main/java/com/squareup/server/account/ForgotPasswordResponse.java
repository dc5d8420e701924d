package com.squareup.server.account;

import com.squareup.server.SimpleResponse;

/** The answer to a password-reset request; its message tells the user where the email went. */
public class ForgotPasswordResponse extends SimpleResponse {
  public ForgotPasswordResponse(boolean success, String title, String message) {
    super(success, title, message);
  }
}
