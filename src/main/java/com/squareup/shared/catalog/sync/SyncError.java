package com.squareup.shared.catalog.sync;

/** Why a catalog sync call failed, with a message for diagnosis. */
public final class SyncError {
  public enum ErrorType {
    /** The catalog server answered and listed errors. */
    CATALOG_SERVER,
    /** The catalog server refused the call without saying why. */
    CATALOG_UNKNOWN,
    HTTP_CLIENT,
    HTTP_SESSION_EXPIRED,
    HTTP_NETWORK,
    HTTP_SERVER
  }

  public final ErrorType errorType;
  public final String errorMessage;

  public SyncError(ErrorType errorType, String errorMessage) {
    this.errorType = errorType;
    this.errorMessage = errorMessage;
  }

  @Override public String toString() {
    return "SyncError{" + errorType + ": " + errorMessage + "}";
  }
}
