package com.squareup.permissions;

import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/** One PermissionGatekeeper per main activity component that carries this scope. */
@Scope @Retention(RUNTIME)
public @interface PermissionGatekeeperScope {
}
