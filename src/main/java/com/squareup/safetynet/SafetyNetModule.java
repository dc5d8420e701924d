package com.squareup.safetynet;

/** The device attestation bindings of the logged-in scope. */
@dagger.Module
public abstract class SafetyNetModule {
}
