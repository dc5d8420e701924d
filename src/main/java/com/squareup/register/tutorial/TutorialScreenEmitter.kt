package com.squareup.register.tutorial

import javax.inject.Inject

/** Tells the first-generation tutorials which screen shows. */
interface TutorialScreenEmitter {
  /** For hosts without tutorials. */
  class NoOpTutorialScreenEmitter @Inject constructor() : TutorialScreenEmitter
}
