package com.squareup.container.layer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.TYPE;

/** A workflow screen shown as a dialog. */
@Retention(RetentionPolicy.RUNTIME) @Target(TYPE)
public @interface WorkflowDialogScreen {
}
