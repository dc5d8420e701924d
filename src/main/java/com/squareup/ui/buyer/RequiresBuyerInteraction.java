package com.squareup.ui.buyer;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a buyer-flow screen that the buyer has to act on; showing one counts as showing the
 * buyer a buyer-facing screen. Read at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RequiresBuyerInteraction {
}
