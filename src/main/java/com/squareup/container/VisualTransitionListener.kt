package com.squareup.container

/** A view told when the container starts animating it in or out. */
interface VisualTransitionListener {
  fun onStartVisualTransition()
}
