package com.squareup.server;

import java.util.List;

/**
 * Asks for the configurations of the named experiments that changed after last_updated
 * (microseconds since the epoch; 0 for all).
 */
public class ExperimentsRequest {
  public final List<String> experiment_names;
  public final long last_updated;

  public ExperimentsRequest(List<String> experimentNames, long lastUpdated) {
    this.experiment_names = experimentNames;
    this.last_updated = lastUpdated;
  }
}
