package com.squareup.experiments;

import com.squareup.server.ExperimentsResponse;
import com.squareup.server.ExperimentsResponse.ExperimentConfig;

import java.util.LinkedHashMap;

/**
 * The experiment configurations known so far, by experiment name; kept as JSON between launches.
 * A server answer holds only what changed, so it is merged in, not swapped for the map.
 */
public class ExperimentMap extends LinkedHashMap<String, ExperimentConfig> {

  /** Takes each configuration of the response, replacing the one of the same name. */
  public void updateFrom(ExperimentsResponse response) {
    if (response.experiments == null) {
      return;
    }
    for (ExperimentConfig config : response.experiments) {
      put(config.name, config);
    }
  }
}
