/*
 * Holds the figures the pricing rule search needs about one cart itemization; they are set through
 * the nested Builder and read back through getters, and every field is final once built.
 * SourceCandidate keys its applications and caps by getClientServerIds and passes isFractional on
 * as whether a non-whole quantity may be taken.
 */
package com.squareup.shared.pricing.engine.search;

import com.squareup.shared.pricing.models.ClientServerIds;
import com.squareup.shared.pricing.models.MonetaryAmount;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.Set;

/** What the pricing rule search needs to know about one cart itemization. */
public class ItemizationDetails {
  private final BigDecimal quantity;
  private final ClientServerIds clientServerIds;
  private final MonetaryAmount unitPrice;
  private final String variationID;
  private final String itemID;
  private final String categoryID;
  private final Date addedAt;
  private final boolean fractional;
  /**
   * Stays an empty set when the builder never sets it, but a null handed to the builder is kept as
   * null.
   */
  private final Set<String> existingAutoDiscounts;

  /**
   * Reads each builder field as it stands at build time, so later calls on the same builder leave
   * this instance alone, though the existing auto discounts set is shared by reference rather than
   * copied.
   */
  private ItemizationDetails(Builder builder) {
    this.quantity = builder.quantity;
    this.clientServerIds = builder.clientServerIds;
    this.unitPrice = builder.unitPrice;
    this.variationID = builder.variationID;
    this.itemID = builder.itemID;
    this.categoryID = builder.categoryID;
    this.addedAt = builder.addedAt;
    this.fractional = builder.fractional;
    this.existingAutoDiscounts = builder.existingAutoDiscounts;
  }

  public BigDecimal getQuantity() {
    return quantity;
  }

  public ClientServerIds getClientServerIds() {
    return clientServerIds;
  }

  public MonetaryAmount getUnitPrice() {
    return unitPrice;
  }

  public String getVariationID() {
    return variationID;
  }

  public String getItemID() {
    return itemID;
  }

  public String getCategoryID() {
    return categoryID;
  }

  public Date getAddedAt() {
    return addedAt;
  }

  public boolean isFractional() {
    return fractional;
  }

  public Set<String> getExistingAutoDiscounts() {
    return existingAutoDiscounts;
  }

  public static class Builder {
    /**
     * Defaults to one unit; the ids, price and addedAt default to null, and fractional to false.
     */
    private BigDecimal quantity = BigDecimal.ONE;
    private ClientServerIds clientServerIds;
    private MonetaryAmount unitPrice;
    private String variationID;
    private String itemID;
    private String categoryID;
    private Date addedAt;
    private boolean fractional;
    private Set<String> existingAutoDiscounts = Collections.emptySet();

    public Builder quantity(BigDecimal quantity) {
      this.quantity = quantity;
      return this;
    }

    public Builder clientServerIds(ClientServerIds clientServerIds) {
      this.clientServerIds = clientServerIds;
      return this;
    }

    public Builder unitPrice(MonetaryAmount unitPrice) {
      this.unitPrice = unitPrice;
      return this;
    }

    public Builder variationID(String variationID) {
      this.variationID = variationID;
      return this;
    }

    public Builder itemID(String itemID) {
      this.itemID = itemID;
      return this;
    }

    public Builder categoryID(String categoryID) {
      this.categoryID = categoryID;
      return this;
    }

    public Builder addedAt(Date addedAt) {
      this.addedAt = addedAt;
      return this;
    }

    public Builder fractional(boolean fractional) {
      this.fractional = fractional;
      return this;
    }

    public Builder existingAutoDiscounts(Set<String> existingAutoDiscounts) {
      this.existingAutoDiscounts = existingAutoDiscounts;
      return this;
    }

    /**
     * Nothing is checked here: a builder that never got clientServerIds yields null ids, and
     * SourceCandidate would then key its applications and caps by null.
     */
    public ItemizationDetails build() {
      return new ItemizationDetails(this);
    }
  }
}
