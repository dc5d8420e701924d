package com.squareup.container.layer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import shadow.com.squareup.workflow.DialogFactory;

import static java.lang.annotation.ElementType.TYPE;

/** A card shown as a dialog (on phones as well as tablets), which {@link #value} makes. */
@Retention(RetentionPolicy.RUNTIME) @Target(TYPE)
public @interface DialogCardScreen {
  Class<? extends DialogFactory> value();
}
