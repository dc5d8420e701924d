/*
 * Names the DialogFactory that a dialog layer instantiates by reflection for the annotated key, so
 * it needs a no-argument constructor.
 */
package com.squareup.container.layer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import shadow.com.squareup.workflow.DialogFactory;

import static java.lang.annotation.ElementType.TYPE;

/** Shown as a dialog, which {@link #value} makes. */
@Retention(RetentionPolicy.RUNTIME) @Target(TYPE)
public @interface DialogScreen {
  Class<? extends DialogFactory> value();
}
