package com.squareup.experiments

import com.squareup.server.ExperimentsResponse.Bucket
import com.squareup.server.ExperimentsResponse.ExperimentConfig
import com.squareup.server.ExperimentsResponse.ExperimentTimestamp
import dagger.Lazy
import javax.inject.Inject

/**
 * Whether the loyalty screens use the copy written for several rewards at once. Bucket names are
 * lower case; everyone is in control until the server runs the experiment.
 */
class ShowMultipleRewardsCopyExperiment @Inject constructor(
  storage: Lazy<ExperimentStorage>
) : ExperimentProfile(storage, CONTROL.name, DEFAULT_CONFIGURATION) {

  companion object {
    val CONTROL = Bucket(3120, 7790, "control", 100)
    val SHOW = Bucket(3120, 7791, "show", 0)

    val DEFAULT_CONFIGURATION: ExperimentConfig = ExperimentConfig.Builder()
        .addBucket(CONTROL)
        .addBucket(SHOW)
        .setDescription("Shows the copy written for several loyalty rewards")
        .setId(3120)
        .setName("android_show_multiple_rewards_copy")
        .setStatus("NOT_RUNNING")
        .setUpdatedAt(ExperimentTimestamp(0L))
        .setVersion("1")
        .build()
  }
}
