/*
 * Wraps reading and writing a java.util.Properties file in RxJava 1 Single and Completable types,
 * so no disk access happens until subscription. load yields an empty set when the file is missing
 * or unreadable, save overwrites the whole file, update chains load, the caller's in-place edit
 * and save, and clear saves an empty set.
 */
package com.squareup.util.rx;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

import kotlin.Unit;

import rx.Completable;
import rx.Single;
import rx.functions.Action1;

public class RxProperties {

  private RxProperties() {
    throw new AssertionError("Should not instantiate instance of class.");
  }

  public static Single<Properties> load(final File fileLocation) {
    return Single.fromCallable(() -> {
      Properties properties = new Properties();
      if (fileLocation.exists() && fileLocation.canRead()) {
        try (FileInputStream reader = new FileInputStream(fileLocation)) {
          properties.load(reader);
        }
      }
      return properties;
    });
  }

  public static Completable save(final File fileLocation, final Properties properties) {
    return Completable.fromAction(() -> {
      try {
        try (OutputStream outputStream = new FileOutputStream(fileLocation)) {
          properties.store(outputStream, null);
        }
      } catch (IOException e) {
        // Action bodies cannot throw checked exceptions, so a write failure reaches the subscriber
        // as a RuntimeException error.
        throw new RuntimeException(e);
      }
    });
  }

  public static Completable update(
      File fileLocation,
      Action1<Properties> propertyUpdater) {

    return RxProperties.load(fileLocation)
        .flatMap(properties -> {
          propertyUpdater.call(properties);
          // save is a Completable; appending a Unit Single gives flatMap the Single it must
          // return, and toCompletable then drops that value.
          return RxProperties.save(fileLocation, properties)
              .andThen(Single.just(Unit.INSTANCE));
        })
        .toCompletable();
  }

  public static Completable clear(final File fileLocation) {
    return RxProperties.save(fileLocation, new Properties());
  }
}
