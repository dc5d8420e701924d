/*
 * Records one experiment assignment as an ACTION event with the fixed value "Experiment
 * Assignment". It carries the local identifier and both the name and the id of the experiment and
 * the bucket.
 */
package com.squareup.analytics;

import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;

/** Which bucket of an experiment this device was put in. */
public class AssignmentEvent extends EventStreamEvent {
  public final String local_identifier;
  public final String experiment_name;
  public final String bucket_name;
  /**
   * Both ids are boxed Integers, so either may be null.
   */
  public final Integer experiment_id;
  public final Integer bucket_id;

  public AssignmentEvent(String localIdentifier, String experimentName, String bucketName,
      Integer experimentId, Integer bucketId) {
    super(EventStream.Name.ACTION, "Experiment Assignment");
    this.local_identifier = localIdentifier;
    this.experiment_name = experimentName;
    this.bucket_name = bucketName;
    this.experiment_id = experimentId;
    this.bucket_id = bucketId;
  }
}
