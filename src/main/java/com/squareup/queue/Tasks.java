package com.squareup.queue;

import java.lang.annotation.Retention;

import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/** The logged-in tasks queue kept on tape and SQLite together, with its cache and factory. */
@Qualifier @Retention(RUNTIME)
public @interface Tasks {
}
