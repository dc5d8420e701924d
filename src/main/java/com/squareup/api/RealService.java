package com.squareup.api;

import java.lang.annotation.Retention;
import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/** Marks the binding of a service that talks to the real server, as opposed to a stand-in. */
@Qualifier @Retention(RUNTIME) public @interface RealService {
}
