package com.squareup.activity;

/** Why a sales history load failed, as the activity screens show it: a title and a message. */
public final class LoaderError {
  public final String title;
  public final String message;

  public LoaderError(String title, String message) {
    this.title = title;
    this.message = message;
  }

  @Override public String toString() {
    return "LoaderError{title=" + title + ", message=" + message + "}";
  }
}
