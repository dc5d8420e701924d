package com.squareup.logging;

/**
 * Receives the events of decoding a swipe from an audio-jack reader. The tree's decoder and event
 * forwarder (wavpool.swipe) take it but call none of its members yet, so it has none.
 */
public interface SwipeEventLogger {
}
