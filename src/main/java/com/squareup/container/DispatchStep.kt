package com.squareup.container

import shadow.flow.Traversal
import shadow.flow.TraversalCallback

/**
 * One step of the container's dispatch pipeline. Each step may let the traversal go on with the
 * callback it was given, go on with a callback of its own that wraps it, or stop the traversal.
 */
fun interface DispatchStep {
  fun dispatch(traversal: Traversal, callback: TraversalCallback): Result

  class Result private constructor(
    @JvmField val logString: String,
    private val wrapper: TraversalCallback?,
    private val stop: Boolean
  ) {
    /**
     * The callback the next step gets: [original] to go on, the wrapping callback, or null when
     * the pipeline stops here.
     */
    fun redirectOrContinue(original: TraversalCallback): TraversalCallback? = when {
      stop -> null
      wrapper != null -> wrapper
      else -> original
    }

    override fun toString(): String = "DispatchStep.Result($logString)"

    companion object {
      private val GO = Result("go", null, false)

      /** Go on with the callback unchanged. */
      @JvmStatic fun go(): Result = GO

      /** Stop the traversal; the callback is not called. */
      @JvmStatic fun stop(logString: String): Result = Result(logString, null, true)

      /** Go on, with [callback] in place of the one this step was given. */
      @JvmStatic fun wrap(logString: String, callback: TraversalCallback): Result =
        Result(logString, callback, false)
    }
  }
}
