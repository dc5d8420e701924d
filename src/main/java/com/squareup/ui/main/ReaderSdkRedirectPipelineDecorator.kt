package com.squareup.ui.main

import com.squareup.container.RedirectStep
import javax.inject.Inject

/**
 * The reader SDK has no home screens or applets of its own to redirect to: its main activity runs
 * on the container's own redirects, so the pipeline is kept as built.
 */
class ReaderSdkRedirectPipelineDecorator @Inject constructor() :
    MainActivityContainer.RedirectPipelineDecorator {
  override fun updatePipeline(pipeline: MutableList<RedirectStep>) = Unit
}
