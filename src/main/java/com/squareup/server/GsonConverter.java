package com.squareup.server;

import shadow.com.google.gson.Gson;

/**
 * Retrofit 1 converter for JSON bodies: Retrofit's own Gson converter, with the app's Gson (which
 * knows the Wire messages).
 */
public class GsonConverter extends shadow.retrofit.converter.GsonConverter {
  public GsonConverter(Gson gson) {
    super(gson);
  }
}
