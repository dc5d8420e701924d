package com.squareup.util;

import java.lang.annotation.Retention;
import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

@Qualifier @Retention(RUNTIME)
public @interface Main {
  /**
   * The main thread's dispatcher that runs work at once when called on the main thread, instead
   * of posting it.
   */
  @Qualifier @Retention(RUNTIME)
  @interface Immediate {
  }
}
