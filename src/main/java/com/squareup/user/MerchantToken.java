package com.squareup.user;

import java.lang.annotation.Retention;

import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/** The logged-in merchant's token; always present in the logged-in scope. */
@Qualifier @Retention(RUNTIME)
public @interface MerchantToken {
}
