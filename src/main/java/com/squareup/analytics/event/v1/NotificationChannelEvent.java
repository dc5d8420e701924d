/*
 * Copies a NotificationChannel's id, importance, badge, vibration and light settings into a VIEW
 * event named "Notification Channel" when it is constructed.
 */
package com.squareup.analytics.event.v1;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.os.Build;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;

/** The settings a user left on one of the app's notification channels. */
@TargetApi(Build.VERSION_CODES.O)
public class NotificationChannelEvent extends EventStreamEvent {
  public final String channel_id;
  public final int importance;
  public final boolean can_show_badge;
  public final boolean should_vibrate;
  public final boolean should_show_lights;

  public NotificationChannelEvent(NotificationChannel channel) {
    super(EventStream.Name.VIEW, "Notification Channel");
    this.channel_id = channel.getId();
    this.importance = channel.getImportance();
    this.can_show_badge = channel.canShowBadge();
    this.should_vibrate = channel.shouldVibrate();
    this.should_show_lights = channel.shouldShowLights();
  }
}
