package com.squareup.backgroundjob.notification;

/** The {@link BackgroundJobNotificationManager} that shows nothing. */
public class NoOpBackgroundJobNotificationManager implements BackgroundJobNotificationManager {
}
