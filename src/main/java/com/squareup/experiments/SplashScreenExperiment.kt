/*
 * Answers synchronously whether the new splash screen should show. It maps the lowercase
 * experiment bucket name to an upper-case Behavior, waits for a settled value and treats any
 * failure as not showing.
 */
package com.squareup.experiments

import com.squareup.server.ExperimentsResponse.Bucket
import com.squareup.server.ExperimentsResponse.ExperimentConfig
import com.squareup.server.ExperimentsResponse.ExperimentTimestamp
import com.squareup.util.toV2Observable
import dagger.Lazy
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SplashScreenExperiment @Inject constructor(
  storage: Lazy<ExperimentStorage>
) : ExperimentProfile(storage, Behavior.CONTROL.name.toLowerCase(), DEFAULT_CONFIGURATION) {

  enum class Behavior {
    CONTROL,
    SHOW;

    /**
     * Only SHOW returns true; CONTROL and any other constant return false.
     */
    fun shouldShow(): Boolean = this == SHOW
  }

  fun shouldShow(): Boolean {
    // debounce holds back each mapped value until the bucket stream has been quiet for one second,
    // so blockingFirst usually waits at least that long unless the stream completes first. Errors,
    // including an unknown bucket name, give false.
    return bucket()
        .toV2Observable()
        .map { Behavior.valueOf(it.name.toUpperCase()).shouldShow() }
        .debounce(1, TimeUnit.SECONDS)
        .onErrorReturn { false }
        .blockingFirst()
  }

  companion object {
    val CONTROL = Bucket(3102, 7727, "control", 100)
    val SHOW = Bucket(3102, 7728, "show", 0)

    val DEFAULT_CONFIGURATION: ExperimentConfig = ExperimentConfig.Builder()
        .addBucket(CONTROL)
        .addBucket(SHOW)
        .setDescription("Tests the new splash screen")
        .setId(3102)
        .setName("android_splash_screen")
        .setStatus("NOT_RUNNING")
        .setUpdatedAt(ExperimentTimestamp(0L))
        .setVersion("1")
        .build()
  }
}
