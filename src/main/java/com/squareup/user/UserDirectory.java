package com.squareup.user;

import java.lang.annotation.Retention;

import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/** The folder that holds the logged-in user's own files (queues, caches). */
@Qualifier @Retention(RUNTIME)
public @interface UserDirectory {
}
