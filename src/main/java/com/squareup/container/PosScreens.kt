package com.squareup.container

import shadow.com.squareup.workflow.MainAndModal
import shadow.com.squareup.workflow.MainAndModal.MAIN
import shadow.com.squareup.workflow.MainAndModal.MODAL
import shadow.com.squareup.workflow.legacy.Screen

/**
 * The main screen goes on [posMain] and the modal screen on [posModal]; a layer with no screen
 * gives no entry.
 */
@PublishedApi
internal fun Map<MainAndModal, Screen<*, *>>.toPosScreen(
  posMain: PosLayering,
  posModal: PosLayering
): Map<PosLayering, Screen<*, *>> = mapKeys { (layer, _) ->
  when (layer) {
    MAIN -> posMain
    MODAL -> posModal
  }
}
