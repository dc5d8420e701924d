/*
 * Holds what PublicApiService.retrieveExperiments returns, a list of ExperimentConfig. Each config
 * is put together by its Builder. The Builder gathers buckets in a mutable list and defaults the
 * update time to instant 0. build() freezes a copy of that list. Bucket compares by value, so
 * buckets from separate responses match by content.
 */
package com.squareup.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The server's experiment configurations: for each experiment its buckets (with weights), its
 * status and, once decided, its winning bucket. Read from JSON; the fields keep the server's names.
 */
public class ExperimentsResponse {
  /**
   * A shared instance backed by an immutable empty list, so adding to its experiments list throws.
   */
  public static final ExperimentsResponse EMPTY =
      new ExperimentsResponse(Collections.<ExperimentConfig>emptyList());

  public final List<ExperimentConfig> experiments;

  /**
   * The list is stored as given, without a copy, so later changes by the caller show through.
   */
  public ExperimentsResponse(List<ExperimentConfig> experiments) {
    this.experiments = experiments;
  }

  /** One bucket of an experiment; a user lands in it with chance weight / (sum of weights). */
  public static class Bucket {
    public final int experiment_id;
    public final int id;
    public final String name;
    public final int weight;

    public Bucket(int experimentId, int id, String name, int weight) {
      this.experiment_id = experimentId;
      this.id = id;
      this.name = name;
      this.weight = weight;
    }

    /**
     * Equal only to another Bucket with the same experiment id, id, weight and name, where two
     * null names count as equal. It uses the same four fields as hashCode, so equal buckets hash
     * alike.
     */
    @Override public boolean equals(Object o) {
      if (!(o instanceof Bucket)) return false;
      Bucket other = (Bucket) o;
      return experiment_id == other.experiment_id && id == other.id && weight == other.weight
          && Objects.equals(name, other.name);
    }

    @Override public int hashCode() {
      return Objects.hash(experiment_id, id, name, weight);
    }

    @Override public String toString() {
      // For example, Bucket(7, 2, "control", 50) prints as Bucket{7/2 control weight 50}.
      return "Bucket{" + experiment_id + "/" + id + " " + name + " weight " + weight + "}";
    }
  }

  /** When an experiment configuration last changed, in microseconds since the epoch. */
  public static class ExperimentTimestamp {
    public final long instant_usec;

    public ExperimentTimestamp(long instantUsec) {
      this.instant_usec = instantUsec;
    }
  }

  public static class ExperimentConfig {
    public final int id;
    public final String name;
    public final String description;
    public final String status;
    public final String version;
    public final List<Bucket> bucket;
    /** The bucket everyone is in once the experiment is decided; null while it is not. */
    public final Bucket winner;
    public final ExperimentTimestamp updated_at;

    /**
     * Package-private, so configs are made through Builder.build(). The bucket list is copied
     * before it is wrapped. Buckets added to the builder later therefore do not reach this config,
     * and callers cannot modify its list.
     */
    ExperimentConfig(Builder builder) {
      this.id = builder.id;
      this.name = builder.name;
      this.description = builder.description;
      this.status = builder.status;
      this.version = builder.version;
      this.bucket = Collections.unmodifiableList(new ArrayList<>(builder.buckets));
      this.winner = builder.winner;
      this.updated_at = builder.updatedAt;
    }

    public static class Builder {
      private int id;
      private String name;
      private String description;
      private String status;
      private String version;
      private final List<Bucket> buckets = new ArrayList<>();
      private Bucket winner;
      /**
       * Starts at instant 0, so a config built without setUpdatedAt still has an updated_at. The
       * only exception is when null is set explicitly.
       */
      private ExperimentTimestamp updatedAt = new ExperimentTimestamp(0L);

      public Builder setId(int id) {
        this.id = id;
        return this;
      }

      public Builder setName(String name) {
        this.name = name;
        return this;
      }

      public Builder setDescription(String description) {
        this.description = description;
        return this;
      }

      public Builder setStatus(String status) {
        this.status = status;
        return this;
      }

      public Builder setVersion(String version) {
        this.version = version;
        return this;
      }

      /**
       * Buckets keep the order in which they were added. Duplicates are not removed.
       */
      public Builder addBucket(Bucket bucket) {
        buckets.add(bucket);
        return this;
      }

      public Builder setWinner(Bucket winner) {
        this.winner = winner;
        return this;
      }

      public Builder setUpdatedAt(ExperimentTimestamp updatedAt) {
        this.updatedAt = updatedAt;
        return this;
      }

      /**
       * One builder may build several configs. Each config takes its own snapshot of the buckets
       * added so far.
       */
      public ExperimentConfig build() {
        return new ExperimentConfig(this);
      }
    }
  }
}
