package com.squareup.cardreader;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import javax.inject.Qualifier;

/** Qualifies the flag that says whether the native reader library logs. */
@Qualifier @Retention(RetentionPolicy.RUNTIME)
public @interface NativeLoggingEnabled {
}
