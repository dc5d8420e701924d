package com.squareup.settings;

/** Which bus the X2 device's comms use: the local one, or a remote host's. */
public enum X2CommsBusType {
  LOCAL,
  REMOTE
}
