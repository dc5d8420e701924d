package com.squareup.queue;

import java.lang.annotation.Retention;

import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/** Whether the logged-in tasks queues (tape and SQLite) hold no task. */
@Qualifier @Retention(RUNTIME)
public @interface LoggedInQueuesEmpty {
}
