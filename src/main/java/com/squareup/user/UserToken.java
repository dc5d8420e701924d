package com.squareup.user;

import java.lang.annotation.Retention;

import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/** The logged-in user's token (the unit the session belongs to). */
@Qualifier @Retention(RUNTIME)
public @interface UserToken {
}
