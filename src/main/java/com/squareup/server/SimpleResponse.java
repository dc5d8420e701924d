package com.squareup.server;

/**
 * The plain JSON answer of the older account APIs: whether the call succeeded, and a title and
 * message to show when it did not.
 */
public class SimpleResponse {
  private final boolean success;
  private final String title;
  private final String message;

  public SimpleResponse(boolean success, String title, String message) {
    this.success = success;
    this.title = title;
    this.message = message;
  }

  public boolean isSuccessful() {
    return success;
  }

  public String getTitle() {
    return title;
  }

  public String getMessage() {
    return message;
  }

  @Override public String toString() {
    return getClass().getSimpleName() + "{success=" + success + ", title=" + title + ", message="
        + message + "}";
  }
}
