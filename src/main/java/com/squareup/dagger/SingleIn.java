package com.squareup.dagger;

import java.lang.annotation.Retention;
import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/** One instance per instance of the named scope. */
@Scope @Retention(RUNTIME)
public @interface SingleIn {
  Class<?> value();
}
