package com.squareup.payment;

/** The logged-in payment bindings; {@link Prod} is the release build's. */
@dagger.Module
public abstract class PaymentModule {
  @dagger.Module
  public abstract static class Prod {
  }
}
