package com.squareup.ui.main;

/** What an activity needs before it may show: nothing, or a logged-in merchant. */
public enum Preconditions {
  NO_AUTH_NEEDED,
  LOGGED_IN
}
