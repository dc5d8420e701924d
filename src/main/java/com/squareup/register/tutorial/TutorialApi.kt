package com.squareup.register.tutorial

import javax.inject.Inject

/** The first-generation tutorials, as the rest of the app reaches them. */
interface TutorialApi {
  /** For hosts without tutorials. */
  class NoOpTutorialApi @Inject constructor() : TutorialApi
}
