package com.squareup.analytics.event.v1;

import com.squareup.analytics.RegisterActionName;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;

/** An event in the ACTION catalog, named by a {@link RegisterActionName}. */
public class ActionEvent extends EventStreamEvent {
  public ActionEvent(RegisterActionName actionName) {
    super(EventStream.Name.ACTION, actionName.value);
  }
}
