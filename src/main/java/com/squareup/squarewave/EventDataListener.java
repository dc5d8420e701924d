package com.squareup.squarewave;

import com.squareup.squarewave.gum.EventData;

/** Hears the carrier-detect events the audio backend reports while it listens for a swipe. */
public interface EventDataListener {
  void onReceiveEventData(EventData eventData);
}
