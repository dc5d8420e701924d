package com.squareup.pauses

import io.reactivex.Observable
import shadow.mortar.MortarScope

interface PauseAndResumeRegistrar {
  /** Whether the activity is resumed now; emits the current state first. */
  val isRunningState: Observable<Boolean>

  /**
   * Reports pauses and resumes to [pausesAndResumes] until [scope] exits. When the activity is
   * already running, onResume is called right away.
   */
  fun register(scope: MortarScope, pausesAndResumes: PausesAndResumes)
}
