package com.squareup.shared.pricing.engine.search;

import com.squareup.shared.pricing.models.ClientServerIds;
import java.math.BigDecimal;
import java.util.Map;

/** A quantity of one or more itemizations that a pricing rule could be applied to. */
public interface Candidate {
  /** The quantity this candidate takes from each itemization. */
  Map<ClientServerIds, BigDecimal> getApplications();

  /** The most that may be taken from each itemization this candidate uses. */
  Map<ClientServerIds, BigDecimal> getCaps();

  /** Whether part of this candidate may be used when all of it would exceed a cap. */
  boolean canSplit();

  BigDecimal getQuantity();

  /** Whether a non-whole quantity of this candidate may be taken. */
  boolean getFractional();

  /** This candidate with only the given quantity. */
  Candidate take(BigDecimal quantity);
}
