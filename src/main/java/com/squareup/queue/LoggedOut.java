package com.squareup.queue;

import java.lang.annotation.Retention;

import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/** The queue (and its task injector) that outlives a session: tasks queued while logged out. */
@Qualifier @Retention(RUNTIME)
public @interface LoggedOut {
}
