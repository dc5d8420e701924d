package com.squareup.util;

/** A {@link SerialExecutor} that can be shut: pending tasks are dropped and no new ones run. */
public interface StoppableSerialExecutor extends SerialExecutor {
  void stop();
}
