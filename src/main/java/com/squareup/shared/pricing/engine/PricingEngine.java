package com.squareup.shared.pricing.engine;

import com.squareup.shared.catalog.CatalogCallback;
import com.squareup.shared.pricing.engine.catalog.CatalogFacade;
import com.squareup.shared.pricing.engine.search.ItemizationDetails;
import java.util.List;
import java.util.TimeZone;

/**
 * Finds the catalog's pricing rules that apply to a cart and where each applies. A discount the
 * merchant removed by hand from an itemization is blacklisted there until the blacklist is
 * cleared (with each new order), so a later search doesn't put it back.
 */
public interface PricingEngine {
  /**
   * Searches the rules active now in {@code timeZone} against {@code itemizations}; the result
   * (or null when the search failed) goes to {@code callback}.
   */
  void applyRules(TimeZone timeZone, CatalogFacade catalog, List<ItemizationDetails> itemizations,
      CatalogCallback<PricingEngineResult> callback);

  /** Keeps {@code discountId} off the itemization with these ids. */
  void blacklist(String discountId, String itemizationClientId, String itemizationServerId);

  void clearBlacklist();
}
