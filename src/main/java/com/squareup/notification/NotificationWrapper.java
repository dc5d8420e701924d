package com.squareup.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import androidx.core.app.NotificationCompat;
import javax.inject.Inject;

/** Makes notifications in the SDK's {@link Channels}, creating the channels where Android has them. */
public class NotificationWrapper {
  @Inject public NotificationWrapper() {
  }

  /** Creates {@code channels} (Android O and later; creating an existing channel again is harmless). */
  public void createDefaultNotificationChannels(Context context, Channels[] channels) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
    NotificationManager manager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    for (Channels channel : channels) {
      manager.createNotificationChannel(new NotificationChannel(channel.id,
          context.getString(channel.nameId), channel.importance));
    }
  }

  /** A builder for a notification in {@code channel}, which it creates first if need be. */
  public NotificationCompat.Builder getNotificationBuilder(Context context, Channels channel) {
    createDefaultNotificationChannels(context, new Channels[] {channel});
    return new NotificationCompat.Builder(context, channel.id);
  }
}
