package com.squareup.cardreader.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import javax.inject.Qualifier;

/** Qualifies the flag that says this app is the reader SDK app running on a dipper. */
@Qualifier @Retention(RetentionPolicy.RUNTIME)
public @interface IsReaderSdkAppForDipper {
}
