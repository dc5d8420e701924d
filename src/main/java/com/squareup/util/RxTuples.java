package com.squareup.util;

import com.squareup.util.tuple.Quartet;
import com.squareup.util.tuple.Quintuple;
import com.squareup.util.tuple.Sextuple;
import com.squareup.util.tuple.Triplet;

import kotlin.Pair;

import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Action3;
import rx.functions.Action4;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func3;
import rx.functions.Func4;
import rx.functions.Func5;
import rx.functions.Func6;

/**
 * Helpers for building and expanding tuples in rx-java actions and functions.
 */
public final class RxTuples {
  /**
   * Given a pair and an action that accepts the components of a pair as parameters, returns a
   * new action that accepts one parameter of type (or subtype) of Pair and calls the given action
   * with that pair expanded.
   */
  public static <A, B> Action1<Pair<A, B>> expandPair(final Action2<A, B> action) {
    // Lets a subscriber to a stream of Pairs take the two parts as separate parameters.
    return (Pair<A, B> pair) -> action.call(pair.getFirst(), pair.getSecond());
  }

  /**
   * Given a triplet and an action that accepts the components of a triplet as parameters, returns
   * a new action that accepts one parameter of type (or subtype) of Triplet and calls the given
   * action with that triplet expanded.
   */
  public static <A, B, C> Action1<Triplet<A, B, C>> expandTriplet(Action3<A, B, C> action) {
    // Triplet exposes public fields, whereas the Kotlin Pair uses getters.
    return (Triplet<A, B, C> trip) -> action.call(trip.first, trip.second, trip.third);
  }

  /**
   * Given a quartet and an action that accepts the components of a quartet as parameters, returns
   * a new action that accepts one parameter of type (or subtype) of Quartet and calls the given
   * action with that quartet expanded.
   */
  public static <A, B, C, D> Action1<Quartet<A, B, C, D>> expandQuartet(Action4<A, B, C, D> action) {
    return (Quartet<A, B, C, D> quart) ->
        action.call(quart.first, quart.second, quart.third, quart.fourth);
  }

  /**
   * Given a pair and a function that accepts the components of a pair as parameters, returns a
   * new function that accepts one parameter of type (or subtype) of Pair and calls the given
   * function with that pair expanded.
   */
  public static <A, B, R> Func1<Pair<A, B>, R> expandPairForFunc(final Func2<A, B, R> f2) {
    return (Pair<A, B> pair) -> f2.call(pair.getFirst(), pair.getSecond());
  }

  /**
   * Func counterpart of expandTriplet: calls f2 with the three fields in order and returns its
   * result.
   */
  public static <A, B, C, R> Func1<Triplet<A, B, C>, R> expandTripletForFunc(Func3<A, B, C, R> f2) {
    return (Triplet<A, B, C> trip) -> f2.call(trip.first, trip.second, trip.third);
  }

  /**
   * Func counterpart of expandQuartet: calls f2 with the four fields in order and returns its
   * result.
   */
  public static <A, B, C, D, R> Func1<Quartet<A, B, C, D>, R> expandQuartetForFunc(
      Func4<A, B, C, D, R> f2) {
    return (Quartet<A, B, C, D> quart) ->
        f2.call(quart.first, quart.second, quart.third, quart.fourth);
  }

  /** Returns a new Func2 which, when called, will return the pair (first, second). */
  public static <A, B> Func2<A, B, Pair<A, B>> toPair() {
    // Suited as the combiner in Observable.zip or combineLatest, packing both values into one
    // item.
    return Pair::new;
  }

  /** Returns a new Func3 which, when called, will return the triplet (first, second, third). */
  public static <A, B, C> Func3<A, B, C, Triplet<A, B, C>> toTriplet() {
    return Triplet::new;
  }

  /**
   * Returns a new {@link Func2} which, when called, will return a {@link Triplet} of the single
   * value followed by the elements of the pair.
   */
  public static <A, B, C> Func2<C, Pair<A, B>, Triplet<C, A, B>> toTripletFromSingle() {
    // Order matters: (x, (a, b)) becomes (x, a, b).
    return (C single, Pair<A, B> pair) -> new Triplet<>(single, pair.getFirst(), pair.getSecond());
  }

  /**
   * Returns a new {@link Func2} which, when called, will return a {@link Triplet} of the
   * elements of the pair followed by the single value.
   */
  public static <A, B, C> Func2<Pair<A, B>, C, Triplet<A, B, C>> toTripletFromPair() {
    // Order matters: ((a, b), x) becomes (a, b, x).
    return (Pair<A, B> pair, C single) -> new Triplet<>(pair.getFirst(), pair.getSecond(), single);
  }

  /** Returns a new Func4 which, when called, will return the quartet (first, second, third, fourth). */
  public static <A, B, C, D> Func4<A, B, C, D, Quartet<A, B, C, D>> toQuartet() {
    return Quartet::new;
  }

  /**
   * Returns a new {@link Func2} which, when called, will return a {@link Quartet} of the single
   * value followed by the elements of the triplet.
   */
  public static <A, B, C, D> Func2<D, Triplet<A, B, C>, Quartet<D, A, B, C>>
  toQuartetFromSingle() {
    // Order matters: (x, (a, b, c)) becomes (x, a, b, c).
    return (D single, Triplet<A, B, C> triplet) -> new Quartet<>(
        single,
        triplet.first,
        triplet.second,
        triplet.third);
  }

  /**
   * Returns a new Func5 which, when called, will return the quintuple of its five arguments.
   */
  public static <A, B, C, D, E> Func5<A, B, C, D, E, Quintuple<A, B, C, D, E>> toQuintuple() {
    return Quintuple::new;
  }

  /** Returns a new Func6 which, when called, will return the sextuple of its six arguments. */
  public static <A, B, C, D, E, F> Func6<A, B, C, D, E, F, Sextuple<A, B, C, D, E, F>> toSextuple() {
    return Sextuple::new;
  }

  /**
   * Returns a new {@link Func1} which, when called, will return a {@link Pair} having
   * that first element, along with given second element.
   */
  public static <F, S> Func1<F, Pair<F, S>> pairWithSecond(final S second) {
    // The same second value is captured once and shared by every Pair produced.
    return (F first) -> new Pair<>(first, second);
  }

  /**
   * Maps the second element of a pair through the given function.
   */
  public static <F, S, S2> Func1<Pair<F, S>, Pair<F, S2>> mapSecond(final Func1<S, S2> mapper) {
    // The first element passes through untouched, and mapper runs once per pair.
    return (Pair<F, S> pair) -> new Pair<>(pair.getFirst(), mapper.call(pair.getSecond()));
  }

  private RxTuples() {
    // Throws even when called reflectively, so this class is never instantiated.
    throw new AssertionError();
  }
}
