package com.squareup.ui.tender;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.TYPE;

/**
 * Marks a screen that can only show while a payment is under way; reaching it without one sends
 * the container home.
 */
@Retention(RetentionPolicy.RUNTIME) @Target(TYPE)
public @interface RequiresPayment {
}
