package com.squareup;

import com.squareup.cardreader.CardReaderFactory;

/** What every app component of the SDK gives: the app delegate's injection and its children. */
public interface CommonAppComponent {
  void inject(RegisterAppDelegate appDelegate);

  /** The component of the logged-in scope, a child of this one. */
  CommonLoggedInComponent loggedInComponent();

  CardReaderFactory cardReaderFactory();
}
