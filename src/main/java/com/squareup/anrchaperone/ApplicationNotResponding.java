package com.squareup.anrchaperone;

/** Reported when the main thread stopped answering for too long. */
public class ApplicationNotResponding extends RuntimeException {
  public ApplicationNotResponding() {
    super("The main thread was blocked: application not responding");
  }
}
