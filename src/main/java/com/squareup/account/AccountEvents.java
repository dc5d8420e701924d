package com.squareup.account;

/** Account events posted on the app's event bus. */
public final class AccountEvents {
  private AccountEvents() {
  }

  /** The server refused a call because the session has expired. */
  public static final class SessionExpired {
    @Override public boolean equals(Object o) {
      return o instanceof SessionExpired;
    }

    @Override public int hashCode() {
      return SessionExpired.class.hashCode();
    }

    @Override public String toString() {
      return "SessionExpired";
    }
  }
}
