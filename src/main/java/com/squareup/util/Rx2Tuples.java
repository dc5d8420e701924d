/*
 * Turns two values into a Kotlin Pair and a Pair back into two arguments, so RxJava 2 streams can
 * carry two values as one.
 */
package com.squareup.util;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import kotlin.Pair;

/** Pairs for RxJava 2 combinators, and back again. */
public final class Rx2Tuples {
  private Rx2Tuples() {
  }

  public static <A, B> BiFunction<A, B, Pair<A, B>> toPair() {
    return Pair::new;
  }

  public static <A, B> Consumer<Pair<A, B>> expandPair(BiConsumer<A, B> consumer) {
    // The pair's first value becomes the consumer's first argument.
    return pair -> consumer.accept(pair.getFirst(), pair.getSecond());
  }
}
