package com.squareup.ui.buyer.emv.pinpad;

/** Presents the PIN pad a buyer enters a card PIN on. */
public interface PinPresenter {
  /** Implemented by the components of scopes that show a PIN pad. */
  interface Component {
  }
}
