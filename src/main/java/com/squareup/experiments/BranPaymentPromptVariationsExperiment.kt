/*
 * Picks one of three Bran payment prompt behaviors. When the feature flag is off, the answer is
 * always CLASSIC; otherwise the assigned experiment bucket's name is mapped to a Behavior. The
 * public getter reads a single value through Rx2BlockingSupport and uses CLASSIC for any stream
 * error.
 */
package com.squareup.experiments

import com.squareup.server.ExperimentsResponse.Bucket
import com.squareup.server.ExperimentsResponse.ExperimentConfig
import com.squareup.server.ExperimentsResponse.ExperimentTimestamp
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.USE_BRAN_PAYMENT_PROMPT_VARIATIONS_EXPERIMENT
import com.squareup.util.rx2.Rx2BlockingSupport
import com.squareup.util.toV2Observable
import dagger.Lazy
import io.reactivex.Observable

open class BranPaymentPromptVariationsExperiment(
  storage: Lazy<ExperimentStorage>,
  private val features: Features
) : ExperimentProfile(
    storage, Behavior.CLASSIC.name, DEFAULT_CONFIGURATION
) {
  /**
   * Constant names must match the bucket names exactly, because valueOf is applied without
   * changing case; CLASSIC.name also serves as the default bucket name passed to
   * ExperimentProfile.
   */
  enum class Behavior {
    CLASSIC,
    VIDEO,
    STATIC
  }

  /**
   * An unknown bucket name makes valueOf throw, and onErrorReturn turns that into CLASSIC; CLASSIC
   * is also the fallback given to getValueOrDefault.
   */
  fun getBranPaymentPromptVariationsBehavior(): Behavior {
    return Rx2BlockingSupport.getValueOrDefault(
        onPaymentPromptVariationBehavior()
            .onErrorReturn { Behavior.CLASSIC },
        Behavior.CLASSIC
    )
  }

  private fun onPaymentPromptVariationBehavior(): Observable<Behavior> {
    // flatMap runs again on each flag emission, so the result switches between the bucket stream
    // and a fixed CLASSIC.
    return features.featureEnabled(USE_BRAN_PAYMENT_PROMPT_VARIATIONS_EXPERIMENT)
        .flatMap { useExperiment ->
          if (useExperiment) {
            // For example, bucket "VIDEO" becomes Behavior.VIDEO, while "video" would throw
            // IllegalArgumentException.
            bucket().toV2Observable().map { Behavior.valueOf(it.name) }
          } else {
            Observable.just(Behavior.CLASSIC)
          }
        }
  }

  companion object {
    private val CLASSIC = Bucket(3115, 7774, "CLASSIC", 33)
    private val VIDEO = Bucket(3115, 7775, "VIDEO", 33)
    private val STATIC = Bucket(3115, 7776, "STATIC", 33)

    val DEFAULT_CONFIGURATION: ExperimentConfig = ExperimentConfig.Builder()
        .addBucket(CLASSIC)
        .addBucket(VIDEO)
        .addBucket(STATIC)
        .setDescription(
            "Test different Bran payment prompts to find what works best for customers."
        )
        .setId(3115)
        .setName("bran_payment_prompt_variations")
        .setStatus("NOT_RUNNING")
        .setUpdatedAt(ExperimentTimestamp(0L))
        .setVersion("2")
        .build()
  }
}
