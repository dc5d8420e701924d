package com.squareup.dagger;

import java.lang.annotation.Retention;
import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/** One instance per main activity scope. */
@Scope @Retention(RUNTIME)
public @interface SingleInMainActivity {
}
