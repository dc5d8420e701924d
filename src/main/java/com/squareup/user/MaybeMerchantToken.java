package com.squareup.user;

import java.lang.annotation.Retention;

import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/** The merchant token of the account status, or null before one is known. */
@Qualifier @Retention(RUNTIME)
public @interface MaybeMerchantToken {
}
