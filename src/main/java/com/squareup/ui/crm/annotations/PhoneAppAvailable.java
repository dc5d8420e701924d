package com.squareup.ui.crm.annotations;

import java.lang.annotation.Retention;
import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/** Qualifies the boolean that tells whether the device has an app that opens phone links. */
@Qualifier @Retention(RUNTIME) public @interface PhoneAppAvailable {
}
