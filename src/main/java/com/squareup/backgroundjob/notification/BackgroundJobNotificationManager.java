package com.squareup.backgroundjob.notification;

/** Shows the notifications of background jobs. */
public interface BackgroundJobNotificationManager {
}
