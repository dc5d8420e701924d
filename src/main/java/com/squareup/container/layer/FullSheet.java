package com.squareup.container.layer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.TYPE;

/** Shown in the full sheet layer, over the body and cards. */
@Retention(RetentionPolicy.RUNTIME) @Target(TYPE)
public @interface FullSheet {
}
