/*
 * Lets Kotlin write subscriptions += s to add to a CompositeSubscription.
 */
package com.squareup.util.rx

import rx.Subscription
import rx.subscriptions.CompositeSubscription

operator fun CompositeSubscription.plusAssign(subscription: Subscription) {
  add(subscription)
}
