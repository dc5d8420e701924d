package com.squareup.notification;

import android.app.NotificationManager;
import com.squareup.sdk.reader.api.R;

/** The notification channels the SDK posts in (Android O and later sort notifications by them). */
public enum Channels {
  /** Work that goes on while the app is in the background, such as sending queued payments. */
  BACKGROUND_PROCESSING("background_processing",
      R.string.notification_channel_background_processing, NotificationManager.IMPORTANCE_LOW);

  public final String id;
  public final int nameId;
  public final int importance;

  Channels(String id, int nameId, int importance) {
    this.id = id;
    this.nameId = nameId;
    this.importance = importance;
  }

  /** The channel with {@code id}, or null when none of these has it. */
  public static Channels getChannelById(String id) {
    for (Channels channel : values()) {
      if (channel.id.equals(id)) return channel;
    }
    return null;
  }
}
