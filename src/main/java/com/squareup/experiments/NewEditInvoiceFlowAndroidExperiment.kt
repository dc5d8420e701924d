/*
 * Turns the user's bucket in the multipage invoice creation experiment into a Boolean stream that
 * says whether to show the new flow. Bucket names are lowercase, so they are upper-cased before
 * the enum lookup, and the default bucket name is the lowercased CONTROL.
 */
package com.squareup.experiments

import com.squareup.server.ExperimentsResponse.Bucket
import com.squareup.server.ExperimentsResponse.ExperimentConfig
import com.squareup.server.ExperimentsResponse.ExperimentTimestamp
import com.squareup.util.toV2Observable
import dagger.Lazy
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Experiment on the new multipage invoice creation flow
 */
class NewEditInvoiceFlowAndroidExperiment @Inject constructor(
  storage: Lazy<ExperimentStorage>
) : ExperimentProfile(
    storage, Behavior.CONTROL.name.toLowerCase(), DEFAULT_CONFIGURATION
) {
  enum class Behavior {
    CONTROL,
    SHOW;

    /**
     * Every constant other than CONTROL returns true.
     */
    fun shouldShow(): Boolean = this != CONTROL
  }

  fun newEditInvoiceFlowAndroidBehavior(): Observable<Boolean> {
    // There is no error handling here, so a bucket name with no matching constant ends the stream
    // with IllegalArgumentException.
    return bucket()
        .toV2Observable()
        .map { Behavior.valueOf(it.name.toUpperCase()).shouldShow() }
  }

  companion object {
    private val CONTROL = Bucket(3064, 7630, "control", 50)
    private val SHOW = Bucket(3064, 7631, "show", 50)

    val DEFAULT_CONFIGURATION: ExperimentConfig = ExperimentConfig.Builder()
        .addBucket(CONTROL)
        .addBucket(SHOW)
        .setDescription("Test a new multipage invoice creation form")
        .setId(3064)
        .setName("new_edit_invoice_flow_android")
        .setStatus("NOT_RUNNING")
        .setUpdatedAt(ExperimentTimestamp(0L))
        .setVersion("1")
        .build()
  }
}
