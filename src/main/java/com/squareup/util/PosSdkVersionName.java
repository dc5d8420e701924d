/*
 * Runtime-retained javax.inject qualifier that marks a particular injected binding.
 */
package com.squareup.util;

import java.lang.annotation.Retention;
import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

@Qualifier @Retention(RUNTIME)
public @interface PosSdkVersionName {
}
