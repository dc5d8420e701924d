package com.squareup.util;

import java.util.UUID;

/** Makes ids that are unique; an interface so tests can fix them. */
public interface Unique {
  Unique DEFAULT = () -> UUID.randomUUID().toString();

  String generate();
}
