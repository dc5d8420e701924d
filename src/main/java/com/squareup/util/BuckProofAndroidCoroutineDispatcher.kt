/*
 * Both main-thread dispatchers come from one lazily built Handler dispatcher on the main Looper.
 */
package com.squareup.util

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlin.LazyThreadSafetyMode

/**
 * Main-thread coroutine dispatchers backed by a single, lazily created [HandlerDispatcher].
 */
public object BuckProofAndroidCoroutineDispatcher {

  /**
   * Racing threads may each run this initializer, but only the first result is kept.
   */
  private val mainHandlerDispatcher: HandlerDispatcher by lazy(LazyThreadSafetyMode.PUBLICATION) {
    Handler(Looper.getMainLooper()).asCoroutineDispatcher("main")
  }

  @JvmStatic
  @get:JvmName("getInstance")
  public val Main: CoroutineDispatcher get() = mainHandlerDispatcher

  /**
   * Runs work inline when already on the main thread instead of posting it.
   */
  @JvmStatic
  @get:JvmName("getImmediateInstance")
  public val MainImmediate: CoroutineDispatcher get() = mainHandlerDispatcher.immediate

}
