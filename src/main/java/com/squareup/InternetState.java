/*
 * Names a connection state as one of two values, connected or not connected.
 */
package com.squareup;

public enum InternetState {
  CONNECTED,
  NOT_CONNECTED
}
