package com.squareup.log;

import java.util.UUID;

/** Makes random ids; an interface so tests can fix them. */
public interface UUIDGenerator {
  String randomUUID();

  final class Impl implements UUIDGenerator {
    @Override public String randomUUID() {
      return UUID.randomUUID().toString();
    }
  }
}
