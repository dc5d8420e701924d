package com.squareup.ui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import shadow.mortar.MortarScope;

import static java.lang.annotation.ElementType.TYPE;

/**
 * Names the dagger component a screen key's scope holds: the scope builder makes it from the
 * parent scope's component ({@link #value}), or asks the {@link #factory} for it.
 */
@Retention(RetentionPolicy.RUNTIME) @Target(TYPE)
public @interface WithComponent {
  Class<?> value();

  /** Makes the component of a screen from its parent scope, when it takes more than a getter. */
  interface Factory {
    Object create(MortarScope parentScope, com.squareup.container.ContainerTreeKey screen);
  }
}
