/*
 * Names the screen layers and builds maps from layer to screen. Every builder except partial
 * includes BODY. Optional screens are added only when non-null, so an absent layer has no key
 * rather than a null value. Declaration order runs bottom to top, and valuesTopToBottom reverses
 * it.
 */
package com.squareup.container

import shadow.com.squareup.workflow.legacy.Screen

/**
 * None of the builders below can place a screen in CARD_OVER_SHEET except partial.
 */
enum class PosLayering: ContainerLayering {
  /** See [shadow.com.squareup.workflow.AppLayering.MASTER]. */
  MASTER,
  /** See [shadow.com.squareup.workflow.AppLayering.BODY]. */
  BODY,
  /** See [shadow.com.squareup.workflow.AppLayering.CARD]. */
  CARD,
  /** See [shadow.com.squareup.workflow.AppLayering.SHEET]. */
  SHEET,
  /**
   * For handling the case where a card screen ([CARD]) is displayed over a full sheet screen
   * ([SHEET]).
   */
  CARD_OVER_SHEET,
  /** See [shadow.com.squareup.workflow.AppLayering.DIALOG]. */
  DIALOG;

  companion object {
    /**
     * Holds the reversed declaration order, DIALOG first and MASTER last, and is computed once on
     * first access.
     */
    internal val valuesTopToBottom by lazy { values().reversed() }

    /**
     * Shows [master] in the [MASTER] layer and [detail] in the [BODY] layer.
     */
    fun masterDetailScreen(
      master: Screen<*, *>,
      detail: Screen<*, *>
    ) = mapOf(MASTER to master, BODY to detail)

    /**
     * See [shadow.com.squareup.workflow.AppLayering.bodyScreen].
     */
    @JvmStatic
    fun bodyScreen(screen: Screen<*, *>) = mapOf(BODY to screen)

    /**
     * See [shadow.com.squareup.workflow.AppLayering.cardStack].
     */
    fun cardStack(
      body: Screen<*, *>,
      card: Screen<*, *>
    ) = mapOf(BODY to body, CARD to card)

    /**
     * See [shadow.com.squareup.workflow.AppLayering.sheetStack].
     */
    fun sheetStack(
      body: Screen<*, *>,
      card: Screen<*, *>? = null,
      sheet: Screen<*, *>
    ) = mutableMapOf<PosLayering, Screen<*, *>>(BODY to body, SHEET to sheet)
        .apply {
          // Example: sheetStack(body, sheet = s) yields {BODY, SHEET}, and passing card = c adds
          // CARD; toMap returns a read-only copy of the mutable map.
          card?.let { this += CARD to it }
        }
        .toMap()

    /**
     * See [shadow.com.squareup.workflow.AppLayering.dialogStack].
     */
    @JvmStatic fun dialogStack(
      body: Screen<*, *>,
      card: Screen<*, *>? = null,
      sheet: Screen<*, *>? = null,
      dialog: Screen<*, *>
    ) = mutableMapOf<PosLayering, Screen<*, *>>(BODY to body, DIALOG to dialog)
        .apply {
          card?.let { this += CARD to it }
          // With card and sheet both null, the result is just {BODY, DIALOG}.
          sheet?.let { this += SHEET to it }
        }
        .toMap()

    /**
     * See [shadow.com.squareup.workflow.AppLayering.fullStack].
     */
    @JvmStatic fun fullStack(
      body: Screen<*, *>,
      master: Screen<*, *>? = null,
      card: Screen<*, *>? = null,
      sheet: Screen<*, *>? = null,
      dialog: Screen<*, *>? = null
    ) = mutableMapOf<PosLayering, Screen<*, *>>(BODY to body)
        .apply {
          // Each non-null argument adds its own layer, so fullStack(b) alone yields {BODY to b}.
          master?.let { this += MASTER to it }
          card?.let { this += CARD to it }
          sheet?.let { this += SHEET to it }
          dialog?.let { this += DIALOG to it }
        }
        .toMap()

    /**
     * See [shadow.com.squareup.workflow.AppLayering.partial].
     */
    @JvmStatic fun partial(vararg pairs: Pair<PosLayering, Screen<*, *>>) = mapOf(*pairs)
  }
}
