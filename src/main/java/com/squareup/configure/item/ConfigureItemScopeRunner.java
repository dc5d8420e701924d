package com.squareup.configure.item;

import com.squareup.checkout.Discount;
import com.squareup.checkout.Tax;
import com.squareup.ui.main.RegisterTreeKey;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.inject.Inject;
import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;

/**
 * Holds the state of the line that the configure-item flow edits, from entering its scope until
 * leaving it, and the cart's taxes and discounts the line may take.
 */
public class ConfigureItemScopeRunner implements Scoped {
  private final ConfigureItemHost host;
  private ConfigureItemState state;

  @Inject public ConfigureItemScopeRunner(ConfigureItemHost host) {
    this.host = host;
  }

  @Override public void onEnterScope(MortarScope scope) {
    ConfigureItemScope path = RegisterTreeKey.get(scope);
    state = path.workingItem != null
        ? new ConfigureWorkingItemState(path.workingItem, host)
        : new ConfigureOrderItemState(path.indexToEdit, host);
  }

  @Override public void onExitScope() {
  }

  public ConfigureItemState getState() {
    if (state == null) throw new IllegalStateException("Configure-item scope not entered");
    return state;
  }

  public boolean isService() {
    return getState().isService();
  }

  /** The cart's taxes by id, in the cart's order. */
  public Map<String, Tax> getAvailableCartTaxes() {
    Map<String, Tax> taxes = new LinkedHashMap<>();
    for (Tax tax : host.getAvailableTaxes()) taxes.put(tax.id, tax);
    return taxes;
  }

  /** The fixed and percentage discounts that may go on one line, by id. */
  public Map<String, Discount> getAvailableCartDiscounts() {
    Map<String, Discount> discounts = new LinkedHashMap<>();
    for (Discount discount : host.getAvailableFixedPercentageDiscountsById().values()) {
      if (discount.canBeAppliedPerItem()) discounts.put(discount.id, discount);
    }
    return discounts;
  }
}
