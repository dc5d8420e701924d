package com.squareup.ui.instantdeposits;

/** The screen that shows how an instant deposit went. */
public interface InstantDepositsResultScreen {
  /** The screen's dagger component. */
  interface Component {
  }
}
