package com.squareup.queue;

import java.lang.annotation.Retention;

import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/** The logged-in tasks queue kept in SQLite only, with its cache and factory. */
@Qualifier @Retention(RUNTIME)
public @interface SqliteTasks {
}
