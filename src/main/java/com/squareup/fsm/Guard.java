package com.squareup.fsm;

/** Lets a transition happen only while it allows it. */
public interface Guard {
  boolean allowed();
}
