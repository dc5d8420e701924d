package com.squareup.experiments;

import com.squareup.server.ExperimentsResponse.Bucket;

import rx.Observable;

/** Knows the experiments' configurations and which bucket this user or device is in. */
public interface ExperimentStorage {

  /** The assigned bucket now, and again whenever it changes. */
  Observable<Bucket> assignedBucket(ExperimentProfile experiment);
}
