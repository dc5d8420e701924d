package com.squareup.container.layer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.TYPE;

/** Shown in the card-over-sheet layer: a card over a full sheet. */
@Retention(RetentionPolicy.RUNTIME) @Target(TYPE)
public @interface CardOverSheetScreen {
}
