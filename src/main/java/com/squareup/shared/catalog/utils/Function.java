package com.squareup.shared.catalog.utils;

/** A function of one argument. */
public interface Function<T, R> {
  R apply(T input);
}
