/*
 * A Mortar Scoped that completes the given CompletableEmitter when its scope exits; entering does
 * nothing.
 */
package com.squareup.util

import io.reactivex.CompletableEmitter

import shadow.mortar.MortarScope
import shadow.mortar.Scoped

internal class EmitterScoped(private val emitter: CompletableEmitter) : Scoped {
  override fun onEnterScope(scope: MortarScope) {
  }

  override fun onExitScope() {
    emitter.onComplete()
  }
}
