package com.squareup.container.layer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.TYPE;

/**
 * Shown in the master layer, beside a detail screen. Unless {@link #existsWithoutDetail}, the
 * container puts the master's initial detail screen above it when it is reached on its own: the
 * initial detail screen of the {@link #applet} it belongs to.
 */
@Retention(RetentionPolicy.RUNTIME) @Target(TYPE)
public @interface Master {
  boolean existsWithoutDetail() default false;

  /** The applet class this master screen belongs to. */
  Class<?> applet();
}
