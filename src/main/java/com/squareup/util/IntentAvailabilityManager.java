package com.squareup.util;

/** Knows which intents some installed app can handle. */
public interface IntentAvailabilityManager {
}
