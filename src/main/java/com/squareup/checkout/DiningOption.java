package com.squareup.checkout;

import com.squareup.protos.client.bills.ApplicationScope;
import com.squareup.protos.client.bills.DiningOptionLineItem;

/**
 * A dining option (for here, to go...) as the cart or one item carries it: the option's id and
 * name, and the scope it was applied at (the whole cart, or one item).
 */
public final class DiningOption {
  private final String id;
  private final String name;
  private final ApplicationScope applicationScope;

  public DiningOption(String id, String name, ApplicationScope applicationScope) {
    this.id = id;
    this.name = name;
    this.applicationScope = applicationScope;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public ApplicationScope getApplicationScope() {
    return applicationScope;
  }

  /** The same option, applied at {@code scope}. */
  public DiningOption copy(ApplicationScope scope) {
    return new DiningOption(id, name, scope);
  }

  /** The option a cart proto's dining option line item carries. */
  public static DiningOption of(DiningOptionLineItem lineItem) {
    return new DiningOption(lineItem.dining_option_id, lineItem.name, lineItem.application_scope);
  }

  /** The option as a cart proto's line item, with its scope. */
  public DiningOptionLineItem buildDiningOptionLineItem() {
    return new DiningOptionLineItem.Builder()
        .dining_option_id(id)
        .name(name)
        .application_scope(applicationScope)
        .build();
  }

  /** Two options are the same option when their ids and names match, whatever their scope. */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DiningOption)) return false;
    DiningOption other = (DiningOption) o;
    return (id == null ? other.id == null : id.equals(other.id))
        && (name == null ? other.name == null : name.equals(other.name));
  }

  @Override public int hashCode() {
    return 31 * (id == null ? 0 : id.hashCode()) + (name == null ? 0 : name.hashCode());
  }

  @Override public String toString() {
    return "DiningOption{" + name + ", " + applicationScope + "}";
  }
}
