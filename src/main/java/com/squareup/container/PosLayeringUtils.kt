/*
 * Translates between layers and the tree key classes that show them, and ranks keys by stacking
 * order. layeringToTreeKey picks one key class for each PosLayering, and treeKeyToLayering maps
 * back, also reading WorkflowSectionKey as BODY. zIndex returns the index of the first class in
 * zOrdering that the key is an instance of. For example, a key matching only WorkflowCardKey gives
 * 2, a WorkflowSectionKey gets BODY's 1, and an unmatched key gives -1. Any other
 * ContainerLayering or key type makes the two mapping methods throw IllegalArgumentException.
 */
package com.squareup.container

import shadow.com.squareup.workflow.ScreenHint
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.legacy.Screen

/**
 * Utilities for converting between [PosLayering] and [ContainerTreeKey].
 */
internal open class PosLayeringUtils {
  /**
   * Listed bottom to top in the same order as PosLayering's declarations, so zIndex values follow
   * the layer order.
   */
  private val zOrdering = listOf(
      WorkflowMasterKey::class,
      WorkflowBodyKey::class,
      WorkflowCardKey::class,
      WorkflowFullSheetKey::class,
      WorkflowCardOverSheetKey::class,
      WorkflowDialogKey::class
  )

  /**
   * Creates the [WorkflowTreeKey] that shows a screen in the given [layering].
   */
  open fun layeringToTreeKey(
    layering: ContainerLayering,
    serviceName: String,
    parent: ContainerTreeKey?,
    screenKey: Screen.Key<*, *>,
    snapshot: Snapshot,
    hint: ScreenHint,
    isPersistent: Boolean
  ): WorkflowTreeKey = when (layering) {
    PosLayering.MASTER ->
      WorkflowMasterKey(
          serviceName, parent, screenKey, snapshot, hint, isPersistent
      )
    PosLayering.BODY -> WorkflowBodyKey(
        serviceName, parent, screenKey, snapshot, hint, isPersistent
    )
    PosLayering.CARD -> WorkflowCardKey(
        serviceName, parent, screenKey, snapshot, hint, isPersistent
    )
    PosLayering.CARD_OVER_SHEET -> WorkflowCardOverSheetKey(
        serviceName, parent, screenKey, snapshot, hint, isPersistent
    )
    PosLayering.SHEET -> WorkflowFullSheetKey(
        serviceName, parent, screenKey, snapshot, hint, isPersistent
    )
    // The dialog key is the only one built without isPersistent, so that argument is ignored for
    // DIALOG.
    PosLayering.DIALOG -> WorkflowDialogKey(
        serviceName, parent, screenKey, snapshot, hint
    )
    else -> throw IllegalArgumentException("What's a $layering")
  }

  /**
   * Returns the layering in which [treeKey] is shown.
   */
  open fun treeKeyToLayering(treeKey: WorkflowTreeKey): ContainerLayering = when (treeKey) {
    is WorkflowMasterKey -> PosLayering.MASTER
    is WorkflowSectionKey, is WorkflowBodyKey -> PosLayering.BODY
    is WorkflowCardKey -> PosLayering.CARD
    is WorkflowFullSheetKey -> PosLayering.SHEET
    is WorkflowDialogKey -> PosLayering.DIALOG
    is WorkflowCardOverSheetKey -> PosLayering.CARD_OVER_SHEET
    else -> throw IllegalArgumentException("What's a $treeKey")
  }

  /**
   * Position of [treeKey]'s key type in [zOrdering], bottom first; -1 if the type is unknown.
   */
  open fun zIndex(treeKey: WorkflowTreeKey) = when (treeKey) {
    is WorkflowSectionKey -> zOrdering.indexOf(WorkflowBodyKey::class)
    else -> zOrdering.indexOfFirst { it.isInstance(treeKey) }
  }
}
