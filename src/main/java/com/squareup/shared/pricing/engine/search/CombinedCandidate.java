package com.squareup.shared.pricing.engine.search;

import com.squareup.shared.pricing.engine.util.MapUtils;
import com.squareup.shared.pricing.models.ClientServerIds;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One application of a product set (cogsID): the candidates taken from its children together.
 * It counts as a single, whole unit and is never split.
 */
public class CombinedCandidate implements Candidate {
  private final String cogsID;
  private final List<Candidate> children;

  public CombinedCandidate(String cogsID, List<Candidate> children) {
    this.cogsID = cogsID;
    this.children = children;
  }

  public String getCogsID() {
    return cogsID;
  }

  public List<Candidate> getChildren() {
    return children;
  }

  /** A candidate may join unless it would take more of some itemization than its cap allows. */
  public boolean canJoin(Candidate candidate) {
    return !MapUtils.capacityExceeded(candidate.getCaps(),
        MapUtils.add(getApplications(), candidate.getApplications()));
  }

  public void join(Candidate candidate) {
    children.add(candidate);
  }

  @Override public Map<ClientServerIds, BigDecimal> getApplications() {
    Map<ClientServerIds, BigDecimal> applications = new HashMap<>();
    for (Candidate child : children) {
      applications = MapUtils.add(applications, child.getApplications());
    }
    return applications;
  }

  /** The tightest cap any child sets for each itemization. */
  @Override public Map<ClientServerIds, BigDecimal> getCaps() {
    Map<ClientServerIds, BigDecimal> caps = new HashMap<>();
    for (Candidate child : children) {
      for (Map.Entry<ClientServerIds, BigDecimal> cap : child.getCaps().entrySet()) {
        BigDecimal current = caps.get(cap.getKey());
        caps.put(cap.getKey(), current == null ? cap.getValue() : current.min(cap.getValue()));
      }
    }
    return caps;
  }

  @Override public boolean canSplit() {
    return false;
  }

  @Override public BigDecimal getQuantity() {
    return BigDecimal.ONE;
  }

  @Override public boolean getFractional() {
    return false;
  }

  /** Whole units only: this candidate stands for one application, so it is taken as it is. */
  @Override public Candidate take(BigDecimal quantity) {
    return this;
  }
}
