package com.squareup;

import com.squareup.cardreader.CardReaderContextParent;

import java.util.Map;

/**
 * What every app component of the SDK gives: the app delegate's injection, its children, and the
 * app graph that each card reader's graph is built from.
 */
public interface CommonAppComponent extends CardReaderContextParent {
  void inject(RegisterAppDelegate appDelegate);

  /** The component of the logged-in scope, a child of this one. */
  CommonLoggedInComponent loggedInComponent();

  /** Each activity's own component, by the activity's class. */
  Map<Class<?>, Class<?>> activityComponents();
}
