package com.squareup.api;

/** Builds implementations of Retrofit service interfaces against one server. */
public interface ServiceCreator {
  <S> S create(Class<S> service);
}
