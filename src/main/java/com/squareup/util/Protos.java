package com.squareup.util;

import android.os.Bundle;
import java.io.IOException;
import shadow.com.squareup.wire.ProtoAdapter;

/** Protos kept in Bundles as their encoded bytes. */
public final class Protos {
  private Protos() {
  }

  /** The proto stored under {@code key}; null when the bundle has none. */
  public static <T> T loadProto(ProtoAdapter<T> adapter, Bundle bundle, String key) {
    byte[] bytes = bundle.getByteArray(key);
    if (bytes == null) return null;
    try {
      return adapter.decode(bytes);
    } catch (IOException e) {
      throw new IllegalStateException("Unreadable proto under " + key, e);
    }
  }

  public static <T> void saveProto(ProtoAdapter<T> adapter, Bundle bundle, String key, T value) {
    if (value == null) {
      bundle.remove(key);
    } else {
      bundle.putByteArray(key, adapter.encode(value));
    }
  }
}
