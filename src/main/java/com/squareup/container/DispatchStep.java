package com.squareup.container;

import shadow.flow.Traversal;
import shadow.flow.TraversalCallback;

/**
 * One step of the container's dispatch pipeline. Each step may let the traversal go on with the
 * callback it was given, go on with a callback of its own that wraps it, or stop the traversal.
 */
public interface DispatchStep {
  Result dispatch(Traversal traversal, TraversalCallback callback);

  final class Result {
    private static final Result GO = new Result("go", null, false);

    public final String logString;
    private final TraversalCallback wrapper;
    private final boolean stop;

    private Result(String logString, TraversalCallback wrapper, boolean stop) {
      this.logString = logString;
      this.wrapper = wrapper;
      this.stop = stop;
    }

    /** Go on with the callback unchanged. */
    public static Result go() {
      return GO;
    }

    /** Stop the traversal; the callback is not called. */
    public static Result stop(String logString) {
      return new Result(logString, null, true);
    }

    /** Go on, with {@code callback} in place of the one this step was given. */
    public static Result wrap(String logString, TraversalCallback callback) {
      return new Result(logString, callback, false);
    }

    /**
     * The callback the next step gets: {@code original} to go on, the wrapping callback, or null
     * when the pipeline stops here.
     */
    public TraversalCallback redirectOrContinue(TraversalCallback original) {
      if (stop) return null;
      return wrapper != null ? wrapper : original;
    }

    @Override public String toString() {
      return "DispatchStep.Result(" + logString + ")";
    }
  }
}
