package com.squareup.container

import com.squareup.container.layer.ContainerLayer
import shadow.flow.Traversal
import shadow.flow.path.PathContextFactory

/** A container layer added to the standard ones, at the bottom ([Prepend]) or on top ([Append]). */
sealed class AdditionalContainerLayer(val containerLayer: ContainerLayer) {
  class Prepend(containerLayer: ContainerLayer) : AdditionalContainerLayer(containerLayer)
  class Append(containerLayer: ContainerLayer) : AdditionalContainerLayer(containerLayer)
}

/**
 * Lets a container add layers of its own to the standard ones, and redirect traversals that
 * concern them.
 */
abstract class AdditionalContainerLayerSetup {
  /** The layers to add, given the standard [layers] and the factory of their contexts. */
  abstract fun additionalLayersToSetup(
    layers: List<ContainerLayer>,
    contextFactory: PathContextFactory
  ): List<AdditionalContainerLayer>

  /** A redirect for [traversal] that the added layers need, or null. */
  abstract fun redirectForAdditionalLayers(traversal: Traversal): RedirectStep.Result?

  /** No additional layers. */
  object None : AdditionalContainerLayerSetup() {
    override fun additionalLayersToSetup(
      layers: List<ContainerLayer>,
      contextFactory: PathContextFactory
    ): List<AdditionalContainerLayer> = emptyList()

    override fun redirectForAdditionalLayers(traversal: Traversal): RedirectStep.Result? = null
  }
}
