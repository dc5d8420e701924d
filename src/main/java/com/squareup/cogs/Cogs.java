package com.squareup.cogs;

import com.squareup.shared.catalog.Catalog;
import com.squareup.shared.catalog.CatalogTask;
import rx.Single;

/** The app's catalog of goods and services. */
public interface Cogs extends Catalog {
  /**
   * Runs the task against the local catalog when subscribed to, and emits its value (null when
   * the task produced none).
   */
  default <T> Single<T> asSingle(CatalogTask<T> task) {
    return Single.create(subscriber -> execute(task, result -> subscriber.onSuccess(result.get())));
  }
}
