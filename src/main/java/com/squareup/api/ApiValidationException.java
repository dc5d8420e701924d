package com.squareup.api;

/** Rejects an API request, carrying the result to report and, if any, a filled-in description. */
public class ApiValidationException extends RuntimeException {
  public final ApiErrorResult errorResult;
  /** Null when the result's own description applies. */
  public final String errorDescription;

  public ApiValidationException(ApiErrorResult errorResult) {
    this(errorResult, null);
  }

  public ApiValidationException(ApiErrorResult errorResult, String errorDescription) {
    super(errorDescription != null ? errorResult + ": " + errorDescription : errorResult.name());
    this.errorResult = errorResult;
    this.errorDescription = errorDescription;
  }
}
