package com.squareup.api;

import java.lang.annotation.Retention;
import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/** Marks the service creator (and its services) whose calls carry the signed-in session. */
@Qualifier @Retention(RUNTIME) public @interface RetrofitAuthenticated {
}
