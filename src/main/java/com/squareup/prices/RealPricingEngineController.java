/*
 * Re-runs the pricing engine's rules whenever the items or discounts of a non-empty, non-invoice
 * order change, and applies the resulting discounts to the transaction. Each search captures the
 * current cart in cartInFlight, and any later cart change clears or replaces it, so results from
 * an older search are dropped by an identity check. Results are turned into catalog discount
 * lookups, then on the main scheduler cart-scope amount discounts with matching ids are removed
 * and per-quantity discounts are applied with the engine's blocks. Discounts removed by hand are
 * blacklisted in the engine, and the blacklist is cleared for each new order. onEnterScope must
 * run for any of this to happen.
 */
package com.squareup.prices;

import com.squareup.checkout.Discount;
import com.squareup.cogs.Cogs;
import com.squareup.money.MoneyBuilder;
import com.squareup.payment.Order;
import com.squareup.payment.OrderEntryEvents;
import com.squareup.payment.Transaction;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.shared.pricing.engine.PricingEngine;
import com.squareup.shared.pricing.engine.PricingEngineResult;
import com.squareup.shared.pricing.engine.catalog.client.CatalogWrapper;
import com.squareup.shared.pricing.engine.clienthelpers.ItemizationDetailsLoader;
import com.squareup.shared.pricing.engine.rules.ApplicationBlock;
import com.squareup.shared.pricing.engine.rules.RuleApplication;
import com.squareup.shared.pricing.models.ClientServerIds;
import com.squareup.util.Clock;
import com.squareup.util.Main;
import com.squareup.util.MortarScopes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.inject.Inject;

import rx.Scheduler;
import rx.Single;

import shadow.mortar.MortarScope;

public class RealPricingEngineController implements PricingEngineController {
  /**
   * Passed to detailsLoader.load when the cart is turned into itemization details.
   */
  private final SimpleDateFormat LEGACY_DATE_FORMAT =
      new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);

  private final Clock clock;
  private final Transaction transaction;
  private final CatalogWrapper catalogWrapper;
  private final Cogs cogs;
  private final ItemizationDetailsLoader detailsLoader;
  private final Scheduler mainScheduler;
  private final PricingEngine pricingEngine;
  private final Features features;

  /**
   * Identity of the cart whose search result is still wanted, or null when none is.
   */
  private Cart cartInFlight = null;

  @Inject
  public RealPricingEngineController(
      Clock clock,
      Transaction transaction,
      Cogs cogs,
      ItemizationDetailsLoader detailsLoader,
      @Main Scheduler mainScheduler,
      PricingEngine pricingEngine,
      Features features) {
    this.clock = clock;
    this.transaction = transaction;
    this.catalogWrapper = new CatalogWrapper(cogs);
    this.cogs = cogs;
    this.detailsLoader = detailsLoader;
    this.mainScheduler = mainScheduler;
    this.pricingEngine = pricingEngine;
    this.features = features;
  }

  @Override public void onCartChanged(OrderEntryEvents.CartChanged event) {
    // Cleared before any early return, so a pending search from an earlier cart is always
    // discarded, even when no new search starts.
    cartInFlight = null;
    if (!features.isEnabled(Features.Feature.USE_PRICING_ENGINE)) {
      return;
    }

    // Don't search again when result of a search is being applied
    if (event.viaPricingEngine()) {
      return;
    }

    // Ignore price, taxes, etc
    if (!event.itemsChanged && !event.discountsChanged) {
      return;
    }

    // Avoid searching on empty order
    Order order = transaction.getOrder();
    if (order.isEmpty()) {
      return;
    }
    // Avoid searching on open ticket
    if (order.hasInvoice()) {
      return;
    }

    // A zero amount in the order's currency is passed for each of the three amounts.
    Money zeroCurrency = MoneyBuilder.of(0L, order.getCurrencyCode());
    Cart cart = order.getCartProtoForBill(zeroCurrency, zeroCurrency, zeroCurrency);
    cartInFlight = cart;
    List itemizationDetails = detailsLoader.load(cart, LEGACY_DATE_FORMAT);
    pricingEngine.applyRules(clock.getTimeZone(), catalogWrapper, itemizationDetails,
        catalogResult -> {
          // Compares by reference, so even an equal but newer cart makes this result stale.
          if (cartInFlight == null || cartInFlight != cart) {
            // Cart's been updated, this search's results are stale and should be dropped
            return;
          }

          if (catalogResult == null) {
            // TODO: Handle this error
            return;
          }

          PricingEngineResult result = catalogResult.get();
          onSearchComplete(result);
        });
  }

  private void onSearchComplete(PricingEngineResult result) {
    if (result == null) {
      // TODO: Show error?
      return;
    }

    List<RuleApplication> application = result.getApplications();

    Set<String> catalogDiscountIdsToLoad = new LinkedHashSet<>();
    for (RuleApplication ruleApplication : application) {
      String catalogDiscountId = ruleApplication.getRule().getDiscountId();
      if (catalogDiscountId != null) {
        catalogDiscountIdsToLoad.add(catalogDiscountId);
      }
    }

    // When no rule names a discount, the catalog query is skipped, and an empty map still flows on
    // to applyPricingRuleBlocks with the result's blocks.
    Single<Map<String, CatalogDiscount>> catalogDiscountsSingle = !catalogDiscountIdsToLoad.isEmpty() ?
        cogs.asSingle(catalog -> catalog.findObjectsByIds(CatalogDiscount.class, catalogDiscountIdsToLoad)) :
        Single.just(new HashMap<>());

    // Moves the cart changes below onto the main scheduler, whatever thread the catalog query
    // finished on.
    catalogDiscountsSingle = catalogDiscountsSingle.observeOn(mainScheduler);

    catalogDiscountsSingle.subscribe(catalogDiscountsById -> {
      // Remove amount discounts already added to the cart for the discounts being applied
      List<String> discountsToRemove = new ArrayList<>();
      // Only amount discounts are taken out. A non-amount discount added under the same catalog id
      // stays in the cart.
      for (Map.Entry<String, CatalogDiscount> idWithDiscount : catalogDiscountsById.entrySet()) {
        Discount orderDiscount =
            transaction.getOrder().getAddedCartScopeDiscounts().get(idWithDiscount.getKey());
        if (orderDiscount != null && orderDiscount.isAmountDiscount()) {
          discountsToRemove.add(orderDiscount.id);
        }
      }
      if (!discountsToRemove.isEmpty()) {
        transaction.removeDiscountsFromAllItems(discountsToRemove,
            OrderEntryEvents.ChangeSource.PRICING_RULE);
      }

      // Convert the discounts and apply
      Map<String, Discount> discounts = new TreeMap<>();
      // The TreeMap keys discounts by catalog id in sorted order, and each is rebuilt with
      // per-quantity itemization scope before being applied.
      for (Map.Entry<String, CatalogDiscount> catalogDiscount : catalogDiscountsById.entrySet()) {
        discounts.put(catalogDiscount.getKey(), new Discount.Builder(catalogDiscount.getValue()).scope(
            Discount.Scope.ITEMIZATION_PER_QUANTITY).build());
      }
      Map<ClientServerIds, List<ApplicationBlock>> blocks = result.getBlocks();
      transaction.applyPricingRuleBlocks(discounts, blocks);
    });
  }

  private void onDiscountRemoved(Order.RemovedDiscount removedDiscount) {
    if (!features.isEnabled(Features.Feature.USE_PRICING_ENGINE)) {
      return;
    }

    // Makes one blacklist call for each client and server id pair that the removed discount had
    // been applied to.
    for (IdPair applicationItemizationId : removedDiscount.applicationTargets) {
      pricingEngine.blacklist(removedDiscount.discountId, applicationItemizationId.client_id,
          applicationItemizationId.server_id);
    }
  }

  @Override public void onEnterScope(MortarScope scope) {
    // Both subscriptions end when the scope exits. The per-order discount subscription is also
    // tied to the scope, not to the order.
    MortarScopes.unsubscribeOnExit(scope, transaction.cartChanges().subscribe(this::onCartChanged));
    MortarScopes.unsubscribeOnExit(scope,
        transaction.orderCreated().subscribe(order -> {
          MortarScopes.unsubscribeOnExit(
              scope,
              order.onDiscountManuallyRemoved().subscribe(this::onDiscountRemoved));
          // Each newly created order starts with an empty engine blacklist when the feature is on.
          if (features.isEnabled(Features.Feature.USE_PRICING_ENGINE)) {
            pricingEngine.clearBlacklist();
          }
        }));
  }

  @Override public void onExitScope() {
    // Intentional no-op
  }
}
