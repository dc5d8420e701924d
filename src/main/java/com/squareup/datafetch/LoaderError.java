package com.squareup.datafetch;

/** Why a loader could not load a page; shown to the user as a title and message. */
public abstract class LoaderError {
  public final String title;
  public final String message;

  protected LoaderError(String title, String message) {
    this.title = title;
    this.message = message;
  }

  /** A failure known only by its exception; its message is the exception's. */
  public static final class ThrowableError extends LoaderError {
    public final Throwable throwable;

    public ThrowableError(Throwable throwable) {
      super(null, throwable.getMessage());
      this.throwable = throwable;
    }
  }
}
