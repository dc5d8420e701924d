package com.squareup.text;

import java.lang.annotation.Retention;
import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/** A {@code DateFormat} that writes the time of day only. */
@Qualifier @Retention(RUNTIME)
public @interface TimeFormat {
}
