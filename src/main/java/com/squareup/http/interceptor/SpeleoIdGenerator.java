package com.squareup.http.interceptor;

import java.security.SecureRandom;
import java.util.Locale;
import javax.inject.Inject;

/** Draws the trace ids that tie a request to the server's logs: 16 random hex digits each. */
public class SpeleoIdGenerator {
  private final SecureRandom random = new SecureRandom();

  @Inject public SpeleoIdGenerator() {
  }

  public String next() {
    return String.format(Locale.US, "%016x", random.nextLong());
  }
}
