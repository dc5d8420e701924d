package com.squareup.shared.pricing.engine.search;

import com.squareup.shared.pricing.models.ClientServerIds;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Map;

/**
 * A quantity of a single itemization. offset is how much of the itemization earlier matches
 * already use, limit the most this rule may match of it, value the rule's discount on it, and
 * taken whether this quantity was already taken by the rule (as opposed to still unused).
 */
public class SourceCandidate implements Candidate {
  private final ItemizationDetails itemizationDetails;
  private final BigDecimal quantity;
  private final BigDecimal offset;
  private final BigDecimal limit;
  private final Long value;
  private final boolean taken;

  public SourceCandidate(ItemizationDetails itemizationDetails, BigDecimal quantity,
      BigDecimal offset, BigDecimal limit, Long value, boolean taken) {
    this.itemizationDetails = itemizationDetails;
    this.quantity = quantity;
    this.offset = offset;
    this.limit = limit;
    this.value = value;
    this.taken = taken;
  }

  public ItemizationDetails getItemizationDetails() {
    return itemizationDetails;
  }

  public BigDecimal getOffset() {
    return offset;
  }

  public Long getValue() {
    return value;
  }

  public boolean isTaken() {
    return taken;
  }

  @Override public Map<ClientServerIds, BigDecimal> getApplications() {
    return Collections.singletonMap(itemizationDetails.getClientServerIds(), quantity);
  }

  @Override public Map<ClientServerIds, BigDecimal> getCaps() {
    return Collections.singletonMap(itemizationDetails.getClientServerIds(), limit);
  }

  /** Units of one itemization can always be taken in part. */
  @Override public boolean canSplit() {
    return true;
  }

  @Override public BigDecimal getQuantity() {
    return quantity;
  }

  @Override public boolean getFractional() {
    return itemizationDetails.isFractional();
  }

  @Override public Candidate take(BigDecimal quantity) {
    return new SourceCandidate(itemizationDetails, quantity, offset, limit, value, taken);
  }
}
