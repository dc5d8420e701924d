package com.squareup.util;

import java.util.concurrent.Executor;

/** Runs its tasks one at a time, in the order they were given. */
public interface SerialExecutor extends Executor {
}
