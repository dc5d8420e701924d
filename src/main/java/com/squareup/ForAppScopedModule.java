/*
 * Contributes six app-scoped services to the Set<Scoped> multibinding through @ElementsIntoSet, so
 * they join whatever other modules add to that set. Dagger builds each service as a parameter, and
 * the method collects them into a HashSet. Because it is a set, a service instance appearing twice
 * would count as a single entry.
 */
package com.squareup;

import com.squareup.backgroundjob.log.BackgroundJobLogger;
import com.squareup.broadcasters.ConnectivityMonitor;
import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.log.MainThreadBlockedLogger;
import com.squareup.payment.offline.StoreAndForwardJobCreator;
import com.squareup.queue.QueueJobCreator;

import dagger.Provides;
import dagger.multibindings.ElementsIntoSet;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import shadow.mortar.Scoped;

/**
 * Registration point for app-scoped services.
 */
@dagger.Module
public abstract class ForAppScopedModule {
  @Provides @ElementsIntoSet static Set<Scoped> provideForAppScopedAsSet(
      BackgroundJobLogger backgroundJobLogger,
      ConnectivityMonitor connectivityMonitor,
      MainThreadBlockedLogger mainThreadBlockedLogger,
      QueueJobCreator queueJobCreator,
      StoreAndForwardJobCreator storeAndForwardJobCreator,
      BuyerLocaleOverride buyerLocaleOverride) {
    // The array is turned into a list and copied into a HashSet, which Dagger merges into the
    // multibound set.
    return new HashSet<>(Arrays.asList(new Scoped[] {
        backgroundJobLogger,
        connectivityMonitor,
        mainThreadBlockedLogger,
        queueJobCreator,
        storeAndForwardJobCreator,
        buyerLocaleOverride}));
  }
}
