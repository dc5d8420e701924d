package com.squareup;

/** What every logged-in component of the SDK gives. */
public interface CommonLoggedInComponent {
  /** The service the logged-in scope registers as it is built. */
  LoggedInScopeRunner loggedInScopeRunner();
}
