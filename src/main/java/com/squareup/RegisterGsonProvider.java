package com.squareup;

import com.squareup.gson.WireGsonProvider;
import shadow.com.google.gson.Gson;

/** The app's {@link Gson}: the Wire one, for the server's messages and what is cached of them. */
public final class RegisterGsonProvider {
  private RegisterGsonProvider() {
  }

  public static Gson gson() {
    return WireGsonProvider.gson();
  }
}
