package com.squareup.catalogapi

/** Tells screens whether the services catalog integration's new behaviour is on. */
interface CatalogIntegrationController {
  fun shouldShowNewFeature(): Boolean
}
