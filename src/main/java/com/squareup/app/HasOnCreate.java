package com.squareup.app;

/** Something the application calls from its own onCreate. */
public interface HasOnCreate {
  void onCreate();
}
