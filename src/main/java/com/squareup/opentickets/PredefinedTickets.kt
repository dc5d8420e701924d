package com.squareup.opentickets

import com.squareup.shared.catalog.models.CatalogTicketTemplate
import com.squareup.shared.catalog.synthetictables.LibraryEntry
import com.squareup.util.allMethodsThrowUnsupportedOperation
import rx.Single
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Interface to access predefined tickets information.
 */
interface PredefinedTickets : Scoped {
  /** Gets a signal of all available ticket groups from the ticket template library. */
  fun getAllTicketGroups(): Single<List<LibraryEntry>>

  /** Gets a signal of all available templates. */
  fun getAllAvailableTicketTemplates(): Single<List<CatalogTicketTemplate>>

  /**
   * Gets all available [CatalogTicketTemplate]s for a given groupId.
   * @param ticketGroupId ticket group id to get templates from
   * @return Single callback with all the available templates for a given group id
   */
  fun getAvailableTicketTemplatesForGroup(
    ticketGroupId: String
  ): Single<List<CatalogTicketTemplate>>

  /**
   * Updates the available template count for a given ticket group.
   * @param ticketGroupId ticket group id
   */
  fun updateAvailableTemplateCountForGroup(ticketGroupId: String)

  /** No-op implementation for when predefined tickets are not required. */
  object NoOp : PredefinedTickets by allMethodsThrowUnsupportedOperation(PredefinedTickets::class.java, null)
}
