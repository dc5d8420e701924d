package com.squareup.experiments;

import com.squareup.server.ExperimentsResponse.Bucket;
import com.squareup.server.ExperimentsResponse.ExperimentConfig;

import dagger.Lazy;
import rx.Observable;
import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;

/**
 * One client experiment: its name, the bucket to use while it is not running, and the
 * configuration to use until the server sends one. Registered with the scope of the experiment
 * storage, so a subclass may follow that scope.
 */
public abstract class ExperimentProfile implements Scoped {
  private final Lazy<ExperimentStorage> storage;
  private final String controlBucketName;
  private final ExperimentConfig defaultConfiguration;

  protected ExperimentProfile(Lazy<ExperimentStorage> storage, String controlBucketName,
      ExperimentConfig defaultConfiguration) {
    this.storage = storage;
    this.controlBucketName = controlBucketName;
    this.defaultConfiguration = defaultConfiguration;
  }

  public String name() {
    return defaultConfiguration.name;
  }

  public String controlBucketName() {
    return controlBucketName;
  }

  public ExperimentConfig defaultConfiguration() {
    return defaultConfiguration;
  }

  /** The bucket this user or device is in, and again whenever that changes. */
  public Observable<Bucket> bucket() {
    return storage.get().assignedBucket(this);
  }

  @Override public void onEnterScope(MortarScope scope) {
  }

  @Override public void onExitScope() {
  }
}
