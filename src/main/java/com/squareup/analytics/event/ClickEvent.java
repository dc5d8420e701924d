package com.squareup.analytics.event;

import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;

/** A click, named by free text. */
public class ClickEvent extends EventStreamEvent {
  public ClickEvent(String description) {
    super(EventStream.Name.CLICK, description);
  }
}
