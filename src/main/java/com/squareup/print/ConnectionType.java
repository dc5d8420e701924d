package com.squareup.print;

/** How a hardware printer is attached. */
public enum ConnectionType {
  USB
}
