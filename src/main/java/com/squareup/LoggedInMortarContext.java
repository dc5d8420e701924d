package com.squareup;

import shadow.mortar.MortarScope;

/** Hands out the logged-in Mortar scope; it is created on log in. */
public interface LoggedInMortarContext {
  MortarScope getLoggedInMortarScope();
}
