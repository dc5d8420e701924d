/*
 * Gives Dagger a catalog integration controller whose answer comes from the services catalog
 * integration feature flag.
 */
package com.squareup.catalogapi

import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.ENABLE_SERVICES_CATALOG_INTEGRATION
import dagger.Module
import dagger.Provides

/** The services catalog integration follows its feature flag. */
@Module
object UseFeatureFlagCatalogIntegrationControllerModule {
  @Provides @JvmStatic fun provideCatalogIntegrationController(
    features: Features
  ): CatalogIntegrationController = object : CatalogIntegrationController {
    // The flag is read on each call, not once at injection, so a later change to it is seen.
    override fun shouldShowNewFeature(): Boolean =
      features.isEnabled(ENABLE_SERVICES_CATALOG_INTEGRATION)
  }
}
