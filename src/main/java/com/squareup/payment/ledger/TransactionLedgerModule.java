package com.squareup.payment.ledger;

/**
 * The transaction ledger's bindings: {@link LoggedOut} for the app scope, {@link LoggedIn} for the
 * signed-in session.
 */
public final class TransactionLedgerModule {
  private TransactionLedgerModule() {
  }

  @dagger.Module
  public abstract static class LoggedOut {
  }

  @dagger.Module
  public abstract static class LoggedIn {
  }
}
