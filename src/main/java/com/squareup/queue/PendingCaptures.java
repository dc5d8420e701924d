package com.squareup.queue;

import java.lang.annotation.Retention;

import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/** The logged-in queue of captures not yet sent, with its cache and factory. */
@Qualifier @Retention(RUNTIME)
public @interface PendingCaptures {
}
